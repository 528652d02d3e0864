/*
 * Copies a file on disk into the shared images or video collection of MediaStore and reports the
 * outcome as a boolean. Both public methods only choose the collection, the standard folder and a
 * fallback MIME type. save inserts a new row first, then streams the file's bytes into the Uri
 * that the row received.
 */
package com.pelraren.playmemorise.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an imported file into the phone's album through MediaStore.
 */
public class MediaUtil {

    public static boolean saveImgFileToAlbum(Context context, String path) {
        return save(context, path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES, "image/jpeg");
    }

    public static boolean saveVideoToAlbum(Context context, String path) {
        return save(context, path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES, "video/mp4");
    }

    private static boolean save(Context context, String path, Uri collection, String dir, String defaultMime) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        // The type comes from the name's extension, lowercased so that a name such as CLIP.MP4
        // still maps to video/mp4. An unknown or missing extension leaves mime null, and the
        // caller's default type is used instead.
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName().toLowerCase());
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime == null ? defaultMime : mime);
        // The RELATIVE_PATH column only exists from Android 10 on, so older releases are given no
        // folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(collection, values);
        if (uri == null) {
            return false;
        }
        // Both streams are closed on every exit from this block, including the early return when
        // the resolver opens no output stream.
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                return false;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            // Removes the row inserted above, so a copy that throws leaves no empty or partial
            // entry in the album.
            resolver.delete(uri, null, null);
            return false;
        }
    }
}
