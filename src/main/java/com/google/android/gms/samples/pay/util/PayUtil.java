/*
 * Wraps one static Play Billing client with helpers to connect, query product details and existing
 * purchases, launch a purchase flow, read the billing country and consume a purchase. initClient
 * builds the client on first use with an update listener that only logs. connection,
 * getUsableProduct and queryPayResult go through initClient, while getUsableProductByGoogle,
 * startPay and queryPayResultByGoogle read the field directly and need a client created earlier.
 * Queries and purchases need the client connected, which connection starts asynchronously.
 * consumePurchase is an instance method that consumes a purchase passed in by the caller.
 */
package com.google.android.gms.samples.pay.util;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PayUtil {


    private static BillingClient billingClient;

    /**
     * Logs one of three messages chosen by response code: OK, USER_CANCELED, or any other code;
     * the purchases list is not read.
     */
    private static PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            switch (billingResult.getResponseCode()) {
                case BillingClient.BillingResponseCode.OK:
                    LogUtils.showLog("购买商品成功");
                    break;
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    //用户取消购买
                    LogUtils.showLog("用户取消购买");
                    break;
                default:
                    //购买失败的异常码判断
                    LogUtils.showLog("购买失败，具体异常码可以到BillingClient.BillingResponseCode中查看");
            }

        }


    };

    /**
     * Creates the client on the first call only; later calls return it unchanged and ignore their
     * context. It is built but not connected here.
     */
    public static BillingClient initClient(Context context) {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener)
                    .enablePendingPurchases().build();
        }
        return billingClient;
    }

    /**
     * Starts the connection on the shared client, creating it first if needed; success and
     * disconnect are only logged, and a failed setup logs nothing.
     */
    public static void connection(Context context) {
        initClient(context).startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    LogUtils.showLog("连接成功，可以进行查询商品等操作");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                LogUtils.showLog("连接已经断开，重新连接");
            }
        });
    }

    /**
     * Asks for details of a single in-app product with the fixed ID productId; the response goes
     * to the listener defined above.
     */
    public static void getUsableProduct(Context context) {

        ProductDetailsResponseListener productDetailsResponseListener = new ProductDetailsResponseListener() {
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {

            }

        };

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("productId")
                .setProductType(BillingClient.ProductType.INAPP)
                .build());


        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();
        initClient(context).queryProductDetailsAsync(queryProductDetailsParams, productDetailsResponseListener);


        List<QueryProductDetailsParams.Product> productList2 = new ArrayList<>();
        productList2.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("productId")
                .setProductType(BillingClient.ProductType.SUBS)
                .build());
    }


    /**
     * Queries details of a single subscription product with a fixed example ID and logs the
     * returned list. It reads billingClient directly, so initClient or connection must have run
     * first or this throws NullPointerException.
     */
    public static void getUsableProductByGoogle(String input, Context context){
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("product_id_example")
                .setProductType(BillingClient.ProductType.SUBS)
                .build());
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)

                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                        LogUtils.showLog("queryProductDetailsAsync:"+productDetailsList);
                    }
                }
        );


    }


    /**
     * Launches the purchase flow for one product, where the offer token picks which offer of that
     * product is bought. Needs a client created earlier, since the field is read directly.
     */
    public static void startPay(Activity activity, ProductDetails productDetailsParams, String offeryt) {
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

        BillingFlowParams.ProductDetailsParams productDetailsParams1 = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetailsParams)
                .setOfferToken(offeryt).build();

        productDetailsParamsList.add(productDetailsParams1);
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
        billingClient.launchBillingFlow(activity, billingFlowParams);


    }


    /**
     * Issues two independent asynchronous queries, one for in-app products and one for
     * subscriptions, with one shared listener, so that listener receives two separate responses.
     */
    public static void queryPayResult(Context context) {
        PurchasesResponseListener listener = new PurchasesResponseListener() {
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
            }
        };//查询一次性商品

        QueryPurchasesParams queryPurchasesParams =
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
        initClient(context).queryPurchasesAsync(queryPurchasesParams, listener);//查询订阅商品

        QueryPurchasesParams queryPurchasesParams1 =
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
        initClient(context).queryPurchasesAsync(queryPurchasesParams1, listener);
    }


    /**
     * Requests the billing config and reads its country code only when the response is OK and a
     * config is present; like startPay it needs an existing client.
     */
    public static void queryPayResultByGoogle(Context context){
        GetBillingConfigParams billingConfigParams = GetBillingConfigParams.newBuilder().build();
        billingClient.getBillingConfigAsync(billingConfigParams, new BillingConfigResponseListener() {
            @Override
            public void onBillingConfigResponse(@NonNull BillingResult billingResult, BillingConfig billingConfig) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    if(billingConfig != null){
                        String country = billingConfig.getCountryCode();
                    }
                }
            }
        });
    }


    /**
     * An instance method, though it works on the static client. It returns without action when
     * either the client or the purchase is null, and only purchases in the PURCHASED state are
     * consumed, so pending ones are left as they are.
     */
    public void consumePurchase(Purchase purchase) {
        if (billingClient == null || purchase == null) {
            return;
        }
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            LogUtils.d("消耗商品：" + "\n商品id：" + purchase.getSkus() + "\n商品OrderId：" + purchase.getOrderId() + "\ntoken:" + purchase.getPurchaseToken());
            LogUtils.d("消耗商品：" + purchase.getAccountIdentifiers().getObfuscatedAccountId());
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    // Only ERROR stops here; every other response code, failure codes included,
                    // reaches the success log.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ERROR) {
                        return;
                    }
                    LogUtils.d("消费成功");
                }
            };
            billingClient.consumeAsync(consumeParams, consumeResponseListener);
        }

    }


    public static void CancelOrder() {
    }


}
