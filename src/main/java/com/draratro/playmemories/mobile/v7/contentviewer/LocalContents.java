/*
 * Keeps one shared instance bound to the application context, created on first request through
 * getInstance, and offers a static formatter that turns a millisecond duration into an hours,
 * minutes and seconds string.
 */
package com.draratro.playmemories.mobile.v7.contentviewer;

import android.content.Context;
import android.net.Uri;

import com.draratro.playmemories.mobile.camera.ptpip.postview.PostviewDownloader;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocalContents {
    public final Context mApplicationContext;
    public static LocalContents sInstance;

    /**
     * Holds the application context instead of the given one, so the shared instance does not keep
     * an activity alive.
     */
    public LocalContents(final Context context) {
        AdbLog.trace();
        this.mApplicationContext = context.getApplicationContext();
    }

    /**
     * Returns null for zero or negative input; for example 3725000 ms gives "01:02:05", and hours
     * wrap at 24, so 25 hours gives "01:00:00".
     */
    public static String getDurationText(final long durationMilliSeconds) {
        if (durationMilliSeconds > 0L) {
            return String.format(Locale.US, "%02d:%02d:%02d", new Object[] { TimeUnit.MILLISECONDS.toHours(durationMilliSeconds) % 24L, TimeUnit.MILLISECONDS.toMinutes(durationMilliSeconds) % 60L, TimeUnit.MILLISECONDS.toSeconds(durationMilliSeconds) % 60L });
        }
        return null;
    }

    /**
     * The check is not synchronized, and only the first caller's context is used; later contexts
     * are ignored.
     */
    public static LocalContents getInstance(final Context context) {
        if (LocalContents.sInstance == null) {
            LocalContents.sInstance = new LocalContents(context);
        }
        return LocalContents.sInstance;
    }

    public final void cancelRefresh() {
        AdbLog.trace();
    }

    public final Uri getContentUri(final String localId) {
        return null;
    }

    public final void addOrUpdateImage(final String contentName, final PostviewDownloader.PostviewAddOrUpdateListener callback) {
    }
}
