/*
 * Receives the available silent shooting settings in one SilentShootingSettingAvailableParams
 * object instead of separate current and available arguments.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.silentshooting;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingAvailableParams;

public interface GetAvailableSilentShootingSettingCallback
  extends CallbackHandler
{
  public void returnCb(SilentShootingSettingAvailableParams params);
}
