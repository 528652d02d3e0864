/*
 * Callback extending CallbackHandler; returnCb delivers the current color setting as one
 * ColorSettingParams object, unlike the String-based camera function callbacks.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.color;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingParams;

public interface GetColorSettingCallback extends CallbackHandler {
    /**
     * @param colorSetting The parameter of colorSetting.
     */
    void returnCb(ColorSettingParams colorSetting);
}
