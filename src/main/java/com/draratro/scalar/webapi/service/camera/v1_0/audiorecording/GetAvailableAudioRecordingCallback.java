/*
 * Callback contract extending CallbackHandler; its only method, returnCb, delivers the audio
 * recording options that are currently available, bundled in a single
 * AudioRecordingAvailableParams value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.audiorecording;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingAvailableParams;

public interface GetAvailableAudioRecordingCallback extends CallbackHandler {
    /**
     * @param audioRecordingAvailableParams The available parameters for audio recording.
     */
    void returnCb(AudioRecordingAvailableParams audioRecordingAvailableParams);
}
