/*
 * Callback given the app order ID and purchase token after a consumed purchase.
 */
package com.google.android.gms.samples.pay.listener;

public interface GoogleOrderPurchasesListener {
    void purchases(String orderid,String purchasesToken);
}
