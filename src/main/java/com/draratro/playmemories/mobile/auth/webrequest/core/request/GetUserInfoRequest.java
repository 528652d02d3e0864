/*
 * Fetches the current user's email and user id with a GET on /api/v1/user/me. Unlike the other
 * requests here, it passes the caller's access token and a true flag. The body is parsed into a
 * GetUserInfoResult, or null on any failure, and is handed to the listener together with the
 * status.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.request;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestContext;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestTask;
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetUserInfoListener;
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetUserInfoResult;
import com.draratro.playmemories.mobile.auth.webrequest.http.HttpException;
import com.draratro.playmemories.mobile.common.Consts;

public final class GetUserInfoRequest extends WebRequestTask<WebRequestContext, GetUserInfoListener, GetUserInfoResult> {
    public GetUserInfoRequest(String accessToken, GetUserInfoListener listener) {
        super(accessToken, null, listener, true);
    }

    @Override
    public final int request() throws InterruptedException, HttpException {
        return this.mHttpWebRequest.sendRequest("GET", Consts.WEB_API_URL + "/api/v1/user/me", null);
    }

    @Override
    public final GetUserInfoResult result() {
        try {
            // GetUserInfoResult catches missing fields itself, so a non-null result can still hold
            // a null email or user id; only an unparsable body gives null here.
            return new GetUserInfoResult(this.mHttpWebRequest.getBodyJson());
        } catch (Exception e) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            return null;
        }
    }

    @Override
    public final void onResponse(WebRequestContext context, WebRequestManager.ResponseStatus status, GetUserInfoResult result) {
        // No context is forwarded; this request is built with a null context.
        if (this.mListener != null) {
            this.mListener.onGetUserInfoResponse(status, result);
        }
    }
}
