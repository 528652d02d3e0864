/*
 * Gson-mapped settings tree: the outer "info" key holds OtherInfo, whose own "info" key holds the
 * Info flags, limits and contact links, next to an "upInfo" update record. Getters create empty
 * objects for missing levels, so chains like getOtherInfo().getInfo() return defaults instead of
 * null.
 */
package com.pelraren.playmemorise.general;

import com.google.gson.annotations.SerializedName;
import com.dalbelia.basemodule.utils.AutoUpDataUtil;

public class SetInfo {
    @SerializedName("info")
    private OtherInfo otherInfo;

    public OtherInfo getOtherInfo() {
        // A JSON payload without "info" still yields an OtherInfo, which Constants.initSetInfo
        // reads through without a null check.
        if (otherInfo == null) otherInfo = new OtherInfo();
        return otherInfo;
    }

    /**
     * When the inner Info is absent it is created fresh, so this returns true from the paySwitch
     * default.
     */
    public boolean isPaySwitch() {
        return getOtherInfo().getInfo().isPaySwitch();
    }

    public static class OtherInfo {
        @SerializedName("upInfo")
        private AutoUpDataUtil.UpDataInfo upInfo;
        @SerializedName("info")
        private Info info;

        /**
         * Unlike getInfo, no default is created here, so this returns null when "upInfo" was
         * absent.
         */
        public AutoUpDataUtil.UpDataInfo getUpInfo() {
            return upInfo;
        }

        public Info getInfo() {
            if (info == null) {
                info = new Info();
            }
            return info;
        }
    }

    public static class Info {
        /**
         * Gson builds Info through its implicit no-arg constructor, so these initializers hold for
         * keys missing from the JSON: paySwitch true, showNfcOrAi 1.
         */
        private boolean paySwitch = true;
        private int showNfcOrAi = 1;//1 表示显示NFC功能

        private String weiXin;
        private String privacyPath;
        private String sharePath;
        private String tel;
        private String agreementPath;
        /**
         * These sizes and the count have getters but no setters here; Gson fills them, and they
         * stay 0 when absent.
         */
        private int preMaxSizeMb;
        private int preNum;
        private int vipMaxSizeMb;
        private int freeMaxSizeMb;

        public String getWeiXin() {
            return weiXin;
        }

        public boolean isPaySwitch() {
            return paySwitch;
        }

        /**
         * Any value other than 1, such as 0 or 2, reads as false.
         */
        public boolean isShowNfc() {
            return showNfcOrAi == 1;
        }

        public void setWeiXin(String weiXin) {
            this.weiXin = weiXin;
        }

        public String getPrivacyPath() {
            return privacyPath;
        }

        public void setPrivacyPath(String privacyPath) {
            this.privacyPath = privacyPath;
        }

        public String getSharePath() {
            return sharePath;
        }

        public void setSharePath(String sharePath) {
            this.sharePath = sharePath;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAgreementPath() {
            return agreementPath;
        }

        public void setAgreementPath(String agreementPath) {
            this.agreementPath = agreementPath;
        }

        public int getFreeMaxSizeMb() {
            return freeMaxSizeMb;
        }

        public int getPreMaxSizeMb() {
            return preMaxSizeMb;
        }

        public int getPreNum() {
            return preNum;
        }


        public int getVipMaxSizeMb() {
            return vipMaxSizeMb;
        }
    }
}
