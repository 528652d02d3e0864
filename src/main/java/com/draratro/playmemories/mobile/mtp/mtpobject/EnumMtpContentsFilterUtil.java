package com.draratro.playmemories.mobile.mtp.mtpobject;

/**
 * The contents filters of the MTP grid by code (1 stills, 2 movies, 3 originals, 4 proxies), each
 * one bit of the saved filter value.
 */
public final class EnumMtpContentsFilterUtil {
    private EnumMtpContentsFilterUtil() {
    }

    public static int getFlag(final int code) {
        if (code < 1 || code > 4) {
            throw null;
        }
        return 1 << (code - 1);
    }
}
