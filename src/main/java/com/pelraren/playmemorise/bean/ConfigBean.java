/*
 * Models a nested JSON configuration, with @SerializedName tying each field to its JSON key: the
 * root's info holds an InfoDTO, which splits into upInfo (UpInfoDTO, with download path, version
 * message, name and code) and info (InfoDTOs, with paths, contact values, limits and switches).
 * The objects are plain holders with no shared state and no required call order; callers walk
 * getInfo().getInfo() or getInfo().getUpInfo(), and any level may be null if its key was missing.
 * A few InfoDTOs getters and its constructor supply fallbacks so some settings read as defaults
 * rather than null.
 */
package com.pelraren.playmemorise.bean;

import com.google.gson.annotations.SerializedName;

public class ConfigBean {

    /**
     * Null when the JSON lacks an info key, so a chain like getInfo().getInfo() needs a null check
     * at this level first.
     */
    @SerializedName("info")
    private InfoDTO info;

    public InfoDTO getInfo() {
        return info;
    }

    public void setInfo(InfoDTO info) {
        this.info = info;
    }

    /**
     * Middle level of the tree; its two children are separate objects and either can be null on
     * its own.
     */
    public static class InfoDTO {
        @SerializedName("upInfo")
        private UpInfoDTO upInfo;
        /**
         * Uses the same JSON key name as the root's field but a different type, InfoDTOs, so the
         * two levels are not interchangeable.
         */
        @SerializedName("info")
        private InfoDTOs info;

        public UpInfoDTO getUpInfo() {
            return upInfo;
        }

        public void setUpInfo(UpInfoDTO upInfo) {
            this.upInfo = upInfo;
        }

        public InfoDTOs getInfo() {
            return info;
        }

        public void setInfo(InfoDTOs info) {
            this.info = info;
        }

        /**
         * Every field here is a boxed type, so a missing key leaves null rather than false or 0;
         * versionCode in particular must be checked before unboxing or comparing numerically.
         */
        public static class UpInfoDTO {
            @SerializedName("downloadPath")
            private String downloadPath;
            @SerializedName("versionMessage")
            private String versionMessage;
            @SerializedName("versionName")
            private String versionName;
            @SerializedName("isBow")
            private Boolean isBow;
            @SerializedName("versionCode")
            private Integer versionCode;

            public String getDownloadPath() {
                return downloadPath;
            }

            public void setDownloadPath(String downloadPath) {
                this.downloadPath = downloadPath;
            }

            public String getVersionMessage() {
                return versionMessage;
            }

            public void setVersionMessage(String versionMessage) {
                this.versionMessage = versionMessage;
            }

            public String getVersionName() {
                return versionName;
            }

            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }

            public Boolean getIsBow() {
                return isBow;
            }

            public void setIsBow(Boolean isBow) {
                this.isBow = isBow;
            }

            public Integer getVersionCode() {
                return versionCode;
            }

            public void setVersionCode(Integer versionCode) {
                this.versionCode = versionCode;
            }
        }

        /**
         * Mixes boxed fields that stay null when absent with the primitive firstFreeSwitch, which
         * defaults to false.
         */
        public static class InfoDTOs {
            @SerializedName("weiXin")
            private String weiXin;
            @SerializedName("privacyPath")
            private String privacyPath;
            /**
             * Returned raw by its getter, so it is null when the key is missing.
             */
            @SerializedName("freeMaxSizeMb")
            private Integer freeMaxSizeMb;

            @SerializedName("bookVipPageSize")
            private Integer bookVipPageSize;
            @SerializedName("sharePath")
            private String sharePath;
            @SerializedName("paySwitch")
            private Boolean paySwitch;
            @SerializedName("tel")
            private String tel;
            @SerializedName("agreementPath")
            private String agreementPath;

            /**
             * Gson sets fields by reflection rather than through the setter below, so the field
             * itself may still hold null after parsing.
             */
            @SerializedName("tripartiteSdkPath")
            private String tripartiteSdkPath;
            /**
             * Primitive, so a missing key reads as false.
             */
            @SerializedName("firstFreeSwitch")
            private boolean firstFreeSwitch;

            @SerializedName("freeUseNum")
            private Integer freeUseNum;

            @SerializedName("bookSwitch")
            private Boolean bookSwitch;
            @SerializedName("hearingSwitch")
            private Boolean hearingSwitch;

            @SerializedName("personalizedAdSetSwitch")
            private Boolean personalizedAdSetSwitch;


            /**
             * Maps null to "" so callers can use the path without a null check.
             */
            public String getTripartiteSdkPath() {
                return null == tripartiteSdkPath ? "" : tripartiteSdkPath;
            }

            public void setTripartiteSdkPath(String tripartiteSdkPath) {
                this.tripartiteSdkPath = null == tripartiteSdkPath ? "" : tripartiteSdkPath;
            }

            /**
             * Gson uses this no-argument constructor, so when bookSwitch, hearingSwitch or
             * personalizedAdSetSwitch is missing from the JSON it stays false instead of null; a
             * key present in the JSON still overwrites it.
             */
            public InfoDTOs() {
                this.bookSwitch = false;
                this.hearingSwitch = false;
                this.personalizedAdSetSwitch = false;
            }

            /**
             * Falls back to 10 when the key is absent; an explicit value such as 20 is returned as
             * is, and setting null brings the fallback back.
             */
            public Integer getBookVipPageSize() {
                return bookVipPageSize == null ? 10 : bookVipPageSize;
            }

            public void setBookVipPageSize(Integer bookVipPageSize) {
                this.bookVipPageSize = bookVipPageSize;
            }

            /**
             * No default here: returns null when freeUseNum was never supplied.
             */
            public Integer getFreeUseNum() {
                return freeUseNum;
            }

            public void setFreeUseNum(Integer freeUseNum) {
                this.freeUseNum = freeUseNum;
            }

            public Boolean getBookSwitch() {
                return bookSwitch;
            }

            public void setBookSwitch(Boolean bookSwitch) {
                this.bookSwitch = bookSwitch;
            }

            public Boolean getHearingSwitch() {
                return hearingSwitch;
            }

            public void setHearingSwitch(Boolean hearingSwitch) {
                this.hearingSwitch = hearingSwitch;
            }

            public Boolean getPersonalizedAdSetSwitch() {
                return personalizedAdSetSwitch;
            }

            public void setPersonalizedAdSetSwitch(Boolean personalizedAdSetSwitch) {
                this.personalizedAdSetSwitch = personalizedAdSetSwitch;
            }

            public String getWeiXin() {
                return weiXin;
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

            public Integer getFreeMaxSizeMb() {
                return freeMaxSizeMb;
            }

            public void setFreeMaxSizeMb(Integer freeMaxSizeMb) {
                this.freeMaxSizeMb = freeMaxSizeMb;
            }


            public String getSharePath() {
                return sharePath;
            }

            public void setSharePath(String sharePath) {
                this.sharePath = sharePath;
            }

            public boolean getPaySwitch() {
                return paySwitch;
            }

            public void setPaySwitch(Boolean paySwitch) {
                this.paySwitch = paySwitch;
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

            public boolean isFirstFreeSwitch() {
                return firstFreeSwitch;
            }

            public void setFirstFreeSwitch(boolean firstFreeSwitch) {
                this.firstFreeSwitch = firstFreeSwitch;
            }
        }
    }
}
