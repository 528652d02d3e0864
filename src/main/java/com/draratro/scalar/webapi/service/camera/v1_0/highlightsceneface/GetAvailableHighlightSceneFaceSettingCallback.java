package com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingAvailableParams;

/** Method callback for getAvailableHighlightSceneFaceSetting. */
public interface GetAvailableHighlightSceneFaceSettingCallback extends CallbackHandler {
     /**
      * Method callback for success.
      * @param replyParam Response parameters
      */
    void returnCb(HighlightSceneFaceSettingAvailableParams replyParam);
}
