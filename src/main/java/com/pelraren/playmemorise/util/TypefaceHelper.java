/*
 * Lazily creates a single helper that loads font files from the app's assets. It caches each
 * Typeface by asset path, so repeated lookups of one font return the same object. Each public
 * getter maps to one fixed path under fonts/.
 */
package com.pelraren.playmemorise.util;

import android.graphics.Typeface;

import com.pelraren.playmemorise.MyApplication;

import java.util.HashMap;
import java.util.Map;

public class TypefaceHelper {
    // 单例模式
    private static volatile TypefaceHelper helper = null;

    private TypefaceHelper() {
    }

    /**
     * Double-checked locking: the volatile field and the second null check inside the lock make
     * sure only one instance is created across threads.
     */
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

    /**
     * 字体缓存
     */
    private final Map<String, Typeface> mCache = new HashMap<>();

    /**
     * 缓存方式获取字体
     *
     * @param path path
     * @return Typeface
     */
    @SuppressWarnings("all")
    private Typeface getTypeface(String path) {
        // 从缓存中获取字体，如果为null，创建一个，并加入cache中
        if (mCache.get(path) != null) {
            return mCache.get(path);
        } else {
            // Needs MyApplication.getApp() to be available; a font is read from assets only on its
            // first request and reused afterwards.
            Typeface typeface = Typeface.createFromAsset(MyApplication.getApp().getAssets(), path);
            mCache.put(path, typeface);
            return typeface;
        }
    }

    /*************************************  添加字体   ***********************************/

    /**
     * ALIBABA-PUHUITI-BOLD.OTF
     */
    public Typeface getAliBold() {
        return getTypeface("fonts/ALIBABA-PUHUITI-BOLD.OTF");
    }

    /**
     * DIN-Bold.otf
     */
    public Typeface getDinBold() {
        return getTypeface("fonts/DIN-Bold.otf");
    }

    /**
     * YouSheBiaoTiHei.ttf
     */
    public Typeface getYouSheBiaoTiHei() {
        return getTypeface("fonts/YouSheBiaoTiHei.ttf");
    }
}
