/*
 * Extends CallbackHandler with one returnCb method, which passes implementers a single
 * LoopRecTimeParams object as argument.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.looprec;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeParams;

public interface GetLoopRecTimeCallback
  extends CallbackHandler
{
  public void returnCb(LoopRecTimeParams params);
}
