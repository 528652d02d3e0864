/*
 * Downloads a URL into a file and provides the file helpers that callers share. downloadFile
 * queues each request on a single worker thread, so downloads run one at a time in submission
 * order. It GETs the URL, creates the parent folders, streams the body into savePath while
 * reporting percent progress when the length is known, then calls complete once, with the file on
 * success or null and a message on failure. copyFile, saveBitmap and inputStream2String use the
 * same parent-folder and buffered-copy steps, and they return false or null instead of throwing.
 */
package com.dalbelia.basemodule.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a URL into a file on a worker thread, plus the file helpers the callers share.
 * Callbacks run on the worker thread.
 */
public class DownloadUtils {

    /**
     * One thread, so a long download delays every download queued after it.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static class DownloadSet {
        private final String downloadUrl;
        private final String savePath;
        /**
         * Extra object a caller can attach to the request; this class only stores it and hands it
         * back through complete.
         */
        private Object data;

        public DownloadSet(String downloadUrl, String savePath) {
            this.downloadUrl = downloadUrl;
            this.savePath = savePath;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getSavePath() {
            return savePath;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }

    public interface DownloadCallback {
        void progress(int progress);

        void complete(boolean success, String msg, File file, DownloadSet downloadSet);
    }

    public interface DownloadListCallback extends DownloadCallback {
        void completeAll(List<DownloadSet> successList, List<DownloadSet> failList);
    }

    public static void downloadFile(DownloadSet downloadSet, DownloadCallback callback) {
        EXECUTOR.execute(() -> {
            HttpURLConnection connection = null;
            try {
                // Connection timeout 10 s, and 60 s allowed between reads rather than for the
                // whole transfer.
                connection = (HttpURLConnection) new URL(downloadSet.getDownloadUrl()).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(60000);
                int code = connection.getResponseCode();
                // Any status other than 200 ends the request with a message such as "HTTP 404",
                // before a file is created.
                if (code != HttpURLConnection.HTTP_OK) {
                    callback.complete(false, "HTTP " + code, null, downloadSet);
                    return;
                }
                // -1 when the server sends no length, in which case no progress is reported.
                long length = connection.getContentLengthLong();
                initParentFilePath(downloadSet.getSavePath());
                File file = new File(downloadSet.getSavePath());
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[64 * 1024];
                    long total = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        total += len;
                        if (length > 0) {
                            // Computed in long, so large files do not overflow; 32768 bytes of
                            // 131072 gives 25. The same percent can repeat across chunks.
                            callback.progress((int) (total * 100 / length));
                        }
                    }
                }
                // Reached only after the try-with-resources has closed both streams, so the file
                // is complete on disk.
                callback.complete(true, "", file, downloadSet);
            } catch (IOException | IllegalArgumentException e) {
                LogUtils.showLog("download failed: " + e.getMessage());
                // A failure partway through the body leaves the bytes already written at savePath,
                // and complete gets a null file.
                callback.complete(false, e.getMessage(), null, downloadSet);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    public static boolean copyFile(String fromPath, String toPath) {
        try {
            // The FileInputStream opened here is closed by the overload; a missing source file
            // lands in the catch and gives false.
            return copyFile(new FileInputStream(fromPath), toPath);
        } catch (IOException e) {
            LogUtils.showLog("copyFile: " + e.getMessage());
            return false;
        }
    }

    /** Writes the stream into toPath and closes it. */
    public static boolean copyFile(InputStream in, String toPath) {
        // A null stream gives false without creating any folder or file.
        if (in == null) {
            return false;
        }
        initParentFilePath(toPath);
        // Both streams close even on failure, and an existing file at toPath is overwritten.
        try (InputStream input = in; OutputStream out = new FileOutputStream(toPath)) {
            byte[] buffer = new byte[64 * 1024];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            LogUtils.showLog("copyFile: " + e.getMessage());
            return false;
        }
    }

    /** Saves the bitmap as PNG at path. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        initParentFilePath(path);
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value is ignored; the result is the one compress
            // reports.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtils.showLog("saveBitmap: " + e.getMessage());
            return false;
        }
    }

    /** Reads the stream as UTF-8 text and closes it. */
    public static String inputStream2String(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream input = in) {
            byte[] buffer = new byte[8 * 1024];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            LogUtils.showLog("inputStream2String: " + e.getMessage());
            // null signals a read error, so it can be told apart from an empty stream, which gives
            // "".
            return null;
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Creates the folders above path. */
    public static void initParentFilePath(String path) {
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked; a folder that could not be made surfaces when
            // the output file is opened.
            parent.mkdirs();
        }
    }

    /** The app's download folder (external files/Download when mounted, else the internal files dir). */
    public static String getPath(Context context) {
        File dir = context.getExternalFilesDir("Download");
        // getExternalFilesDir gives null when external storage is not available, so the internal
        // files dir is used instead.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
