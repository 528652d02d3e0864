/*
 * Receives the int result of starting rec mode through its one method.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.recmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface StartRecModeCallback
  extends CallbackHandler
{
  public void returnCb(int result);
}
