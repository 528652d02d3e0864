/*
 * Shows or hides a surface used for inline playback and tracks when that surface can be drawn on.
 * StreamingCanvas listens to TransferEventRooter for Stop and then hides the surface through
 * setDrawn, which posts the visibility change to the UI thread. CustomSurfaceView is its own
 * SurfaceHolder callback: mCanDraw turns true in a posted step after surfaceCreated and false in
 * surfaceDestroyed. clear wipes the surface to transparent only while drawing is allowed, and the
 * view's own lock keeps these callbacks and clear from overlapping.
 */
package com.draratro.playmemories.mobile.transfer.webapi.detail;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContentCanvas;

import java.util.EnumSet;

/** インライン再生を描画するためのクラスです。 */
public final class StreamingCanvas implements IRemoteContentCanvas, TransferEventRooter.ITransferEventListener {
    /**
     * The view whose visibility setDrawn controls.
     */
    public final CustomSurfaceView mSurfaceView;

    /**
     * Volatile because the posted runnable reads it later on the UI thread, and it reads the value
     * at run time, not the value passed to setDrawn.
     */
    public volatile boolean mDrawn;
    public boolean mActivated;
    public boolean mDestroyed;

    public StreamingCanvas(final CustomSurfaceView surfaceView) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        mSurfaceView = surfaceView;

        // Registers for Stop only, so notifyEvent's default branch is reached only if the router
        // delivers some other event.
        TransferEventRooter.Holder.sInstance.addListener(this, EnumSet.of(EnumTransferEventRooter.Stop));
    }

    @Override
    public final boolean notifyEvent(final EnumTransferEventRooter enumTransferEventRooter, final Activity activity, final Object param) {
        // Once mDestroyed is set, every event is declined with false.
        if (mDestroyed) {
            return false;
        }

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        switch (enumTransferEventRooter) {
            default:
                enumTransferEventRooter.toString();
                Assertions2.shouldNeverReachHere();
                break;
            case Stop:
                setDrawn(false);
                return true;
        }

        return false;
    }

    /**
     * Synchronized so the compare and the store happen together, and an unchanged value posts
     * nothing. If setDrawn(true) and then setDrawn(false) both run before the UI thread does, both
     * runnables set GONE.
     */
    public final synchronized void setDrawn(final boolean drawn) {
        if (mDrawn == drawn) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        mDrawn = drawn;

        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                mSurfaceView.setVisibility(mDrawn ? View.VISIBLE : View.GONE);
            }
        });
    }

    public static class CustomSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
        public Paint mPaint = null;
        public int mSurfaceWidth = 0;
        public int mSurfaceHeight = 0;

        /**
         * True only from the posted step after surfaceCreated until surfaceDestroyed; clear draws
         * only while it holds.
         */
        public volatile boolean mCanDraw;
        public volatile boolean mDestroyed;

        @Override
        public final synchronized void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // Stores the new size and then wipes the surface; the wipe does nothing if mCanDraw is
            // still false.
            mSurfaceWidth  = width;
            mSurfaceHeight = height;

            clear();
        }

        @Override
        public final synchronized void surfaceCreated(final SurfaceHolder holder) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // Reset so that a surface recreated after destruction can become drawable again.
            mDestroyed = false;
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Rechecking under the view's lock stops a surface destroyed before this
                    // runnable ran from being marked drawable.
                    synchronized (CustomSurfaceView.this) {
                        if (mDestroyed) {
                            return;
                        }
                        mCanDraw = true;
                    }
                }
            }, 0);
        }

        @Override
        public final synchronized void surfaceDestroyed(final SurfaceHolder holder) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // Both flags change under the same lock that clear holds, so clear cannot be drawing
            // while the surface is torn down.
            mDestroyed = true;
            mCanDraw = false;
        }

        public CustomSurfaceView(final Activity activity) {
            super(activity);

            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // Registering itself as the holder callback is what drives mCanDraw through the three
            // surface methods.
            getHolder().addCallback(this);
            mPaint = new Paint();
            mPaint.setDither(true);
        }

        public final synchronized void clear() {
            AdbLog.trace();
            if (!Assertions2.isTrue(mCanDraw)) {
                return;
            }
            Canvas canvas = null;
            try {
                // lockCanvas may throw or return null; both paths end at the null check, and
                // nothing is posted.
                canvas = getHolder().lockCanvas();
            }
            catch (final Exception e) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            }
            if (!Assertions2.isNotNull(canvas)) {
                return;
            }
            // CLEAR mode makes every pixel transparent, so the colour argument has no visible
            // effect.
            canvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
            // Posting releases the lock taken above; it runs only when a canvas was obtained.
            getHolder().unlockCanvasAndPost(canvas);
        }
    }
}
