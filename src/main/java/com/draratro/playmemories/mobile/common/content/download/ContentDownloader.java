/*
 * run opens the URL, turns HTTP 503 into ServiceUnavailable and any other non-200 code into
 * DownloadFailed, and then picks an output stream. For content, it runs checkStorage first and
 * then uses a URI or file-path stream creator chosen by the saving destination; for anything else,
 * it uses a buffered file stream. The body is copied block by block, with a progress report after
 * each block. Once the stream exists, a cancel or an IOException leads discard to remove the
 * partial result. Each handled exit ends in one downloadFailed or downloadCompleted, except a
 * RecoverableSecurityException that is passed on.
 */
package com.draratro.playmemories.mobile.common.content.download;

import android.app.RecoverableSecurityException;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Build;
import android.os.Environment;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.common.content.download.streamcreator.FileStreamCreatorUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.streamcreator.FileStreamCreatorUsingUri;
import com.draratro.playmemories.mobile.common.content.download.usablespace.FreeSpaceCalculatorUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.usablespace.FreeSpaceCalculatorUsingUri;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Downloads one URL of the camera, over the camera's network, into a file on the calling thread,
 * and reports progress, then success or the reason of failure, to its callback. A content (an imported image or movie) goes to the saving
 * destination, through MediaStore or the Storage Access Framework where that rules, after the
 * storage and its free space are checked; anything else (a cached icon or thumbnail) is written
 * straight to its file. Setting the cancelled flag stops the download at its next block.
 */
public final class ContentDownloader implements Runnable {
    public interface IDownloadContentCallback {
        void progressChanged(long done, long total, String path);

        void downloadCompleted(String path);

        void downloadFailed(EnumDownloadError error);
    }

    /** The order counts: copy code branches on the ordinals. */
    public enum EnumDownloadError {
        Success,
        DownloadFailed,
        Cancelled,
        StorageFull,
        StorageShared,
        StorageNotMounted,
        StorageReadOnly,
        SQLiteConstraintException,
        CannotWrite,
        ServiceUnavailable,
        InvalidStorageAccessFramework
    }

    public final String mUrl;
    public final File mFile;
    public final IDownloadContentCallback mCallback;
    public final boolean mIsContent;
    /**
     * Owned by the caller, which may set it from another thread; this class only reads it: before
     * connecting, after each block, and when an IOException arrives.
     */
    public final AtomicBoolean mCancelled;
    public final int mTimeout;
    /** When set, a RecoverableSecurityException is thrown on to the caller instead of reported. */
    public boolean mBubblesUpRecoverableSecurityException;

    public ContentDownloader(final String url, final File file, final IDownloadContentCallback callback, final boolean isContent, final AtomicBoolean cancelled) {
        // Default of 30,000 ms, used for both the connect and the read timeout.
        this(url, file, callback, isContent, cancelled, 30 * 1000);
    }

    public ContentDownloader(final String url, final File file, final IDownloadContentCallback callback, final boolean isContent, final AtomicBoolean cancelled, final int timeout) {
        this.mUrl = url;
        this.mFile = file;
        this.mCallback = callback;
        this.mIsContent = isContent;
        this.mCancelled = cancelled;
        this.mTimeout = timeout;
    }

    @Override
    public final void run() {
        AdbLog.trace();
        HttpURLConnection connection = null;
        OutputStream out = null;
        boolean written = false;
        try {
            if (this.mCancelled.get()) {
                this.mCallback.downloadFailed(EnumDownloadError.Cancelled);
                return;
            }
            // The camera is reached over its own Wi-Fi network.
            connection = (HttpURLConnection) NetworkUtil.openConnection(EnumNetwork.P2P, new URL(this.mUrl));
            if (connection == null) {
                this.mCallback.downloadFailed(EnumDownloadError.DownloadFailed);
                return;
            }
            connection.setConnectTimeout(this.mTimeout);
            connection.setReadTimeout(this.mTimeout);
            final int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_UNAVAILABLE) {
                this.mCallback.downloadFailed(EnumDownloadError.ServiceUnavailable);
                return;
            }
            if (code != HttpURLConnection.HTTP_OK) {
                this.mCallback.downloadFailed(EnumDownloadError.DownloadFailed);
                return;
            }
            // Minus one when the server sends no length; progress then reports -1 as the total,
            // and checkStorage tests for zero bytes.
            final long total = connection.getContentLengthLong();
            // Only content can go through a URI; the same flag picks both the free-space check and
            // the stream creator.
            final boolean withUri = this.mIsContent && SavingDestinationSettingUtil.shouldProcessWithUri(this.mFile);
            if (this.mIsContent) {
                final EnumDownloadError storageError = checkStorage(total, withUri);
                if (storageError != EnumDownloadError.Success) {
                    this.mCallback.downloadFailed(storageError);
                    return;
                }
                out = (withUri ? new FileStreamCreatorUsingUri(this.mFile) : new FileStreamCreatorUsingFilePath(this.mFile)).create();
                if (out == null) {
                    // A null stream means the destination could not be opened:
                    // InvalidStorageAccessFramework on the URI path, CannotWrite on the file path.
                    this.mCallback.downloadFailed(withUri ? EnumDownloadError.InvalidStorageAccessFramework : EnumDownloadError.CannotWrite);
                    return;
                }
            } else {
                out = new BufferedOutputStream(new FileOutputStream(this.mFile));
            }
            // From here on an IOException discards the partial output; before it, for instance
            // when FileOutputStream cannot open the file, nothing is deleted.
            written = true;
            final InputStream in = connection.getInputStream();
            final byte[] buffer = new byte[64 * 1024];
            long done = 0;
            try {
                // Each read gives at most 64 KiB, so a 150 KiB body makes at least three progress
                // reports.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    // Checked after a block is read and before it is written, so that block is
                    // dropped; out is closed and nulled first so discard removes a closed file and
                    // the finally block does not close it again.
                    if (this.mCancelled.get()) {
                        out.close();
                        out = null;
                        discard();
                        this.mCallback.downloadFailed(EnumDownloadError.Cancelled);
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    this.mCallback.progressChanged(done, total, this.mFile.getAbsolutePath());
                }
            } finally {
                // Closes the connection's input on every exit of the loop, including the cancel
                // return.
                in.close();
            }
            // Closed before the pending mark and the completion report; nulling it leaves the
            // finally block nothing to close.
            out.close();
            out = null;
            // Only content in a media collection is marked with setIsPending; file-path and
            // non-content downloads skip it.
            if (this.mIsContent && MediaCollectionUtils.isMediaCollection(CameraApp.getApp(), this.mFile.getAbsolutePath())) {
                MediaCollectionUtils.setIsPending(CameraApp.getApp(), this.mFile.getAbsolutePath());
            }
            this.mCallback.downloadCompleted(this.mFile.getAbsolutePath());
        } catch (SQLiteConstraintException e) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            this.mCallback.downloadFailed(EnumDownloadError.SQLiteConstraintException);
        } catch (SecurityException e) {
            // Rethrown only when the flag is set, the device runs Android 10 or later and the
            // exception is recoverable; the finally block still closes the stream and the
            // connection.
            if (this.mBubblesUpRecoverableSecurityException && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e instanceof RecoverableSecurityException) {
                throw e;
            }
            this.mCallback.downloadFailed(EnumDownloadError.CannotWrite);
        } catch (IOException e) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            // Closed and nulled before discard so the file is not open while it is removed.
            closeQuietly(out);
            out = null;
            if (written) {
                discard();
            }
            // An IOException while the cancel flag is set is reported as Cancelled, not
            // DownloadFailed.
            this.mCallback.downloadFailed(this.mCancelled.get() ? EnumDownloadError.Cancelled : EnumDownloadError.DownloadFailed);
        } finally {
            // Runs on every exit, including early returns where out is still null.
            closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Whether the saving destination can take a content of this size now. */
    public final EnumDownloadError checkStorage(final long size, final boolean withUri) {
        // Order matters: shared and read-only are told apart first, then any other state that is
        // not MEDIA_MOUNTED, such as removed, gives StorageNotMounted.
        final String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_SHARED.equals(state)) {
            return EnumDownloadError.StorageShared;
        }
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return EnumDownloadError.StorageReadOnly;
        }
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return EnumDownloadError.StorageNotMounted;
        }
        // Math.max turns an unknown length of -1 into a check for zero bytes.
        final boolean hasFreeSpace = withUri ? new FreeSpaceCalculatorUsingUri(this.mFile, Math.max(size, 0)).hasFreeSpace()
                : new FreeSpaceCalculatorUsingFilePath(this.mFile, Math.max(size, 0)).hasFreeSpace();
        return hasFreeSpace ? EnumDownloadError.Success : EnumDownloadError.StorageFull;
    }

    /** Removes what was written of an unfinished download. */
    public final void discard() {
        final String path = this.mFile.getAbsolutePath();
        // Content in a media collection is deleted through MediaCollectionUtils; anything else is
        // deleted as a plain file if it exists, and a failed delete is not reported.
        if (this.mIsContent && MediaCollectionUtils.isMediaCollection(CameraApp.getApp(), path)) {
            MediaCollectionUtils.delete(CameraApp.getApp(), path);
        } else if (this.mFile.exists()) {
            this.mFile.delete();
        }
    }

    /**
     * Tolerates null and swallows a close failure, since its callers report their own outcome.
     */
    public static void closeQuietly(final OutputStream out) {
        if (out == null) {
            return;
        }
        try {
            out.close();
        } catch (IOException e) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
        }
    }
}
