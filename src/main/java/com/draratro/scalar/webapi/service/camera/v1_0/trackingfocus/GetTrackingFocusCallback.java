/*
 * A CallbackHandler whose returnCb receives the tracking focus value as one TrackingFocusParams
 * struct, not a plain string.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusParams;

public interface GetTrackingFocusCallback
    extends CallbackHandler
{
    public void returnCb(TrackingFocusParams result);
}
