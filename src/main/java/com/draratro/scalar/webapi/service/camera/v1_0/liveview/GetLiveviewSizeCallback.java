/*
 * Extends CallbackHandler with a returnCb that receives one size string.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.liveview;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetLiveviewSizeCallback
  extends CallbackHandler
{
  public void returnCb(String size);
}
