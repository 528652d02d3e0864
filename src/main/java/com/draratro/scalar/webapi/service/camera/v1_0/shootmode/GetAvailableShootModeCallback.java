/*
 * Receives the current shoot mode string and the string array of shoot modes available now.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shootmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableShootModeCallback
  extends CallbackHandler
{
  public void returnCb(String currentShootMode, String[] availableShootModes);
}
