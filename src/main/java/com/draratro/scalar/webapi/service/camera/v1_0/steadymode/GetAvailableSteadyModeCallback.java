/*
 * A CallbackHandler whose returnCb receives the current steady mode string plus an array of
 * candidate mode strings.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.steadymode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableSteadyModeCallback
    extends CallbackHandler
{
    public void returnCb(String currentSteadyMode, String[] steadyModeCandidates);
}
