package com.draratro.playmemories.mobile.settings.property;

import android.app.Activity;

/**
 * One entry of a settings list: its label (key), its current value as shown, and what a tap does.
 */
public abstract class AbstractSettingsProperty {
    public final Activity mActivity;

    public AbstractSettingsProperty(Activity activity) {
        mActivity = activity;
    }

    public abstract String getKey();

    public abstract String getValue();

    public abstract void onItemClick();
}
