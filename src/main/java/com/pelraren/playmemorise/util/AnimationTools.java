/*
 * Snapshot animations: each one copies the source view into a bitmap and places an ImageView of it
 * on the activity's decor view at the source's window position. It then drives position, scale or
 * alpha with a ValueAnimator running from 0 to 1, and removes the overlay on the frame whose value
 * is 1. zoom moves and rescales the overlay onto a target's bounds while fading it out. zoomRB
 * shrinks it toward its own bottom-right corner. zoom2Center shrinks it to nothing at the target's
 * centre and then bounces the target with jump. The views must already be laid out, and toView's
 * context must be an Activity where it is cast.
 */
package com.pelraren.playmemorise.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.dalbelia.basemodule.utils.LazyUtils;

public class AnimationTools {

    /**
     * Uses the first child of the first child of the dialog's content frame as the source view.
     */
    public static void zoom(Dialog fromDialog, View toView, long delayTime){
        ViewGroup rootView=fromDialog.getWindow().getDecorView().findViewById(android.R.id.content);
        View content = ((ViewGroup) rootView.getChildAt(0)).getChildAt(0);
        zoom(content,toView,delayTime);
    }

    /**
     * 缩放效果
     * @param fromView
     * @param toView
     */
    public static void zoom(View fromView, View toView, long delayTime){
        // One array is reused for both lookups, so the start values are copied out before toView
        // overwrites it.
        int[] location=new int[2];
        fromView.getLocationInWindow(location);
        float mStartViewX = location[0];
        float mStartViewY = location[1];
        final float mStartWidth = fromView.getWidth();
        final float mStartHeight = fromView.getHeight();

        toView.getLocationInWindow(location);
        float mEndViewX = location[0];
        float mEndViewY = location[1];
        final float mEndWidth = toView.getWidth();
        final float mEndHeight = toView.getHeight();

        //执行缩放
        Bitmap bitmap= LazyUtils.createBitmapFromView(fromView);
        ImageView zoomView=new ImageView(fromView.getContext());
        zoomView.setLayoutParams(new ViewGroup.LayoutParams(bitmap.getWidth(),bitmap.getHeight()));
        zoomView.setX(mStartViewX);
        zoomView.setY(mStartViewY);
        zoomView.setImageBitmap(bitmap);
        // A black background fills any transparent pixels of the snapshot.
        zoomView.setBackgroundColor(Color.BLACK);
        // The overlay goes onto the decor view of toView's activity, so a context that is not an
        // Activity fails this cast.
        ViewGroup group= (ViewGroup) ((Activity)toView.getContext()).getWindow().getDecorView();
        group.addView(zoomView);
        // The start position is read back from the overlay, which equals mStartViewX and
        // mStartViewY as set above.
        toView.post(()->{
            final float mZoomViewX = zoomView.getX();
            final float mZoomViewY = zoomView.getY();

            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(delayTime);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            final float xMargin = mEndViewX - mStartViewX;
            final float yMargin = mEndViewY - mStartViewY;
            // Scale factors are relative to the source size. For example, a 100x50 source zooming
            // to 200x100 at (300,400) from (0,0) gives widthMargin 1, so at value 0.5 the overlay
            // is at x=150 with scale 1.5.
            final float widthMargin = mEndWidth / mStartWidth - 1;
            final float heightMargin = mEndHeight / mStartHeight - 1;
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    zoomView.setX(mZoomViewX + xMargin * value);
                    zoomView.setY(mZoomViewY + yMargin * value);
                    // A top-left pivot keeps the overlay's corner on the interpolated position, so
                    // it ends aligned with the target's corner.
                    zoomView.setPivotX(0);
                    zoomView.setPivotY(0);
                    zoomView.setScaleX(1 + widthMargin * value);
                    zoomView.setScaleY(1 + heightMargin * value);
                    // Opacity falls in step with progress and reaches 0 at the end.
                    zoomView.setAlpha(1 - value);

                    // ValueAnimator reports exactly the end value 1 on its last frame, which
                    // triggers the removal.
                    if (value==1){
                        group.removeView(zoomView);
                    }
                }
            });
            valueAnimator.start();
        });
    }

    /**
     * 缩放效果从右下角收缩
     * @param fromView
     */
    public static void zoomRB(Activity activity,View fromView, long delayTime){
        int[] location=new int[2];
        fromView.getLocationInWindow(location);
        float mStartViewX = location[0];
        float mStartViewY = location[1];

        //执行缩放
        Bitmap bitmap= LazyUtils.createBitmapFromView(fromView);
        ImageView zoomView=new ImageView(fromView.getContext());
        zoomView.setLayoutParams(new ViewGroup.LayoutParams(bitmap.getWidth(),bitmap.getHeight()));
        zoomView.setX(mStartViewX);
        zoomView.setY(mStartViewY);
        zoomView.setImageBitmap(bitmap);
        zoomView.setBackgroundColor(Color.BLACK);
        ViewGroup group= (ViewGroup) activity.getWindow().getDecorView();
        group.addView(zoomView);
        zoomView.post(()->{

            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(delayTime);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    // With a bottom-right pivot, the snapshot shrinks toward that corner, from
                    // scale 1 to 0.1 (1 - 0.9). It stays fully opaque until it is removed.
                    zoomView.setPivotX(zoomView.getWidth());
                    zoomView.setPivotY(zoomView.getHeight());
                    zoomView.setScaleX(1-0.9f * value);
                    zoomView.setScaleY(1-0.9f * value);

                    if (value==1){
                        group.removeView(zoomView);
                    }
                }
            });
            valueAnimator.start();
        });
    }

    /**
     * 缩放效果，缩放完成后在终点view做出跳动效果
     * @param fromView
     * @param toView
     * @param delayTime
     */
    public static void zoom2Center(View fromView, View toView, long delayTime){
        int[] location=new int[2];
        fromView.getLocationInWindow(location);
        float mStartViewX = location[0];
        float mStartViewY = location[1];

        toView.getLocationInWindow(location);
        // The end point is the target's centre, not its corner.
        final float mEndViewX = location[0]+toView.getWidth()/2f;
        final float mEndViewY = location[1]+toView.getHeight()/2f;

        //执行缩放
        Bitmap bitmap= LazyUtils.createBitmapFromView(fromView);
        ImageView zoomView=new ImageView(fromView.getContext());
        zoomView.setLayoutParams(new ViewGroup.LayoutParams(bitmap.getWidth(),bitmap.getHeight()));
        zoomView.setX(mStartViewX);
        zoomView.setY(mStartViewY);
        zoomView.setImageBitmap(bitmap);
        zoomView.setBackgroundColor(Color.BLACK);
        ViewGroup group= (ViewGroup) ((Activity)toView.getContext()).getWindow().getDecorView();
        group.addView(zoomView);
        toView.post(()->{
            final float mZoomViewX = zoomView.getX();
            final float mZoomViewY = zoomView.getY();

            final float xMargin = mEndViewX - mStartViewX;
            final float yMargin = mEndViewY - mStartViewY;
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(delayTime);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    zoomView.setX(mZoomViewX + xMargin * value);
                    zoomView.setY(mZoomViewY + yMargin * value);
                    zoomView.setPivotX(0);
                    zoomView.setPivotY(0);
                    // Scaling to 0 about the top-left pivot makes that corner converge on the
                    // target's centre.
                    zoomView.setScaleX(1 - value);
                    zoomView.setScaleY(1 - value);

                    if (value==1){
                        group.removeView(zoomView);
                        // The bounce starts only after the overlay is gone.
                        jump(toView);
                    }
                }
            });
            valueAnimator.start();
        });
    }

    /**
     * Lifts the view 10 px and back over 100 ms. The baseline y is captured at call time, so a
     * second call made mid-bounce uses the raised position as its baseline.
     */
    public static void jump(View view){
        float y=view.getY();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 10,0);
        valueAnimator.setDuration(100);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                view.setY(y-value);
            }
        });
        valueAnimator.start();
    }
}
