package com.draratro.playmemories.mobile.webapi.content.object;

import java.util.EnumSet;

/**
 * The kinds of content the camera holds; a still may come as several files at once.
 */
public enum EnumContentType {
    Unknown,
    jpeg,
    raw,
    raw_jpeg,
    mpo,
    mpo_jpeg,
    raw_mpo_jpeg,
    movie_mp4,
    movie_xavcs;

    /**
     * The kinds the camera can delete: every known one.
     */
    public static final EnumSet<EnumContentType> sDeleteable = EnumSet.complementOf(EnumSet.of(Unknown));

    public static boolean isMovie(EnumContentType type) {
        return type == movie_mp4 || type == movie_xavcs;
    }

    public static boolean isStill(EnumContentType type) {
        return type != null && type != Unknown && !isMovie(type);
    }

    public static boolean isCopyable(EnumContentType type) {
        return isStill(type) || isMovie(type);
    }
}
