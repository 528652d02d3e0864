package com.bralevio.sonyinput.util;

import android.content.Context;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.util.SsidUtils until its part compiles; deleted then.
 */
public class SsidUtils {

    public static void getSSID(Context context, SsidUtilsCallback callback) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public interface SsidUtilsCallback {
        void onResult(String ssid);
    }
}
