/*
 * A CallbackHandler whose returnCb receives one TouchAFCurrentPositionParams struct, a different
 * type from the TouchAFPositionParams used by SetTouchAFPositionCallback.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.touchafposition;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TouchAFCurrentPositionParams;

public interface GetTouchAFPositionCallback
    extends CallbackHandler
{
    public void returnCb(TouchAFCurrentPositionParams params);
}
