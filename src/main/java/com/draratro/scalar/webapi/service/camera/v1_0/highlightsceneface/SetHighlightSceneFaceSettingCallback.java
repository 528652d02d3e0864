package com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface;

import com.draratro.mexi.webapi.CallbackHandler;

/** Method callback for setHighlightSceneFaceSetting. */
public interface SetHighlightSceneFaceSettingCallback extends CallbackHandler {
    /** Method callback for success. */
    void returnCb();
}
