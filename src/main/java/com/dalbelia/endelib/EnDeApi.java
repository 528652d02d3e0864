/*
 * Routes encryption, decryption, signing, verification and md5 to codec objects picked by a fixed
 * version number, reached through a lazily created shared instance. versionCode is 4, so enCode
 * and deCode always take the EnDeCodeV3 branch, and both turn a null codec result into "". The
 * JSONObject form of enSign flattens the object with SortUtil.sortJson, appends a millisecond time
 * field, signs that text and appends the same time digits to the signature.
 */
package com.dalbelia.endelib;

import com.dalbelia.basemodule.utils.LogUtils;
import android.content.Context;
import android.text.TextUtils;

import com.dalbelia.endelib.jni.RSAUtil;
import com.dalbelia.endelib.jni.v2.EnDeCodeV2;
import com.dalbelia.endelib.jni.v3.EnDeCodeV3;

import org.json.JSONObject;

/**
 * EnDeApi
 * 加密解密工具类
 */
public class EnDeApi {

    /**
     * 最新的版本号
     */
    private final int versionCode = 4;

    /**
     * Created on the first getInstance call; the constructor is public as well, so other instances
     * can exist, each with its own lazily created codecs.
     */
    private static EnDeApi enDeApi;

    public EnDeApi() {
    }

    public static EnDeApi getInstance() {
        if (enDeApi == null) {
            enDeApi = new EnDeApi();
        }
        return enDeApi;
    }


    /**
     * Built on first use by getEnDeCodeV2 and reused afterwards by this instance.
     */
    private EnDeCodeV2 enDeCodeV2 = null;

    private EnDeCodeV2 getEnDeCodeV2() {
        if (enDeCodeV2 == null) {
            enDeCodeV2 = new EnDeCodeV2();
        }
        return enDeCodeV2;
    }

    private EnDeCodeV3 enDeCodeV3 = null;

    private EnDeCodeV3 getEnDeCodeV3() {
        if (enDeCodeV3 == null) {
            enDeCodeV3 = new EnDeCodeV3();
        }
        return enDeCodeV3;
    }


    /**
     * 加密
     *
     * @param message 待加密字符串
     * @return 加密后字符串
     */
    public String enCode(Context ctx, String message) {
        int versionCode = getVersionCode();
        String result;
        // With versionCode fixed at 4, this switch always lands on case 4, which shares the V3
        // codec with case 3.
        switch (versionCode) {
            case 2:
                result = getEnDeCodeV2().enCode(ctx, message);
                break;
            case 3:
            case 4:
                result = getEnDeCodeV3().enCode(ctx, message);
                break;
            default:
                result = RSAUtil.encrypt(ctx, message);
                break;
        }

        // Callers get "" instead of null when the codec yields null.
        if (null == result) {
            result = "";
        }
        return result;
    }

    /**
     * 解密
     *
     * @param encodeMessage 待解密字符串
     * @return 解密后字符串
     */
    public String deCode(Context ctx, String encodeMessage) {
        int versionCode = getVersionCode();
        String result;
        switch (versionCode) {
            case 2:
                result = getEnDeCodeV2().deCode(ctx, encodeMessage);
                break;
            case 3:
            case 4:
                result = getEnDeCodeV3().deCode(ctx, encodeMessage);
                break;
            default:
                result = RSAUtil.decrypt(ctx, encodeMessage);
                break;
        }
        // Same null-to-empty rule as enCode.
        if (null == result) {
            result = "";
        }
        return result;
    }

    /**
     * 签名
     *
     * @param message 待签名数据
     * @return 签名后字符串，末尾附带时间戳
     */
    public String enSign(Context ctx, JSONObject message) {
        // One timestamp goes both into the signed text and onto the end of the returned value, so
        // the two always carry identical digits.
        long time = System.currentTimeMillis();
        String json = SortUtil.sortJson(message);
        String signData;
        // Example: sortJson giving "a=1&b=2" with time T yields "a=1&b=2&time=T"; an empty result,
        // as for an empty object, yields just "time=T".
        if (TextUtils.isEmpty(json)) {
            signData = "time" + "=" + time;
        } else {
            signData = json + "&time" + "=" + time;
        }
        LogUtils.showLog("待签名数据：" + signData);
        // The result is the signature text directly followed by the decimal time digits, with no
        // separator.
        return getEnDeCodeV3().enSign(ctx, signData) + time;
    }

    /**
     * 签名
     *
     * @param message 待签名字符串
     * @return 签名后字符串
     */
    public String enSign(Context ctx, String message) {
        // Signs the given text as it is, with no sorting and no time field added.
        return getEnDeCodeV3().enSign(ctx, message);
    }

    /**
     * 验签
     *
     * @param message 待验签字符串
     * @return 解签后字符串
     */
    public String deSign(Context ctx, String message) {
        return getEnDeCodeV3().deSign(ctx, message);
    }

    /**
     * md5运算
     *
     * @param message 待运算字符串
     * @return md5运算后字符串
     */
    public String md5(String message) {
        return getEnDeCodeV3().md5(message);
    }

    /**
     * 获取SDK版本号
     *
     * @return SDK版本号
     */
    public int getVersionCode() {
        return versionCode;
    }
}
