/*
 * Grays out a window's whole view tree by drawing its decor view through a hardware layer whose
 * paint carries a saturation color filter. Nothing happens until setEnable has been called at
 * least once.
 */
package com.dalbelia.basemodule.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;

public class GrayWindowUtil {

    private static boolean enable;
    private static boolean enableSet;

    public static void setEnable(boolean value) {
        enableSet = true;
        GrayWindowUtil.enable = value;
    }

    public static void setGrayWindow(Window window) {
        if (enableSet) {
            View rootView = window.getDecorView();
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 turns every color to gray and 1 leaves colors unchanged, so calling
            // setEnable(false) before this restores normal color on that window.
            cm.setSaturation(enable ? 0 : 1); // 灰度
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            rootView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }
}
