package com.draratro.playmemories.mobile.camera.liveview;

/**
 * The live view quality chosen for this run of the app; Standard until changed.
 */
public final class LiveviewQualityUtil {
    public static volatile EnumLiveviewQuality sQuality = EnumLiveviewQuality.Standard;

    public static EnumLiveviewQuality getLiveviewQuality() {
        return sQuality;
    }
}
