/*
 * Runs a one-time in-app purchase through Google Play Billing and reports it back once consumed.
 * initBilling builds and connects a single static BillingClient; pay stores the app's order ID,
 * queries the product's details and launches the purchase flow for the first result. When Play
 * reports purchased items, the client's update listener passes each one to handlePurchase, which
 * consumes it and, on success, calls the registered GoogleOrderPurchasesListener with the stored
 * order ID and the purchase token. All state is static, so one listener and one pending order ID
 * are shared by every caller.
 */
package com.google.android.gms.samples.pay.util;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.samples.pay.R;
import com.google.android.gms.samples.pay.listener.GoogleOrderPurchasesListener;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.util.ArrayList;

public class PayNewHelper {
    private static BillingClient billingClient;
    private static GoogleOrderPurchasesListener purchasesListener;
    /**
     * Set by each pay call and read later when a consume succeeds, so a second pay before that
     * point replaces the ID that will be reported.
     */
    private static String orderId;

    /**
     * Replaces any earlier listener; if none is set when a consume succeeds, the result is only
     * logged.
     */
    public static void setPurchasesListener(GoogleOrderPurchasesListener googleOrderPurchasesListener) {
        purchasesListener = googleOrderPurchasesListener;
    }

    /**
     * Does nothing once a client exists, so the client keeps the context of the first call; the
     * connection outcome and any disconnect are only logged.
     */
    public static void initBilling(Context context) {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context)
                    .setListener((billingResult, list) -> {
                        LogUtils.showLog("购买-状态: " + billingResult.getResponseCode());
                        // With OK and a null list nothing is consumed; USER_CANCELED and all other
                        // codes are only logged.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                            //支付成功
                            for (final Purchase purchase : list) {
                                handlePurchase(purchase);
                                LogUtils.showLog("购买 getOriginalJson: " + purchase.getOriginalJson());
                                LogUtils.showLog("购买 getSignature: " + purchase.getSignature());
                            }
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                            //用户取消
                            LogUtils.showLog("购买-用户取消 USER_CANCELED");
                        } else {
                            LogUtils.showLog("购买 NOK " + billingResult.getResponseCode() +
                                    " msg " + billingResult.getDebugMessage());
                        }
                    })
                    .enablePendingPurchases()
                    .build();

            billingClient.startConnection(new BillingClientStateListener() {

                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        LogUtils.showLog("onBillingSetupFinished SUCCESS");
                    } else {
                        LogUtils.showLog("onBillingSetupFinished FAIL，errocode:" + billingResult.getResponseCode());
                    }
                    LogUtils.showLog("连接商店状态：" + billingClient.isReady());
                }

                @Override
                public void onBillingServiceDisconnected() {
                    LogUtils.showLog("onBillingServiceDisconnected ");
                }
            });
        }
    }


    /**
     * verify is attached as the account ID and orderID as the profile ID on the billing flow, so
     * both travel with the purchase. skuiddata must be an in-app product ID, and only the first
     * returned details entry is used.
     */
    public static void pay(Activity activity, String verify, String skuiddata,String orderID) {
        orderId = orderID;
        if (billingClient == null) {
            // Creating the client here also starts its connection, which completes asynchronously.
            initBilling(activity);
        }
        if(isProductDetailsSupported()){
            ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(skuiddata)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            );

            QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build();

            // The loading view shown here is hidden as the first step of the details callback,
            // whether or not a product was found.
            LazyUtils.showLoadView(activity);
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, list) -> {
                LazyUtils.hideLoadView(activity);
                // An empty list means the product was not found or the query failed; the toast
                // then shows the response code and debug message.
                if(list.size() > 0){
                    LogUtils.showLog("商品详情：: " + JSONObject.toJSONString(list.get(0)));
                    ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                    productDetailsParamsList.add(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(list.get(0))
                                    .build()
                    );
                    // orderId is read from the static field when the callback runs, not from this
                    // call's argument.
                    BillingFlowParams billingFlowParams =
                            BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(productDetailsParamsList)
                                    .setObfuscatedProfileId(orderId)  //订单id
                                    .setObfuscatedAccountId(verify)
                                    .build();
                    billingClient.launchBillingFlow(activity, billingFlowParams);
                }else{
                    activity.runOnUiThread(() -> {
                        ToastUtil.showToast(LazyUtils.getString(R.string.pay_query_fail)+":"+billingResult.getResponseCode()+"->"+billingResult.getDebugMessage());
                    });
                }
            });
        }else{
            // Reached only when the feature check returns FEATURE_NOT_SUPPORTED; no query is made
            // and no loading view is shown.
            ToastUtil.showToast("Query product details not supported");
        }
    }

    
    /**
     * The registered listener hears about the purchase only after the consume returns OK,
     * receiving the stored order ID and the token from the consume response; any other code is
     * only logged and the listener is not called.
     */
    private static void handlePurchase(Purchase purchase) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()//如果是消耗品就调用这个类似于消耗了  就可以继续购买了
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
            LogUtils.showLog("onConsumeResponse: billingResult " + billingResult + " token : " + purchaseToken);
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                LogUtils.showLog("onConsumeResponse ok");

                if (purchasesListener != null){
                    purchasesListener.purchases(orderId,purchaseToken);
                }
                
            } else {
                LogUtils.showLog("onConsumeResponse Nok" + billingResult.getResponseCode() + " msg :" + billingResult.getDebugMessage());
            }
        };
        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * 检查设备是否支持商品详情查询
     */
    private static boolean isProductDetailsSupported() {
        // Any response code other than FEATURE_NOT_SUPPORTED, errors included, lets pay continue;
        // the client must already exist, which pay ensures by calling initBilling first.
        final BillingResult billingResult = billingClient.isFeatureSupported("fff");
        LogUtils.showLog("billingResult:"+billingResult.getResponseCode());
        return billingResult.getResponseCode() != BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED;
    }
    
}
