package com.draratro.playmemories.mobile.common;

import java.util.HashSet;

/**
 * Hands out cookies that tie a reply to the request that is still waiting for it. A cookie is
 * removed once, by the reply that claims it; a cleared manager disowns every request in flight.
 */
public final class CookieManager {
    public final HashSet<Long> mCookies = new HashSet<Long>();
    public long mLastCookie;

    public final synchronized long create() {
        final long cookie = ++this.mLastCookie;
        this.mCookies.add(cookie);
        return cookie;
    }

    /** True only for a cookie that was still registered. */
    public final synchronized boolean remove(final long cookie) {
        return this.mCookies.remove(cookie);
    }
}
