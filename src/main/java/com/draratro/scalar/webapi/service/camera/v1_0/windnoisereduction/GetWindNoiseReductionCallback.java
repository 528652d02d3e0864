/*
 * Receives the wind noise reduction query result as one WindNoiseReductionParams struct passed to
 * returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionParams;

public interface GetWindNoiseReductionCallback extends CallbackHandler {
    public void returnCb(WindNoiseReductionParams windNoiseReduction);
}
