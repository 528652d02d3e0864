/*
 * Carries the numeric code that sendRequest uses to report why a request failed.
 */
package com.draratro.playmemories.mobile.auth.webrequest.http;

public final class HttpException extends Exception {
    public int mStatus;

    public HttpException(int status) {
        super();
        this.mStatus = status;
    }
}
