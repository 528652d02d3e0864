/*
 * Runs a purchase in two backend calls around billing. createOrder asks the backend for an order,
 * registers a purchase listener, then launches billing through PayNewHelper. When billing reports
 * purchase data and a signature, searchOrder sends them to the backend for verification. A
 * confirmed payment saves the returned user info and runs the caller's callback. init sets up
 * billing through PayNewHelper, and a loading view covers each network call, hidden on both
 * success and failure.
 */
package com.google.android.gms.samples.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.samples.pay.bean.GoogleOrderBean;
import com.google.android.gms.samples.pay.bean.Pasult;
import com.google.android.gms.samples.pay.http.GoogleHttpRetrofit;
import com.google.android.gms.samples.pay.util.PayNewHelper;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

public class GooglePayHelper {

    public static void init(Context context){
        // 初始化谷歌支付
        PayNewHelper.initBilling(context);
    }

    /**
     * 第一步，创建订单号
     */
    public static void createOrder(final Activity context, String userId, String goodsId, Runnable paySuccessCallback) {
        LazyUtils.showLoadView(context);
        GoogleHttpRetrofit.newOrder(userId, goodsId, new BaseObserver<GoogleOrderBean>() {
            @Override
            public void onSuccess(GoogleOrderBean googleOrderBean) {
                LazyUtils.hideLoadView(context);
                // 第二步，拉起支付
                PayNewHelper.setPurchasesListener((purchaseData, signature) -> searchOrder(context, purchaseData, signature, paySuccessCallback)); // purchaseData支付凭据、signature支付凭据的签名字符串。您需要将这两个值提供给服务器进行验证。
                // The user id comes from the stored login info, not from the userId argument,
                // which is only sent to newOrder.
                PayNewHelper.pay(context, String.valueOf(SharedPrefUtil.getLoginInfo().getUserId()), googleOrderBean.getGoodsId(), googleOrderBean.getOrderId());
            }

            @Override
            public void onFailure(int extraCode, Throwable t) {
                LazyUtils.hideLoadView(context);
                ToastUtil.showToast(t.getMessage());
            }
        });
    }


    /**
     * 支付成功后查询订单
     *
     * @param purchaseData            支付凭据
     * @param signatureAlgorithm      支付凭据的签名字符串
     */
    private static void searchOrder(Context context, String purchaseData, String signatureAlgorithm, Runnable paySuccessCallback) {
        LazyUtils.showLoadView(context);
        // Verification starts 1000 ms later on the main thread, and the loading view stays shown
        // through the wait.
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                        GoogleHttpRetrofit.searchOrder(purchaseData, signatureAlgorithm, new BaseObserver<Pasult>() {
                            @Override
                            public void onSuccess(Pasult pasult) {
                                LazyUtils.hideLoadView(context);
                                // Only a paySuccess response saves user info and runs the
                                // callback; otherwise a failure toast is shown and nothing is
                                // stored.
                                if (pasult.paySuccess()) {
                                    ToastUtil.showToast(context.getString(R.string.prompt_pay_success));
                                    //服务器验证成功会返回给我们最新的会员信息，本地保存，保证本地与服务器的会员信息一致
                                    SharedPrefUtil.saveLoginInfo(pasult.getUsers());
                                    if (paySuccessCallback != null) paySuccessCallback.run();
                                } else {
                                    ToastUtil.showToast(context.getString(R.string.prompt_pay_failure));
                                }
                            }

                            @Override
                            public void onFailure(int extraCode, Throwable t) {
                                LazyUtils.hideLoadView(context);
                                ToastUtil.showToast(t.getMessage());
                            }
                        })
                , 1000);

    }
}
