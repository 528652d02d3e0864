/*
 * Receives the supported shoot modes as a string array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shootmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedShootModeCallback
  extends CallbackHandler
{
  public void returnCb(String[] supportedShootModes);
}
