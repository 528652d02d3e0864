/*
 * Callback contract extending CallbackHandler; returnCb hands over the available beep volume
 * choices wrapped in one BeepVolumeAvailableParams object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.beepvolume;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeAvailableParams;

public interface GetAvailableBeepVolumeCallback extends CallbackHandler {
    /**
     * @param beepVolumeAvailableParams The available parameter for volume.
     */
    void returnCb(BeepVolumeAvailableParams beepVolumeAvailableParams);
}
