/*
 * Extends CallbackHandler; returnCb gets its result as a String, unlike StopLiveviewCallback's
 * int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.liveview;

import com.draratro.mexi.webapi.CallbackHandler;

public interface StartLiveviewCallback
  extends CallbackHandler
{
  public void returnCb(String result);
}
