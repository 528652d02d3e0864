package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Stand-in for the XPopup library (com.lxj.xpopup), which no reachable registry serves: the
 * builder that sets a popup's options before it is shown.
 */
public class XPopup {

    public static class Builder {
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private boolean isDestroyOnDismiss = false;
        private boolean isLightStatusBar = false;
        private Integer navigationBarColor;

        /**
         * The context is ignored in this stub, while XPopup's Builder keeps it to build the popup.
         */
        public Builder(Context context) {
        }

        public Builder dismissOnBackPressed(boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            isDestroyOnDismiss = value;
            return this;
        }

        public Builder isLightStatusBar(boolean value) {
            isLightStatusBar = value;
            return this;
        }

        public Builder navigationBarColor(int color) {
            navigationBarColor = color;
            return this;
        }

        /** The stand-in shows popups without animation. */
        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        /** The stand-in popups cannot be dragged. */
        public Builder enableDrag(boolean value) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.dismissOnBackPressed = dismissOnBackPressed;
            popupView.dismissOnTouchOutside = dismissOnTouchOutside;
            popupView.isDestroyOnDismiss = isDestroyOnDismiss;
            popupView.isLightStatusBar = isLightStatusBar;
            popupView.navigationBarColor = navigationBarColor;
            return popupView;
        }
    }
}
