package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumAudioRecording;

/**
 * AudioRecording as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class AudioRecording {
    public final EnumAudioRecording mCurrentAudioRecording;
    public final EnumAudioRecording[] mAvailableAudioRecording;

    public AudioRecording(EnumAudioRecording current, EnumAudioRecording[] available) {
        this.mCurrentAudioRecording = current;
        this.mAvailableAudioRecording = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public AudioRecording(String current, String[] candidates) {
        this.mCurrentAudioRecording = EnumAudioRecording.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableAudioRecording = new EnumAudioRecording[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableAudioRecording[i] = EnumAudioRecording.parse(candidates[i]);
        }
    }
}
