/*
 * Exchanges an authorization code or a refresh token for new tokens by POSTing a one-field JSON
 * body to the OAuth2 token endpoint. request() builds the body from the context and returns the
 * outcome of sendRequest. result() parses the reply into a GetAuthTokenResult. onResponse clears
 * the app-wide flag that marks a token update in progress and then passes the status and result to
 * the listener.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.request;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestTask;
import com.draratro.playmemories.mobile.auth.webrequest.core.context.GetAuthTokenContext;
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetAuthTokenListener;
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetAuthTokenResult;
import com.draratro.playmemories.mobile.auth.webrequest.http.HttpException;
import com.draratro.playmemories.mobile.common.Consts;

import org.json.JSONObject;

public final class GetAuthTokenRequest extends WebRequestTask<GetAuthTokenContext, GetAuthTokenListener, GetAuthTokenResult> {
    public GetAuthTokenRequest(GetAuthTokenContext context, GetAuthTokenListener listener) {
        // Unlike GetUserInfoRequest, no access token is passed and the last flag is false, because
        // this call is what obtains the tokens.
        super(null, context, listener, false);
    }

    @Override
    public final int request() throws InterruptedException, HttpException {
        String target = Consts.WEB_API_URL + "/api/v1/oauth2/token";
        String body;
        GetAuthTokenContext getAuthTokenContext = this.mContext;
        // JSONObject.quote escapes the code and wraps it in quotes, so a code containing quotes or
        // backslashes still gives valid JSON; for example, abc becomes {"auth_code": "abc"}.
        if (getAuthTokenContext.mIsAuthCode) {
            body = "{\"auth_code\": " + JSONObject.quote(getAuthTokenContext.mCode) + "}";
        } else {
            body = "{\"refresh_token\": " + JSONObject.quote(getAuthTokenContext.mCode) + "}";
        }
        // Returns 2 on a 2xx reply; other outcomes throw HttpException or return 1, as traced in
        // HttpWebRequest.sendRequest.
        return this.mHttpWebRequest.sendRequest("POST", target, body);
    }

    @Override
    public final GetAuthTokenResult result() {
        // Any failure while reading or parsing the body, including a non-JSON reply, gives null
        // instead of an exception, so listeners must handle a null result.
        try {
            return new GetAuthTokenResult(this.mHttpWebRequest.getBodyJson());
        } catch (Exception e) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            return null;
        }
    }

    @Override
    public final void onResponse(GetAuthTokenContext context, WebRequestManager.ResponseStatus status, GetAuthTokenResult result) {
        // The flag is cleared before the listener runs, whatever the status, so a listener that
        // starts another refresh sees it already reset.
        CameraApp.mInstance.mIsAccessTokenUpdating = false;
        if (this.mListener != null) {
            this.mListener.onGetAuthTokenResponse(context, status, result);
        }
    }
}
