/*
 * Holds the folder layout for captures, thumbnails and temporary transfer files under the app's
 * cache directory, and builds file paths inside those folders. getInstance creates the single
 * instance and runs InitializeFolderString, which fills every folder field once and creates the
 * folders. The path getters then append names to those fields, each of which ends in "/".
 * Camera-supplied names go through childPath so they stay inside their folder.
 */
package com.bralevio.sonyinput.util;

import com.bralevio.sonyinput.bean.FileObjectInfo;
import com.dalbelia.basemodule.BaseApplication;

import java.io.File;
import java.io.IOException;

public class SonyFolderManager
{
	private static SonyFolderManager sonyFolderManager;
	
	private boolean isInitializeFolderString = false;
	private String Folder_Sdcard = null;//SD卡路径
	private String Folder_CacheThumbnail = null;//图片缩略图路径
	private String Folder_CaptureTemp = null;//图片临时传输路径
	private String Folder_Capture = null;//图片存放路径
	private String Folder_CaptureRemoteControl = null;//图片远控临时传输路径
	private String Folder_Http_CaptureRemoteControl = null;//http远控临时传输路径
	private String Folder_CaptureScnImg = null;//图片实时取景临时传输路径
	
	/**
	 * The instance is created lazily and initialized before it is first returned, so callers see
	 * the folder fields already set.
	 */
	public static SonyFolderManager getInstance()
	{
		if (null == sonyFolderManager)
		{
			sonyFolderManager = new SonyFolderManager();
			sonyFolderManager.InitializeFolderString();
		}
		return sonyFolderManager;
	}

	public String getFolder_Capture() {

		// Rebuilds the path from the cache directory if the field is still null, without creating
		// the folder.
		if (Folder_Capture == null) {

			Folder_Sdcard = BaseApplication.getApp()
					.getCacheDir().getAbsolutePath();

			Folder_Capture = Folder_Sdcard + "/Sony/Capture/";

		}
		return Folder_Capture;
	}

	public String getFolder_Capture_Snc_Img() {

		if (Folder_CaptureScnImg == null) {

			Folder_Sdcard = BaseApplication.getApp()
					.getCacheDir().getAbsolutePath();

			Folder_CaptureScnImg = Folder_Sdcard + "/Sony/.Cache/ScnImg/";

		}
		return Folder_CaptureScnImg;
	}

	public void InitializeFolderString()
	{
		// The flag makes repeat calls do nothing. It is set before the folders are created, so a
		// failed mkdir is not retried by a later call.
		if (isInitializeFolderString)
		{
			return;
		}
		Folder_Sdcard = BaseApplication.getApp()
				.getCacheDir().getAbsolutePath();//SD卡路径
		Folder_Capture = Folder_Sdcard + "/Sony/Capture/";//图片存放路径
		Folder_CacheThumbnail = Folder_Sdcard + "/Sony/.Cache/Thumbnail/";//图片缩略图路径
		Folder_CaptureTemp = Folder_Sdcard + "/Sony/.Cache/Transfer/";//图片临时传输路径
		Folder_CaptureRemoteControl = Folder_Sdcard + "/Sony/.Cache/RemoteControl/";//图片远控临时传输路径
		Folder_Http_CaptureRemoteControl = Folder_Sdcard + "/Sony/.Cache/HttpRemoteControl/";//http远控临时传输路径
		Folder_CaptureScnImg = Folder_Sdcard + "/Sony/.Cache/ScnImg/";//实时取景临时传输路径

		isInitializeFolderString = true;

		mkdir(Folder_Capture);
		mkdir(Folder_CacheThumbnail);
		mkdir(Folder_CaptureTemp);
		mkdir(Folder_CaptureRemoteControl);
		mkdir(Folder_Http_CaptureRemoteControl);
		mkdir(Folder_CaptureScnImg);

	}

	public String GetCapturePath(FileObjectInfo fileObjectInfo)
	{
		return childPath(Folder_Capture, fileObjectInfo.getCreateTime() + "_" + fileObjectInfo.objectFileName);
	}

	private static String childPath(String dir, String name)
	{
		if (dir == null || name == null)
		{
			return dir + name;
		}
		try
		{
			// Compares canonical paths so that "..", "." and symbolic links are resolved before
			// the containment check. The added separator stops a sibling such as "CaptureX" from
			// passing as being inside "Capture".
			String basePath = new File(dir).getCanonicalPath();
			String targetPath = new File(dir + name).getCanonicalPath();
			if (targetPath.startsWith(basePath + File.separator))
			{
				return dir + name;
			}
		} catch (IOException ex)
		{
			ex.printStackTrace();
		}
		// This fallback runs when the target would escape dir or canonicalization fails. Only the
		// last path element is kept and any ".." in it is replaced, so "../../a.jpg" becomes
		// "a.jpg" directly inside dir.
		String leaf = new File(name).getName().replace("..", "_");
		return dir + leaf;
	}

	public String GetCaptureTempDir()
	{
		return Folder_CaptureTemp;
	}

	public String GetCaptureTempPath(FileObjectInfo fileObjectInfo)
	{
		String temppath = "";
		try
		{
			temppath = fileObjectInfo.getObjectFileName();
			// Dots become underscores: creation time 123 and "DSC01.JPG" give
			// "Transfer/123_DSC01_JPGtransfer.dat"; if reading the name throws, the name part is
			// empty.
			temppath = temppath.replace(".","_");
		} catch (Exception ex)
		{
			ex.printStackTrace();
			temppath = "";
		}
		return Folder_CaptureTemp + fileObjectInfo.getCreateTime() + "_" +temppath + "transfer.dat";
	}

	public String GetCaptureTempFoldPath(FileObjectInfo fileObjectInfo)
	{
		String temppath = "";
		try
		{
			temppath = fileObjectInfo.getObjectFileName();
			temppath = temppath.replace(".","_");
		} catch (Exception ex)
		{
			ex.printStackTrace();
			temppath = "";
		}
		return Folder_CaptureTemp + fileObjectInfo.getCreateTime() + "_" +temppath;
	}

	public String GetCaptureTempChildPath(FileObjectInfo fileObjectInfo, int pos)
	{
		// Gives one numbered chunk file per position inside the per-file temp folder, such as
		// ".../123_DSC01_JPG/0.dat"; the folder itself is not created here.
		return GetCaptureTempFoldPath( fileObjectInfo) + File.separator + pos + ".dat";
	}

	public String GetCaptureRemoteControlDir()
	{
		return Folder_CaptureRemoteControl;
	}

	public String GetCaptureRemoteControlTempChildPath(String filepath)
	{
		return childPath(Folder_CaptureRemoteControl, filepath);
	}

	public String getFolder_Http_CaptureRemoteControl() {
		return Folder_Http_CaptureRemoteControl;
	}

	public String GetHttpCaptureRemoteControlTempChildPath(String filepath) {
		return childPath(Folder_Http_CaptureRemoteControl, filepath);
	}

	public String GetCaptureScnImgPath(FileObjectInfo fileObjectInfo)
	{
		return childPath(Folder_CaptureScnImg, fileObjectInfo.getCreateTime() + "_" + fileObjectInfo.objectFileName);
	}

	
	//缩略图路径
	public String GetCoverPath(String id){

        String filename=String.format("%s.jpg",id);
		return Folder_CacheThumbnail+filename;
		
    }
	
	//缩略图目录
	public String GetCoverDir(){

       
		return Folder_CacheThumbnail;
		
    }
	
	///创建文件夹
	public boolean mkdir(String path)
	{
		boolean bRet = false;
		File f = new File(path);
		// Returns true for any existing path, even a plain file, and otherwise returns the result
		// of mkdirs.
		if (f.exists())
		{
			return true;
		} else
		{
			bRet = f.mkdirs();
		}
		return bRet;
	}
}
