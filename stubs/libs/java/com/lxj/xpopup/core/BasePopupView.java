/*
 * Inflates the subclass's layout on the first show into this full-window frame inside a
 * translucent Dialog, then reuses that Dialog; the back, status-bar and navigation-bar settings
 * are read only when it is built. Taps outside the clickable layout dismiss when allowed, and only
 * isDestroyOnDismiss makes the next show inflate again.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Stand-in for the XPopup library (com.lxj.xpopup), which no reachable registry serves: a popup
 * whose layout (getImplLayoutId) is inflated on the first show and shown in a Dialog.
 */
public abstract class BasePopupView extends FrameLayout {

    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isLightStatusBar = false;
    public Integer navigationBarColor;

    private View mImplView;
    private Dialog mDialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the layout is inflated, before the first show. */
    protected void onCreate() {
    }

    /** The layout params the inflated layout gets inside the full-window popup. */
    protected abstract FrameLayout.LayoutParams implLayoutParams();

    public View getPopupImplView() {
        return mImplView;
    }

    public BasePopupView show() {
        if (mDialog == null) {
            removeAllViews();
            mImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            mImplView.setClickable(true);
            addView(mImplView, implLayoutParams());
            setOnClickListener(v -> {
                if (dismissOnTouchOutside) {
                    dismiss();
                }
            });
            onCreate();
            mDialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            mDialog.setContentView(this);
            mDialog.setCancelable(dismissOnBackPressed);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (navigationBarColor != null) {
                    window.setNavigationBarColor(navigationBarColor);
                }
                if (isLightStatusBar) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
        mDialog.show();
        return this;
    }

    public void dismiss() {
        if (mDialog == null) {
            return;
        }
        mDialog.dismiss();
        if (isDestroyOnDismiss) {
            mDialog = null;
        }
    }
}
