/*
 * Extends CallbackHandler with a single returnCb that hands implementers one
 * NearModeInPFSupportedParams object as its only argument.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFSupportedParams;

public interface GetSupportedNearModeInPFCallback
  extends CallbackHandler
{
  public void returnCb(NearModeInPFSupportedParams params);
}
