/*
 * Receives the int result of setting the shoot mode.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shootmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetShootModeCallback
  extends CallbackHandler
{
  public void returnCb(int result);
}
