/*
 * Declares the Retrofit endpoints, each returning an Observable of HttpResult for BaseObserver to
 * consume.
 */
package com.dalbelia.basemodule.request;

import com.dalbelia.basemodule.mode.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ServiceApi {

    /**
     * 获取公共配置信息
     */
    @Headers({"encryptEnable:" + false, "signEnable:" + false})
    @POST("/nft/api/configAll/getConfigAll")
    Observable<HttpResult<Object>> getConfigAll(@QueryMap Map<String, Object> map);
}
