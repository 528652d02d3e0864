/*
 * Receives the current shutter speed as a string rather than a number.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetShutterSpeedCallback
  extends CallbackHandler
{
  public void returnCb(String shutterSpeed);
}
