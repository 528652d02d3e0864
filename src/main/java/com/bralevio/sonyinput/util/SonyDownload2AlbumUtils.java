/*
 * Copies downloaded camera files into a named album folder under the public DCIM directory and
 * asks the media scanner to index each copy. It also offers checks for whether a copy is needed
 * and whether it fits. copy2Album creates the album folder, picks the target name (the original,
 * or the first free numbered name from getNewSavePath), copies, then broadcasts the scan request.
 * isFileInCache compares a source file with the same-named album file by length.
 * isSdcardSpaceEnough checks free external storage against a requested size plus a 1 GiB margin.
 */
package com.bralevio.sonyinput.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;

import java.io.File;

public class SonyDownload2AlbumUtils {

    /**
     * Returns true when the folder already exists or mkdirs creates it; both public callers stop
     * and return false otherwise.
     */
    private static boolean albumMakeDirs(String albumName) {
        String albumPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + albumName;
        File dir = new File(albumPath);
        if (!dir.exists()) {
            return dir.mkdirs();
        }
        return true;
    }

    /**
     * 导入相册------------------------------相册相关---------------------------------------
     *
     * @param context        上下文参数
     * @param albumName      相册名称
     * @param file           待导入的文件
     * @param isReserve_name 是否保留原名称 true:保留原名称 false:重命名
     */
    public static boolean copy2Album(Context context, String albumName, File file, boolean isReserve_name) {
        //新建album目录
        if (!albumMakeDirs(albumName)) {
            return false;
        }
        boolean result;
        if (file != null && file.exists() && file.isFile()) {
            String filename = file.getName();
            String toDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + albumName + File.separator;
            try {
                String toFilePath;
                if (isReserve_name) {
                    toFilePath = toDirPath + filename;
                } else {
                    // With renaming, the original name is kept if it is free, otherwise a numbered
                    // name is chosen; an empty result aborts the copy.
                    String saveFileName = getNewSavePath(filename, toDirPath);
                    LogUtils.showLog("newSavePath::::====>" + saveFileName);
                    if (TextUtils.isEmpty(saveFileName)) {
                        return false;
                    }
                    toFilePath = toDirPath + saveFileName;
                }
                result = DownloadUtils.copyFile(file.getAbsolutePath(), toFilePath);
                LogUtils.showLog("save2Album::::result====" + result);
                if (result) {
                    // The scan broadcast makes the new file show up in gallery apps, and it is
                    // sent only after a successful copy.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile((new File(toFilePath)))));
                    LogUtils.showLog("save2Album::::通知系统相册更新~");
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }


    /**
     * 获取一个新的保存路径
     */
    private static String getNewSavePath(String oldfilename, String originalDirPath) {
        if (TextUtils.isEmpty(oldfilename) || TextUtils.isEmpty(originalDirPath)) {
            return "";
        }
        int coordinate = 0;
        // Splits at the last dot, so "DSC01.JPG" gives base "DSC01" and extension ".JPG".
        String fileBaseName = oldfilename.substring(coordinate, oldfilename.lastIndexOf("."));
        String fileExtension = oldfilename.substring(oldfilename.lastIndexOf("."));
        if (coordinate == 0 && (!new File(originalDirPath + oldfilename).exists())) {
            return oldfilename;
        }
        String filename = "";
        // Counts up from 1 until no regular file has the name: if "DSC01.JPG" and "DSC01_1.JPG"
        // exist, the result is "DSC01_2.JPG".
        while (true) {
            coordinate++;
            filename = fileBaseName + "_" + coordinate + fileExtension;
            //判断这个文件是否存在,如果存在,就编号+1
            File file = new File(originalDirPath + filename);
            if (file.exists() && file.isFile()) {
                continue;
            } else {
                break;
            }
        }
        return filename;
    }

    public static boolean isFileInCache(File file, String albumName) {
        //新建album目录
        if (!albumMakeDirs(albumName)) {
            return false;
        }
        // The album copy counts as present only if it exists with exactly the same byte length as
        // the source; the contents are not compared.
        boolean isFileExist = false;
        if (file != null && file.exists() && file.isFile()) {
            String filename = file.getName();

            String dscimFilePah = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
            String toDirPath = dscimFilePah + File.separator + albumName + File.separator;
            File fileCache = new File(toDirPath, filename);
            if (fileCache.exists() && fileCache.exists()) {
                long fileLength = file.length();
                long filecachelen = fileCache.length();
                if (fileLength == filecachelen) {
                    isFileExist = true;
                }
            }

        }
        return isFileExist;
    }


    /**
     * Copies one fixed file from another package's cache, passing isSetDcim as the keep-name flag.
     */
    public static void testSave(Context context, boolean isSetDcim) {
        String albumName = LazyUtils.getAppName(context);
        File file = new File("/data/data/" + "com.image.cameraconnect" + "/cache/Sony/Pictures/2024-09-12T19_48_26_C0021.MP4");
        copy2Album(context, albumName, file, isSetDcim);
    }

    public static boolean isSdcardSpaceEnough(long totalSpace) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();

        StatFs stat = new StatFs(path);
        long blockSize = stat.getBlockSizeLong(); //unit byte
        long availableBlocks = stat.getAvailableBlocksLong(); //available block count
        long totalBlocks = stat.getBlockCountLong(); //total block count
        // Both sizes are block counts multiplied by the block size in bytes, held as long.
        long totaySize = totalBlocks * blockSize; //total size
        long freeSize = availableBlocks * blockSize; //可用存储空间大小

        LogUtils.showLog("Sdcard 剩余空间:::::" + LazyUtils.parseMB(totaySize) + ":::" + LazyUtils.parseMB(freeSize));
        // True only when more than 1 GiB (1073741824 bytes) would remain after reserving
        // totalSpace. With 3 GiB free and 1.5 GiB requested, 1.5 GiB remains, so true; with 2 GiB
        // requested exactly 1 GiB remains, so false.
        if (freeSize - totalSpace > 1024 * 1024 * 1024) {
            return true;
        } else {
            return false;
        }
    }

}
