/*
 * Pairs a priceState flag with a VipPrice; until set, the flag is false and vipPrice is null, so
 * check both before reading a price.
 */
package com.pelraren.playmemorise.bean;

public class HomeVipPriceBean {
    private boolean priceState;
    private VipPrice vipPrice;

    public boolean isPriceState() {
        return priceState;
    }

    public void setPriceState(boolean priceState) {
        this.priceState = priceState;
    }

    public VipPrice getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(VipPrice vipPrice) {
        this.vipPrice = vipPrice;
    }
}
