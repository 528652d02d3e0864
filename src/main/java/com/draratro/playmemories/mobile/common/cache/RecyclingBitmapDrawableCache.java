/*
 * Wraps bitmaps in reference-counted drawables and stores them in a shared BitmapDrawableCache,
 * locking on that cache object around each read and write.
 */
package com.draratro.playmemories.mobile.common.cache;

import android.graphics.Bitmap;

import com.dalbelia.basemodule.BaseApplication;

public final class RecyclingBitmapDrawableCache {
    public final BitmapDrawableCache mCache;

    public RecyclingBitmapDrawableCache(BitmapDrawableCache cache) {
        mCache = cache;
    }

    public final RecyclingBitmapDrawable get(String key) {
        BitmapDrawableCache cache = mCache;
        synchronized(cache) {
            return cache.mCache.get(key);
        }
    }

    public final RecyclingBitmapDrawable getRecyclingBitmapDrawable(String newKey, Bitmap newBitmap) {
        // A recycled bitmap yields null and nothing is cached.
        if (newBitmap.isRecycled()) {
            new Exception("bitmap is recycled.");
            return null;
        }
        RecyclingBitmapDrawable newRbd = new RecyclingBitmapDrawable(BaseApplication.getApp().getResources(), newBitmap, newKey);
        synchronized (newRbd) {
            // The count is raised before the put so the cache owns one reference, which its
            // removal hook gives back, including when a later put replaces this key.
            newRbd.mCacheRefCount++;
        }
        newRbd.checkState();

        BitmapDrawableCache cache = mCache;
        synchronized(cache) {
            cache.mCache.put(newKey, newRbd);
            return newRbd;
        }
    }
}
