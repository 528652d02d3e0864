/*
 * Callback handler contract whose returnCb delivers a single int result.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.audiorec;

import com.draratro.mexi.webapi.CallbackHandler;

public interface StartAudioRecCallback extends CallbackHandler {
    void returnCb(int result);
}
