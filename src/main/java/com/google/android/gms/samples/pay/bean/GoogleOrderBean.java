package com.google.android.gms.samples.pay.bean;

/**
 * The order the server creates for a Google Play purchase: the Play product id to buy and the
 * server's order id, which rides along with the purchase.
 */
public class GoogleOrderBean {
    private String goodsId;
    private String orderId;

    public String getGoodsId() {
        return goodsId;
    }

    public String getOrderId() {
        return orderId;
    }
}
