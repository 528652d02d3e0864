/*
 * Carries whether a coupon exists plus an optional CouponData with its title, app name, id,
 * discount and full-reduce amounts; the text accessors turn null into "" so callers always get a
 * string, while coupon itself can still be null.
 */
package com.pelraren.playmemorise.bean;

public class CouponBean {

    // 优惠券状态 false-无优惠券，true-有优惠券
    private boolean couponState;

    /**
     * Null until set; check it even when couponState is true, since nothing here ties the two
     * together.
     */
    private CouponData coupon;

    public CouponData getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponData coupon) {
        this.coupon = coupon;
    }

    public boolean isCouponState() {
        return couponState;
    }

    public void setCouponState(boolean couponState) {
        this.couponState = couponState;
    }

    /**
     * 优惠券数据
     */
    public static class CouponData {

        // 副标题
        private String title;
        // 可使用app名称
        private String appName;
        // 优惠券id
        private int couponId;

        /**
         * Fractional amount, unlike fullReduceAmount, which is a whole int.
         */
        private double discountAmount;

        private int fullReduceAmount;

        public int getFullReduceAmount() {
            return fullReduceAmount;
        }

        public void setFullReduceAmount(int fullReduceAmount) {
            this.fullReduceAmount = fullReduceAmount;
        }

        /**
         * The setter stores "" for null, so the field is null only if nothing has set it, and this
         * getter covers that case too.
         */
        public String getAppName() {
            return null == appName ? "" : appName;
        }

        public void setAppName(String appName) {
            this.appName = null == appName ? "" : appName;
        }


        public double getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public String getTitle() {
            return null == title ? "" : title;
        }

        public void setTitle(String title) {
            this.title = null == title ? "" : title;
        }
    }

}
