package com.draratro.mexi.orb.client;

import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * The context used for HTTP communication pairs and {@link com.draratro.mexi.webapi.WebSocket}.
 *
 */
public abstract class PeerContext {

    /**
     * Guards sNumCreated, which all contexts share, so two contexts created at once get different
     * offsets.
     */
    private static final Object INIT_LOCK = new Object();
    private static int sNumCreated = 0;

    /**
     * Per-instance lock, so contexts issue IDs independently.
     */
    private final Object mIdGenLock = new Object();
    private int mId = 0;

    /**
     * Constructs with this constructor, request id starts from a different offset
     * than in other contexts.
     */
    public PeerContext() {
        // each context starts its request id at a different multiple of 10,000;
        // the counter wraps after more than 100 contexts have been created.
        synchronized (INIT_LOCK) {
            // The first context starts at 0, the second at 10000, up to 1000000 for the 101st.
            // When sNumCreated passes 100 it resets, and the next context starts at 0 again.
            mId = sNumCreated++ * 10000;
            if (100 < sNumCreated) {
                // keep less value.
                sNumCreated = 0;
            }
        }
    }

    /**
     * Gets cookie(s) registered with this context.
     *
     * @return cookie(s). NOT NULL.
     */
    public abstract List<HttpCookie> getCookies();

    /**
     * Gets cookie(s) supposed to be posed to specified URI.
     *
     * @param uri the target to post the cookie(s).
     * @return cookie(s). NOT NULL.
     */
    public abstract List<HttpCookie> getCookies(URI uri);

    /**
     * Gets the connection exposure object.
     * If sub-class does NOT have any special exposure, returns common exposure
     * {@link OrbGlobalSettings#getDefaultConnectionExposure()}.
     *
     * @return connection exposure.
     */
    public RawConnectionExposure getConnectionExposure() {
        // The shared global exposure is used when a subclass does not override this.
        return OrbGlobalSettings.getDefaultConnectionExposure();
    }

    /**
     * Gets the executor service.
     * If sub-class does NOT have any executor service, returns common service
     * {@link OrbGlobalSettings#getDefaultExecutorService()}.
     *
     * @return the executor.
     */
    public ExecutorService getExecutorService() {
        // May return null when no global executor has been set.
        return OrbGlobalSettings.getDefaultExecutorService();
    }

    /**
     * Gets the newly-assigned request ID.
     *
     * @return the assigned. NEVER be 0.
     */
    public final int getNextRequestID() {
        synchronized (mIdGenLock) {
            // Wraps to 1 instead of overflowing to a negative value, so an ID is never 0. The
            // first ID issued is offset + 1.
            if (mId == Integer.MAX_VALUE) {
                mId = 1;
            } else {
                mId++;
            }
            return mId;
        }
    }

    /*
     * Indicates if reuse HTTP connection.
     * @return true if reuse HTTP connection.
     */
    public boolean isHttpConnectionReuseEnabled() {
        // Reads the global flag on every call, so later global changes take effect.
        return OrbGlobalSettings.isHttpConnectionReuseEnabled();
    }

    /**
     * Update cookie(s) registered to this peer with specified header field(s).
     *
     * @param headerFields the header field(s). NOT NULL.
     */
    public abstract void updateCookies(Map<String, List<String>> headerFields);
}
