/*
 * Receives the supported shooting-from-power-off settings wrapped in one
 * ShootingFromPowerOffSupportedParams object, not a raw array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffSupportedParams;

public interface GetSupportedShootingFromPowerOffCallback
  extends CallbackHandler
{
  public void returnCb(ShootingFromPowerOffSupportedParams params);
}
