/*
 * Extends CallbackHandler with a returnCb that takes no arguments at all.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.looprec;

import com.draratro.mexi.webapi.CallbackHandler;

public interface StopLoopRecCallback
  extends CallbackHandler
{
  public void returnCb();
}
