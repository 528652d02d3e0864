package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Visibility values follow View: 0 is VISIBLE, 8 is GONE.
 */
public final class ActivityCircle {
    public boolean mClientBusy;
    public RelativeLayout mProcessingScreen;

    public ActivityCircle(Activity activity) {
        this.mProcessingScreen = null;
        if (this.mProcessingScreen != null) {
            this.mProcessingScreen.setVisibility(8);
        }
    }
}
