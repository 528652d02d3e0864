/*
 * Extends CallbackHandler; returnCb gets its result as an int, unlike StartLiveviewCallback's
 * String.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.liveview;

import com.draratro.mexi.webapi.CallbackHandler;

public interface StopLiveviewCallback
  extends CallbackHandler
{
  public void returnCb(int result);
}
