/*
 * Receives the supported silent shooting settings in one SilentShootingSettingSupportedParams
 * object instead of a raw array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.silentshooting;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingSupportedParams;

public interface GetSupportedSilentShootingSettingCallback
  extends CallbackHandler
{
  public void returnCb(SilentShootingSettingSupportedParams params);
}
