/*
 * Loads the EnDeCodeUtilV2 native library and exposes its two string methods.
 */
package com.dalbelia.endelib.jni.v2;

import android.content.Context;

/**
 * 加解密
 */
public class EnDeCodeV2 {

    static {
        // Runs once, when the class is first initialized.
        System.loadLibrary("EnDeCodeUtilV2");
    }

    public native String enCode(Context context ,String str);
    public native String deCode(Context context ,String str);

}
