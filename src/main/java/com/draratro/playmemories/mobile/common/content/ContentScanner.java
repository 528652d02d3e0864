/*
 * Runs one media scan at a time. scan hands the paths to MediaScannerConnection, forwards each
 * per-file result to the callback and collects the Uris found. A timer then delivers the collected
 * map once and frees the scanner for the next scan. mCallback doubles as the busy flag, and both
 * the scan listener and the timer task lock on this object while reading it.
 */
package com.draratro.playmemories.mobile.common.content;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

public final class ContentScanner {
    public interface IContentScanner {
        void onScanCompleted(HashMap<String, Uri> uris, int registeredCount);
        void onScanCompleted(String path, Uri uri);
    }

    public IContentScanner mCallback;
    public final Timer mTimer = new Timer();
    /**
     * Insertion order follows the order in which scan results arrived; the map handed to the timer
     * callback is this same instance, which the next scan clears.
     */
    public final LinkedHashMap<String, Uri> mUris = new LinkedHashMap<String, Uri>();
    public final AtomicInteger mRegistered = new AtomicInteger();

    public final void scan(final String[] paths, final IContentScanner callback) {
        // A call with no callback, or a second call while mCallback is still set, does nothing.
        if (Assertions2.isNotNull(callback) && Assertions2.isNull(this.mCallback)) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            this.mCallback = callback;
            this.mUris.clear();
            this.mRegistered.set(0);
            MediaScannerConnection.scanFile(CameraApp.mInstance, paths, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public final void onScanCompleted(String path, Uri uri) {
                    synchronized(ContentScanner.this) {
                        if (ContentScanner.this.mCallback == null)
                        {
                            return;
                        }
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                        ContentScanner contentScanner = ContentScanner.this;
                        // A null Uri is still forwarded for that file but is neither stored nor
                        // counted.
                        if (uri != null) {
                            contentScanner.mUris.put(path, uri);
                            contentScanner.mRegistered.incrementAndGet();
                        }
                        contentScanner.mCallback.onScanCompleted(path, uri);
                    }
                }
            });
            final LinkedHashMap linkedHashMap = mUris;
            final AtomicInteger atomicInteger = this.mRegistered;
            // The final report fires once, after 3000 ms per path (6000 ms for two paths), whether
            // or not every file has been reported by then.
            this.mTimer.schedule(new TimerTask() {
                @Override
                public final void run() {
                    synchronized(ContentScanner.this) {
                        // After this task clears mCallback, the listener's matching check drops
                        // any results that arrive late.
                        if (ContentScanner.this.mCallback == null) {
                            return;
                        }
                        AdbLog.anonymousTrace("TimerTask");
                        ContentScanner contentScanner = ContentScanner.this;
                        contentScanner.mCallback.onScanCompleted(linkedHashMap, atomicInteger.get());
                        ContentScanner.this.mCallback = null;
                    }
                }
            }, paths.length * 3000);
        }
    }
}
