/*
 * Callback for the auth token request, given the request's context as well as its ResponseStatus
 * and result, besides the begin and end notices.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.listener;

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager;
import com.draratro.playmemories.mobile.auth.webrequest.core.context.GetAuthTokenContext;
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetAuthTokenResult;

public interface GetAuthTokenListener extends IWebRequestListener {
    void onGetAuthTokenResponse(GetAuthTokenContext context, WebRequestManager.ResponseStatus status, GetAuthTokenResult result);
}
