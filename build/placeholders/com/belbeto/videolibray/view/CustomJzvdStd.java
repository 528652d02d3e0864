package com.belbeto.videolibray.view;

import android.content.Context;
import android.util.AttributeSet;
import cn.jzvd.JzvdStd;

/**
 * Build placeholder: stands in for com.belbeto.videolibray.view.CustomJzvdStd until its part compiles; deleted then.
 */
public class CustomJzvdStd extends JzvdStd {

    public CustomJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        throw new UnsupportedOperationException("left out of the build for now");
    }
}
