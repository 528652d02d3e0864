/*
 * Retrofit interface for the payment and login backend; each method POSTs its map as the request
 * body and returns an Observable of HttpResult wrapping the typed payload.
 */
package com.google.android.gms.samples.pay.http;

import com.google.android.gms.samples.pay.bean.GoogleOrderBean;
import com.google.android.gms.samples.pay.bean.Pasult;
import com.dalbelia.basemodule.mode.HttpResult;
import com.dalbelia.basemodule.mode.LoginBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The paths have no leading slash, so Retrofit resolves them relative to the base URL of the
 * instance that HttpRetrofit supplies.
 */
public interface GoogleServiceApi {

    /**
     * 生成订单
     *
     * @param param 请求参数
     * @return 返回数据
     */
    @POST("camera/api/googlePay/newOrder")
    Observable<HttpResult<GoogleOrderBean>> newOrder(@Body Map<String, Object> param);

    /**
     * 查询订单
     *
     * @param param 请求参数
     * @return 返回数据
     */
    @POST("camera/api/googlePay/searchOrder")
    Observable<HttpResult<Pasult>> searchOrder(@Body Map<String, Object> param);

    /**
     * 谷歌用户登录
     *
     * @param param 请求参数
     * @return 返回数据
     */
    @POST("camera/api/users/googleUserLogin")
    Observable<HttpResult<LoginBean>> googleUserLogin(@Body Map<String, Object> param);

}
