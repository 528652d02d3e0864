/*
 * A CallbackHandler whose returnCb receives a single StillQualityAvailableParams object, which
 * bundles whatever still quality availability data that struct carries.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.stillquality;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityAvailableParams;

public interface GetAvailableStillQualityCallback
    extends CallbackHandler
{
    public void returnCb(StillQualityAvailableParams params);
}
