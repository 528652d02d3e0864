/*
 * Shows a three-step camera-speed guide as chained popups, each opened from the previous one's
 * onConfirm. Each entry point (QR code, hand, NFC) is gated by its own SharedPrefUtil flag, so
 * each guide appears once. The NFC entry also requires NFC to be present and switched on, and
 * shows a toast otherwise.
 */
package com.dalbelia.basemodule.utils;

import android.content.Context;
import android.nfc.NfcAdapter;

import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.popup.CameraSpeed1Popup;
import com.dalbelia.basemodule.popup.CameraSpeed2Popup;
import com.dalbelia.basemodule.popup.CameraSpeed3Popup;

public class GuidePopUtil {

    /**
     * Returns true only when an NFC adapter exists and is enabled. A missing adapter, or one
     * turned off in settings, shows a matching toast and returns false.
     */
    public static boolean checkNfcEnable(Context context) {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        if (nfcAdapter == null) {
            ToastUtil.showToast(LazyUtils.getString(R.string.guide_no_support_nfc));
        } else if (!nfcAdapter.isEnabled()) {
            ToastUtil.showToast(LazyUtils.getString(R.string.guide_nfc_system_setting));
        } else
            return true;
        return false;
    }

    public static void showCameraSpeedPop(Context context, Runnable confirmCallback) {
        new CameraSpeed1Popup(context) {
            @Override
            public void onConfirm() {
                new CameraSpeed2Popup(context) {
                    @Override
                    public void onConfirm() {
                        new CameraSpeed3Popup(context) {
                            @Override
                            public void onConfirm() {
                                // The callback runs only after the third popup is confirmed, and
                                // it may be null.
                                if (confirmCallback != null) confirmCallback.run();
                            }
                        }.showPopupWindow();
                    }
                }.showPopupWindow();
            }
        }.showPopupWindow();

    }

    public static void showCameraSpeedPopQR(Context context) {
        if (!SharedPrefUtil.getBoolean("IS_YET_SHOW_CAMERA_SPEED_POP_QRCODE", false)) {
            // The flag is saved before the guide appears, so the guide counts as shown even if the
            // user never confirms it.
            SharedPrefUtil.saveBoolean("IS_YET_SHOW_CAMERA_SPEED_POP_QRCODE", true);
            showCameraSpeedPop(context, null);
        }
    }

    public static void showCameraSpeedPopHand(Context context, Runnable runnable) {
        // Once the flag is set, later calls do nothing and the runnable is not run.
        if (!SharedPrefUtil.getBoolean("IS_YET_SHOW_CAMERA_SPEED_POP_HAND", false)) {
            SharedPrefUtil.saveBoolean("IS_YET_SHOW_CAMERA_SPEED_POP_HAND", true);
            showCameraSpeedPop(context, runnable);
        }
    }

    public static void showCameraSpeedPopNfc(Context context, Runnable runnable) {
        if (!checkNfcEnable(context)) return;
        // If this guide was already shown, the runnable runs straight away instead; if NFC is
        // unavailable, neither happens.
        if (!SharedPrefUtil.getBoolean("IS_YET_SHOW_CAMERA_SPEED_POP_NFC", false)) {
            SharedPrefUtil.saveBoolean("IS_YET_SHOW_CAMERA_SPEED_POP_NFC", true);
            showCameraSpeedPop(context, runnable);
        } else if (runnable != null) runnable.run();
    }
}
