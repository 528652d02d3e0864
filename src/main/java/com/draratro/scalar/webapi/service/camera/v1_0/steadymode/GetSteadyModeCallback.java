/*
 * A CallbackHandler whose single returnCb receives one steady mode result as a string.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.steadymode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSteadyModeCallback
    extends CallbackHandler
{
    public void returnCb(String result);
}
