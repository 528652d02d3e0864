/*
 * Drops clicks that arrive within MIN_CLICK_DELAY_TIME milliseconds of the last accepted click and
 * forwards the rest to onMultiClick(). The gap is 1000 ms unless the constructor sets another.
 */
package com.dalbelia.basemodule.widget;

import android.view.View;

import com.dalbelia.basemodule.utils.LogUtils;

public abstract class OnMultiClickListener implements View.OnClickListener {
    private long lastClickTime = 0;
    private int MIN_CLICK_DELAY_TIME = 1000;

    public OnMultiClickListener() {
    }

    public OnMultiClickListener(int minClickDelayTime) {
        MIN_CLICK_DELAY_TIME = minClickDelayTime;
    }

    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        // Only accepted clicks move lastClickTime: with 1000 ms, clicks at 0, 400 and 1000 ms run,
        // skip, run. The starting value 0 lets the first click through.
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            onMultiClick(v);
            LogUtils.showLog("OnMultiClickListener true");
        }
        LogUtils.showLog("OnMultiClickListener false onClick");
    }

    /**
     * 设置不能快速点击的点击事件
     */
    public abstract void onMultiClick(View v);

}
