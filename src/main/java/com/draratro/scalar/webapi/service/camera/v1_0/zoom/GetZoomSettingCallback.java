/*
 * Receives the zoom setting query result as one ZoomSettingParams struct passed to returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.zoom;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingParams;

public interface GetZoomSettingCallback extends CallbackHandler {
    public void returnCb(ZoomSettingParams zoomSetting);
}
