package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumPostviewImageSize;

/**
 * PostviewImageSize as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class PostviewImageSize {
    public final EnumPostviewImageSize mCurrentPostviewImageSize;
    public final EnumPostviewImageSize[] mAvailablePostviewImageSize;

    public PostviewImageSize(EnumPostviewImageSize current, EnumPostviewImageSize[] available) {
        this.mCurrentPostviewImageSize = current;
        this.mAvailablePostviewImageSize = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public PostviewImageSize(String current, String[] candidates) {
        this.mCurrentPostviewImageSize = EnumPostviewImageSize.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailablePostviewImageSize = new EnumPostviewImageSize[n];
        for (int i = 0; i < n; i++) {
            this.mAvailablePostviewImageSize[i] = EnumPostviewImageSize.parse(candidates[i]);
        }
    }
}
