/*
 * Holds app-wide constants and a few process-wide settings: the server and document addresses,
 * market flags, content type codes and language choice codes. The market flags are computed once,
 * when the class loads, from the channel name and package name of BaseApplication.getApp(), so
 * that application must already exist at first access. The document addresses are then picked from
 * those flags. Contact values and two document addresses live in static fields backed by
 * SharedPrefUtil: the getters fill them from stored strings, and the setters update both the field
 * and the store.
 */
package com.dalbelia.basemodule;

import android.text.TextUtils;

import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.io.File;
import java.util.Locale;

public class BaseConstants {
    //url
    public static final String BASE_URL = System.getProperty("playme.server.url", "https://backend.example/");

    //地址
    public static String SHARE_URL = "";
    //客服微信
    private static String KF_WX = "";
    //客服电话
    private static String KF_TELL = "4000000000";
    //客服电邮
    public static String KF_EMAIL = "support@mail.example";
    //客服电话的工作时间
    private static String KF_WORK_TIME = "";

    //市场
    public static final String MARKET = LazyUtils.getChannelName(BaseApplication.getApp());
    /**
     * Each flag compares against a literal, so a null MARKET gives false rather than an exception.
     * isMobilehy tests the package name instead, so it can be true together with either market
     * flag.
     */
    public static final boolean isHuawei = "huawei".equals(MARKET);
    public static final boolean isGoogle = "google".equals(MARKET);
    public static final boolean isMobilehy = "com.mitetec.mobilehy".equals(BaseApplication.getApp().getPackageName());

    //相机品牌
    public static final String CAMERA_BRAND_SONY = "suoNi";
    //app在相机中的路径
    public static final String CAMERA_FILE_APP_PATH = "importFile/playme/";
    //默认WIFI名称
    public static final String SSID_DEFAULT = "DIRECT-lHH3:FDR-TEST";

    public static final int CHILDREN_STATE_LIST_ARTICLE = 1;
    public static final int CHILDREN_STATE_LIST_IMAGE = 2;

    //用户选择语言
    public static final int USER_CHOICE_LANGUAGE_FOLLOW_SYSTEM = 0;
    public static final int USER_CHOICE_LANGUAGE_ENGLISH = 1;
    public static final int USER_CHOICE_LANGUAGE_CHINESE = 2;
    public static final int USER_CHOICE_LANGUAGE_CHINESE_TW = 3;
    public static final int USER_CHOICE_LANGUAGE_GERMAN = 4;
    public static final int USER_CHOICE_LANGUAGE_SPAIN = 5;
    public static final int USER_CHOICE_LANGUAGE_FRENCH = 6;
    public static final int USER_CHOICE_LANGUAGE_ITALY = 7;
    public static final int USER_CHOICE_LANGUAGE_JAPANESE = 8;
    public static final int USER_CHOICE_LANGUAGE_KOREAN = 9;
    public static final int USER_CHOICE_LANGUAGE_PORTUGAL = 10;
    public static final int USER_CHOICE_LANGUAGE_RUSSIA = 11;
    //帮助
    public static final String TYPE_HELP_QR_CODE = "二维码";
    public static final String TYPE_HELP_SSID = "SSID";
    public static final String TYPE_HELP_REMOTE_CONTROL = "远程控制";
    public static final String TYPE_HELP_CONNECT_WAY = "连接方式";
    public static final String TYPE_HELP_SPEED = "提升传输速度";
    public static final String TYPE_HELP_COMMON_QUESTION = "常见问题";

    /**
     * Each document address below is chosen in this order: the package check wins, then isHuawei,
     * then, for YHXY and YSZC only, whether the locale is English, and otherwise the last path.
     * Example: MARKET "huawei" with a different package name gives the second address. The locale
     * is checked only at class load, so a later language change does not switch these addresses.
     */
    public static String YHXY = isMobilehy ? "https://cdn.docs.example/AndroidInfo/Camera/com.mitetec.mobilehy/yhxy.html"
            : isHuawei ? "https://cdn.docs.example/AndroidInfo/Camera/com.camera.playme/huawei/yhxy.html"
            : LazyUtils.isEnglishLocaleLanguage() ? "https://store.docs.example/AndroidInfo/Camera/Google/yhxy.html" : "https://store.docs.example/AndroidInfo/Camera/com.camera.playme/google/yhxy.html";
    public static String YSZC = isMobilehy ? "https://cdn.docs.example/AndroidInfo/Camera/com.mitetec.mobilehy/yszc.html"
            : isHuawei ? "https://cdn.docs.example/AndroidInfo/Camera/com.camera.playme/huawei/yszc.html"
            : LazyUtils.isEnglishLocaleLanguage() ? "https://store.docs.example/AndroidInfo/Camera/Google/yszc.html" : "https://store.docs.example/AndroidInfo/Camera/com.camera.playme/google/yszc.html";
    public static String tripartiteSdkPath = isMobilehy ? "https://cdn.docs.example/AndroidInfo/Camera/com.mitetec.mobilehy/sdk.html"
            : isHuawei ? "https://cdn.docs.example/AndroidInfo/Camera/com.camera.playme/huawei/sdk.html"
            : "https://store.docs.example/AndroidInfo/Camera/com.camera.playme/sdk.html";
    public static String ZHU_XIAO = isMobilehy ? "https://cdn.docs.example/AndroidInfo/Camera/com.mitetec.mobilehy/zhuxiao.html"
            : isHuawei ? "https://cdn.docs.example/AndroidInfo/Camera/com.camera.playme/huawei/zhuxiao.html"
            : "https://store.docs.example/AndroidInfo/Camera/com.camera.playme/zhuxiao.html";
    public static String HYFWXY = isMobilehy ? "https://cdn.docs.example/AndroidInfo/Camera/com.mitetec.mobilehy/hyfwxy.html"
            : isHuawei ? "https://cdn.docs.example/AndroidInfo/Camera/com.camera.playme/huawei/hyfwxy.html"
            : "https://store.docs.example/AndroidInfo/Camera/com.camera.playme/hyfwxy.html";
    public static String personalInfoUrl = isMobilehy ? "https://cdn.docs.example/AndroidInfo/Camera/com.mitetec.mobilehy/grxxsjqd.html"
            : isHuawei ? "https://cdn.docs.example/AndroidInfo/Camera/com.camera.playme/huawei/grxxsjqd.html"
            : "https://store.docs.example/AndroidInfo/Camera/com.camera.playme/grxxsjqd.html";

    //数据类型
    public static final String DATA_TYPE_ARTICLE = "article";//文章
    public static final String DATA_TYPE_IMAGE_TEXT = "imageText";//图文
    public static final String DATA_TYPE_VIDEO = "video";//视频

    public static final String RECORD_TYPE_LIKE = "like";//点赞
    public static final String RECORD_TYPE_COLLECT = "collect";//收藏
    public static final String RECORD_TYPE_HISTORY = "history";//历史

    //连接方式
    public static final String CONNECT_TYPE_HAND = "hand";//手动
    public static final String CONNECT_TYPE_NFC = "nfc";//nfc
    public static final String CONNECT_TYPE_QRCODE = "qrcode";//二维码

    /**
     * Built once at class load from the cache directory; the trailing slash lets callers append a
     * file name directly.
     */
    public static final String APP_PATH_COURSE_IMAGE = BaseApplication.getApp().getCacheDir().getAbsolutePath() + File.separator + "courseImage/";
    public static Locale FIRST_OBTAIN_SYSTEM_LOCALE = null;

    /**
     * Preferences are read only while the field is empty, so after the first non-empty read the
     * cached field is returned. If the store is also empty, every call reads it again.
     */
    public static String getKfWx() {
        if (TextUtils.isEmpty(KF_WX)) {
            KF_WX = SharedPrefUtil.getString("KF_WX");
        }

        return KF_WX;
    }

    /**
     * With isGoogle set, KF_EMAIL is returned in place of a phone number. Otherwise the store is
     * read on every call, and a non-empty stored value overwrites the field. If nothing is stored,
     * the built-in default or the last value set is returned.
     */
    public static String getKfTell() {
        if (isGoogle) {
            return KF_EMAIL;
        }
        String storedTell = SharedPrefUtil.getString("KF_TELL");
        if (!TextUtils.isEmpty(storedTell)) {
            KF_TELL = storedTell;
        }

        return KF_TELL;
    }

    /**
     * Uses the same lazy fill as getKfWx: the store is read only while the field is empty.
     */
    public static String getKfWorkTime() {
        if (TextUtils.isEmpty(KF_WORK_TIME)) {
            KF_WORK_TIME = SharedPrefUtil.getString("KF_WORK_TIME");
        }

        return KF_WORK_TIME;
    }

    /**
     * Null or empty input is ignored, so these setters can replace a value but never clear it. A
     * valid value updates the field and the store together, so later getters agree.
     */
    public static void setKfWx(String kfWx) {
        if (TextUtils.isEmpty(kfWx)) {
            return;
        }
        KF_WX = kfWx;
        SharedPrefUtil.saveString("KF_WX", kfWx);
    }

    public static void setKfTell(String kfTell) {
        if (TextUtils.isEmpty(kfTell)) {
            return;
        }
        KF_TELL = kfTell;
        SharedPrefUtil.saveString("KF_TELL", kfTell);
    }

    public static void setKfWorkTime(String kfWorkTime) {
        if (TextUtils.isEmpty(kfWorkTime)) {
            return;
        }
        KF_WORK_TIME = kfWorkTime;
        SharedPrefUtil.saveString("KF_WORK_TIME", kfWorkTime);
    }

    /**
     * Goes through getKfTell, so with isGoogle set it reports whether KF_EMAIL is non-empty.
     */
    public static boolean hasKfTell() {
        return !TextUtils.isEmpty(getKfTell());
    }

    public static boolean hasKfWx() {
        return !TextUtils.isEmpty(getKfWx());
    }

    /**
     * Replaces the address for the rest of the process and also stores it under the key "YHXY". An
     * empty url keeps the current address.
     */
    public static void setYHXY(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        BaseConstants.YHXY = url;
        SharedPrefUtil.saveString("YHXY", url);
    }

    public static void setYSZC(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        BaseConstants.YSZC = url;
        SharedPrefUtil.saveString("YSZC", url);
    }

}
