/*
 * Animated "connecting" indicator made of three dots. A main-thread Handler ticks every 400 ms and
 * moves full white from one dot to the next, while the other two take the white_60 and white_40
 * colours. Each tick schedules the next one. The loop starts in the constructor, stops when the
 * view leaves the window, and resumes on attach if no tick is pending.
 */
package com.pelraren.playmemorise.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.LayoutHomeCameraConnectingBinding;
import com.dalbelia.basemodule.utils.LazyUtils;

public class HomeCameraConnectingLayout extends LinearLayout {

    private final LayoutHomeCameraConnectingBinding binding;

    /**
     * Time between ticks; one full pass over the three dots takes 1,200 ms.
     */
    private static final int DELAY_MILLIS_INTERVAL = 400;

    /**
     * Tick counter; only its value modulo 3 picks the colour pattern.
     */
    private int mCount = 0;

    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            if (binding == null) {
                return false;
            }

            mCount++;
            // Phase 0 highlights dot 1, phase 1 dot 2 and phase 2 dot 3. Example: the first tick
            // raises mCount to 1, so dot 2 is the first dot to turn fully white.
            if (mCount % 3 == 0) {

                binding.viewDot1.getShapeDrawableBuilder().setSolidColor(LazyUtils.getColor(R.color.white))
                        .buildBackgroundDrawable();

                binding.viewDot2.getShapeDrawableBuilder().setSolidColor(LazyUtils.getColor(R.color.white_60))
                        .buildBackgroundDrawable();

                binding.viewDot3.getShapeDrawableBuilder().setSolidColor(LazyUtils.getColor(R.color.white_40))
                        .buildBackgroundDrawable();
            } else if (mCount % 3 == 1) {

                binding.viewDot1.getShapeDrawableBuilder().setSolidColor(LazyUtils.getColor(R.color.white_40))
                        .buildBackgroundDrawable();

                binding.viewDot2.getShapeDrawableBuilder().setSolidColor(LazyUtils.getColor(R.color.white))
                        .buildBackgroundDrawable();

                binding.viewDot3.getShapeDrawableBuilder().setSolidColor(LazyUtils.getColor(R.color.white_60))
                        .buildBackgroundDrawable();
            } else if (mCount % 3 == 2) {

                binding.viewDot1.getShapeDrawableBuilder().setSolidColor(LazyUtils.getColor(R.color.white_60))
                        .buildBackgroundDrawable();

                binding.viewDot2.getShapeDrawableBuilder().setSolidColor(LazyUtils.getColor(R.color.white_40))
                        .buildBackgroundDrawable();

                binding.viewDot3.getShapeDrawableBuilder().setSolidColor(LazyUtils.getColor(R.color.white))
                        .buildBackgroundDrawable();
            }

            // Re-posting from inside the callback is what keeps the loop alive; removing all
            // messages on detach ends it.
            mHandler.sendMessageDelayed(Message.obtain(), DELAY_MILLIS_INTERVAL);

            // Returning false also passes the message to the Handler's own handleMessage, which is
            // not overridden here.
            return false;
        }
    });

    public HomeCameraConnectingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_home_camera_connecting, this, true);
        binding = LayoutHomeCameraConnectingBinding.bind(this);

        // The animation starts at construction and starts again on each later attach.
        mHandler.sendMessageDelayed(Message.obtain(), DELAY_MILLIS_INTERVAL);
    }

    public HomeCameraConnectingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCameraConnectingLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Message.obtain() yields a message with what 0, so hasMessages(0) finds a tick still
        // queued from the constructor and avoids starting a second loop.
        if (!mHandler.hasMessages(0)) {
            mHandler.sendMessageDelayed(Message.obtain(), DELAY_MILLIS_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending message, which stops the loop while the view is off
        // screen.
        mHandler.removeCallbacksAndMessages(null);
    }
}
