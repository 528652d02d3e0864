/*
 * Shows the loading layout over a dimmed background. It has no listeners, so callers must dismiss
 * it in code, and the user can close it only with back.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelraren.playmemorise.R;

import razerdp.basepopup.BasePopupWindow;

public class MediaLoadingPopup extends BasePopupWindow {
    public MediaLoadingPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_media_loading);
        setOutSideDismiss(false);
        setBackPressEnable(true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_70));
    }

    /**
     * Left empty because no view needs a listener or data.
     */
    @Override
    public void onViewCreated(View contentView) {
    }
}
