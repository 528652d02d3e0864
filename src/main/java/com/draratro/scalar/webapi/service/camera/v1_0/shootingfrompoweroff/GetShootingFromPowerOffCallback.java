/*
 * Receives the current shooting-from-power-off setting as one ShootingFromPowerOffParams object
 * rather than a plain value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffParams;

public interface GetShootingFromPowerOffCallback
  extends CallbackHandler
{
  public void returnCb(ShootingFromPowerOffParams params);
}
