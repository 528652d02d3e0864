/*
 * Callback for the privacy policy request; it gets only the ResponseStatus and result, with no
 * request context.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.listener;

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager;
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetPrivacyPolicyResult;

public interface GetPrivacyPolicyListener extends IWebRequestListener {
    void onPrivacyPolicyResponse(WebRequestManager.ResponseStatus status, GetPrivacyPolicyResult result);
}
