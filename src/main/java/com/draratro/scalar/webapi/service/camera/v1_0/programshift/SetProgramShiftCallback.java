/*
 * Receives the int result of a program shift setting request.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.programshift;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetProgramShiftCallback
  extends CallbackHandler
{
  public void returnCb(int result);
}
