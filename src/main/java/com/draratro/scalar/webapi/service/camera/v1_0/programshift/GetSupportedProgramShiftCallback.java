/*
 * Receives the supported program shift values as an int array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.programshift;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedProgramShiftCallback
  extends CallbackHandler
{
  public void returnCb(int[] supportedShifts);
}
