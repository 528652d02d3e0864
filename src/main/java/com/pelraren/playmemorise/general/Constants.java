/*
 * Holds the app's SetInfo settings in a static field, loading them lazily from the
 * shared-preferences JSON under key "setInfo" and writing them back on every set. After a stored
 * value is loaded, or a new one is set, initSetInfo copies the contact and policy fields into
 * BaseConstants. An empty stored string yields a default SetInfo without that copy.
 */
package com.pelraren.playmemorise.general;

import android.text.TextUtils;

import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

public class Constants {
    private static SetInfo setInfo;

    public static SetInfo getSetInfo() {
        if (setInfo == null) {
            String setInfoJson = SharedPrefUtil.getString("setInfo");
            if (!TextUtils.isEmpty(setInfoJson)) {
                setInfo = GsonUtils.fromJson(setInfoJson, SetInfo.class);
                // setInfo is already assigned here, so the getSetInfo call inside initSetInfo
                // returns it rather than loading again.
                initSetInfo();
            } else {
                setInfo = new SetInfo();
            }
        }
        return setInfo;
    }

    public static void setSetInfo(SetInfo setInfo) {
        Constants.setInfo = setInfo;
        SharedPrefUtil.saveString("setInfo", GsonUtils.toJson(setInfo));
        initSetInfo();
    }

    public static void initSetInfo() {
        SetInfo setInfo = getSetInfo();
        BaseConstants.setKfWx(setInfo.getOtherInfo().getInfo().getWeiXin());
        BaseConstants.setKfTell(setInfo.getOtherInfo().getInfo().getTel());
        BaseConstants.setYHXY(setInfo.getOtherInfo().getInfo().getAgreementPath());
        BaseConstants.setYSZC(setInfo.getOtherInfo().getInfo().getPrivacyPath());
    }
}
