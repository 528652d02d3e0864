/*
 * A CallbackHandler whose returnCb receives still quality support data packed into one
 * StillQualitySupportedParams struct instead of an array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.stillquality;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualitySupportedParams;

public interface GetSupportedStillQualityCallback
    extends CallbackHandler
{
    public void returnCb(StillQualitySupportedParams params);
}
