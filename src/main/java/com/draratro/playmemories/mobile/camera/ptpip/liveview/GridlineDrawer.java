/*
 * Draws an optional grid overlay on a live-view canvas, with the grid shape chosen from the
 * grid-line setting. Each shape is a GridPattern strategy with two steps. getColor samples pixels
 * of the live-view bitmap along the positions its lines occupy and stores their average in mColor,
 * and draw strokes the lines onto the canvas. The outer draw decides when to resample, on every
 * frame or on a three-second timer, then hands both steps to the current pattern. The setting is
 * read once at construction and again each time a grid-line-setting event arrives.
 */
package com.draratro.playmemories.mobile.camera.ptpip.liveview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.gallenor.android.gms.measurement.internal.GridLineSettingUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.IEventRooterListener;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.gridline.EnumGridLine;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public final class GridlineDrawer implements IEventRooterListener {
    /**
     * The patterns are shared singletons with no fields of their own. All per-drawer data, such as
     * the colour accumulators and the timer, lives in the GridlineDrawer passed to each call.
     */
    public abstract static class GridPattern {
        /**
         * Draws nothing. Its getColor cancels the resampling timer, which ends that timer's
         * thread. The outer draw then creates a new timer the next time it finds mTimer null with
         * sampling enabled.
         */
        public static final GridPattern None = new GridPattern() {
            @Override
            public final void draw(final Canvas canvas, final Paint paint, final float left, final float right, final float height, final GridlineDrawer drawer) {
            }

            @Override
            public final void getColor(final Bitmap screen, final float width, final float height, final GridlineDrawer drawer) {
                if (drawer.mTimer != null) {
                    drawer.mTimer.cancel();
                    drawer.mTimer = null;
                    drawer.mSample = false;
                }
            }
        };
        public static final GridPattern RuleOf3rdsGrid = new GridPattern() {
            @Override
            public final void draw(final Canvas canvas, final Paint paint, final float left, final float right, final float height, final GridlineDrawer drawer) {
                paint.setStrokeWidth(2.0f);
                Math.max(Math.max(Color.red(drawer.mColor), Color.green(drawer.mColor)), Color.blue(drawer.mColor));
                if (drawer.mPreviousColor != 0 && drawer.mPreviousColor != 1073741824 && drawer.mPreviousColor != 1090519039) {
                    Assertions2.shouldNeverReachHere();
                }
                // Lines are always drawn in translucent black
                drawer.mPreviousColor = 1073741824;
                paint.setColor(drawer.mPreviousColor);
                // Example: left 0, right 900 and height 600 give horizontal lines at y 200 and 400
                // and vertical lines at x 300 and 600. Positions are measured from 0, with left
                // plus right used as the full width.
                int i = 1;
                while (i < 3) {
                    final float startY = (height + 0.0f) / 3 * i;
                    canvas.drawLine(left, startY, right, startY, paint);
                    ++i;
                }
                i = 1;
                while (i < 3) {
                    final float startX = (left + right) / 3 * i;
                    canvas.drawLine(startX, 0.0f, startX, height, paint);
                    ++i;
                }
            }

            @Override
            public final void getColor(final Bitmap screen, final float width, final float height, final GridlineDrawer drawer) {
                // The accumulators are reset first so the average covers only this pass's samples.
                drawer.mRed = 0;
                drawer.mGreen = 0;
                drawer.mBlue = 0;
                drawer.mNSample = 0;
                // Example: a 1000 by 600 bitmap is sampled at x 0, 100 ... 900 on the rows y 200
                // and 400. It is then sampled at y 0, 60 ... 540 on the columns x 333 and 666, 40
                // samples in all.
                int i = 1;
                while (i < 3) {
                    int vX = (int)0.0f;
                    while (vX < width) {
                        calculateRgb(screen, vX, (int)((height + 0.0f) / 3 * i), drawer);
                        vX = (int)(width / 10.0f + vX);
                    }
                    ++i;
                }
                int j = 1;
                while (j < 3) {
                    int vY = (int)0.0f;
                    while (vY < height) {
                        calculateRgb(screen, (int)((width + 0.0f) / 3 * j), vY, drawer);
                        vY = (int)(height / 10.0f + vY);
                    }
                    ++j;
                }
                // With no samples, because the bitmap was null or recycled, the previous mColor is
                // kept and no division by zero happens.
                if (drawer.mNSample > 0) {
                    drawer.mColor = Color.rgb(drawer.mRed / drawer.mNSample, drawer.mGreen / drawer.mNSample, drawer.mBlue / drawer.mNSample);
                }
            }
        };
        public static final GridPattern SquareGrid = new GridPattern() {
            @Override
            public final void draw(final Canvas canvas, final Paint paint, final float left, final float right, final float height, final GridlineDrawer drawer) {
                paint.setStrokeWidth(2.0f);
                Math.max(Math.max(Color.red(drawer.mColor), Color.green(drawer.mColor)), Color.blue(drawer.mColor));
                if (drawer.mPreviousColor != 0 && drawer.mPreviousColor != 1073741824 && drawer.mPreviousColor != 1090519039) {
                    Assertions2.shouldNeverReachHere();
                }
                drawer.mPreviousColor = 1073741824;
                paint.setColor(drawer.mPreviousColor);
                int i = 1;
                // Three horizontal lines split the height into quarters.
                while (i < 4) {
                    final float startY = (height + 0.0f) / 4 * i;
                    canvas.drawLine(left, startY, right, startY, paint);
                    ++i;
                }
                // A square area gets 4 columns, any other shape 6
                float num;
                // Float.equals compares exact bit patterns, so the square case applies only when
                // height exactly equals left plus right. For example, 600 against 900 gives 6
                // columns, with lines at x 150, 300, 450, 600 and 750.
                if (Float.valueOf(0.0f + height).equals(left + right)) {
                    num = 4.0f;
                }
                else {
                    num = 6.0f;
                }
                int j = 1;
                while (j < num) {
                    final float startX = (left + right) / num * j;
                    canvas.drawLine(startX, 0.0f, startX, height, paint);
                    ++j;
                }
            }

            @Override
            public final void getColor(final Bitmap screen, final float width, final float height, final GridlineDrawer drawer) {
                drawer.mRed = 0;
                drawer.mGreen = 0;
                drawer.mBlue = 0;
                drawer.mNSample = 0;
                int i = 1;
                while (i < 4) {
                    int vX = (int)0.0f;
                    while (vX < width) {
                        calculateRgb(screen, vX, (int)((height + 0.0f) / 4 * i), drawer);
                        vX = (int)(width / 10.0f + vX);
                    }
                    ++i;
                }
                float num;
                // This count comes from the bitmap's dimensions, not the canvas's. The sampled
                // columns therefore line up with the drawn columns only when both areas have the
                // same shape.
                if (Float.valueOf(height + 0.0f).equals(0.0f + width)) {
                    num = 4.0f;
                }
                else {
                    num = 6.0f;
                }
                int j = 1;
                while (j < num) {
                    int vY = (int)0.0f;
                    while (vY < height) {
                        calculateRgb(screen, (int)((width + 0.0f) / num * j), vY, drawer);
                        vY = (int)(height / 10.0f + vY);
                    }
                    ++j;
                }
                if (drawer.mNSample > 0) {
                    drawer.mColor = Color.rgb(drawer.mRed / drawer.mNSample, drawer.mGreen / drawer.mNSample, drawer.mBlue / drawer.mNSample);
                }
            }
        };
        public static final GridPattern DiagAndSquareGrid = new GridPattern() {
            @Override
            public final void draw(final Canvas canvas, final Paint paint, final float left, final float right, final float height, final GridlineDrawer drawer) {
                paint.setStrokeWidth(2.0f);
                Math.max(Math.max(Color.red(drawer.mColor), Color.green(drawer.mColor)), Color.blue(drawer.mColor));
                if (drawer.mPreviousColor != 0 && drawer.mPreviousColor != 1073741824 && drawer.mPreviousColor != 1090519039) {
                    Assertions2.shouldNeverReachHere();
                }
                drawer.mPreviousColor = 1073741824;
                paint.setColor(drawer.mPreviousColor);
                int i = 1;
                while (i < 4) {
                    final float startY = (height + 0.0f) / 4 * i;
                    canvas.drawLine(left, startY, right, startY, paint);
                    ++i;
                }
                int j = 1;
                while (j < 4) {
                    final float startX = (left + right) / 4 * j;
                    canvas.drawLine(startX, 0.0f, startX, height, paint);
                    ++j;
                }
                // The diagonals join opposite corners. getColor samples only the grid lines, not
                // these diagonals.
                canvas.drawLine(left, 0.0f, right, height, paint);
                canvas.drawLine(right, 0.0f, left, height, paint);
            }

            @Override
            public final void getColor(final Bitmap screen, final float width, final float height, final GridlineDrawer drawer) {
                drawer.mRed = 0;
                drawer.mGreen = 0;
                drawer.mBlue = 0;
                drawer.mNSample = 0;
                int i = 1;
                while (i < 4) {
                    int vX = (int)0.0f;
                    while (vX < width) {
                        calculateRgb(screen, vX, (int)((height + 0.0f) / 4 * i), drawer);
                        vX = (int)(width / 10.0f + vX);
                    }
                    ++i;
                }
                int j = 1;
                while (j < 4) {
                    int vY = (int)0.0f;
                    while (vY < height) {
                        calculateRgb(screen, (int)((width + 0.0f) / 4 * j), vY, drawer);
                        vY = (int)(height / 10.0f + vY);
                    }
                    ++j;
                }
                if (drawer.mNSample > 0) {
                    drawer.mColor = Color.rgb(drawer.mRed / drawer.mNSample, drawer.mGreen / drawer.mNSample, drawer.mBlue / drawer.mNSample);
                }
            }
        };

        /**
         * Skips a null or recycled bitmap, so nothing is counted for it. An out-of-range
         * coordinate makes getPixel throw IllegalArgumentException, which the outer draw catches.
         */
        public static void calculateRgb(final Bitmap screen, final int vX, final int vY, final GridlineDrawer drawer) {
            if (Assertions2.isNotNull(screen) && Assertions2.isFalse(screen.isRecycled())) {
                final int pixel = screen.getPixel(vX, vY);
                drawer.mRed += Color.red(pixel);
                drawer.mGreen += Color.green(pixel);
                drawer.mBlue += Color.blue(pixel);
                ++drawer.mNSample;
            }
        }

        public abstract void draw(final Canvas canvas, final Paint paint, final float left, final float right, final float height, final GridlineDrawer drawer);

        public abstract void getColor(final Bitmap screen, final float width, final float height, final GridlineDrawer drawer);
    }

    /**
     * Average colour from the last sampling pass. It keeps its previous value when a pass counts
     * no pixels.
     */
    public int mColor;
    /**
     * When false, every frame resamples. When true, resampling waits for the timer.
     */
    public boolean mEnableSampling;
    public GridPattern mCurrentPattern;
    public int mBlue;
    public final HashMap<EnumGridLine, GridPattern> mPatterns;
    public int mGreen;
    public int mRed;
    public int mNSample;
    public int mPreviousColor;
    /**
     * Volatile because the timer thread sets it while the drawing thread reads and clears it.
     */
    public volatile boolean mSample;
    /**
     * Created lazily by draw and cancelled by the None pattern. Null means no timer is running.
     */
    public Timer mTimer;

    public GridlineDrawer(final boolean enableSampling) {
        this.mCurrentPattern = GridPattern.None;
        this.mPatterns = new HashMap<EnumGridLine, GridPattern>();

        this.mEnableSampling = enableSampling;
        // Registers for grid-line setting changes from every camera group, which notifyEvent then
        // handles.
        EventRooter.Holder.sInstance.addListener(this, EnumSet.of(EnumEventRooter.GridLineSettingChanged), EnumCameraGroup.All);

        // Off maps to None, which is also the initial pattern, so a setting with no entry leaves
        // the grid hidden.
        this.mPatterns.put(EnumGridLine.Off, this.mCurrentPattern);
        this.mPatterns.put(EnumGridLine.RuleOf3rdsGrid, GridPattern.RuleOf3rdsGrid);
        this.mPatterns.put(EnumGridLine.SquareGrid, GridPattern.SquareGrid);
        this.mPatterns.put(EnumGridLine.DiagAndSquareGrid, GridPattern.DiagAndSquareGrid);

        final EnumGridLine value = GridLineSettingUtil.getGridLineSetting();
        if (this.mPatterns.containsKey(value)) {
            this.mCurrentPattern = this.mPatterns.get(value);
        }
    }

    /**
     * The paint's colour is saved and restored around the pattern's draw, because every pattern
     * except None replaces it.
     */
    public final void draw(final Canvas canvas, final Paint mPaint, final float left, final float right, final float height, final Bitmap screen, final int reservedInt, final float reservedFloat) {
        if (!this.mEnableSampling) {
            this.mSample = true;
        }
        else if (this.mTimer == null) {
            this.mSample = true;
            // Resample the line color every 3 seconds
            (this.mTimer = new Timer(true)).schedule(new TimerTask() {
                @Override
                public final void run() {
                    GridlineDrawer.this.mSample = true;
                }
            }, 0L, 3000L);
        }
        if (this.mSample) {
            try {
                this.mCurrentPattern.getColor(screen, screen.getWidth(), screen.getHeight(), this);
            }
            catch (IllegalArgumentException e) {
                // A failed pixel read is reported through the assertion helper instead of ending
                // the frame, and the grid is still drawn.
                Assertions2.shouldNeverReachHere();
            }
            // Cleared after sampling, so with the timer running the next sample waits for the
            // following tick.
            this.mSample = false;
        }
        final int mColor = mPaint.getColor();
        this.mCurrentPattern.draw(canvas, mPaint, left, right, height, this);
        mPaint.setColor(mColor);
    }

    /**
     * Any other event is declined with false. For the expected event, a setting with no matching
     * pattern keeps the current one.
     */
    @Override
    public final boolean notifyEvent(final EnumEventRooter event, final Object data) {
        if (!Assertions2.isTrue(event == EnumEventRooter.GridLineSettingChanged)) {
            return false;
        }
        final EnumGridLine value = GridLineSettingUtil.getGridLineSetting();
        if (this.mPatterns.containsKey(value)) {
            this.mCurrentPattern = this.mPatterns.get(value);
        }
        return true;
    }
}
