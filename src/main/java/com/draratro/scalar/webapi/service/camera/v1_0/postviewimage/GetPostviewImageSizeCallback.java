package com.draratro.scalar.webapi.service.camera.v1_0.postviewimage;

import com.draratro.mexi.webapi.CallbackHandler;

public abstract interface GetPostviewImageSizeCallback
  extends CallbackHandler
{
  /**
   * Delivers only the current size, without the list of alternatives.
   */
  public abstract void returnCb(String size);
}
