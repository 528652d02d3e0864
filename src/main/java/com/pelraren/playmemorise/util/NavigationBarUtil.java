/*
 * Reads the system navigation bar's settings from the framework's own resources, looked up by name
 * at runtime, and sets the bar's colour on an activity's window.
 */
package com.pelraren.playmemorise.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

/**
 * The system navigation bar: whether the device shows one, its height, its colour.
 */
public class NavigationBarUtil {

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when no such resource exists, so such a device reports no bar.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        // An absent dimension gives a height of 0.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static void setNavigationColor(Activity activity, int color) {
        activity.getWindow().setNavigationBarColor(color);
    }
}
