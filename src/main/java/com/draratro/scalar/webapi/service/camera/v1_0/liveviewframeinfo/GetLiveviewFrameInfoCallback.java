/*
 * Extends CallbackHandler with a single returnCb that hands implementers one
 * LiveviewFrameInfoParams object as its only argument.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LiveviewFrameInfoParams;

public interface GetLiveviewFrameInfoCallback
  extends CallbackHandler
{
  public void returnCb(LiveviewFrameInfoParams params);
}
