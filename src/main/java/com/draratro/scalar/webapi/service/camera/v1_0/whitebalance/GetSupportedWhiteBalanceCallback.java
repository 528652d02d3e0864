/*
 * Receives the supported white balance result as an array of WhiteBalanceParamCandidate entries,
 * with no separate WhiteBalanceParams.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.whitebalance;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate;

public interface GetSupportedWhiteBalanceCallback extends CallbackHandler {
    public void returnCb(WhiteBalanceParamCandidate[] whiteBalanceParamCandidates);
}
