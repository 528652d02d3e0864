/*
 * Receives the int result of setting the shutter speed.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetShutterSpeedCallback
  extends CallbackHandler
{
  public void returnCb(int result);
}
