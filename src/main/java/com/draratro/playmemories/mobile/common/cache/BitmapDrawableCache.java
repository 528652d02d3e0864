/*
 * Builds an LRU cache of drawables keyed by string and bounded by bitmap bytes, whose removal hook
 * drops one cache reference from each entry that leaves.
 */
package com.draratro.playmemories.mobile.common.cache;

import androidx.collection.LruCache;

public final class BitmapDrawableCache {
    public LruCache<String, RecyclingBitmapDrawable> mCache;

    public BitmapDrawableCache() {
        // The budget is an eighth of the heap limit in bytes, so a 256 MB limit gives 32 MB.
        int i = (int)Math.round(Runtime.getRuntime().maxMemory() / 8);
        mCache = new LruCache<String, RecyclingBitmapDrawable>(i) {
            @Override
            public final void entryRemoved(boolean evicted, String key, RecyclingBitmapDrawable oldValue, RecyclingBitmapDrawable newValue) {
                RecyclingBitmapDrawable value = oldValue;
                synchronized(value) {
                    value.mCacheRefCount--;
                }
                value.checkState();
            }

            @Override
            public final int sizeOf(String key, RecyclingBitmapDrawable value) {
                 return value.getBitmap().getByteCount();
            }
        };
    }
}
