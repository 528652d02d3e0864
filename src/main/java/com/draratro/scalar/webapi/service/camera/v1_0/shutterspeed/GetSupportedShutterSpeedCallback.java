/*
 * Receives the supported shutter speeds as a string array, not numbers.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedShutterSpeedCallback
  extends CallbackHandler
{
  public void returnCb(String[] supportedShutterSpeeds);
}
