/*
 * Shows and removes a cached "no network" view, either over an Activity's decor view or inside a
 * given container. The Activity constructor sets the top margin to the status bar height plus the
 * title bar height, so the view sits below both bars. The container constructor uses a margin of
 * 0. switchToNotNetPage inflates the view once, detaches it from any earlier placement and
 * attaches it again with the current margin. A click on the view runs the retry callback.
 * removeNotNetPage detaches the view.
 */
package com.dalbelia.basemodule.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

/**
 * 处理页面的无网络状态切换
 */

public class SwitchHelper {

    /**
     * A value of -1 means "compute the default from the Activity" when passed to setMarginTop.
     */
    public static int MARGIN_TOP_DEFAULT = -1;
    private Activity mActivity;
    private ViewGroup mRootView;

    private int marginTop = MARGIN_TOP_DEFAULT;

    private int mNotNetLayoutID = R.layout.layout_no_net_base;
    private View mNoNetView;

    public SwitchHelper(Activity activity) {
        mActivity = activity;
        mRootView = (ViewGroup) activity.getWindow().getDecorView();
        marginTop = getMarginTopActivityDefault(mActivity);
    }
    public SwitchHelper(Activity activity, ViewGroup rootView) {
        mActivity = activity;
        mRootView = rootView;
        marginTop = 0;
    }
    /**
     * The view is inflated once and then cached, so a new layout ID only takes effect if it is set
     * before the first switchToNotNetPage call.
     */
    public SwitchHelper setNotNetLayoutID(int mNotNetLayoutID) {
        this.mNotNetLayoutID = mNotNetLayoutID;
        return this;
    }

    /**
     * Passing MARGIN_TOP_DEFAULT recomputes the bar-based margin. Any other value, including 0, is
     * used as pixels.
     */
    public SwitchHelper setMarginTop(int marginTopPx) {
        if (marginTopPx == MARGIN_TOP_DEFAULT) {
            if (mActivity != null) {
                this.marginTop = getMarginTopActivityDefault(mActivity);
            }
        }else{
            this.marginTop = marginTopPx;
        }
        return this;
    }


    /**
     * Adds the status bar height and the title_bar_height dimension; for example, 72 px + 132 px
     * gives a margin of 204 px.
     */
    private static int getMarginTopActivityDefault(Activity mActivity) {
        return LazyUtils.getStatusBarHeight(mActivity) + mActivity.getResources().getDimensionPixelSize(R.dimen.title_bar_height);
    }


    /**
     * 切换无网络页面
     */
    public void switchToNotNetPage(Runnable mRetryCallback) {
        if (mActivity == null || mRootView == null) {
            return;
        }

        if (mNoNetView == null) {
            // Inflating against mRootView without attaching gives the view layout params of the
            // root's type, which the margin check below relies on.
            mNoNetView = LayoutInflater.from(mActivity).inflate(mNotNetLayoutID, mRootView, false);
        }
        ViewGroup.LayoutParams layoutParams = mNoNetView.getLayoutParams();
        // If the params are not MarginLayoutParams, the view is neither attached nor made
        // clickable.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = marginTop;
            // Removing first lets repeated calls re-add the same view instead of adding a view
            // that already has a parent.
            clearStatePage();
            // In a LinearLayout, index 0 puts the view first in the stack. Otherwise it is
            // appended as the last child, drawn above the others.
            if (mRootView instanceof LinearLayout) {
                mRootView.addView(mNoNetView, 0, layoutParams);
            } else {
                mRootView.addView(mNoNetView, layoutParams);
            }

            // The listener is replaced on every call, so only the latest retry callback runs.
            mNoNetView.setOnClickListener(new OnMultiClickListener(){
                @Override
                public void onMultiClick(View v) {
                    if (mRetryCallback!=null){
                        mRetryCallback.run();
                    }
                }
            });
        }

    }

    /**
     * Returns true only when the view was actually attached to mRootView and has now been removed.
     */
    public boolean removeNotNetPage() {
        if (mActivity == null || mRootView == null) {
            return false;
        }
        if (mNoNetView == null) {
            return false;
        }
        int i = mRootView.indexOfChild(mNoNetView);
        if (i > -1) {
            mRootView.removeView(mNoNetView);
            return true;
        }
        return false;
    }


    public void clearStatePage() {
        this.removeNotNetPage();
    }

}
