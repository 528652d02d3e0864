/*
 * Callback contract extending CallbackHandler; returnCb hands over the beep volume range the
 * camera supports, wrapped in one BeepVolumeSupportedParams object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.beepvolume;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeSupportedParams;

public interface GetSupportedBeepVolumeCallback extends CallbackHandler {
    /**
     * @param beepVolumeSupportedParams The supported parameter of the beepVolume
     */
    void returnCb(BeepVolumeSupportedParams beepVolumeSupportedParams);
}
