/*
 * Deprecated helper that sends GET and POST requests through one lazily built OkHttp client and
 * hands the body text to an HttpRequestCallback. The overloads that take an activity hold it
 * weakly and register a lifecycle observer that cancels the call on ON_DESTROY. They post results
 * to the UI thread and remove the observer there. The overloads without an activity call the
 * callback directly on OkHttp's background thread. In every path that delivers a result, success
 * or fail comes first and complete comes last.
 */
package com.dalbelia.basemodule.http;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.dalbelia.basemodule.request.interceptor.HeaderInterceptor;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class HttpUtil {
    /**
     * Shared by every request; it is built on the first getInstance call and never replaced.
     */
    private static OkHttpClient okHttpClient;

    /**
     * Builds the client once, with 30-second connect and read timeouts, body-level logging routed
     * through HttpLogInterceptor, and no proxy, so any system proxy is bypassed. The logging
     * interceptor is added before HeaderInterceptor, so as the outer network interceptor it logs
     * the request before HeaderInterceptor handles it.
     */
    public static OkHttpClient getInstance() {
        if (okHttpClient == null) {
            // 日志显示级别
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
            //新建log拦截器
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogInterceptor());
            loggingInterceptor.setLevel(level);
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30000, TimeUnit.MILLISECONDS)
                    .addNetworkInterceptor(loggingInterceptor) //添加打印拦截器
                    .addNetworkInterceptor(new HeaderInterceptor())
                    .proxy(Proxy.NO_PROXY)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * Returns true only when the text parses as a JSON object; a JSON array or plain text makes
     * the constructor throw, and the exception is printed and false is returned.
     */
    public static boolean isJsonString(String jsonString) {
        try {
            new JSONObject(jsonString);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置基础post请求
     *
     * @param url
     * @param formBody
     * @param httpRequestCallback
     */
    public static void basePost(AppCompatActivity activity, String url, RequestBody formBody, HttpRequestCallback httpRequestCallback) {
        // Each callback reads the activity through this reference and delivers nothing once the
        // activity is gone or finishing; in that case not even complete is called.
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // A null body becomes an empty form, because OkHttp requires a body for POST.
        builder.post(formBody == null ? new FormBody.Builder().build() : formBody);
        Request requst = builder.build();
        Call call = getInstance().newCall(requst);
        // The observer is registered on the calling thread, so these overloads must be called on
        // the main thread, since the Lifecycle registry rejects observer changes from other
        // threads; for the same reason it is removed inside the runOnUiThread blocks.
        LifecycleEventObserver lifecycleEventObserver = addLifecycle(activity, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (weakReference.get() != null && !weakReference.get().isFinishing()) {
                    weakReference.get().runOnUiThread(() -> {
                        removeLifecycle(activity, lifecycleEventObserver);
                        httpRequestCallback.fail(e.getMessage());
                        httpRequestCallback.complete();
                    });
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (weakReference.get() != null && !weakReference.get().isFinishing()) {
                    // Only status 200 with a body counts as success; any other status, including
                    // other 2xx codes, is reported through fail with the HTTP reason phrase.
                    if (response.code() == 200 && response.body() != null) {
                        // The body is read here on the OkHttp thread before posting, so no network
                        // read happens on the UI thread.
                        String res = response.body().string();
                        weakReference.get().runOnUiThread(() -> {
                            removeLifecycle(activity, lifecycleEventObserver);
                            if (TextUtils.isEmpty(res)) {
                                // A 200 response with an empty body is turned into a failure with
                                // a fixed no-content message.
                                httpRequestCallback.fail("暂无内容");
                            } else {
                                httpRequestCallback.success(res);
                            }
                            httpRequestCallback.complete();
                        });
                    } else {
                        weakReference.get().runOnUiThread(() -> {
                            removeLifecycle(activity, lifecycleEventObserver);
                            httpRequestCallback.fail(response.message());
                            httpRequestCallback.complete();
                        });
                    }

                }
                // The response is closed whether or not anything was delivered, which releases the
                // connection.
                response.close();
            }
        });

    }

    /**
     * 设置基础post请求
     *
     * @param url
     * @param formBody
     * @param httpRequestCallback
     */
    public static void basePost(String url, RequestBody formBody, HttpRequestCallback httpRequestCallback) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(formBody == null ? new FormBody.Builder().build() : formBody);
        Request requst = builder.build();
        Call call = getInstance().newCall(requst);
        // Callbacks here run on OkHttp's background thread, so callers must switch threads
        // themselves before touching views; nothing cancels this call.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                httpRequestCallback.fail(e.getMessage());
                httpRequestCallback.complete();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.code() == 200 && response.body() != null) {
                    String res = response.body().string();
                    if (TextUtils.isEmpty(res)) {
                        httpRequestCallback.fail("暂无内容");
                    } else {
                        httpRequestCallback.success(res);
                    }
                    httpRequestCallback.complete();
                } else {
                    response.close();
                    httpRequestCallback.fail(response.message());
                    httpRequestCallback.complete();
                }
            }
        });

    }

    public static void baseGet(AppCompatActivity activity, String url, HttpRequestCallback httpRequestCallback) {
        // An empty or null URL is only logged; no callback method is called, not even complete.
        if (TextUtils.isEmpty(url)) {
            Log.d("http", "baseGet 地址为空");
            return;
        }
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        Request request = new Request.Builder()
                .url(url)
                .get().build();
        Call call = getInstance().newCall(request);
        LifecycleEventObserver lifecycleEventObserver = addLifecycle(activity, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Unlike basePost, isFinishing is not checked here. The observer is removed on the
                // UI thread, posted ahead of the callbacks.
                if (weakReference.get() != null) {
                    weakReference.get().runOnUiThread(() -> removeLifecycle(activity, lifecycleEventObserver));
                    weakReference.get().runOnUiThread(() -> {
                        httpRequestCallback.fail(e.getMessage());
                        httpRequestCallback.complete();
                    });
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (weakReference.get() != null) {
                    weakReference.get().runOnUiThread(() -> removeLifecycle(activity, lifecycleEventObserver));
                    // No status check is made here: any response with a body, such as an error
                    // page, reaches success if its text is non-empty.
                    if (response.body() != null) {
                        String result = response.body().string();
                        weakReference.get().runOnUiThread(() -> {
                            if (TextUtils.isEmpty(result)) {
                                httpRequestCallback.fail("暂无内容");
                            } else {
                                httpRequestCallback.success(result);
                            }
                            httpRequestCallback.complete();
                        });
                    }
                }
                response.close();
            }
        });

    }

    /**
     * Returns the observer so that the callbacks can remove it later. Cancelling the call makes
     * OkHttp end it through onFailure with an IOException.
     */
    private static LifecycleEventObserver addLifecycle(AppCompatActivity activity, Call call) {
        LifecycleEventObserver lifecycleEventObserver = (lifeOwner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                call.cancel();
            }
        };
        activity.getLifecycle().addObserver(lifecycleEventObserver);
        return lifecycleEventObserver;
    }

    /**
     * Must run on the main thread, which every caller ensures through runOnUiThread.
     */
    private static void removeLifecycle(AppCompatActivity activity, LifecycleEventObserver lifecycleEventObserver) {
        activity.getLifecycle().removeObserver(lifecycleEventObserver);
    }

    @Deprecated
    public static void baseGet(String url, HttpRequestCallback httpRequestCallback) {
        // Makes the same URL check as the activity overload, but the callback runs on OkHttp's
        // background thread and no status code is examined.
        if (TextUtils.isEmpty(url)) {
            Log.d("http", "baseGet 地址为空");
            return;
        }
        Request request = new Request.Builder()
                .url(url)
                .get().build();
        getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                httpRequestCallback.fail(e.getMessage());
                httpRequestCallback.complete();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.body() != null) {
                    String result = response.body().string();
                    if (TextUtils.isEmpty(result)) {
                        httpRequestCallback.fail("暂无内容");
                    } else {
                        httpRequestCallback.success(result);
                    }
                    httpRequestCallback.complete();
                }
            }
        });

    }

    /**
     * For each delivered outcome, success or fail is called first and complete afterwards, so
     * complete is the place for work that both cases need.
     */
    public interface HttpRequestCallback {
        void success(String response);

        void fail(String errorMsg);

        void complete();

    }
}
