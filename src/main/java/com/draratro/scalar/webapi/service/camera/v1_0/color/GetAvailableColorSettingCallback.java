package com.draratro.scalar.webapi.service.camera.v1_0.color;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingAvailableParams;

/**
 * returnCb receives the available color settings as one ColorSettingAvailableParams object.
 */
public interface GetAvailableColorSettingCallback extends CallbackHandler {
    /**
     * @param colorSettingAvailable Color Setting available parameter list.
     */
    void returnCb(ColorSettingAvailableParams colorSettingAvailable);
}
