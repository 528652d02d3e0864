/*
 * Static helpers that build file names and paths inside a directory and decode an image file into
 * a Bitmap.
 */
package com.draratro.playmemories.mobile.common.content;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.util.Pair;

import java.io.File;

public final class ContentFile {
	public static Pair<String, Integer> getUniqueFileNameFromFileName(int number, String dirPath, String filePath) {
		return null;
	}

	/**
	 * Joins dirPath with the name from getUniqueFileNameFromFileName into an absolute path and
	 * passes the pair's Integer through unchanged.
	 */
	public static Pair<String, Integer> getUniqueFilePathFromFileName(int number, String dirPath, String filePath) {
		Pair<String, Integer> uniqueFileNameFromFileName = getUniqueFileNameFromFileName(number, dirPath, filePath);
		return new Pair<String, Integer>(new File(dirPath, uniqueFileNameFromFileName.first).getAbsolutePath(), uniqueFileNameFromFileName.second);
	}

	/**
	 * Holds a file's name and extension; mExtension has no leading dot because getNewFileName adds
	 * one.
	 */
	public static class FileInfo {
		public String mExtension;
		public String mName;
	}

    /**
     * For example, dirPath "/data/out", name "IMG", seq 3 and extension "jpg" give
     * "/data/out/IMG_3.jpg"; a null extension drops the dot, giving "/data/out/IMG_3".
     */
    public static String getNewFileName(String dirPath, FileInfo fileInfo, int seq) {
        StringBuffer sb = new StringBuffer(dirPath + "/" + fileInfo.mName + "_" + seq);
        if (fileInfo.mExtension != null) {
            sb.append('.');
            sb.append(fileInfo.mExtension);
        }
        return sb.toString();
    }

    /**
     * inSampleSize is BitmapFactory's, so 4 decodes at a quarter of the width and height.
     * Returns null for a null file or an undecodable image.
     */
    public static Bitmap decodeImageByFile(File file, int inSampleSize) {
        if (file == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
