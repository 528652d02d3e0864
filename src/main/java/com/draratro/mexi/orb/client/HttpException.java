package com.draratro.mexi.orb.client;

/**
 * An HTTP exchange that failed, with the HTTP status code or the Status number that says why.
 */
public class HttpException extends Exception {
    private static final long serialVersionUID = 1L;
    private final int mCode;

    public HttpException(int code) {
        super("HTTP error " + code);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
