package com.draratro.scalar.webapi.service.camera.v1_0.lampmode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeSupportedParams;

public abstract interface GetSupportedLampModeCallback
  extends CallbackHandler
{
  /**
   * Supported lamp modes come wrapped in LampModeSupportedParams, unlike the liveview string
   * arrays.
   */
  public abstract void returnCb(LampModeSupportedParams params);
}
