/*
 * Retrofit service interface whose methods each POST a string-keyed map as the request body to a
 * path under camera/api, resolved against the Retrofit base URL. Each returns an RxJava Observable
 * of the server reply wrapped in HttpResult. MyHttpRetrofit fills the maps and attaches the
 * schedulers. These Observables are cold, so no request is made until something subscribes. Each
 * method's return type fixes the data type its reply is parsed into.
 */
package com.pelraren.playmemorise.http;

import com.pelraren.playmemorise.bean.ConfigBean;
import com.pelraren.playmemorise.bean.CouponBean;
import com.pelraren.playmemorise.bean.CouponVipBean;
import com.pelraren.playmemorise.bean.FreeNumBean;
import com.pelraren.playmemorise.bean.GuideDataBean;
import com.pelraren.playmemorise.bean.HelpConnectNewBean;
import com.pelraren.playmemorise.bean.HelpModelBean;
import com.pelraren.playmemorise.bean.HelpProblemBean;
import com.pelraren.playmemorise.bean.HelpSpeedBean;
import com.pelraren.playmemorise.bean.HomeVipPriceBean;
import com.pelraren.playmemorise.bean.Pasult;
import com.pelraren.playmemorise.bean.VipPrice;
import com.pelraren.playmemorise.bean.WxPayBean;
import com.dalbelia.basemodule.mode.HttpResult;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.mode.PageResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Only feedback carries the encryptEnable: false header; no other method declares a header.
 * newOrderAlipay and newOrder both return WxPayBean, and the two searchOrder variants both return
 * Pasult, so the path alone decides which payment provider is called. The four getHelpCenterByType
 * methods post to one path and differ only in response type, so the type field in the body must
 * agree with the bean each method declares.
 */
public interface MyServiceApi {

    //外部配置
    @POST("camera/api/configAll/getConfigAll")
    Observable<HttpResult<ConfigBean>> getConfigAll(@Body Map<String, Object> map);

    //意见反馈
    @Headers("encryptEnable: false")
    @POST("camera/api/feedback/feedback")
    Observable<HttpResult<Object>> feedback(@Body Map<String, Object> map);

    //投诉
    @POST("camera/api/feedback/complaint")
    Observable<HttpResult<Object>> complaint(@Body Map<String, Object> map);

    //微信登录
    @POST("camera/api/users/wxUserLogin")
    Observable<HttpResult<LoginBean>> wxLogin(@Body Map<String, Object> map);

    //谷歌登录
    @POST("camera/api/users/googleUserLogin")
    Observable<HttpResult<LoginBean>> googleUserLogin(@Body Map<String, Object> map);

    //用户退出登录
    @POST("camera/api/users/userLogout")
    Observable<HttpResult<Object>> userLogout(@Body Map<String, Object> map);

    //支付宝下单
    @POST("camera/api/aLiPay/newOrder")
    Observable<HttpResult<WxPayBean>> newOrderAlipay(@Body Map<String, Object> map);

    //支付宝查询支付结果
    @POST("camera/api/aLiPay/searchOrder")
    Observable<HttpResult<Pasult>> searchOrderAlipay(@Body Map<String, Object> map);

    //微信下单
    @POST("camera/api/wxPay/newOrder")
    Observable<HttpResult<WxPayBean>> newOrder(@Body Map<String, Object> map);

    //微信支付结果查询
    @POST("camera/api/wxPay/searchOrder")
    Observable<HttpResult<Pasult>> searchOrder(@Body Map<String, Object> map);

    //vip列表
    @POST("camera/api/vipPrice/getVipPrice")
    Observable<HttpResult<PageResult<VipPrice>>> getVipPrice(@Body Map<String, Object> map);

    //免费减少次数
    @POST("camera/api/users/deductFreeNum")
    Observable<HttpResult<FreeNumBean>> deductFreeNum(@Body Map<String, Object> map);

    //教程视频列表
    @POST("camera/api/guideInfo/getGuideInfoList")
    Observable<HttpResult<GuideDataBean>> getGuideInfoList(@Body Map<String, Object> map);

    //闪购优惠券充值界面
    @POST("camera/api/guideInfo/addGuideRecord")
    Observable<HttpResult<CouponBean>> addGuideRecord(@Body Map<String, Object> map);

    //优惠券
    @POST("camera/api/vipPrice/getCoupon")
    Observable<HttpResult<CouponVipBean>> getCoupon(@Body Map<String, Object> map);

    /**
     * Home-page price list: takes the same couponState map as getVipPrice but returns a single
     * HomeVipPriceBean instead of a PageResult.
     */
    @POST("camera/api/vipPrice/getHomeVipPrice")
    Observable<HttpResult<HomeVipPriceBean>> getHomeVipPrice(@Body Map<String, Object> map);

    //用户机型搜索记录
    @POST("camera/api/brandModel/addUserBrandModel")
    Observable<HttpResult<Object>> addUserBrandModel(@Body Map<String, Object> map);

    //获取型号
    @POST("camera/api/helpCenter/getHelpCenterByType")
    Observable<HttpResult<HelpModelBean>> getHelpCenterByTypeModel(@Body Map<String, Object> map);

    //获取连接搜索
    @POST("camera/api/helpCenter/getHelpCenterByType")
    Observable<HttpResult<HelpConnectNewBean>> getHelpCenterByTypeType(@Body Map<String, Object> map);

    //获取问题
    @POST("camera/api/helpCenter/getHelpCenterByType")
    Observable<HttpResult<HelpProblemBean>> getHelpCenterByTypeProblem(@Body Map<String, Object> map);

    //获取传输速度说明
    @POST("camera/api/helpCenter/getHelpCenterByType")
    Observable<HttpResult<HelpSpeedBean>> getHelpCenterByTypeSpeed(@Body Map<String, Object> map);


}
