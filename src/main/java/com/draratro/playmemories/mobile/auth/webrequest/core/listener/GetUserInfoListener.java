/*
 * Callback for the user information request, given its ResponseStatus and result, with no context
 * passed back.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.listener;

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager;
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetUserInfoResult;

public interface GetUserInfoListener extends IWebRequestListener {
    void onGetUserInfoResponse(WebRequestManager.ResponseStatus status, GetUserInfoResult result);
}
