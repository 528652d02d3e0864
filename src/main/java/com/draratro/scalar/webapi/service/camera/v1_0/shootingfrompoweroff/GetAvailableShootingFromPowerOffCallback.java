/*
 * Receives the available shooting-from-power-off settings wrapped in one
 * ShootingFromPowerOffAvailableParams object instead of separate current and available arguments.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffAvailableParams;

public interface GetAvailableShootingFromPowerOffCallback
  extends CallbackHandler
{
  public void returnCb(ShootingFromPowerOffAvailableParams params);
}
