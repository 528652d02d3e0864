/*
 * A LinearLayout that can be dragged inside its parent and, when released, glides to the left or
 * right edge. Movement is measured from the last applied position, the view follows the finger
 * only past the paging touch slop, and it stays inside the parent bounds read at press time. On
 * release the gesture counts as a drag or a tap, which decides whether the default click handling
 * sees it, and the view then snaps horizontally.
 */
package com.pelraren.playmemorise.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.core.view.ViewConfigurationCompat;

import com.dalbelia.basemodule.utils.LogUtils;

public class DragFloatActionButton extends LinearLayout {
    private boolean isDrag;
    /**
     * Parent size, read on each ACTION_DOWN; while either value is 0, moves are ignored.
     */
    private int parentHeight, parentWidth;
    /**
     * Raw screen coordinates of the press, or of the last move that was applied.
     */
    private int lastX, lastY;
    /**
     * Distance in pixels a move must exceed before the view follows the finger.
     */
    private int slop;
    private int MIN_TAP_TIME = 150;//响应拖动的最小时间

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDrag = false;
                //这里很重要，主要用来禁止滑动冲突，防止上下滑动时，影响左右拖动。
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                // 开始拖动时，获取父控件的高度
                if (getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) getParent();
                    parentHeight = viewGroup.getHeight();
                    // Read on each press, so the bounds follow any change in the parent's size.
                    parentWidth = viewGroup.getWidth();
                }
                LogUtils.showLog("ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                if (parentHeight > 0 && parentWidth > 0) {
                    int dx = rawX - lastX;
                    int dy = rawY - lastY;
                    // Measured from lastX and lastY, which change only when a move is applied, so
                    // small steps add up. Example with a slop of 16: a step of (10, 12) gives 15
                    // and the view stays put; a later total of (20, 12) gives 23 and the view
                    // moves by 20 and 12.
                    int distance = (int) Math.sqrt(dx * dx + dy * dy);
                    if (distance == 0) {
                        isDrag = false;
                    } else if (distance > slop) {
                        isDrag = true;
                        // The new position is the old one plus the step, then clamped: with a 1080
                        // px parent and a 150 px view, x stays between 0 and 930, so 1000 becomes
                        // 930.
                        float x = getX() + dx;
                        float y = getY() + dy;
                        // 检测是否到达边缘处理
                        x = x < 0 ? 0 : (x > parentWidth - getWidth() ? (parentWidth - getWidth()) : x);

                        // The vertical check uses the view's new top and bottom, after this
                        // move is applied.
                        if (y < 0) {
                            y = 0;
                        } else {
                            // Example: with a 1920 px parent, a 150 px view and y at 1800, 1800 +
                            // 150 exceeds 1920, so y becomes 1770.
                            y = y + getHeight() > parentHeight ? (parentHeight - getHeight()) : y;
                        }
                        setX(x);
                        setY(y);
                        lastX = rawX;
                        lastY = rawY;
                        LogUtils.showLog("ACTION_MOVE");
                    } else {
                        isDrag = false;
                    }
                } else {
                    isDrag = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // On release, a move past the slop or any press held for 150 ms or more counts as a
                // drag and consumes the event, so super never sees the UP. Other presses reach super
                // and can click.
                isDrag = isDrag || (event.getEventTime() - event.getDownTime()) >= MIN_TAP_TIME;
                if (isDrag()) {
                    setPressed(false);
                }
                // Runs on every release, taps included.
                snapToEdge(rawX);
                LogUtils.showLog("ACTION_UP");
                break;
            default:
                break;
        }
        // On ACTION_DOWN isDrag is false, so super always receives the press and can later report
        // a click.
        return isDrag() || super.onTouchEvent(event);
    }

    private boolean isDrag() {
        return isDrag;
    }

    /**
     * view registered on the left
     *
     * @return The determination is successful
     */
    private boolean isLeftSide() {
        // Exact float match with the clamped left edge, which the drag code sets to exactly 0.
        return getX() == 0;
    }

    /**
     * view registered on the right
     *
     * @return The determination is successful
     */
    private boolean isRightSide() {
        return getX() == parentWidth - getWidth();
    }

    private void snapToEdge(int rawX) {
        // Both hold only when the view is as wide as its parent, so there is nowhere to slide.
        if (isLeftSide() && isRightSide()) {
            return;
        }
        // Example: a 150 px view at x 400 in a 1080 px parent, released on the right half, gets
        // xBy(530) and ends at 930 after 500 ms.
        if (rawX >= parentWidth / 2) {
            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy((parentWidth - getWidth() - getX())).start();
        } else {
            // Left half: animates x from its current value to 0 over 500 ms, decelerating.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500);
            animator.start();
        }
    }
}
