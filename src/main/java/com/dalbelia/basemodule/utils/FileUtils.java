/*
 * Searches folders for files and turns content or document Uris into file paths. searchFiles walks
 * each folder in dirList through the recursive searchDir, gathers a FileBean for each match, and
 * sorts the matches by FileBean's natural order. It calls onPathComplete once per folder, then
 * onComplete once with all matches, all on the calling thread. getPath tries four sources in turn:
 * a file Uri's own path, a primary external-storage document, the DATA column of a content query,
 * and finally the Uri's path.
 */
package com.dalbelia.basemodule.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.dalbelia.basemodule.mode.FileBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * File search, Uri-to-path and date helpers.
 */
public class FileUtils {

    public static class FilePath {
        /**
         * Read once, when the class is first used, from the primary external storage directory.
         */
        public static final String BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public interface OnFileQryCallback {
        void onComplete(List<FileBean> list);

        void onPathComplete(String path, List<FileBean> list);
    }

    /** The format FileBean parses back ("yyyy-MM-dd HH:mm"). */
    public static String longToString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Searches each folder and its sub-folders for files whose name matches regex (and contains
     * keyword, when one is given). Reports each folder's files, then all of them, newest first.
     * Runs on the calling thread.
     */
    public static void searchFiles(Context context, String keyword, String regex, List<String> dirList, OnFileQryCallback callback) {
        // matches() needs the whole file name to fit the regex. A bad regex throws
        // PatternSyntaxException here, before any callback runs.
        Pattern pattern = Pattern.compile(regex);
        List<FileBean> all = new ArrayList<>();
        for (String dir : dirList) {
            List<FileBean> found = new ArrayList<>();
            searchDir(new File(dir), keyword, pattern, found);
            Collections.sort(found);
            // A folder listed twice, or nested inside another listed folder, has its files
            // reported again and added to all again.
            callback.onPathComplete(dir, found);
            all.addAll(found);
        }
        // Each folder's list is sorted on its own, so the merged list must be sorted again as a
        // whole.
        Collections.sort(all);
        callback.onComplete(all);
    }

    private static void searchDir(File dir, String keyword, Pattern pattern, List<FileBean> found) {
        // listFiles returns null for a missing, unreadable or non-folder path, so such a folder
        // gives an empty result instead of an error.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                searchDir(file, keyword, pattern, found);
            } else if (pattern.matcher(file.getName()).matches()
                    && (keyword == null || keyword.isEmpty() || file.getName().contains(keyword))) {
                found.add(new FileBean(file));
            }
        }
    }

    /** The file path behind a file, media or external-storage document Uri; the Uri's path otherwise. */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.externalstorage.documents".equals(uri.getAuthority())) {
            // A limit of 2 keeps any later colons in the path. For example, "primary:DCIM/a:b.jpg"
            // gives "primary" and "DCIM/a:b.jpg".
            String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
            // Other volumes are not mapped here and fall through to the content query.
            if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                return FilePath.BASE_PATH + File.separator + split[1];
            }
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // try-with-resources closes the cursor. query may return null, and that case is
            // checked below.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // getColumnIndex gives -1 when the provider has no DATA column, and the row
                    // may hold null. Both cases fall back to the Uri's path.
                    if (index >= 0 && cursor.getString(index) != null) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                LogUtils.showLog("getPath: " + e.getMessage());
            }
        }
        // Reached for other schemes, for non-primary documents, and when the query gives nothing.
        return uri.getPath();
    }
}
