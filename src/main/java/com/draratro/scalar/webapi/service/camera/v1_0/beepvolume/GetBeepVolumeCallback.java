package com.draratro.scalar.webapi.service.camera.v1_0.beepvolume;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeParams;

/**
 * returnCb receives the current volume as one BeepVolumeParams object, not a number.
 */
public interface GetBeepVolumeCallback extends CallbackHandler {
    /**
     * @param beepVolumeParams The current parameter of the volume.
     */
    void returnCb(BeepVolumeParams beepVolumeParams);
}
