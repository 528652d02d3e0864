/*
 * Callback contract extending CallbackHandler; its only method, returnCb, delivers the audio
 * recording capabilities the camera supports, bundled in a single AudioRecordingSupportedParams
 * value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.audiorecording;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingSupportedParams;

public interface GetSupportedAudioRecordingCallback extends CallbackHandler {
    /**
     * @param audioRecordingSupportedParams The supported parameters for audio recording.
     */
    void returnCb(AudioRecordingSupportedParams audioRecordingSupportedParams);
}
