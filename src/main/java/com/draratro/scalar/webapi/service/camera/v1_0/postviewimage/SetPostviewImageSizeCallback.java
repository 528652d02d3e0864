/*
 * Receives the int result of setting the postview image size.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.postviewimage;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetPostviewImageSizeCallback
  extends CallbackHandler
{
  public void returnCb(int result);
}
