package com.draratro.playmemories.mobile.webapi.camera.property;

import android.graphics.Bitmap;

/**
 * Hears when a property value's image has been loaded.
 */
public interface IPropertyValueCallback {
    void bitmapLoaded(Bitmap bitmap);
}
