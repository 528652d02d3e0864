/*
 * Extends CallbackHandler with a returnCb that receives an array of supported size strings.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.liveview;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedLiveviewSizeCallback
  extends CallbackHandler
{
  public void returnCb(String[] supportedSizes);
}
