/*
 * Exposes native string methods from the EnDeCodeUtil library, which is loaded once when this
 * class first initializes.
 */
package com.dalbelia.endelib.jni.v1;

import android.content.Context;

/**
 * 加解密
 */
public class EnDeCode {

    static {
        System.loadLibrary("EnDeCodeUtil");
    }

    public native String getDbMm(Context context , int mType);
    public native String enCode(String str);
    public native String deCode(String str);

}
