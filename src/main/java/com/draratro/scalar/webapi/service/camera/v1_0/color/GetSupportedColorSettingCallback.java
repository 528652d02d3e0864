package com.draratro.scalar.webapi.service.camera.v1_0.color;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingSupportedParams;

/**
 * returnCb receives the supported color settings as one ColorSettingSupportedParams object.
 */
public interface GetSupportedColorSettingCallback extends CallbackHandler {
    /**
     * @param colorSettingSupported Color Setting supported parameters.
     */
    void returnCb(ColorSettingSupportedParams colorSettingSupported);
}
