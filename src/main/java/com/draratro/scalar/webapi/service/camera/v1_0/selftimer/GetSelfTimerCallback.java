/*
 * Receives the current self-timer value as a single int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.selftimer;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSelfTimerCallback
  extends CallbackHandler
{
  public void returnCb(int selfTimer);
}
