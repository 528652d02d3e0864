/*
 * Receives the int result of setting the self-timer.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.selftimer;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetSelfTimerCallback
  extends CallbackHandler
{
  public void returnCb(int result);
}
