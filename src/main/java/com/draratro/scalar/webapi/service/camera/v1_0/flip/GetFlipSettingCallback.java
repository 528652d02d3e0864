/*
 * Delivers a result to an implementor through returnCb as one FlipSettingParams struct; the
 * interface extends CallbackHandler.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flip;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingParams;

public interface GetFlipSettingCallback extends CallbackHandler {
    
    public void returnCb(FlipSettingParams info);
}
