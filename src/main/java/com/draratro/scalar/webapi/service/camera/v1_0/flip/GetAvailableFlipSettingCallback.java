/*
 * Delivers a result to an implementor through returnCb as one FlipSettingAvailableParams struct;
 * the interface extends CallbackHandler.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flip;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingAvailableParams;

public interface GetAvailableFlipSettingCallback extends CallbackHandler {
    
    public void returnCb(FlipSettingAvailableParams info);
}
