/*
 * A CallbackHandler whose returnCb reports a steady mode setting outcome as an int statusCode.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.steadymode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetSteadyModeCallback
    extends CallbackHandler
{
    public void returnCb(int statusCode);
}
