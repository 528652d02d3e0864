/*
 * Callback for setting the zoom setting. returnCb carries no data.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.zoom;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetZoomSettingCallback extends CallbackHandler {
    public void returnCb();
}
