package com.dalbelia.zxinglibrary;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the QR scan screen and hands the scanned (or typed) text to the caller once.
 */
public class ZXingHelp {

    public interface IScanResultCallback {
        void result(String content);
    }

    private static IScanResultCallback scanResultCallback;

    public static void startScanQrCode(Activity activity, IScanResultCallback callback) {
        scanResultCallback = callback;
        activity.startActivity(new Intent(activity, ZxingActivity.class));
    }

    static void onScanResult(String content) {
        IScanResultCallback callback = scanResultCallback;
        scanResultCallback = null;
        if (callback != null) {
            callback.result(content);
        }
    }
}
