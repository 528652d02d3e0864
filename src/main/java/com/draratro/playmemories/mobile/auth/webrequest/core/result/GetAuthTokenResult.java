/*
 * Holds the access and refresh tokens and their TTLs, all read as strings from a token response,
 * and also defines four error categories for a failed token request.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.result;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetAuthTokenResult {
    public String mAccessToken;
    public String mAccessTokenTTL;
    public String mRefreshToken;
    public String mRefreshTokenTTL;

    public enum GetAuthTokenError {
        SERVER_ERROR,
        CONNECT_ERROR,
        AUTH_ERROR,
        OTHER_ERROR
    }

    public GetAuthTokenResult(JSONObject obj) {
        // Keys are read in order, and the first missing one stops the rest; for example, with no
        // refresh_token only the access-token fields are set and the other two stay null.
        try {
            this.mAccessToken = obj.getString("access_token");
            this.mAccessTokenTTL = obj.getString("access_token_ttl");
            this.mRefreshToken = obj.getString("refresh_token");
            this.mRefreshTokenTTL = obj.getString("refresh_token_ttl");
        } catch (JSONException e) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
        }
    }
}
