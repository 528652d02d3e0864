/*
 * Offers encryption, decryption, signing, verification and md5 through a lazily created shared
 * instance, forwarding to EnDeCodeV2, EnDeCodeV3 or RSAUtil by a fixed version number. versionCode
 * is 3, so enCode and deCode always use EnDeCodeV3, and a null result becomes "". The Map form of
 * enSign builds its signing text in sortMap, made of sorted key=value pairs without sign, key or
 * empty values, then a time field in milliseconds. The signature is returned with those time
 * digits appended.
 */
package com.dalbelia.endelib;

import com.dalbelia.basemodule.utils.LogUtils;
import android.content.Context;

import com.dalbelia.endelib.jni.RSAUtil;
import com.dalbelia.endelib.jni.v2.EnDeCodeV2;
import com.dalbelia.endelib.jni.v3.EnDeCodeV3;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/**
 * EnDeCodeUtil
 * 加密解密工具类
 */
public class EnDeCodeUtil {

    /**
     * 最新的版本号
     */
    private final int versionCode = 3;

    /**
     * Created on the first getInstance call; because the constructor is public, separate instances
     * with their own codecs can also be made.
     */
    private static EnDeCodeUtil enDeCodeUtil;

    public EnDeCodeUtil() {
    }

    public static EnDeCodeUtil getInstance() {
        if (enDeCodeUtil == null) {
            enDeCodeUtil = new EnDeCodeUtil();
        }
        return enDeCodeUtil;
    }


    /**
     * Created on the first call to getEnDeCodeV2 and kept for this instance.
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
        // Since getVersionCode returns 3, only case 3 runs here.
        switch (versionCode) {
            case 2:
                result = getEnDeCodeV2().enCode(ctx, message);
                break;
            case 3:
                result = getEnDeCodeV3().enCode(ctx, message);
                break;
            default:
                result = RSAUtil.encrypt(ctx, message);
                break;
        }

        // A null codec result is turned into "" so callers never receive null.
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
                result = getEnDeCodeV3().deCode(ctx, encodeMessage);
                break;
            default:
                result = RSAUtil.decrypt(ctx, encodeMessage);
                break;
        }
        if (null == result) {
            result = "";
        }
        return result;
    }

    /**
     * 排序
     *
     * @param params 待排序参数
     * @param time   时间戳
     * @return 排序后的字符串
     */
    private String sortMap(Map<String, String> params, long time) {
        StringBuilder all = new StringBuilder();
        Set<String> keySet = params.keySet();

        int len = keySet.size();
        // An empty map skips sorting and the result is just "time=T".
        if (len > 0) {
            String[] paramsKeys = keySet.toArray(new String[len]);

            // 字符串ASCII码由小到大排序
            Arrays.sort(paramsKeys);
            for (String tempKey : paramsKeys) {
                // String.valueOf turns a null map value into the text "null", which is not "" and
                // so is kept as key=null.
                String value = String.valueOf(params.get(tempKey));
                // Example: {b=2, a=1, sign=x, c=""} with time T gives "a=1&b=2&time=T"; sign is
                // dropped by name and c for being empty.
                if ((!"".equals(value)) && (!"sign".equals(tempKey)) && (!"key".equals(tempKey))) {
                    all.append(tempKey).append("=").append(value).append("&");
                }
            }
        }
        // The time pair always comes last and follows the "&" left by each earlier pair, so no
        // trailing separator needs trimming.
        all.append("time").append("=").append(time);
        return all.toString();
    }

    /**
     * 签名
     *
     * @param params 待签名参数
     * @return 签名后字符串，末尾附带时间戳
     */
    public String enSign(Context ctx, Map<String, String> params) {
        // The same millisecond value is signed inside the text and appended to the returned
        // signature, so both always match.
        long time = System.currentTimeMillis();
        String sortMap = sortMap(params, time);
        LogUtils.showLog("待签名数据：" + sortMap);
        // The signature is followed directly by the decimal time digits, with no separator.
        return getEnDeCodeV3().enSign(ctx, sortMap) + time;
    }

    /**
     * 签名
     *
     * @param message 待签名字符串
     * @return 签名后字符串
     */
    public String enSign(Context ctx, String message) {
        // Signs the caller's text unchanged, with no sorting and no time field.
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
