/*
 * Declares native string methods backed by the EnDeCodeUtilV3 library, which a static block loads
 * on first use; every method except md5 takes a Context.
 */
package com.dalbelia.endelib.jni.v3;

import android.content.Context;

/**
 * 加解密
 */
public class EnDeCodeV3 {

    static {
        System.loadLibrary("EnDeCodeUtilV3");
    }

    public native String enCode(Context context ,String str);
    public native String deCode(Context context ,String str);
    public native String enSign(Context context ,String str);
    public native String deSign(Context context ,String str);
    public native String md5(String str);

}
