/*
 * Adds a fixed set of plain headers to every request: userId from the saved login info, package
 * name, app version code, market, a millisecond timestamp and token_id from the saved token. It
 * then proceeds with the rebuilt request, and makes no EnDeHelp call.
 */
package com.dalbelia.basemodule.request.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor3 implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Looked up on each call rather than held in a field.
        Context context = BaseApplication.getApp();
        String token = SharedPrefUtil.getString("token");
        // A null or empty saved token becomes "" so the token_id header is always present.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        //add header
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("userId", SharedPrefUtil.getLoginInfo().getUserId() + "");
        builder.addHeader("appName", context.getPackageName());
        builder.addHeader("versionCode", LazyUtils.getAppVersionCode(context) + "");
        builder.addHeader("market", BaseConstants.MARKET);
        builder.addHeader("time", System.currentTimeMillis() + "");
        builder.addHeader("token_id", token);
        Request request = builder.build();
        return chain.proceed(request);
    }
}
