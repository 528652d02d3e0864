/*
 * Wraps the default MMKV store as a static key-value utility: key constants, typed save and get
 * wrappers, a cached login record and a list of saved camera entries. init must run before any
 * other method, because every accessor goes through MMKV.defaultMMKV(). init also moves the old
 * SharedPreferences file named by USER_INFO into MMKV. Login data lives in one static LoginBean
 * that is loaded lazily from JSON under USER_KEY. saveLoginToken stamps the time that
 * isLoginTokenTime checks. Camera entries are read as one JSON list, merged by ssid and written
 * back whole.
 */
package com.dalbelia.basemodule.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.dalbelia.basemodule.mode.CameraInfoBean;
import com.dalbelia.basemodule.mode.LoginBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

//  使用腾讯mmkv实现

public class SharedPrefUtil {

    public static final String KEY_TOKEN = "token";
    /**
     * Holds the epoch-millisecond time written by saveLoginToken and read by isLoginTokenTime.
     */
    public static final String KEY_TOKEN_TIME = "loginTokenTime";

    // 原SharedPreferences的名字
    public static final String USER_INFO = "userInfo";

    public static final String KEY_LANGUAGE_USER_CHOICE = "key_language_user_choice";

    // 键值存储
    public static final String USER_KEY = "userKEY";
    //当前时间和每日第一次打开的时间(yyyy-MM-dd)
    public static final String TODAY_FIRST_ENTER_APP_TIME = "today_first_enter_app_time";


    //收费项目动态开关
    public static final String PAY_SWITCH = "paySwitch";
    //免费使用视频修复创建的次数
    public static final String FREE_USE_REMOTE_COUNT = "free_use_remote_count";
    //免费使用导入修复创建的次数
    public static final String FREE_USE_IMPORTED_COUNT ="free_use_imported_count";
    //免费使用联机修复走相机连接创建的次数
    public static final String FREE_USE_CONNECT_CAMERA_COUNT = "free_use_connect_camera_count";
    //首次视频修复免费一键开关
    public static final String FIRST_FREE_SWITCH = "firstFreeSwitch";
    // 上次连接过的相机列表
    public static final String LAST_CAMERA_LIST = "last_camera_list";

    //之前是否没有显示过弹窗(弹窗内图库教程)
    public static final String IS_YET_SHOW_IMPORT_GUILD_PAGE = "is_yet_show_import_guild_page";

    //之前是否没有显示过弹窗(弹窗内相机学习速度手势)
    public static final String IS_YET_SHOW_CAMERA_SPEED_POP_HAND = "IS_YET_SHOW_CAMERA_SPEED_POP_HAND";

    //之前是否没有显示过弹窗(弹窗内相机学习速度nfc)
    public static final String IS_YET_SHOW_CAMERA_SPEED_POP_NFC = "IS_YET_SHOW_CAMERA_SPEED_POP_NFC";

    //之前是否没有显示过弹窗(弹窗内相机学习速度二维码)
    public static final String IS_YET_SHOW_CAMERA_SPEED_POP_QRCODE = "IS_YET_SHOW_CAMERA_SPEED_POP_QRCODE";

    public static final String IS_AGREE_PRIVACY_POLICY = "is_agree_privacy_policy";
    // 登录用户共享信息
    private static LoginBean loginBean;

    //今天是否展示过优惠券弹窗
    public static final String IS_YET_SHOW_VIP_COUPON_POP =  "is_yet_show_vip_coupon_pop";

    //今天是否展示过VIP限时特惠弹窗 首页
    public static final String IS_YET_SHOW_HOME_VIP_POP =  "is_yet_show_home_vip_pop";

    //首页搜索默认关键字
    public static final String SP_KEY_SEARCH_DEFAULT = "sp_key_search_default";


    /**
     * Prints the current epoch milliseconds when the class is run as a plain Java program; none of
     * the storage methods use it.
     */
    public static void main(String[] args) {
        Calendar instance = Calendar.getInstance();
        long timeInMillis = instance.getTimeInMillis();
        System.out.println(timeInMillis);
    }

    /**
     * Call once at startup before any accessor; MMKV.initialize returns the storage root
     * directory, which is logged, and then the legacy preferences file is migrated.
     */
    public static void init(Context mContext) {
        String initialize = MMKV.initialize(mContext);
        LogUtils.showLog("SP缓存地址：" + initialize);

        // 原shareperfences的默认名字转为mmkv
        init(mContext,USER_INFO,Context.MODE_PRIVATE);
    }

    /**
     * Imports every entry of the named SharedPreferences file into the default MMKV instance; an
     * empty file returns early, so repeated startups do nothing after the first migration.
     */
    public static void init(Context mContext, String name, int mode) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(name, mode);
        if(sharedPreferences == null || sharedPreferences.getAll().isEmpty())
            return;
        MMKV.defaultMMKV().importFromSharedPreferences(sharedPreferences);
        // Clearing after import empties the old file, so later init calls skip the import and
        // cannot overwrite newer MMKV values with stale copies.
        sharedPreferences.edit().clear().apply();
    }

    // 存取String
    public static void saveString(String key, String string) {
        MMKV.defaultMMKV().encode(key,string);
    }

    // 获取保存的String
    public static String getString(String key) {
        // The overloads without a default fall back to MMKV's own defaults (null, 0 or false) when
        // the key is absent.
        return MMKV.defaultMMKV().decodeString(key);
    }

    // 获取保存的String
    public static String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key,defaultValue);
    }

    // 存取int
    public static void saveInt(String key, int value) {
        MMKV.defaultMMKV().encode(key,value);
    }

    // 获取保存的int
    public static int getInt(String key) {
        return MMKV.defaultMMKV().decodeInt(key);
    }

    // 获取保存的int
    public static int getInt(String key, int intValue) {
        return MMKV.defaultMMKV().decodeInt(key, intValue);
    }

    // 存取long
    public static void saveLong(String key, long value) {
        MMKV.defaultMMKV().encode(key,value);
    }

    // 获取保存的long
    public static long getLong(String key) {
        return MMKV.defaultMMKV().decodeLong(key);
    }

    // 获取保存的long
    public static long getLong(String key, long defaultValue) {
        return MMKV.defaultMMKV().decodeLong(key, defaultValue);
    }

    // 存取boolean
    public static void saveBoolean(String key, boolean value) {
        MMKV.defaultMMKV().encode(key,value);
    }

    // 获取保存的boolean
    public static Boolean getBoolean(String key) {
        // Boxes MMKV's primitive result, so the returned Boolean is false rather than null for a
        // missing key.
        return MMKV.defaultMMKV().decodeBool(key);
    }

    public static Boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key,defaultValue);
    }


    // 存取LoginBean
    public static void saveLoginInfo(LoginBean loginBean) {
        // The passed object becomes the shared instance that getLoginInfo returns, so callers can
        // later change it and call saveLoginInfo() to persist the changes.
        SharedPrefUtil.loginBean = loginBean;
        saveLoginInfo();
    }

    // 存取LoginBean
    public static void saveLoginInfo() {
        // Serializes whatever the static field currently holds and overwrites the JSON under
        // USER_KEY.
        String jsonString = GsonUtils.toJson(loginBean);
        MMKV.defaultMMKV().encode(USER_KEY,jsonString);
    }

    /**
     * Loads the JSON only on first use after startup or outLogin; with no stored JSON, an empty
     * LoginBean is created in memory and is not written back.
     */
    public static LoginBean getLoginInfo() {
        if (loginBean==null){
            String s = getString(USER_KEY);
            if (!TextUtils.isEmpty(s)) {
                loginBean=  GsonUtils.fromJson(s, LoginBean.class);
            }else {
                loginBean = new LoginBean();
            }
        }
        return loginBean;
    }

    public static void saveLoginToken(LoginBean data) {
        // The timestamp is written before the login data; isLoginTokenTime depends only on this
        // value.
        saveLong( KEY_TOKEN_TIME,System.currentTimeMillis());
        SharedPrefUtil.saveLoginInfo(data);
    }

    //true 表示未过期

    public static boolean isLoginTokenTime() {
        // If no time was ever saved, getLong returns 0, so the difference equals the current epoch
        // time and the check fails.
        long validTime = System.currentTimeMillis()-getLong( KEY_TOKEN_TIME);
        // 3600000L*24*30 = 2,592,000,000 ms, which is 30 days; the L suffix keeps the product in
        // long, since it exceeds Integer.MAX_VALUE (2,147,483,647).
        return validTime  < 3600000L*24*30;
    }
    public static void outLogin() {
        // Writes an empty string instead of removing the key; getLoginInfo treats empty as absent.
        // The token time is left as it is.
        MMKV.defaultMMKV().encode(USER_KEY,"");
        loginBean = null;
    }

    /**
     * 保存历史连接上的相机配置
     */

    public static void saveCameraInfo(CameraInfoBean cameraInfoBean) {
        // Merges by ssid. A successful connection overwrites the password and marks the entry
        // successful. A failed one updates the password only if the stored entry never succeeded.
        // Example: stored {A, X, true} plus new {A, Y, false} keeps password X. A ssid not yet in
        // the list is appended.
        List<CameraInfoBean> cameraInfoList = getCameraInfoList();
        boolean isHasPwd = false;
        for (CameraInfoBean cameraInfo : cameraInfoList) {
            if (TextUtils.equals(cameraInfo.ssid, cameraInfoBean.ssid)) {
                if (cameraInfoBean.isConnectSuccessState) {
                    cameraInfo.password = cameraInfoBean.password;
                    cameraInfo.isConnectSuccessState = true;
                }else{
                    if (!cameraInfo.isConnectSuccessState){
                        cameraInfo.password = cameraInfoBean.password;
                    }
                }
                // Despite its name, this flag records that a matching ssid was found.
                isHasPwd = true;
                break;
            }
        }
        if (!isHasPwd) {
            cameraInfoList.add(cameraInfoBean);
        }
        String jsonString = GsonUtils.toJson(cameraInfoList);
        MMKV.defaultMMKV().encode(LAST_CAMERA_LIST,jsonString);
    }

    public static List<CameraInfoBean> getCameraInfoList() {
        String lastCameraListString = getString(LAST_CAMERA_LIST);
        List<CameraInfoBean> cameraInfoBeanList;
        // A missing key or an empty string gives a new empty list, so callers can add to it
        // directly.
        if (TextUtils.isEmpty(lastCameraListString)) {
            cameraInfoBeanList = new ArrayList<>();
        } else  {
            cameraInfoBeanList = GsonUtils.fromJsonList(lastCameraListString, CameraInfoBean.class);
        }
        return cameraInfoBeanList;
    }

    /**
     * 根据相机ssid获取相机信息
     */
    public static CameraInfoBean getCameraInfo(String ssid) {
        List<CameraInfoBean> cameraInfoBeanList = getCameraInfoList();
        for (CameraInfoBean cameraInfoBean : cameraInfoBeanList) {
            if (TextUtils.equals(cameraInfoBean.ssid, ssid)) {
                return cameraInfoBean;
            }
        }
        // An unknown ssid gets a fresh entry with an empty password and no success flag; it is
        // returned without being saved.
        return new CameraInfoBean(ssid, "",false);
    }

    /**
     * 本地历史记录
     */
    public static void saveHistory(String key, String value) {
        MMKV.defaultMMKV().encode(key,value);
    }

    public static String getHistory(String key) {
       return MMKV.defaultMMKV().decodeString(key);
    }
    /**
     * Clears by storing an empty string, so getHistory then returns "" rather than null.
     */
    public static void clearHistory(String key) {
        MMKV.defaultMMKV().encode(key,"");
    }
}
