package com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed;

import com.draratro.mexi.webapi.CallbackHandler;

public abstract interface GetSupportedShutterSpeedCallback
  extends CallbackHandler
{
  /**
   * Supported shutter speeds arrive as a string array in one call.
   */
  public abstract void returnCb(String[] supportedShutterSpeeds);
}
