/*
 * Receives the current silent shooting setting as one SilentShootingSettingParams object rather
 * than a plain value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.silentshooting;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingParams;

public interface GetSilentShootingSettingCallback
  extends CallbackHandler
{
  public void returnCb(SilentShootingSettingParams params);
}
