/*
 * Receives a single postview image size string through its one callback method.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.postviewimage;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetPostviewImageSizeCallback
  extends CallbackHandler
{
  public void returnCb(String size);
}
