/*
 * Delivers a result to an implementor through returnCb as one ContShootingSpeedParams struct; the
 * interface extends CallbackHandler.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedParams;

public interface GetContShootingSpeedCallback extends CallbackHandler {
    
    public void returnCb(ContShootingSpeedParams info);
}
