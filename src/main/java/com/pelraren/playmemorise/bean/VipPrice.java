/*
 * Describes one VIP price option and formats it: timeMsg, bottomMsg and leftTopMsg come back as ""
 * rather than null, prices of at least 1 are shown without a fraction, and getPayPrice scales the
 * price by 100.
 */
package com.pelraren.playmemorise.bean;

public class VipPrice {

    private String timeMsg;
    private float price;
    private float oldPrice;
    private String bottomMsg;
    private String leftTopMsg;
    private String subMsg;
    private String vipPriceId;
    private int validMonth;

    /**
     * Int prices are widened to float; vipPriceId and subMsg stay null and validMonth 0.
     */
    public VipPrice(String timeMsg, int price, int oldPrice, String bottomMsg, String leftTopMsg) {
        this.timeMsg = timeMsg;
        this.price = price;
        this.oldPrice = oldPrice;
        this.bottomMsg = bottomMsg;
        this.leftTopMsg = leftTopMsg;
    }

    /**
     * Only the id is set, so prices read 0 and the null-safe text getters return "".
     */
    public VipPrice(String id) {
        this.vipPriceId = id;
    }

    public String getId() {
        return vipPriceId;
    }

    public String getTimeMsg() {
        return null == timeMsg ? "" : timeMsg;
    }

    public float getPrice() {
        return price;
    }

    /**
     * For 29.9 this truncates to "29", while 0.5 keeps "0.5" and 0 gives "0.0".
     */
    public String getPriceInt() {
        return price < 1 ? String.valueOf(price) : String.valueOf((int) price);
    }

    /**
     * Multiplies, then truncates toward zero, so price 12 gives 1200.
     */
    public int getPayPrice() {
        return (int) (price * 100);
    }


    public float getOldPrice() {
        return oldPrice;
    }

    public String getOldPriceInt() {
        return oldPrice < 1 ? String.valueOf(oldPrice) : String.valueOf((int) oldPrice);
    }

    public String getBottomMsg() {
        return null == bottomMsg ? "" : bottomMsg;
    }

    public String getLeftTopMsg() {
        return null == leftTopMsg ? "" : leftTopMsg;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getValidMonth() {
        return validMonth;
    }

    public void setValidMonth(int validMonth) {
        this.validMonth = validMonth;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }
}
