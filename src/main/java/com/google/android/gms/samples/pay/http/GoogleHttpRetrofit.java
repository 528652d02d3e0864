/*
 * Static entry points for three backend calls: creating an order, querying an order with its
 * purchase token, and signing in with a Google account. Each builds a string-keyed parameter map,
 * sends it through the shared GoogleServiceApi and subscribes the caller's BaseObserver. The API
 * proxy comes from HttpRetrofit on first use and is kept in a static field for every later call.
 */
package com.google.android.gms.samples.pay.http;

import com.google.android.gms.samples.pay.bean.GoogleOrderBean;
import com.google.android.gms.samples.pay.bean.Pasult;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.request.HttpRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class GoogleHttpRetrofit {

    private static GoogleServiceApi serviceApi;

    private static GoogleServiceApi getInstance() {
        if (serviceApi == null) {
            serviceApi = HttpRetrofit.getInstance().getApi(GoogleServiceApi.class);
        }
        return serviceApi;
    }


    public static void newOrder(String vipPriceId,String couponId,BaseObserver<GoogleOrderBean> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("vipPriceId", vipPriceId);
        params.put("couponId", couponId);

        // subscribeOn applies to the source wherever it sits in the chain, so the request runs on
        // the io scheduler, while observeOn delivers results to the observer on the Android main
        // thread.
        getInstance().newOrder(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }


    public static void searchOrder(String orderId, String purchaseToken, BaseObserver<Pasult> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("purchaseToken", purchaseToken);

        getInstance().searchOrder(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }


    public static void googleUserLogin(String googleId, String name, BaseObserver<LoginBean> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("googleId", googleId);
        params.put("name", name);

        getInstance().googleUserLogin(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

}
