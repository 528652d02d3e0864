/*
 * Extends CallbackHandler with a returnCb that takes no arguments at all.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetLiveviewFrameInfoCallback
  extends CallbackHandler
{
  public void returnCb();
}
