package com.dalbelia.basemodule.utils;

import android.os.Handler;
import android.os.Looper;

import com.dalbelia.basemodule.BaseConstants;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tells whether the internet is reachable by sending one request to the app's server
 * (BaseConstants.BASE_URL): any HTTP answer counts as connected, a failure to connect does not.
 * The result is delivered on the main thread.
 */
public class InternetCheckUtil {

    public interface OnInternetCheckListener {
        void onResult(boolean hasInternet);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .proxy(Proxy.NO_PROXY)
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build();

    public static void checkInternet(OnInternetCheckListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean hasInternet;
            try (Response response = CLIENT.newCall(new Request.Builder().url(System.getProperty("playme.server.url", BaseConstants.BASE_URL)).head().build()).execute()) {
                hasInternet = response.code() > 0;
            } catch (IOException | IllegalArgumentException e) {
                LogUtils.showLog("checkInternet: " + e.getMessage());
                hasInternet = false;
            }
            boolean result = hasInternet;
            mainHandler.post(() -> listener.onResult(result));
        }).start();
    }
}
