/*
 * Receives the current self-timer value as an int plus an int array of available values.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.selftimer;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableSelfTimerCallback
  extends CallbackHandler
{
  public void returnCb(int currentSelfTimer, int[] availableSelfTimers);
}
