/*
 * Receives the supported zoom setting result as one ZoomSettingSupportedParams struct passed to
 * returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.zoom;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingSupportedParams;

public interface GetSupportedZoomSettingCallback extends CallbackHandler {
    public void returnCb(ZoomSettingSupportedParams zoomSettingSupported);
}
