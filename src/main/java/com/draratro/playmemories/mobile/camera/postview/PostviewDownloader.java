/*
 * Ties one camera to a queue of continuous-shooting images and a set of listeners. The set is
 * backed by ConcurrentHashMap, so add, remove and iteration may happen on different threads
 * without a lock, and adding one listener twice keeps a single entry. destroy drops every listener
 * and replaces the queue's array with an empty one.
 */
package com.draratro.playmemories.mobile.camera.postview;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingImage;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The postview images of a web API camera waiting to be downloaded, and the listeners told about
 * their download.
 */
public final class PostviewDownloader {
    public static final class ProcessQueue {
        /**
         * Starts as an empty array rather than null, and destroy restores that, so its length is 0
         * instead of a null dereference.
         */
        public ContShootingImage[] images = new ContShootingImage[0];
    }

    public final BaseCamera mCamera;
    public final ProcessQueue mProcessQueue = new ProcessQueue();
    public final Set<IPostviewDownloaderListener> mListeners = Collections.newSetFromMap(new ConcurrentHashMap<IPostviewDownloaderListener, Boolean>());

    public PostviewDownloader(final BaseCamera camera) {
        mCamera = camera;
    }

    public final void addListener(final IPostviewDownloaderListener listener) {
        mListeners.add(listener);
    }

    public final void removeListener(final IPostviewDownloaderListener listener) {
        mListeners.remove(listener);
    }

    public final void destroy() {
        mListeners.clear();
        mProcessQueue.images = new ContShootingImage[0];
    }
}
