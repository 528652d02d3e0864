/*
 * Extends CallbackHandler with a single returnCb that hands implementers one
 * LampModeAvailableParams object as its only argument.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.lampmode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeAvailableParams;

public interface GetAvailableLampModeCallback
  extends CallbackHandler
{
  public void returnCb(LampModeAvailableParams params);
}
