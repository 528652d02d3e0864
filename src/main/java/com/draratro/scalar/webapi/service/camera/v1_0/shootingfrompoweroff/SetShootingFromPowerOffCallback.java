/*
 * Callback for setting shooting from power off; its method passes no result value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetShootingFromPowerOffCallback
  extends CallbackHandler
{
  public void returnCb();
}
