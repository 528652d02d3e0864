/*
 * Receives the supported postview image sizes as a string array in one method.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.postviewimage;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedPostviewImageSizeCallback
  extends CallbackHandler
{
  public void returnCb(String[] supportedSizes);
}
