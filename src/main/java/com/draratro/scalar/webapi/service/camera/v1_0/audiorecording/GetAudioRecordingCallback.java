/*
 * Callback contract extending CallbackHandler, whose single returnCb method gives the implementer
 * the current audio recording settings as one AudioRecordingParams object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.audiorecording;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingParams;

public interface GetAudioRecordingCallback extends CallbackHandler {
    /**
     * @param audioRecordingParams Audio recording parameters
     */
    void returnCb(AudioRecordingParams audioRecordingParams);
}
