package com.draratro.playmemories.mobile.common.content.download;

import android.os.Environment;

import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Downloads one content of the camera (a GET over the camera's network) into a file, on the
 * calling thread, and reports progress, completion or the error to its callback.
 */
public final class ContentDownloader implements Runnable {
    /**
     * Why a download failed. Copy branches on the ordinals (1 and 7 count the item as failed,
     * 2 is a cancel, 3-6, 8 and 10 stop the copy); keep the order.
     */
    public enum EnumDownloadError {
        Unknown,
        ConnectionError,
        Cancelled,
        StorageFull,
        StorageShared,
        StorageNotMounted,
        StorageReadOnly,
        SQLiteConstraintException,
        CannotWrite,
        SecurityException,
        InvalidStorageAccessFramework
    }

    public interface IDownloadContentCallback {
        void progressChanged(long bytesTransferred, long bytesTotal, String path);

        void downloadFailed(EnumDownloadError error);

        void downloadCompleted(String path);
    }

    public final String mUrl;
    public final File mFile;
    public final IDownloadContentCallback mCallback;
    /** Whether the file goes to the user's storage, whose state and free space are checked. */
    public final boolean mIsSavedToStorage;
    public final AtomicBoolean mCancelled;
    public final int mReadTimeout;
    /** When set, a SecurityException on writing is thrown on to the caller, which may retry. */
    public boolean mBubblesUpRecoverableSecurityException;

    public ContentDownloader(String url, File file, IDownloadContentCallback callback, boolean isSavedToStorage, AtomicBoolean cancelled) {
        this(url, file, callback, isSavedToStorage, cancelled, 10000);
    }

    public ContentDownloader(String url, File file, IDownloadContentCallback callback, boolean isSavedToStorage, AtomicBoolean cancelled, int readTimeout) {
        mUrl = url;
        mFile = file;
        mCallback = callback;
        mIsSavedToStorage = isSavedToStorage;
        mCancelled = cancelled;
        mReadTimeout = readTimeout;
    }

    @Override
    public void run() {
        AdbLog.trace();
        if (mIsSavedToStorage) {
            String state = Environment.getExternalStorageState(mFile);
            if (Environment.MEDIA_SHARED.equals(state)) {
                mCallback.downloadFailed(EnumDownloadError.StorageShared);
                return;
            }
            if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                mCallback.downloadFailed(EnumDownloadError.StorageReadOnly);
                return;
            }
            if (!Environment.MEDIA_MOUNTED.equals(state) && !Environment.MEDIA_UNKNOWN.equals(state)) {
                mCallback.downloadFailed(EnumDownloadError.StorageNotMounted);
                return;
            }
        }
        HttpURLConnection connection = null;
        boolean completed = false;
        try {
            connection = (HttpURLConnection) NetworkUtil.openConnection(EnumNetwork.P2P, new URL(mUrl));
            if (connection == null) {
                mCallback.downloadFailed(EnumDownloadError.ConnectionError);
                return;
            }
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(mReadTimeout);
            connection.setRequestProperty("Accept-Encoding", "identity");
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                mCallback.downloadFailed(EnumDownloadError.ConnectionError);
                return;
            }
            long total = connection.getContentLengthLong();
            File dir = mFile.getAbsoluteFile().getParentFile();
            if (mIsSavedToStorage && total > 0 && dir != null && dir.getUsableSpace() < total) {
                mCallback.downloadFailed(EnumDownloadError.StorageFull);
                return;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(mFile)) {
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (mCancelled.get()) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    mCallback.progressChanged(done, total, mFile.getPath());
                }
                completed = !mCancelled.get();
            }
        } catch (SecurityException e) {
            if (mBubblesUpRecoverableSecurityException) {
                throw e;
            }
            mCallback.downloadFailed(EnumDownloadError.SecurityException);
            return;
        } catch (IOException e) {
            AdbLog.debug(e.toString());
            mFile.delete();
            mCallback.downloadFailed(mIsSavedToStorage && mFile.getAbsoluteFile().getParentFile() != null
                    && mFile.getAbsoluteFile().getParentFile().getUsableSpace() == 0
                    ? EnumDownloadError.StorageFull : EnumDownloadError.ConnectionError);
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (completed) {
            mCallback.downloadCompleted(mFile.getPath());
        } else {
            mFile.delete();
            mCallback.downloadFailed(EnumDownloadError.Cancelled);
        }
    }
}
