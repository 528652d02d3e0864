package com.draratro.scalar.webapi.service.camera.v1_0.shootmode;

import com.draratro.mexi.webapi.CallbackHandler;

public abstract interface GetShootModeCallback
  extends CallbackHandler
{
  /**
   * Only the current shoot mode string is delivered here.
   */
  public abstract void returnCb(String shootMode);
}
