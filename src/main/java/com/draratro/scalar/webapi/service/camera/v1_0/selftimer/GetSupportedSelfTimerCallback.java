package com.draratro.scalar.webapi.service.camera.v1_0.selftimer;

import com.draratro.mexi.webapi.CallbackHandler;

public abstract interface GetSupportedSelfTimerCallback
  extends CallbackHandler
{
  /**
   * All supported self-timer values arrive together as one int array.
   */
  public abstract void returnCb(int[] supportedSelfTimers);
}
