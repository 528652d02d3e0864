/*
 * Writes a fixed line to the log when share is called; the context and intent are not used.
 */
package com.gallenor.android.gms.internal.location;

import android.content.Context;
import android.content.Intent;

import com.dalbelia.basemodule.utils.LogUtils;

public class ShareUtil {

    public static void share(Context context, Intent intent) {
        LogUtils.showLog("code error zzbj.share");
    }
}
