package com.draratro.playmemories.mobile.utility;

import android.os.Build;

/**
 * Which Android generation the app runs on.
 */
public final class BuildImage {
    private BuildImage() {
    }

    public static boolean isAndroid10OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
