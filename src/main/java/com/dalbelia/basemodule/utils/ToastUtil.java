/*
 * Shows a short toast through the application context and cancels the previous one first, so only
 * the latest message is visible; null or empty text is ignored.
 */
package com.dalbelia.basemodule.utils;

import android.content.Context;
import android.widget.Toast;

import com.dalbelia.basemodule.BaseApplication;

public class ToastUtil {
    private static Toast mToast;

    public static void showToast(CharSequence text) {
        if (text == null || text.length() == 0) {
            return;
        }

        Context mContext = BaseApplication.getApp();

        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
