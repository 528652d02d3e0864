/*
 * Serves the root of a camera's content directory by handing each request to mBrowser, or to a
 * GetLeafContainersCount built on the browser's parameters, so the browser must be set before any
 * getter runs. Every getter returns without calling back once mDestroyed is set, and clean drops
 * browser and cache and clears mIsInitialized. getObjects joins several single-object requests
 * into one answer with an atomic counter and a failure flag. The web API listener methods do
 * nothing.
 */
package com.draratro.playmemories.mobile.cds.object;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.cds.browse.CdsObjectBrowser;
import com.draratro.playmemories.mobile.cds.browse.GetLeafContainersCount;
import com.draratro.playmemories.mobile.cds.cache.CdsObjectCache;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The root of a camera's content directory: its children are the leaf containers that the
 * browser finds. Camera.getCdsRoot sets up the cache, browser and copy on first use.
 */
public final class CdsRoot extends AbstractCdsContainer implements IWebApiEventListener {
    public final Camera mCamera;
    public final WebApiEvent mWebApiEvent;
    public CdsObjectCache mObjectCache;
    public CdsObjectBrowser mBrowser;
    public boolean mIsInitialized;

    public CdsRoot(Camera camera) {
        this.mCamera = camera;
        this.mWebApiEvent = camera.getWebApiEvent();
    }

    /** The content directory's root object id. */
    @Override
    public final String getId() {
        return "0";
    }

    @Override
    public final String getName() {
        return toString();
    }

    @Override
    public final void getObject(int position, IGetCdsObjectsCallback callback) {
        // A destroyed root never calls the callback, so a caller waiting on it gets no answer.
        if (mDestroyed) {
            return;
        }
        AdbLog.trace();
        mBrowser.getContainer(position, 0, callback);
    }

    /**
     * Gets each container in turn and reports them together once all have answered; the first
     * error ends it.
     */
    @Override
    public final void getObjects(final int[] positions, final IGetCdsObjectsCallback callback) {
        if (mDestroyed) {
            return;
        }
        // Results keep request order: the answer for positions[i] lands in objects[i], whatever
        // order the answers arrive in.
        final ICdsObject[] objects = new ICdsObject[positions.length];
        final AtomicInteger count = new AtomicInteger();
        // count tallies successes only; failed lets just the first error reach the caller.
        final AtomicBoolean failed = new AtomicBoolean();
        for (int i = 0; i < positions.length; i++) {
            final int index = i;
            getObject(positions[i], new IGetCdsObjectsCallback() {
                @Override
                public void getObjectCompleted(int position, ICdsObject object, EnumErrorCode errorCode) {
                    if (errorCode != EnumErrorCode.OK) {
                        // With three positions where the second and third fail, the first failure
                        // reports null with its error and the later one is dropped; count then
                        // stops short of 3, so no success report follows.
                        if (failed.compareAndSet(false, true)) {
                            callback.getObjectsCompleted(null, errorCode);
                        }
                        return;
                    }
                    objects[index] = object;
                    // For positions {4, 7}, the second success brings count to 2 and the full
                    // array goes out with OK. An empty array issues no request and so never calls
                    // back.
                    if (count.incrementAndGet() == positions.length) {
                        callback.getObjectsCompleted(objects, errorCode);
                    }
                }

                @Override
                public void getObjectsCompleted(ICdsObject[] items, EnumErrorCode errorCode) {
                }

                @Override
                public void getObjectsCountCompleted(int count, EnumErrorCode errorCode, boolean isTotal) {
                }

                @Override
                public void getPartialObjectsCompleted() {
                }
            });
        }
    }

    @Override
    public final void getObjectsCount(IGetCdsObjectsCallback callback) {
        if (mDestroyed) {
            return;
        }
        AdbLog.trace();
        // run is called directly rather than on a new thread.
        new GetLeafContainersCount(callback, mBrowser.mParam).run();
    }

    /** Releases the browser and the cache; Camera.getCdsRoot builds them again when asked. */
    public final void clean() {
        AdbLog.trace();
        // Each part is checked for null, so clean may run twice or before any setup.
        if (mBrowser != null) {
            mBrowser.destroy();
            mBrowser = null;
        }
        if (mObjectCache != null) {
            mObjectCache.destroy();
            mObjectCache = null;
        }
        mIsInitialized = false;
    }

    @Override
    public final void setupSucceeded(BaseCamera camera) {
    }

    @Override
    public final void setupFailed(BaseCamera camera, EnumErrorCode error) {
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object value) {
    }

    @Override
    public final void errorOccurred(BaseCamera camera, EnumErrorCode error) {
    }

    @Override
    public final String toString() {
        return "CdsRoot";
    }
}
