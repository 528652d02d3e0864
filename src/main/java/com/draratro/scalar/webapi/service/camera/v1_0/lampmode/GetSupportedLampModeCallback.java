/*
 * Extends CallbackHandler with a single returnCb that hands implementers one
 * LampModeSupportedParams object as its only argument.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.lampmode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeSupportedParams;

public interface GetSupportedLampModeCallback
  extends CallbackHandler
{
  public void returnCb(LampModeSupportedParams params);
}
