/*
 * A CallbackHandler whose returnCb receives tracking focus support data packed into one
 * TrackingFocusSupportedParams struct rather than an array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusSupportedParams;

public interface GetSupportedTrackingFocusCallback
    extends CallbackHandler
{
    public void returnCb(TrackingFocusSupportedParams result);
}
