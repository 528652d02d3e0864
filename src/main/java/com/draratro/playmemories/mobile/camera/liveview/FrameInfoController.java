/*
 * Implements IWebApiEventListener with all four callbacks empty, so the camera's setup results,
 * events and errors have no effect here.
 */
package com.draratro.playmemories.mobile.camera.liveview;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;

/**
 * Listens to a web API camera's events for the live view frame information; it stops once
 * destroyed.
 */
public final class FrameInfoController implements IWebApiEventListener {
    public WebApiEvent mWebApiEvent;
    /**
     * Volatile so that a value written on one thread is seen by readers on other threads.
     */
    public volatile boolean mDestroyed;

    @Override
    public final void setupSucceeded(final BaseCamera camera) {
    }

    @Override
    public final void setupFailed(final BaseCamera camera, final EnumErrorCode error) {
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object value) {
    }

    @Override
    public final void errorOccurred(final BaseCamera camera, final EnumErrorCode error) {
    }
}
