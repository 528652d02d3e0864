/*
 * Asks the web API whether the service is available, using a GET with no body, no token and no
 * context. The reply is parsed into a GetServiceAvailabilityResult, or into null if reading or
 * parsing fails. The status and result then go to the listener.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.request;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestContext;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestTask;
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetServiceAvailabilityListener;
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetServiceAvailabilityResult;
import com.draratro.playmemories.mobile.auth.webrequest.http.HttpException;
import com.draratro.playmemories.mobile.common.Consts;

public final class GetServiceAvailabilityRequest extends WebRequestTask<WebRequestContext, GetServiceAvailabilityListener, GetServiceAvailabilityResult> {
    public GetServiceAvailabilityRequest(GetServiceAvailabilityListener listener) {
        super(null, null, listener, false);
    }

    @Override
    public final int request() throws InterruptedException, HttpException {
        // With a null body, createRequestUrl returns the URL unchanged, and isRequiredRequestBody
        // is false for GET, so no output stream is opened.
        return this.mHttpWebRequest.sendRequest("GET", Consts.WEB_API_URL + "/api/v1/service", null);
    }

    @Override
    public final GetServiceAvailabilityResult result() {
        try {
            // Because the result constructor catches missing keys, a non-null result can still
            // report unavailable; only an unreadable or non-JSON body gives null.
            return new GetServiceAvailabilityResult(this.mHttpWebRequest.getBodyJson());
        } catch (Exception e) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            return null;
        }
    }

    @Override
    public final void onResponse(WebRequestContext context, WebRequestManager.ResponseStatus status, GetServiceAvailabilityResult result) {
        // The context given to super is null, so it is not forwarded; the listener gets only the
        // status and the result.
        if (this.mListener != null) {
            this.mListener.onGetServiceAvailabilityResponse(status, result);
        }
    }
}
