/*
 * Adds identifying headers to each outgoing OkHttp request. intercept reads the saved token from
 * SharedPrefUtil, calls the static addHead for the app-identity headers, then appends token_id and
 * passes the rebuilt request down the chain. addHead picks a layout from EnDeHelp.isOpen(). When
 * it is open, userId, package name, version code, market and time are packed into one JSON object,
 * run through EnDeHelp's enCode, URL-encoded and sent as one "data" header. Otherwise the same
 * values go out as separate plain headers.
 */
package com.dalbelia.basemodule.request.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.request.EnDeHelp;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class HeaderInterceptor implements Interceptor {
    /**
     * Read once from BaseApplication.getApp() when the interceptor is constructed, and reused for
     * every request this instance handles.
     */
    private final Context context = BaseApplication.getApp();

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Defaults to the empty string so token_id is still sent before any token has been saved.
        String token = "";
        if (null != context) {
            String savedToken = SharedPrefUtil.getString("token");
            if (!TextUtils.isEmpty(savedToken))
                token = savedToken;
        }

        //add header
        Request.Builder builder = chain.request().newBuilder();
        addHead(context, BaseConstants.MARKET, builder);
        // Added after addHead, so token_id stays a plain header in both modes and is never packed
        // into the data header.
        builder.addHeader("token_id", token);
        Request request = builder.build();
        return chain.proceed(request);
    }

    
    public static void addHead(Context context, String market, Request.Builder builder) {
        if (EnDeHelp.isOpen()) {
            try {
                JSONObject headJson = new JSONObject();
                // Concatenating with "" makes the JSON value a string whatever type getUserId
                // returns, e.g. 42 becomes "42".
                headJson.put("userId", SharedPrefUtil.getLoginInfo().getUserId() + "");
                headJson.put("appName", context.getPackageName());
                headJson.put("versionCode", LazyUtils.getAppVersionCode(context));
                headJson.put("market", market);
                // Epoch milliseconds as a string, taken at the moment the header is built.
                headJson.put("time", System.currentTimeMillis() + "");

                String data = headJson.toString();
                LogUtils.showLog("Head明文：" + data);
                // data is reassigned to the enCode result before URL encoding, so the second log
                // line shows the enCode output rather than the final header value.
                data = EnDeHelp.getHelp().enCode(context, data);
                // URL encoding keeps the value within characters allowed in a header, e.g. '+'
                // becomes "%2B" and '/' becomes "%2F".
                String enData = URLEncoder.encode(data, "utf-8");
                LogUtils.showLog("Head密文：" + data);
                if (enData != null && !TextUtils.isEmpty(enData)) {
                    builder.addHeader("data", enData);
                }
                // enType and appName go out in plain form next to data, so the receiver can read
                // the EnDeHelp version code and package without decoding.
                builder.addHeader("enType", String.valueOf(EnDeHelp.getHelp().getVersionCode()));
                builder.addHeader("appName", context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Plain mode sends each field as its own header, and enType is still included so the
            // version code is present in both modes.
            builder.addHeader("userId", SharedPrefUtil.getLoginInfo().getUserId() + "");
            builder.addHeader("enType", String.valueOf(EnDeHelp.getHelp().getVersionCode()));
            builder.addHeader("appName", context.getPackageName());
            builder.addHeader("versionCode", LazyUtils.getAppVersionCode(context) + "");
            builder.addHeader("market", market);
            builder.addHeader("time", System.currentTimeMillis() + "");
        }
    }
}
