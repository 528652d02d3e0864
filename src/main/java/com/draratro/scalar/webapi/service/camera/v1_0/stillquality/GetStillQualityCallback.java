/*
 * A CallbackHandler whose returnCb receives the still quality as one StillQualityParams struct
 * rather than as a plain string.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.stillquality;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityParams;

public interface GetStillQualityCallback
    extends CallbackHandler
{
    public void returnCb(StillQualityParams stillQuality);
}
