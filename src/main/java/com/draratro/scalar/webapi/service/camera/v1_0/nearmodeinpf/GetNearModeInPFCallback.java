/*
 * Extends CallbackHandler with one returnCb method, which passes implementers a single
 * NearModeInPFParams object as argument.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFParams;

public interface GetNearModeInPFCallback
  extends CallbackHandler
{
  public void returnCb(NearModeInPFParams params);
}
