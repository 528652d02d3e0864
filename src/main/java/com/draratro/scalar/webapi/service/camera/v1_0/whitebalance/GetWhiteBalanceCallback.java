/*
 * Receives the white balance query result as one WhiteBalanceParams struct passed to returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.whitebalance;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParams;

public interface GetWhiteBalanceCallback extends CallbackHandler {
    public void returnCb(WhiteBalanceParams whiteBalance);
}
