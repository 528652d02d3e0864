/*
 * Extends CallbackHandler with a single returnCb that hands implementers one
 * NearModeInPFAvailableParams object as its only argument.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFAvailableParams;

public interface GetAvailableNearModeInPFCallback
  extends CallbackHandler
{
  public void returnCb(NearModeInPFAvailableParams params);
}
