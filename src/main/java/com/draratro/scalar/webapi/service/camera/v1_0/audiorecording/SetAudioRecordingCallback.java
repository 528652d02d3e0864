/*
 * Callback extending CallbackHandler whose returnCb takes no arguments and passes no result data.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.audiorecording;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetAudioRecordingCallback extends CallbackHandler {
    void returnCb();
}
