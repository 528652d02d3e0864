package com.pelraren.playmemorise.bean;

/**
 * The order the server opens for a WeChat or Alipay payment (wxPay/newOrder, aLiPay/newOrder).
 */
public class WxPayBean {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
