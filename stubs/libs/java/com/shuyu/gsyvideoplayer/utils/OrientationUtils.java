package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

/**
 * Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), which no reachable registry
 * serves: turns the screen between portrait and landscape for a player.
 */
public class OrientationUtils {

    private final Activity mActivity;

    public OrientationUtils(Activity activity, View videoPlayer) {
        mActivity = activity;
    }

    /** The full-screen button: landscape from portrait, portrait from landscape. */
    public void resolveByClick() {
        boolean landscape = mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        mActivity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** Stops following the device's rotation; this stand-in follows none, so nothing is held. */
    public void releaseListener() {
    }
}
