/*
 * Builds the single OkHttp and Retrofit setup used for requests and hands out API proxies from it.
 * The constructor sets up the client's interceptor chain in a fixed order: the optional host
 * redirect first, then the header and request interceptors picked by version code, then logging
 * last. Because logging is last, the logger sees requests after the others have changed them.
 * getInstance creates the object lazily with double-checked locking on the volatile field.
 */
package com.dalbelia.basemodule.request;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.dalbelia.basemodule.request.interceptor.HeaderInterceptor;
import com.dalbelia.basemodule.request.interceptor.HeaderInterceptor3;
import com.dalbelia.basemodule.request.interceptor.LoggerInterceptor;
import com.dalbelia.basemodule.request.interceptor.RequestInterceptor;
import com.dalbelia.basemodule.request.interceptor.RequestInterceptor3;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpRetrofit {
    private static final int DEFAULT_TIMEOUT = 5;
    private final ServiceApi serviceApi;
    private final Retrofit retrofit;
    private static volatile HttpRetrofit httpRetrofit;

    private HttpRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // NO_PROXY makes the client connect directly, ignoring any system proxy.
        builder.proxy(Proxy.NO_PROXY);
        // Only the connect timeout is set, to 5 seconds; read and write timeouts keep OkHttp's
        // defaults.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // The setting playme.server.url (e.g. http://127.0.0.1:PORT/) sends every request to that
        // server instead of the address below.
        builder.addInterceptor(chain -> {
            HttpUrl server = HttpUrl.parse(System.getProperty("playme.server.url", ""));
            // The default is an empty string, which does not parse, so when the setting is absent
            // the request passes through unchanged.
            if (server == null) return chain.proceed(chain.request());
            HttpUrl url = chain.request().url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        });
        // Interceptors are picked once, at construction, from the version code. 1–2 use the first
        // pair and 3–4 the "3" pair. Any other value adds neither, leaving the redirect above and logging.
        int versionCode = EnDeHelp.getHelp().getVersionCode();
        if (versionCode == 1 || versionCode == 2) {
            builder.addInterceptor(new HeaderInterceptor());
            builder.addInterceptor(new RequestInterceptor());
        } else if (versionCode == 3 || versionCode == 4) {
            builder.addInterceptor(new HeaderInterceptor3());
            builder.addInterceptor(new RequestInterceptor3());
        }
        builder.addInterceptor(new LoggerInterceptor());
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Numbers read into untyped Object fields, such as the data of HttpResult<Object>, are
        // kept as lazily parsed numbers instead of doubles, so an id like 12 does not turn into
        // 12.0.
        gsonBuilder.setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER);

        retrofit = new Retrofit.Builder().client(builder.build())
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        serviceApi = retrofit.create(ServiceApi.class);
    }

    public static HttpRetrofit getInstance(){
        if(httpRetrofit == null){
            synchronized (HttpRetrofit.class){
                if(httpRetrofit == null){
                    // The second null check inside the lock stops two threads that both saw null
                    // from building two clients.
                    httpRetrofit = new HttpRetrofit();
                }
            }
        }
        return httpRetrofit;
    }

    public ServiceApi getApi(){
        return serviceApi;
    }

    public <T> T getApi(Class<T> tClass){
        // Creates a new proxy on each call; all the proxies share the same client and converters.
        return retrofit.create(tClass);
    }
}
