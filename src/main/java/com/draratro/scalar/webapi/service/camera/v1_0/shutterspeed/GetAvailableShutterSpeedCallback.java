/*
 * Receives the current shutter speed string along with the string array of available shutter
 * speeds.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableShutterSpeedCallback
  extends CallbackHandler
{
  public void returnCb(String currentShutterSpeed, String[] availableShutterSpeeds);
}
