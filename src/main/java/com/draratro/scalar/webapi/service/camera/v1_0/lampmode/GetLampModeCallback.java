/*
 * Extends CallbackHandler with one returnCb method, which passes implementers a single
 * LampModeParams object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.lampmode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeParams;

public interface GetLampModeCallback
  extends CallbackHandler
{
  public void returnCb(LampModeParams params);
}
