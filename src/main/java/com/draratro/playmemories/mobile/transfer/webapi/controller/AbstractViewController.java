/*
 * Base for view controllers that keeps the owning activity and the application instance given when
 * it is built. The destroy hook does nothing here, and the options-menu method always returns
 * false.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.cache.BitmapDrawableCache;

public abstract class AbstractViewController {
    /**
     * Set once in the constructor and never replaced.
     */
    public final AppCompatActivity mActivity;

    /**
     * Read from CameraApp's static instance when the controller is built, so that instance must
     * exist before any subclass is created.
     */
    public final CameraApp mApp = CameraApp.mInstance;

    public AbstractViewController(final AppCompatActivity activity) {
        mActivity = activity;
        BitmapDrawableCache cache = Camera.sCache;
    }

    public void destroy() {

    }

    /**
     * Final, so subclasses cannot change the result, which is always false.
     */
    public final boolean onCreateOptionsMenu(final Menu menu) {
        return false;
    }
}
