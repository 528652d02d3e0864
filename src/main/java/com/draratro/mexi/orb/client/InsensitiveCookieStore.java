package com.draratro.mexi.orb.client;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A package local cookie store implementation.
 */
class InsensitiveCookieStore{
    private static final String TAG = "InsensitiveCookieStore";
    
    /**
     * Guarded by mLock; every read and write of this list happens while the lock is held.
     */
    private final List<HttpCookie> mCookies = new ArrayList<HttpCookie>();
    private final Lock mLock = new ReentrantLock(false);
    private PathPolicy mPathPolicy = PathPolicy.RFC6265;
    
    /**
     * Add a cookie to the cookie store, replacing an equal cookie already stored.
     * A cookie with zero max age is only removed from the store.
     * @param cookie The given cookie which should not be null.
     */
    public void add(HttpCookie cookie){
        if(cookie == null){
            throw new IllegalArgumentException("cookie is null");
        }
        
        mLock.lock();
        try {
            // HttpCookie.equals matches on name and domain ignoring case and on path, so this
            // drops the stored cookie with the same identity. Removal comes before the max-age
            // check so that a max-age of 0 deletes the old cookie.
            mCookies.remove(cookie); // remove old cookie
    
            // -1 (no max-age) keeps a session cookie; only an explicit 0 means delete.
            if (cookie.getMaxAge() != 0L) { // skip cookie with zero maxAge
                mCookies.add(cookie);
            }
        }finally{
            mLock.unlock();
        }
    }

    /**
     * Get all cookies without filter, if some cookie is expired it will be removed from the store. 
     */
    public List<HttpCookie> getCookies() {
        mLock.lock();
        try{
            for(Iterator<HttpCookie> it = mCookies.iterator();it.hasNext();){
                HttpCookie cookie = it.next();
                if(cookie.hasExpired()){
                    it.remove();
                }
            }
            // A copy is returned so the result is not backed by the store.
            return Collections.unmodifiableList(new ArrayList<HttpCookie>(mCookies));
        }finally{
            mLock.unlock();
        }
    }
    
    /**
     * Get the policy of the underlying store.
     */
    public PathPolicy getPathPolicy() {
        return mPathPolicy;
    }

    /**
     * Set the policy of the underlying store.
     */
    public void setPathPolicy(PathPolicy pathPolicy) {
        // Not taken under mLock; getCookies(URI) reads the policy once per cookie, so a change
        // during a lookup can apply to later cookies only.
        mPathPolicy  = pathPolicy;
    }

    /**
     * Update the store from the given headers.
     * 
     * @param headers the headers to be parse and add to store
     */
    public void updateWithHeaders(Map<String, List<String>> headers){
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            String key = header.getKey();
            if(key == null){
                OrbLogger.verbose(TAG, "Ignore illegal header key: null");
                continue;
            }
            
            List<String> valueList = header.getValue();
            if(valueList == null){
                OrbLogger.verbose(TAG, "Ignore illegal header value list: null");
                continue;
            }
            
            // Header names are compared ignoring case, so "set-cookie" is accepted too.
            if (key.equalsIgnoreCase("Set-Cookie") || key.equalsIgnoreCase("Set-Cookie2")) {
                for (String headerValue : valueList) {
                    if (headerValue == null) {
                        OrbLogger.verbose(TAG, "Ignore illegal header string: null");
                        continue;
                    }
                    
                    try {
                        // One header value may yield several cookies. parse throws before
                        // returning on a bad value, so nothing from that value is added and the
                        // remaining values are still processed.
                        for (HttpCookie cookie : HttpCookie.parse(headerValue)) {
                            add(cookie);
                        }
                    } catch (IllegalArgumentException e) {
                        OrbLogger.verbose(TAG, "Ignore illegal header string", headerValue);
                    }
                }
            }
        }
    }

    /**
     * Retrieve cookies which the path policy accepts for the given URI.
     * Only cookies that have not expired are returned, expired
     * cookies are removed also from the store.
     * 
     * @param uri
     *            The uri to find cookies for.
     * @return an immutable list of HttpCookie, return an empty list if no
     *         cookies match the given URI
     */
    public List<HttpCookie> getCookies(URI uri) {
        // A fresh list is built so the result is not backed by the store.
        List<HttpCookie> filteredCookies = new ArrayList<HttpCookie>();
        mLock.lock();
        try{    
            for (Iterator<HttpCookie> i = mCookies.iterator(); i.hasNext();) {
                HttpCookie cookie = i.next();
                
                PathPolicy path = mPathPolicy;
                if (cookie.hasExpired()) {
                    i.remove();
                } else {
                    // The policy alone decides whether the URI path and domain match; an unexpired
                    // cookie it rejects stays in the store.
                    boolean useCookie = path.shouldUse(uri, cookie); 
                    if (useCookie) {
                        filteredCookies.add(cookie);
                    }
                }
            }
            return Collections.unmodifiableList(filteredCookies);
        }finally{
            mLock.unlock();
        }
    }
}
