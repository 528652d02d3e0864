package com.belbeto.videolibray.util;

import android.content.Context;

/**
 * Build placeholder: stands in for com.belbeto.videolibray.util.JumpUtil until its part compiles; deleted then.
 */
public class JumpUtil {

    public static void jumpActivityNeedLogin(Context context, Runnable jumpRunnable) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public static void jumpActivityNeedLoginAndVip(Context context, boolean isCharge, Runnable jumpRunnable) {
        throw new UnsupportedOperationException("left out of the build for now");
    }
}
