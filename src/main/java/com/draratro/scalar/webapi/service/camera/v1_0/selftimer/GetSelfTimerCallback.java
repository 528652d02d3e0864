package com.draratro.scalar.webapi.service.camera.v1_0.selftimer;

import com.draratro.mexi.webapi.CallbackHandler;

public abstract interface GetSelfTimerCallback
  extends CallbackHandler
{
  /**
   * The current self-timer value arrives as a single int.
   */
  public abstract void returnCb(int selfTimer);
}
