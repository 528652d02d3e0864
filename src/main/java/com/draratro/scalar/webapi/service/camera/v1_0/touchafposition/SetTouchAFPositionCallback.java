/*
 * A CallbackHandler whose returnCb receives an int touchAFResult together with a
 * TouchAFPositionParams struct, so a single call delivers both values.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.touchafposition;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TouchAFPositionParams;

public interface SetTouchAFPositionCallback
    extends CallbackHandler
{
    public void returnCb(int touchAFResult, TouchAFPositionParams touchAFPosition);
}
