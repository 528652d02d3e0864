/*
 * Sends requests to a local server supplied by StandinServerRule, both through HttpRetrofit's
 * shared API and through a hand-built OkHttp client with the same two application interceptors.
 * The post helper lets a test add network interceptors, which see each request after
 * HeaderInterceptor3 and RequestInterceptor3 have rewritten it. Those interceptors can read the
 * encoded body or alter the sign header. The tests check that config and customer-service info
 * arrive readable, that the wire body hides its fields, and that a bad sign in either direction
 * yields the sign error code.
 */
package com.dalbelia.basemodule.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.request.interceptor.HeaderInterceptor3;
import com.dalbelia.basemodule.request.interceptor.RequestInterceptor3;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.KfLinkUtil;
import com.draratro.playmemories.mobile.CameraApp;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandinServerRule;

/** The app's request path (HttpRetrofit's interceptors and the native crypto) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CameraApp.class)
public class StandinRequestTest {

    /**
     * The rule supplies the server whose baseUrl() post puts in front of each path.
     */
    @Rule
    public StandinServerRule standin = new StandinServerRule();

    /** Posts like HttpRetrofit does (HeaderInterceptor3 + RequestInterceptor3), plus test network interceptors. */
    private JSONObject post(String path, String json, Interceptor... network) throws Exception {
        // OkHttp runs application interceptors in the order added and before any network
        // interceptor, so headers are set before the request interceptor runs.
        OkHttpClient.Builder b = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor3()).addInterceptor(new RequestInterceptor3());
        // Network interceptors run after both application interceptors, so they see the final
        // headers and body as sent.
        for (Interceptor i : network) b.addNetworkInterceptor(i);
        Request request = new Request.Builder().url(standin.server.baseUrl() + path)
                .post(RequestBody.create(json, MediaType.get("application/json; charset=UTF-8"))).build();
        // Try-with-resources closes the response once its body has been read and parsed as JSON.
        try (Response r = b.build().newCall(request).execute()) {
            return new JSONObject(r.body().string());
        }
    }

    @Test
    public void configComesFromTheStandinThroughHttpRetrofit() {
        AtomicReference<Object> data = new AtomicReference<>();
        // blockingSubscribe finishes the call on this thread, so data is set before the assertion.
        // onFailure throws, so any error code fails the test.
        HttpRetrofit.getInstance().getApi().getConfigAll(new HashMap<>()).blockingSubscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                data.set(o);
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                throw new AssertionError(code + " " + throwable.getMessage());
            }
        });
        // data is untyped, so it is serialized back to JSON to look for the paySwitch field.
        assertTrue(GsonUtils.toJson(data.get()).contains("\"paySwitch\":true"));
    }

    @Test
    public void customerServiceInfoComesFromTheStandin() throws Exception {
        KfLinkUtil.loadKfInfo();
        // The load completes in the background, so this polls at most 100 × 50 ms = 5 s until the
        // work time is filled in.
        for (int i = 0; i < 100 && TextUtils.isEmpty(BaseConstants.getKfWorkTime()); i++) Thread.sleep(50);
        assertEquals("9:00-18:30", BaseConstants.getKfWorkTime());
        assertEquals("camera_service", BaseConstants.getKfWx());
    }

    @Test
    public void requestsTravelEncryptedAndAnswersComeBackReadable() throws Exception {
        AtomicReference<String> wire = new AtomicReference<>();
        // The spy copies the outgoing body into a buffer for inspection, then forwards the
        // original request unchanged.
        Interceptor spy = chain -> {
            Buffer buffer = new Buffer();
            chain.request().body().writeTo(buffer);
            wire.set(buffer.readUtf8());
            return chain.proceed(chain.request());
        };
        JSONObject page = post("camera/api/videoAndArticleCommon/getHomeVideoDataMore", "{\"id\":\"vs1\",\"pageNum\":1,\"pageSize\":30}", spy);
        // On the wire the body is a JSON object starting with a parameter field, and the plain id
        // vs1 does not appear in it.
        assertTrue(wire.get().startsWith("{\"parameter\":") && !wire.get().contains("vs1"));
        assertTrue(page.getJSONObject("data").getJSONArray("list").length() > 0);
    }

    @Test
    public void aWrongSignIsAnswered9999BothWays() throws Exception {
        // Prefixing "0" to the sign after it was computed makes the server reject the request with
        // SIGN_ERR. Replacing the answer's sign with "0" before the client checks it also surfaces
        // SIGN_ERR.
        Interceptor badRequestSign = chain -> chain.proceed(chain.request().newBuilder().header("sign", "0" + chain.request().header("sign")).build());
        assertEquals(ApiException.SIGN_ERR, post("camera/api/configAll/getConfigAll", "{}", badRequestSign).getInt("code"));
        Interceptor badAnswerSign = chain -> chain.proceed(chain.request()).newBuilder().header("sign", "0").build();
        assertEquals(ApiException.SIGN_ERR, post("camera/api/configAll/getConfigAll", "{}", badAnswerSign).getInt("code"));
    }
}
