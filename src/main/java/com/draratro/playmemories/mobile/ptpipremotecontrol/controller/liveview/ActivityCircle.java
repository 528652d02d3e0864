/*
 * Pairs a processing-screen layout with a busy flag; LiveviewScreenController checks both when a
 * live view frame arrives and hides the screen on the UI thread.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

public final class ActivityCircle {
    public boolean mClientBusy;
    public RelativeLayout mProcessingScreen;

    public ActivityCircle(Activity activity) {
        this.mProcessingScreen = null;
        if (this.mProcessingScreen != null) {
            this.mProcessingScreen.setVisibility(View.GONE);
        }
    }
}
