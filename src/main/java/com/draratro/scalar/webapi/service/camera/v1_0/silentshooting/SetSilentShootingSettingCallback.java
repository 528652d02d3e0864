/*
 * Callback for setting silent shooting; its method carries no result value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.silentshooting;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetSilentShootingSettingCallback
  extends CallbackHandler
{
  public void returnCb();
}
