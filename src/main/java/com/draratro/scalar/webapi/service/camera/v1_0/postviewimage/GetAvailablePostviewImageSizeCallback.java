/*
 * Receives the current postview image size plus a string array of the sizes available now.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.postviewimage;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailablePostviewImageSizeCallback
  extends CallbackHandler
{
  public void returnCb(String currentSize, String[] availableSizes);
}
