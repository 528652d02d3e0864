package com.google.android.gms.samples.pay;

import android.app.Activity;
import android.content.Intent;
import com.dalbelia.basemodule.listener.ResultDataCallback;

/**
 * Build placeholder: stands in for com.google.android.gms.samples.pay.GoogleLoginHelper until its part compiles; deleted then.
 */
public class GoogleLoginHelper {

    public static void setLoginSuccessCallback(ResultDataCallback<String> resultCallback) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public static void initGoogleSignInClient(Activity activity) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public static void login(Activity activity) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public static void singOut(Activity activity1) {
        throw new UnsupportedOperationException("left out of the build for now");
    }
}
