/*
 * Declares the callback that delivers a preview image as a RecyclingBitmapDrawable along with an
 * error code.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

/**
 * Receives a preview image.
 */
public interface IGetBitmapImageCallback {
    void getBitmapCompleted(RecyclingBitmapDrawable bitmap, EnumErrorCode error);
}
