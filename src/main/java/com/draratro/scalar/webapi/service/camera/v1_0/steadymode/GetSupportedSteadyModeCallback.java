/*
 * A CallbackHandler whose returnCb receives only an array of steady mode candidate strings, with
 * no current value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.steadymode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedSteadyModeCallback
    extends CallbackHandler
{
    public void returnCb(String[] steadyModeCandidates);
}
