/*
 * Receives the current shoot mode as one string.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shootmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetShootModeCallback
  extends CallbackHandler
{
  public void returnCb(String shootMode);
}
