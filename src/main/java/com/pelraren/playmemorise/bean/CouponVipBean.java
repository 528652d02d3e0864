/*
 * Same shape as CouponBean, with explicit JSON key names, but every amount is an int and no
 * accessor replaces null, so title and appName come back exactly as parsed.
 */
package com.pelraren.playmemorise.bean;

import com.google.gson.annotations.SerializedName;

public class CouponVipBean {

    /**
     * Primitive, so a missing couponState key reads as false.
     */
    @SerializedName("couponState")
    private boolean couponState;
    /**
     * Null when the response has no coupon object.
     */
    @SerializedName("coupon")
    private CouponDTO coupon;

    public CouponDTO getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponDTO coupon) {
        this.coupon = coupon;
    }

    public boolean isCouponState() {
        return couponState;
    }

    public void setCouponState(boolean couponState) {
        this.couponState = couponState;
    }

    public static class CouponDTO {

        @SerializedName("title")
        private String title;
        @SerializedName("appName")
        private String appName;
        @SerializedName("couponId")
        private int couponId;
        /**
         * Held as int, unlike CouponBean's double, so Gson rejects a fractional value such as 5.5
         * instead of rounding it.
         */
        @SerializedName("discountAmount")
        private int discountAmount;
        @SerializedName("fullReduceAmount")
        private int fullReduceAmount;

        /**
         * Returns null when appName was absent, where CouponBean's version would give "".
         */
        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public int getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(int discountAmount) {
            this.discountAmount = discountAmount;
        }

        public int getFullReduceAmount() {
            return fullReduceAmount;
        }

        public void setFullReduceAmount(int fullReduceAmount) {
            this.fullReduceAmount = fullReduceAmount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


}
