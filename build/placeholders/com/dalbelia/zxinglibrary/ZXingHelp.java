package com.dalbelia.zxinglibrary;

import android.app.Activity;

/**
 * Build placeholder: stands in for com.dalbelia.zxinglibrary.ZXingHelp until its part compiles; deleted then.
 */
public class ZXingHelp {

    public interface IScanResultCallback {
        void result(String content);
    }

    public static void startScanQrCode(Activity activity, IScanResultCallback callback) {
        throw new UnsupportedOperationException("left out of the build for now");
    }
}
