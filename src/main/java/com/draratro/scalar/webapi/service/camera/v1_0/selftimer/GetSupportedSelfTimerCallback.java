/*
 * Receives the supported self-timer values as an int array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.selftimer;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedSelfTimerCallback
  extends CallbackHandler
{
  public void returnCb(int[] supportedSelfTimers);
}
