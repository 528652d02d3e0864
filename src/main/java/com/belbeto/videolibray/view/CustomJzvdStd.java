package com.belbeto.videolibray.view;

import android.content.Context;
import android.util.AttributeSet;

import com.camera.playme.R;

import cn.jzvd.JzvdStd;

/**
 * The course player: JiaoZi's standard player drawn with the app's own control layout
 * (custom_jzvd_layout, which holds every view JzvdStd looks up).
 */
public class CustomJzvdStd extends JzvdStd {

    public CustomJzvdStd(Context context) {
        super(context);
    }

    public CustomJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_jzvd_layout;
    }
}
