/*
 * Names the kinds of camera content and converts them to and from strings and content filters.
 * parse and toString round-trip, with Empty standing for the empty string.
 */
package com.draratro.playmemories.mobile.webapi.content.operation.param;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;

public enum EnumContentKind {
    Unknown,
    Empty,
    still,
    movie_mp4,
    movie_xavcs,
    EF55,
    EF63;

    /**
     * Chooses only by the filter's ordinal: 2 gives still, 3 gives both movie kinds, and 1 gives
     * null. Any other ordinal calls shouldNeverReachHere and also returns null.
     */
    public static EnumContentKind[] convertFrom(EnumContentFilter contentFilter) {
        int ordinal = contentFilter.ordinal();
        if (ordinal != 1) {
            if (ordinal == 2) {
                return new EnumContentKind[]{still};
            }
            if (ordinal == 3) {
                return new EnumContentKind[]{movie_mp4, movie_xavcs};
            }
            contentFilter.toString();
            Assertions2.shouldNeverReachHere();
            return null;
        }
        return null;
    }

    /**
     * Null or empty text gives Empty. Otherwise the text must be the exact, case-sensitive
     * constant name, so "Still" falls to Unknown.
     */
    public static EnumContentKind parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return Empty;
        }
        try {
            return valueOf(str);
        } catch (IllegalArgumentException e) {
            Assertions2.shouldNeverReachHere();
            return Unknown;
        }
    }

    @Override // java.lang.Enum
    public final String toString() {
        if (this == Empty) {
            return "";
        }
        return name();
    }
}
