/*
 * Animates a horizontal LinearLayout's children leftwards by one child's width at a time.
 * autoStart posts a step after loopDelay. Each step runs a ValueAnimator that translates every
 * child. When the animation ends, the translations are reset and the first child is moved to the
 * end. A step posts the next one only when loop is set, and autoStop clears the running flag, the
 * pending post and any running animator.
 */
package com.pelraren.playmemorise.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A horizontal row (the VIP screens' avatars) that scrolls by itself: each step slides the row left
 * by its first child, which then moves to the end; with loop on, the next step follows after the
 * loop delay.
 */
public class HorizontalAutoscrollLayout extends LinearLayout {

    /**
     * Length of one step's slide, in milliseconds.
     */
    private long duration = 1000L;
    private boolean loop;
    /**
     * Wait before the first step and between steps, in milliseconds; it is 0 unless set.
     */
    private long loopDelay;
    private ValueAnimator animator;
    /**
     * Set by autoStart and cleared by autoStop. A step and the end of an animation both check it,
     * so nothing new starts after a stop.
     */
    private boolean running;
    private final Runnable step = this::scrollOneStep;

    public HorizontalAutoscrollLayout(Context context) {
        this(context, null);
    }

    public HorizontalAutoscrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setLoopDelay(long loopDelay) {
        this.loopDelay = loopDelay;
    }

    public void autoStart() {
        // Stopping first drops any pending step and running animator, so a second autoStart does
        // not run two sequences at once.
        autoStop();
        running = true;
        postDelayed(step, loopDelay);
    }

    public void autoStop() {
        running = false;
        removeCallbacks(step);
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void scrollOneStep() {
        // With fewer than two children there is no step and no next post, so the sequence ends
        // until autoStart is called again.
        if (!running || getChildCount() < 2) {
            return;
        }
        final View first = getChildAt(0);
        // The width is read when the step starts. For example, a first child 120 px wide slides
        // every child from 0 to -120 px.
        final int distance = first.getWidth();
        animator = ValueAnimator.ofInt(0, distance);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            int x = (int) a.getAnimatedValue();
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setTranslationX(-x);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // cancel() also leads to onAnimationEnd. This flag lets that call reset the
                // translations and skip the reorder and the repost.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setTranslationX(0);
                }
                if (cancelled) {
                    return;
                }
                // The first child moves to the end in the same call that sets translations back to
                // 0. That puts the second child where the first one was, so the row appears to
                // keep sliding.
                removeView(first);
                addView(first);
                if (loop && running) {
                    postDelayed(step, loopDelay);
                }
            }
        });
        animator.start();
    }
}
