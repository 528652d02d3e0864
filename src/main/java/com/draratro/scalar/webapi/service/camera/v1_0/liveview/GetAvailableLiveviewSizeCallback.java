/*
 * Extends CallbackHandler; returnCb receives a current size string plus an array of available size
 * strings.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.liveview;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableLiveviewSizeCallback
  extends CallbackHandler
{
  public void returnCb(String currentSize, String[] availableSizes);
}
