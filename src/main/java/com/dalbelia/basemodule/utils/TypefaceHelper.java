/*
 * Loads font files from app assets once and caches each Typeface by asset path, through a lazily
 * created singleton, so every caller shares the same object.
 */
package com.dalbelia.basemodule.utils;

import android.graphics.Typeface;

import com.dalbelia.basemodule.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc :  字体辅助类，共用字体对象
 */
public class TypefaceHelper {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile TypefaceHelper helper;

    private TypefaceHelper() {
    }

    public static TypefaceHelper getInstance() {
        if (helper == null) {
            synchronized (TypefaceHelper.class) {
                if (helper == null) {
                    helper = new TypefaceHelper();
                }
            }
        }
        return helper;
    }

    private final Map<String, Typeface> mCache = new HashMap<>();

    /**
     * On a cache miss the font is created from assets and stored; later calls with the same path
     * return the stored instance.
     */
    private Typeface getTypeface(String path) {
        if (mCache.get(path) != null) {
            return mCache.get(path);
        } else {
            Typeface typeface = Typeface.createFromAsset(BaseApplication.getApp().getAssets(), path);
            mCache.put(path, typeface);
            return typeface;
        }
    }

    /**
      * @desc     获取优设标题黑
      */
    public Typeface getYouSheBiaoTiHei() {
        return getTypeface("fonts/YouSheBiaoTiHei.ttf");
    }

}
