package com.draratro.playmemories.mobile.utility.cds.object;

/**
 * The kind of a content-directory item, decided from its title, content type and resources.
 * CdsItem and Copy branch on the ordinals (4 mpo, 5 raw, 6 movie_mp4, 7 movie_avchd, 8-9 XAVC S,
 * 10 proxy, 11-12 XAVC S with proxy, 13-14 XAVC HS); keep the order.
 */
public enum EnumCdsItemType {
    Unknown,
    jpeg,
    sound_photo,
    heif,
    mpo,
    raw,
    movie_mp4,
    movie_avchd,
    movie_low_bitrate_xavcs,
    movie_high_bitrate_xavcs,
    movie_proxy,
    movie_low_bitrate_xavcs_and_proxy,
    movie_high_bitrate_xavcs_and_proxy,
    movie_xavchs,
    movie_xavchs_and_proxy;

    public boolean isMovie() {
        return ordinal() >= movie_mp4.ordinal();
    }

    /** An original movie with its proxy: both are copied, so it counts twice. */
    public boolean isComposite() {
        return this == movie_low_bitrate_xavcs_and_proxy || this == movie_high_bitrate_xavcs_and_proxy
                || this == movie_xavchs_and_proxy;
    }

    /** Stills that can be copied (HEIF is not transferred), and movies. */
    public boolean isCopyable() {
        return this != Unknown && this != heif;
    }
}
