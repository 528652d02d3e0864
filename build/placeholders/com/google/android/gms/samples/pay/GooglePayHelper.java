package com.google.android.gms.samples.pay;

import android.app.Activity;
import android.content.Context;

/**
 * Build placeholder: stands in for com.google.android.gms.samples.pay.GooglePayHelper until its part compiles; deleted then.
 */
public class GooglePayHelper {

    public static void init(Context context) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public static void createOrder(final Activity context, String userId, String goodsId, Runnable paySuccessCallback) {
        throw new UnsupportedOperationException("left out of the build for now");
    }
}
