package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.ArgsCheck;

import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * The context to create cookie base connection, using with {@link OrbClient}.
 *
 */
public final class SessionContext extends PeerContext {
    /**
     * Holds this session's cookies. It starts empty, or seeded by the Iterable constructor.
     */
    private final InsensitiveCookieStore mCookieStore;

    private final Object mExposureLock = new Object();
    private RawConnectionExposure mExposure;

    private final Object mConnectionReuseLock = new Object();
    /**
     * Boxed so that null can mean "no per-session value, use the global setting".
     */
    private Boolean mReuseHttpConnection;

    private final Object mExecutorLock = new Object();
    private ExecutorService mExecutor;

    /**
     * Creates the instance with no cookies.
     */
    public SessionContext() {
        mCookieStore = new InsensitiveCookieStore();
        // Null in these three fields makes each getter fall back to the global setting.
        mExposure = null;
        mReuseHttpConnection = null;
        mExecutor = null;
    }

    /**
     * Creates the instance inheriting cookies from specified object.
     *
     * @param cookies the cookies inherited to this instance.
     */
    public SessionContext(Iterable<HttpCookie> cookies) {
        this();
        // Cookies are added one at a time under the store's own rules. A null iterable throws
        // NullPointerException.
        for (HttpCookie cookie : cookies) {
            mCookieStore.add(cookie);
        }
    }

    /**
     * Translate cookie into restorable text.
     *
     * @param cookie cookie to be translate
     * @return restorable text for the cookie.
     */
    public static String toRestorableText(HttpCookie cookie) {
        // For name "sid", value "abc", path "/" and max age 3600 the result is "sid=abc; Path=/;
        // Max-Age=3600". A null or empty path or domain is left out.
        StringBuilder buff = new StringBuilder();
        buff.append(cookie.getName());
        buff.append('=');
        buff.append(cookie.getValue());
        String path = cookie.getPath();
        if (path != null && 0 != path.length()) {
            buff.append("; Path=");
            buff.append(path);
        }
        String domain = cookie.getDomain();
        if (domain != null && 0 != domain.length()) {
            buff.append("; Domain=");
            buff.append(domain);
        }
        long maxAge = cookie.getMaxAge();
        // -1 is HttpCookie's default, meaning a cookie with no Max-Age, so the attribute is left
        // out.
        if (maxAge != -1) {
            buff.append("; Max-Age=");
            buff.append(maxAge);
        }
        return buff.toString();
    }

    /*
     * (non-Javadoc)
     * @see com.draratro.mexi.orb.client.PeerContext#getConnectionExposure()
     */
    @Override
    public RawConnectionExposure getConnectionExposure() {
        synchronized (mExposureLock) {
            // The fallback is looked up on every call, so later changes to the global exposure
            // apply.
            if (mExposure == null) {
                return super.getConnectionExposure();
            } else {
                return mExposure;
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.draratro.mexi.orb.client.PeerContext#getCookies()
     */
    @Override
    public List<HttpCookie> getCookies() {
        return mCookieStore.getCookies();
    }

    /**
     * {@inheritDoc}
     *
     * <p>This method uses specified service, whereas base class just gets default one.
     */
    @Override
    public ExecutorService getExecutorService() {
        synchronized (mExecutorLock) {
            if (mExecutor == null) {
                // May still return null when no global executor is set either.
                return super.getExecutorService();
            } else {
                return mExecutor;
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.draratro.mexi.orb.client.PeerContext#getCookies(java.net.URI)
     */
    @Override
    public List<HttpCookie> getCookies(URI target) {
        return mCookieStore.getCookies(target);
    }

    public PathPolicy getPathPolicy() {
        return mCookieStore.getPathPolicy();
    }

    /*
     * (non-Javadoc)
     * @see com.draratro.mexi.orb.client.PeerContext#isHttpConnectionReuseEnabled()
     */
    @Override
    public boolean isHttpConnectionReuseEnabled() {
        synchronized (mConnectionReuseLock) {
            if (mReuseHttpConnection == null) {
                return super.isHttpConnectionReuseEnabled();
            } else {
                // Unboxes the per-session value, which overrides the global flag once set.
                return mReuseHttpConnection;
            }
        }
    }

    /**
     * Sets the connection exposure used by this context.
     *
     * @param exposure the exposure. If this parameter is null, default exposure is used.
     *                 {@link OrbGlobalSettings#getDefaultConnectionExposure()}
     */
    public void setConnectionExposure(RawConnectionExposure exposure) {
        synchronized (mExposureLock) {
            // Passing null restores the fallback to the global exposure.
            mExposure = exposure;
        }
    }

    /**
     * Sets the executor service for running asynchronous HTTP request and
     * WebSocket callback.
     *
     * @param service the service. If this parameter is null, default service is used.
     *                {@link OrbGlobalSettings#getDefaultExecutorService()}
     */
    public void setExecutorService(ExecutorService service) {
        synchronized (mExecutorLock) {
            mExecutor = service;
        }
    }

    /**
     * Sets to use HTTP connection by reusing.
     *
     * <p>Until this is called, the global setting
     * {@link OrbGlobalSettings#isHttpConnectionReuseEnabled()} is used.
     * If application developer would like to use HTTP connection by reusing for performance,
     * set {@code true}.
     *
     * @param isEnable true if use HTTP connection by reusing.
     */
    public void setHttpConnectionReuseEnabled(boolean isEnable) {
        synchronized (mConnectionReuseLock) {
            mReuseHttpConnection = isEnable;
        }
    }

    /**
     * Sets the cookie policy to judge if the cookie is accepted or not.
     *
     * @param policy the policy.
     */
    public void setPathPolicy(PathPolicy policy) {
        // Null is rejected before reaching the store.
        ArgsCheck.rejectNull(policy);
        mCookieStore.setPathPolicy(policy);
    }

    /*
     * (non-Javadoc)
     * @see com.draratro.mexi.orb.client.PeerContext#updateCookies(java.util.Map)
     */
    @Override
    public void updateCookies(Map<String, List<String>> headerFields) {
        mCookieStore.updateWithHeaders(headerFields);
    }
}
