package com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed;

import com.draratro.mexi.webapi.CallbackHandler;

public abstract interface GetShutterSpeedCallback
  extends CallbackHandler
{
  /**
   * Delivers the current shutter speed as a string, not a number.
   */
  public abstract void returnCb(String shutterSpeed);
}
