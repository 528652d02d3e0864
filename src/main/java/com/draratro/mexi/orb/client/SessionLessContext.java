package com.draratro.mexi.orb.client;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The context to create cookie-less connection, using with {@link OrbClient}.
 *
 */
final class SessionLessContext extends PeerContext {
    /**
     * A single shared instance, so every user of it draws request IDs from one counter. Creating
     * it uses one of PeerContext's offset slots.
     */
    private static final SessionLessContext INSTANCE = new SessionLessContext();
    /**
     * An empty, unmodifiable list shared by all callers. Adding to it throws
     * UnsupportedOperationException.
     */
    private static final List<HttpCookie> DUMMY_COOKIES
            = Collections.unmodifiableList(new ArrayList<HttpCookie>());

    /**
     * Private ctor not to be instantiated outside of this class.
     */
    private SessionLessContext() {
    }

    /**
     * Gets the only one object of this.
     *
     * @return the object.
     */
    public static SessionLessContext getInstance() {
        return INSTANCE;
    }

    /*
     * (non-Javadoc)
     * @see com.draratro.mexi.orb.client.PeerContext#getCookies()
     */
    @Override
    public List<HttpCookie> getCookies() {
        // never has any cookies
        return DUMMY_COOKIES;
    }

    /*
     * (non-Javadoc)
     * @see com.draratro.mexi.orb.client.PeerContext#getCookies(java.net.URI)
     */
    @Override
    public List<HttpCookie> getCookies(URI target) {
        // never has any cookies
        return DUMMY_COOKIES;
    }

    /*
     * (non-Javadoc)
     * @see com.draratro.mexi.orb.client.PeerContext#updateCookies(java.util.Map)
     */
    @Override
    public void updateCookies(Map<String, List<String>> headerFields) {
        // do nothing to avoid holding cookies
    }
}
