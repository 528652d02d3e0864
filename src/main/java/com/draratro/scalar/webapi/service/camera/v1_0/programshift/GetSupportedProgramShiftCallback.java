package com.draratro.scalar.webapi.service.camera.v1_0.programshift;

import com.draratro.mexi.webapi.CallbackHandler;

public abstract interface GetSupportedProgramShiftCallback
  extends CallbackHandler
{
  /**
   * Shift values arrive as ints, unlike the string-valued size callbacks.
   */
  public abstract void returnCb(int[] supportedShifts);
}
