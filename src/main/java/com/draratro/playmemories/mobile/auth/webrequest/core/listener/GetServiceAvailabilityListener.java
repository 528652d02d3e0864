/*
 * Callback for the service availability request, given its ResponseStatus and result but not the
 * request context.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.listener;

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager;
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetServiceAvailabilityResult;

public interface GetServiceAvailabilityListener extends IWebRequestListener {
    void onGetServiceAvailabilityResponse(WebRequestManager.ResponseStatus status, GetServiceAvailabilityResult result);
}
