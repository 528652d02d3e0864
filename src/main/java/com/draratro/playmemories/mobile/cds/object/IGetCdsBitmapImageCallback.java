package com.draratro.playmemories.mobile.cds.object;

import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

/**
 * Receives a preview image of an item.
 */
public interface IGetCdsBitmapImageCallback {
    void getBitmapCompleted(RecyclingBitmapDrawable drawable, EnumErrorCode errorCode);
}
