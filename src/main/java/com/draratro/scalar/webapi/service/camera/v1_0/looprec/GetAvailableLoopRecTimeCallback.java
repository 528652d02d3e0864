/*
 * Extends CallbackHandler with a single returnCb that hands implementers one
 * LoopRecTimeAvailableParams object as its only argument.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.looprec;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeAvailableParams;

public interface GetAvailableLoopRecTimeCallback
  extends CallbackHandler
{
  public void returnCb(LoopRecTimeAvailableParams params);
}
