package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

/**
 * Receives the camera's events: setup of event polling, each changed value and errors.
 */
public interface IWebApiEventListener {
    void setupSucceeded(BaseCamera camera);

    void setupFailed(BaseCamera camera, EnumErrorCode error);

    void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object value);

    void errorOccurred(BaseCamera camera, EnumErrorCode error);
}
