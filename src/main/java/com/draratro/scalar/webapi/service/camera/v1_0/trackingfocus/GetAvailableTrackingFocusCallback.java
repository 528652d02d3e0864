/*
 * A CallbackHandler whose returnCb receives tracking focus availability data packed into one
 * TrackingFocusAvailableParams struct rather than separate arguments.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusAvailableParams;

public interface GetAvailableTrackingFocusCallback
    extends CallbackHandler
{
    public void returnCb(TrackingFocusAvailableParams result);
}
