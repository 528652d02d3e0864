package com.draratro.playmemories.mobile.common.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A cached bitmap that is recycled once no cache holds it and recycling has been enabled by the
 * user of the drawable.
 */
public final class RecyclingBitmapDrawable extends BitmapDrawable {
    public final String mKey;
    public int mCacheRefCount;
    private boolean mRecyclingEnabled;

    public RecyclingBitmapDrawable(final Resources resources, final Bitmap bitmap, final String key) {
        super(resources, bitmap);
        mKey = key;
    }

    public synchronized void enableRecycling() {
        mRecyclingEnabled = true;
        checkState();
    }

    public synchronized void checkState() {
        final Bitmap bitmap = getBitmap();
        if (mRecyclingEnabled && mCacheRefCount <= 0 && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
