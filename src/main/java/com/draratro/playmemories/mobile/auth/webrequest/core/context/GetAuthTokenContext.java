/*
 * Carries either an authorization code or a refresh token for a token request, plus a flag saying
 * which one it is.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.context;

import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestContext;

public final class GetAuthTokenContext extends WebRequestContext {
    public final String mCode;
    /**
     * True means mCode is an authorization code and false means it is a refresh token, which picks
     * the JSON key that GetAuthTokenRequest sends.
     */
    public final boolean mIsAuthCode;

    public GetAuthTokenContext(String code, boolean isAuthCode) {
        super();
        this.mIsAuthCode = isAuthCode;
        this.mCode = code;
    }
}
