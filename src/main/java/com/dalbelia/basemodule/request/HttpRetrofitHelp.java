/*
 * Sends the config request through a lazily cached ServiceApi proxy, running the network call on
 * the IO scheduler and delivering the result to the observer on the Android main thread.
 */
package com.dalbelia.basemodule.request;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class HttpRetrofitHelp {
    private static ServiceApi serviceApi;

    private static ServiceApi getInstance() {
        if (serviceApi == null) {
            serviceApi = HttpRetrofit.getInstance().getApi(ServiceApi.class);
        }
        return serviceApi;
    }

    public static void qryConfigAll(Map<String, Object> map, BaseObserver<Object> observer) {
        // subscribeOn applies wherever it sits in the chain, so the request runs on IO while
        // observeOn moves the callbacks to the main thread.
        getInstance().getConfigAll(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }
}
