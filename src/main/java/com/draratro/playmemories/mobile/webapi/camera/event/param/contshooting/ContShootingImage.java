package com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting;

/**
 * One image of a continuous shot: the addresses of its thumbnail and its postview.
 */
public final class ContShootingImage {
    public final String mThumbnailUrl;
    public final String mPostviewUrl;

    public ContShootingImage(String thumbnailUrl, String postviewUrl) {
        this.mThumbnailUrl = thumbnailUrl;
        this.mPostviewUrl = postviewUrl;
    }
}
