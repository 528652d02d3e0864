/*
 * Chooses which stored cookies accompany a request by checking the cookie's domain against the URI
 * host and its path against the URI path; a cookie passes only if both checks pass.
 */
package com.draratro.mexi.orb.client;

import java.net.HttpCookie;
import java.net.URI;

/**
 * Decides whether a stored cookie goes with a request to a URI.
 */
public enum PathPolicy {
    /** Domain and path matching as RFC 6265 section 5.1.3 and 5.1.4 define them. */
    RFC6265 {
        @Override
        public boolean shouldUse(URI uri, HttpCookie cookie) {
            String host = uri.getHost();
            String domain = cookie.getDomain();
            if (domain != null && host != null) {
                // A leading dot is dropped, so a domain of ".b.c" matches host "b.c" and "x.b.c";
                // the "." prefix in the suffix test keeps "xb.c" from matching.
                String d = domain.startsWith(".") ? domain.substring(1) : domain;
                if (!host.equalsIgnoreCase(d) && !host.toLowerCase().endsWith("." + d.toLowerCase())) {
                    return false;
                }
            }
            String cookiePath = cookie.getPath();
            // A cookie with no path goes with every path of a matching host.
            if (cookiePath == null || cookiePath.isEmpty()) {
                return true;
            }
            String path = uri.getPath();
            // An empty URI path counts as the root "/".
            if (path == null || path.isEmpty()) {
                path = "/";
            }
            // Cookie path "/docs" matches "/docs" and "/docs/x" but not "/docsx"; charAt cannot
            // overrun because startsWith plus inequality means path is longer.
            return path.equals(cookiePath)
                    || (path.startsWith(cookiePath)
                    && (cookiePath.endsWith("/") || path.charAt(cookiePath.length()) == '/'));
        }
    };

    public abstract boolean shouldUse(URI uri, HttpCookie cookie);
}
