/*
 * Extends CallbackHandler with a single returnCb that hands implementers one
 * LoopRecTimeSupportedParams object as its only argument.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.looprec;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeSupportedParams;

public interface GetSupportedLoopRecTimeCallback
  extends CallbackHandler
{
  public void returnCb(LoopRecTimeSupportedParams params);
}
