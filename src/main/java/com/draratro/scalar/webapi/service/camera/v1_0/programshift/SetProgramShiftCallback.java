package com.draratro.scalar.webapi.service.camera.v1_0.programshift;

import com.draratro.mexi.webapi.CallbackHandler;

public abstract interface SetProgramShiftCallback
  extends CallbackHandler
{
  /**
   * Reports the set outcome only as an int result code.
   */
  public abstract void returnCb(int result);
}
