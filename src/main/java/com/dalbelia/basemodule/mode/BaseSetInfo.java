/*
 * Gson model for a settings response: the top-level "info" key maps to OtherInfo, which holds the
 * nested Info fields and an AutoUpDataUtil.UpDataInfo under upInfo. Fields without @SerializedName
 * are matched by their Java names, so the JSON keys must read exactly weiXin, sharePath and so on.
 */
package com.dalbelia.basemodule.mode;

import com.google.gson.annotations.SerializedName;
import com.dalbelia.basemodule.utils.AutoUpDataUtil;

public class BaseSetInfo {
    @SerializedName("info")
    private OtherInfo otherInfo;

    public OtherInfo getOtherInfo() {
        return otherInfo;
    }

    /**
     * Has getters only, so its values come from deserialization alone.
     */
    public static class OtherInfo {
        private Info info;

        private AutoUpDataUtil.UpDataInfo upInfo;

        public AutoUpDataUtil.UpDataInfo getUpInfo() {
            return upInfo;
        }

        public Info getInfo() {
            return info;
        }
    }

    public static class Info {
        private String sharePath;
        private String tel;
        private String weiXin;
        private String privacyPath;
        /**
         * Stays true when the JSON has no paySwitch key, because Gson builds Info through its
         * no-argument constructor, which runs this initializer.
         */
        private boolean paySwitch = true;

        private String agreementPath;

        public String getWeiXin() {
            return weiXin;
        }

        public boolean isPaySwitch() {
            return paySwitch;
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
    }
}
