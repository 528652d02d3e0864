package com.draratro.mexi.orb.client;

/**
 * HTTP header names the client writes itself and an added header may not replace.
 */
public final class HttpHeaders {
    private static final String[] RESERVED = {
            "Content-Type", "Content-Length", "Connection", "Cookie", "Host"};

    private HttpHeaders() {
    }

    public static boolean isAcceptableCustomHeader(String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        for (String reserved : RESERVED) {
            if (reserved.equalsIgnoreCase(name)) {
                return false;
            }
        }
        return true;
    }
}
