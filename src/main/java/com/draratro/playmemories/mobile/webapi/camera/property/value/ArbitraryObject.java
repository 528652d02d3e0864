/*
 * Holds a titled value whose icon is downloaded in the background into a temporary cache file and
 * decoded into a Bitmap for registered callbacks. The constructor posts a download task to the
 * given scheduler, keyed by the icon URL. The downloader's completion or failure callback records
 * mError under this object's lock and calls doCallback, which decodes the file on the first
 * success and passes the bitmap, or null, to the callbacks in mCallbacks. destroy sets the shared
 * mDestroyed flag, withdraws the posted task and, under the same lock, drops callbacks, recycles
 * the bitmap and deletes the file.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloader;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloader.EnumDownloadError;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloader.IDownloadContentCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValueCallback;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ArbitraryObject implements IPropertyValue {
    public Bitmap mBitmap;
    /**
     * Insertion-ordered and without duplicates, so callbacks are notified in the order they were
     * added and each one once per doCallback.
     */
    public final LinkedHashSet mCallbacks = new LinkedHashSet();
    public EnumDownloadError mError;
    /**
     * Shared with the download task and with ContentDownloader; destroy sets it and nothing here
     * clears it.
     */
    public final AtomicBoolean mDestroyed = new AtomicBoolean();
    public String mIconUrl;
    public final File mIconFile;
    public MultiThreadedTaskScheduler mExecuter;
    public final String mTitle;
    public final Object mObject;

    public ArbitraryObject(String title, String obj, String iconUrl, MultiThreadedTaskScheduler executer) {
        File iconFile = null;
        try {
            // Each instance gets its own uniquely named file in the app cache directory; if
            // creation fails the exception is swallowed and mIconFile stays null.
            iconFile = File.createTempFile(".icon", ".cache", CameraApp.mInstance.getCacheDir());
        } catch (IOException e) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
        }
        mIconFile = iconFile;
        // The task reads mIconUrl and mIconFile when it runs, not when it is built, so the field
        // assignments below are in place before any scheduled run.
        Runnable downloadIconTask = new Runnable() {
            @Override
            public final void run() {
                // Skips the download when destroy ran before the scheduler started this task.
                if (mDestroyed.get()) {
                    return;
                }
                new ContentDownloader(mIconUrl, mIconFile, new IDownloadContentCallback() {
                    @Override
                    public final void downloadCompleted(String str) {
                        // Locks the outer instance, the same monitor destroy uses, so a result
                        // cannot be handled while destroy is clearing callbacks and recycling the
                        // bitmap.
                        synchronized (ArbitraryObject.this) {
                            mError = EnumDownloadError.Success;
                            doCallback();
                        }
                    }

                    @Override
                    public final void downloadFailed(EnumDownloadError enumDownloadError) {
                        synchronized (ArbitraryObject.this) {
                            mError = enumDownloadError;
                            doCallback();
                        }
                    }

                    @Override
                    public final void progressChanged(long j, long j2, String str) {
                    }
                }, false, mDestroyed).run();
            }
        };

        mTitle = title;
        mObject = obj;
        mIconUrl = iconUrl;
        mExecuter = executer;
        // With a null or empty URL no download task is scheduled, so this class never records a
        // download result for it.
        if (!TextUtils.isEmpty(mIconUrl)) {
            mExecuter.post(mIconUrl, downloadIconTask);
        }
    }

    public final void destroy() {
        mDestroyed.set(true);
        if (mExecuter != null) {
            // Passes the same URL key the constructor used with post.
            mExecuter.remove(mIconUrl);
        }
        synchronized (this) {
            mCallbacks.clear();
            if (mBitmap != null) {
                mBitmap.recycle();
                mBitmap = null;
            }
            if (mIconFile != null) {
                mIconFile.delete();
            }
        }
    }

    /**
     * Both shown callers hold this object's monitor. Decoding happens only on the first successful
     * result; after a failure mBitmap stays null and callbacks receive null.
     * BitmapFactory.decodeFile also returns null when the file cannot be decoded.
     */
    public final void doCallback() {
        if (mBitmap == null && mError == EnumDownloadError.Success) {
            mBitmap = BitmapFactory.decodeFile(mIconFile.getAbsolutePath());
        }
        Iterator it = mCallbacks.iterator();
        while (it.hasNext()) {
            ((IPropertyValueCallback) it.next()).bitmapLoaded(mBitmap);
        }
    }

    public final boolean isEqual(IPropertyValue iPropertyValue) {
        // Matches any value whose toString equals the title, whatever its type or mObject.
        return mTitle.equals(iPropertyValue.toString());
    }

    public final Object objectValue() {
        return mObject;
    }

    public final String toString() {
        return mTitle;
    }

    public final boolean booleanValue() {
        return false;
    }

    public final int integerValue() {
        return 0;
    }
}
