/*
 * Static wrappers for the server calls declared in MyServiceApi. Each builds a HashMap of request
 * fields, hands it to the matching API method, runs the request on RxJava's io scheduler and
 * delivers the result to the caller's BaseObserver on the Android main thread. All methods share
 * one lazily created MyServiceApi obtained from HttpRetrofit. The map keys become body fields, so
 * renaming a key here changes what the server receives. Most calls send an empty map or a few
 * caller-supplied fields; some add stored login data or a suffix from AppUtils.
 */
package com.pelraren.playmemorise.http;

import android.os.Build;
import android.text.TextUtils;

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
import com.pelraren.playmemorise.util.AppUtils;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.request.HttpRetrofit;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MyHttpRetrofit {
    /**
     * Cached proxy shared by every method; it is null until the first request.
     */
    private static MyServiceApi serviceApi;

    private static MyServiceApi getInstance() {
        // Built on first use and returned from then on.
        if (serviceApi == null) {
            serviceApi = HttpRetrofit.getInstance().getApi(MyServiceApi.class);
        }
        return serviceApi;
    }

    public static void getConfigAll(BaseObserver<ConfigBean> subscriber) {
        // The config request takes no parameters, so an empty map is sent as the body.
        Map<String, Object> map = new HashMap<>();
        // subscribeOn moves the request onto the io scheduler wherever it appears in the chain,
        // while observeOn switches the emissions that follow to the main thread, so the observer
        // can touch views.
        getInstance().getConfigAll(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    //意见反馈
    public static void feedback(String contactInfo
            , String content
            , int type
            , String model
            , BaseObserver<Object> subscriber) {
        Map<String, Object> map = new HashMap<>();
        map.put("contactInfo", contactInfo);
        map.put("content", content);
        map.put("type", type);
        // A null or empty model falls back to the device brand and model joined by one space; a
        // non-empty model is sent unchanged.
        map.put("model", TextUtils.isEmpty(model) ? Build.BRAND + " " + Build.MODEL : model);
        // The user id comes from the login info kept in shared preferences, not from the caller.
        map.put("userId", SharedPrefUtil.getLoginInfo().getUserId());

        // subscribe(subscriber) starts the request at once and returns nothing to the caller, so
        // any cancellation has to go through the BaseObserver.
        getInstance().feedback(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //投诉
    public static void complaint(String content
            , String model
            , String orderId
            , String packageName
            , String phone
            , BaseObserver<Object> subscriber) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        // Unlike feedback, the model here is passed through as given, with no device fallback.
        map.put("model", model);
        map.put("orderId", orderId);
        map.put("packageName", packageName);
        map.put("phone", phone);

        getInstance().complaint(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //用户登录  wxUserLogin
    public static void loginByUserId(String userId, BaseObserver<LoginBean> subscriber) {
        Map<String, Object> map = new HashMap<>();
        // Sends userId to the wxUserLogin endpoint through wxLogin; the result is the same
        // LoginBean type that googleUserLogin returns.
        map.put("userId", userId);

        getInstance().wxLogin(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //谷歌登录
    public static void googleUserLogin(String googleId, String name, BaseObserver<LoginBean> subscriber) {
        Map<String, Object> map = new HashMap<>();
        map.put("googleId", googleId);
        map.put("name", name);

        // googleId and name go in the body under those keys; unlike feedback, no stored login data
        // is added.
        getInstance().googleUserLogin(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //退出登录
    public static void userLogout(BaseObserver<Object> subscriber) {
        Map<String, Object> map = new HashMap<>();
        // Logout sends an empty body, so this call carries no user id.
        getInstance().userLogout(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //支付宝下单支付
    public static void newOrderAlipay(String vipPriceId, BaseObserver<WxPayBean> subscriber) {
        Map<String, Object> map = new HashMap<>();
        // Alipay and WeChat ordering take the same vipPriceId input and share the WxPayBean result
        // type, differing only in the endpoint called.
        map.put("vipPriceId", vipPriceId);

        getInstance().newOrderAlipay(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //支付宝查询支付结果
    public static void searchOrderAlipay(String orderId, BaseObserver<Pasult> subscriber) {
        Map<String, Object> map = new HashMap<>();
        // Checks payment status by orderId against the Alipay endpoint; searchOrder does the same
        // against the WeChat one, and both yield Pasult.
        map.put("orderId", orderId);

        getInstance().searchOrderAlipay(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //微信下单支付
    public static void newOrder(String vipPriceId, BaseObserver<WxPayBean> subscriber) {
        Map<String, Object> map = new HashMap<>();
        map.put("vipPriceId", vipPriceId);

        getInstance().newOrder(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //微信查询支付结果
    public static void searchOrder(String orderId, BaseObserver<Pasult> subscriber) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        getInstance().searchOrder(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //vip信息列表
    public static void getVipPrice(int couponState
            , BaseObserver<PageResult<VipPrice>> subscriber) {
        Map<String, Object> map = new HashMap<>();
        // couponState is sent as an int; the overload below leaves the key out entirely rather
        // than sending a default.
        map.put("couponState", couponState);
        getInstance().getVipPrice(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //vip信息列表
    public static void getVipPrice(BaseObserver<PageResult<VipPrice>> subscriber) {
        Map<String, Object> map = new HashMap<>();
        // No couponState key is sent, so the body differs from the overload above by that key
        // alone.
        getInstance().getVipPrice(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //免费功能--减少次数
    public static void deductFreeNum(BaseObserver<FreeNumBean> subscriber) {
        Map<String, Object> map = new HashMap<>();
        // Empty body; the outcome arrives as a FreeNumBean.
        getInstance().deductFreeNum(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //教程列表
    public static void getGuideInfoList(BaseObserver<GuideDataBean> subscriber) {
        Map<String, Object> map = new HashMap<>();
        getInstance().getGuideInfoList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //优惠券，闪购
    public static void addGuideRecord(String idList
            , BaseObserver<CouponBean> subscriber) {
        Map<String, Object> map = new HashMap<>();
        // idList is a single String, so callers must join multiple ids before calling.
        map.put("idList", idList);
        getInstance().addGuideRecord(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //优惠券，闪购，优惠选项里面列表
    public static void getCoupon(BaseObserver<CouponVipBean> subscriber) {
        Map<String, Object> map = new HashMap<>();
        getInstance().getCoupon(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //首页vip信息列表
    public static void getHomeVipPrice(int couponState
            , BaseObserver<HomeVipPriceBean> subscriber) {
        Map<String, Object> map = new HashMap<>();
        map.put("couponState", couponState);
        // Takes the same couponState parameter as getVipPrice but calls getHomeVipPrice and
        // returns a HomeVipPriceBean instead of a paged list.
        getInstance().getHomeVipPrice(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //用户机型搜索记录
    public static void addUserBrandModel(String recordType
            , String brand
            , String connectState
            , String connectType
            , String model
            , String searchState
            , BaseObserver<Object> subscriber) {
        Map<String, Object> map = new HashMap<>();
        // All six fields are passed as Strings under keys matching the parameter names.
        map.put("recordType", recordType);
        map.put("brand", brand);
        map.put("connectState", connectState);
        map.put("connectType", connectType);
        map.put("model", model);
        map.put("searchState", searchState);
        getInstance().addUserBrandModel(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //获取型号
    public static void getHelpCenterByTypeModel(BaseObserver<HelpModelBean> subscriber) {
        Map<String, Object> map = new HashMap<>();
        // The four help-center calls hit one endpoint and differ only in this type value, a fixed
        // prefix with the AppUtils suffix appended; for example, suffix S gives cameraModelS.
        map.put("type", "cameraModel" + AppUtils.obtainHelpTypeLanguageSuffix());
        getInstance().getHelpCenterByTypeModel(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //获取连接搜索
    public static void getHelpCenterByTypeType(BaseObserver<HelpConnectNewBean> subscriber) {
        Map<String, Object> map = new HashMap<>();
        // Only the connectionType prefix and the HelpConnectNewBean result type separate this from
        // the model lookup.
        map.put("type", "connectionType" + AppUtils.obtainHelpTypeLanguageSuffix());
        getInstance().getHelpCenterByTypeType(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //获取问题
    public static void getHelpCenterByTypeProblem(BaseObserver<HelpProblemBean> subscriber) {
        Map<String, Object> map = new HashMap<>();
        // Prefix commonProblem; the response is parsed as HelpProblemBean.
        map.put("type", "commonProblem" + AppUtils.obtainHelpTypeLanguageSuffix());
        getInstance().getHelpCenterByTypeProblem(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    //获取传输速度说明
    public static void getHelpCenterByTypeSpeed(BaseObserver<HelpSpeedBean> subscriber) {
        Map<String, Object> map = new HashMap<>();
        // Prefix transmissionSpeed; the response is parsed as HelpSpeedBean, the last of the four
        // type-keyed help calls.
        map.put("type", "transmissionSpeed" + AppUtils.obtainHelpTypeLanguageSuffix());
        getInstance().getHelpCenterByTypeSpeed(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
