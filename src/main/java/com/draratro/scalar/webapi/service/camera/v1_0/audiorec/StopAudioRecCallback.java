/*
 * Callback handler contract whose returnCb receives one int, the same signature as
 * StartAudioRecCallback.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.audiorec;

import com.draratro.mexi.webapi.CallbackHandler;

public interface StopAudioRecCallback extends CallbackHandler {
    void returnCb(int result);
}
