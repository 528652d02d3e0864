/*
 * Serves as the root of a remote content tree on a camera, building and owning the helpers that
 * query and act on that content: an operation object, a streaming player, an object browser, and
 * copy, delete and editor helpers that share one object cache. initialize must run before any
 * query method, because those methods use mBrowser without a null check. destroy tears the helpers
 * down in a fixed order, unregistering their listeners and dropping references, and finishes with
 * the shared cache. Every query method checks mDestroyed first and then hands the work to the
 * browser, some of them through a worker thread, reporting results through
 * IGetRemoteObjectsCallback.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.CookieManager;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.webapi.detail.DetailViewController;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.content.Copy;
import com.draratro.playmemories.mobile.webapi.content.Delete;
import com.draratro.playmemories.mobile.webapi.content.browse.GetContainer;
import com.draratro.playmemories.mobile.webapi.content.browse.ObjectBrowser;
import com.draratro.playmemories.mobile.webapi.content.cache.ContainerCache;
import com.draratro.playmemories.mobile.webapi.content.cache.ContentCache;
import com.draratro.playmemories.mobile.webapi.content.cache.ObjectCache;
import com.draratro.playmemories.mobile.webapi.content.edit.Editor;
import com.draratro.playmemories.mobile.webapi.content.event.WebApiStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.streaming.StreamingImageDownloader;
import com.draratro.playmemories.mobile.webapi.content.streaming.StreamingPlayer;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class RemoteRoot extends AbstractRemoteContainer {
    public Editor mEditor;
    public ObjectBrowser mBrowser;
    public AvContentOperation mOperation;
    public StreamingPlayer mPlayer;
    public BaseCamera mCamera;
    public WebApiStreamingStatus mStreamingStatus;
    /**
     * Last filter passed to getObjectsCount; it stays Unknown until the first call, and a later
     * change of filter cancels the browse in progress.
     */
    public EnumContentFilter mFilter;
    /**
     * Created once in the constructor and shared with the browser and the delete helper; destroy
     * marks it destroyed under its own lock instead of dropping it.
     */
    public final ObjectCache mObjectCache;

    /**
     * Only the cache and the filter exist after construction; every helper stays null until
     * initialize.
     */
    public RemoteRoot() {
        mObjectCache = new ObjectCache();
        mFilter = EnumContentFilter.Unknown;
    }

    /**
     * The operation is built first because the player, browser, delete helper and editor all take
     * it; the browser also needs the player and the shared cache, and copy and delete receive this
     * root itself.
     */
    public final void initialize(final Camera camera, final WebApiExecuter executer, final WebApiStreamingStatus streamingStatus) {
        AdbLog.trace();
        mCamera = camera;
        mStreamingStatus = streamingStatus;
        mOperation = new AvContentOperation(camera, executer, streamingStatus);
        mPlayer = new StreamingPlayer(mOperation, mStreamingStatus);
        mBrowser = new ObjectBrowser(mCamera, mOperation, mPlayer, mObjectCache);
        mCopy = new Copy(this, mPlayer, mCamera.getWebApiEvent());
        mDelete = new Delete(this, mOperation, mPlayer, mCamera.getWebApiEvent(), mBrowser, mObjectCache);
        mEditor = new Editor(mCamera, mOperation, mBrowser, executer);
    }

    /**
     * mDestroyed is set before anything else so that queued worker runnables and late browser
     * callbacks, which all check it, return early. Each helper is null-checked, so it is skipped
     * if initialize never ran or an earlier destroy already dropped it. The cache block has no
     * such check because mObjectCache is final.
     */
    public final void destroy() {
        AdbLog.trace();
        mDestroyed = true;
        if (mPlayer != null) {
            AdbLog.trace();
            mPlayer.mDestroyed = true;
            mPlayer.mWebApiStreaming.removeListener(mPlayer);
            // The image downloader is destroyed and cleared while the player is still reachable,
            // before the player reference is dropped.
            StreamingImageDownloader downloader = mPlayer.mDownloader;
            if (downloader != null) {
                downloader.destroy();
                mPlayer.mDownloader = null;
            }
            mPlayer = null;
        }
        if (mOperation != null) {
            AdbLog.trace();
            mOperation.mDestroyed = true;
            mOperation.mWebApiEvent.removeListener(mOperation);
            WebApiAppEvent appEvent = mOperation.mWebApiAppEvent;
            if (appEvent != null) {
                appEvent.removeListener(mOperation);
            }
            mOperation.mWebApiStreaming.removeListener(mOperation);
            // The operation's pending work is cleared only after its event, app-event and
            // streaming listeners have been detached.
            mOperation.clearBacklog();
            mOperation = null;
        }
        if (mBrowser != null) {
            AdbLog.trace();
            mBrowser.mDestroyed.set(true);
            WebApiEvent webApiEvent = mBrowser.mWebApiEvent;
            if (webApiEvent != null) {
                webApiEvent.removeListener(mBrowser);
            }
            // Queued browser tasks are cleared before the listener set and the cookie store are
            // emptied.
            mBrowser.mTaskExecuter.clear();
            synchronized (mBrowser.mListeners) {
                // No listener is expected to remain registered at this point
                for (ObjectBrowser.IObjectBrowserListener listener : mBrowser.mListeners) {
                    Objects.toString(listener);
                    Assertions2.shouldNeverReachHere();
                }
                mBrowser.mListeners.clear();
            }
            mBrowser.mGetContainersCountThreads.clear();
            CookieManager cookies = mBrowser.mCookies;
            // Cookies are cleared while holding the cookie manager's lock.
            synchronized (cookies) {
                cookies.mCookies.clear();
            }
            mBrowser = null;
        }
        if (mCopy != null) {
            AdbLog.trace();
            mCopy.mCancelled.set(true);
            mCopy.mEvent.removeListener(mCopy);
            mCopy = null;
        }
        if (mDelete != null) {
            AdbLog.trace();
            mDelete.mAborted = true;
            mDelete.mEvent.removeListener(mDelete);
            mDelete = null;
        }
        if (mEditor != null) {
            AdbLog.trace();
            mEditor.mDestroyed = true;
            mEditor.mEvent.removeListener(mEditor.mWebApiEventListener);
            mEditor.mAppEvent.removeListener(mEditor);
            if (mEditor.mInformation != null) {
                mEditor.mInformation = null;
            }
            // No listener is expected to remain registered at this point
            for (Editor.IEditorListener listener : mEditor.mListeners) {
                Objects.toString(listener);
                Assertions2.shouldNeverReachHere();
            }
            mEditor.mListeners.clear();
            mEditor = null;
        }
        // Holds the same lock that addObjectsCountListener and removeObjectsCountListener take,
        // and those methods check mDestroyed inside it, so no registration can slip in once
        // teardown has marked the cache.
        synchronized (mObjectCache) {
            mObjectCache.mDestroyed = true;
            mObjectCache.mContainerCache.destroy();
            ContentCache contentCache = mObjectCache.mContentCache;
            AdbLog.trace();
            contentCache.mDestroyed = true;
            contentCache.mContainerCache = null;
            contentCache.mListeners.clear();
        }
    }

    @Override
    public final String getName() {
        // The root has no name; calling this trips the not-implemented assertion and returns null.
        Assertions2.notImplemented();
        return null;
    }

    @Override
    public final IRemoteContainer getParent() {
        // The root has no parent; this trips the not-implemented assertion and returns null.
        Assertions2.notImplemented();
        return null;
    }

    @Override
    public final void getObjects(final EnumContentFilter filter, final int[] startIndexArray, final IGetRemoteObjectsCallback callback) {
        if (mDestroyed || !Assertions2.isNotNullThrow(callback) || !Assertions2.isFalse(false)) {
			return;
		}
        ThreadUtil.postToWorkerThread(new Runnable() {
            @Override
            public final void run() {
                // Checked again on the worker thread because destroy may have run after the task
                // was posted.
                if (RemoteRoot.this.mDestroyed) {
                    return;
                }
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                if (!Assertions2.isNotNullThrow(callback)) {
                    return;
                }
                // Collects every requested container and reports them together once all have arrived
                final IRemoteContainer[] containers = new IRemoteContainer[startIndexArray.length];
                // Atomic values keep the count and the failure flag consistent if completions
                // arrive concurrently.
                final AtomicInteger completedCount = new AtomicInteger(0);
                final AtomicBoolean failed = new AtomicBoolean(false);
                for (int i = 0; i < startIndexArray.length; i++) {
                    final int index = i;
                    RemoteRoot.this.mBrowser.getContainer(filter, startIndexArray[i], new IGetRemoteObjectsCallback() {
                        @Override
                        public final void getObjectCompleted(EnumContentFilter resultFilter, int key,
                                IRemoteObject object, EnumErrorCode code) {
                            if (RemoteRoot.this.mDestroyed) {
                                return;
                            }
                            if (!Assertions2.isTrue(code == EnumErrorCode.OK)) {
                                // The first failing request reports with a null array; later
                                // failures report nothing. Failures never add to the count, so
                                // after any failure a success report can no longer happen.
                                if (failed.compareAndSet(false, true)) {
                                    callback.getObjectsCompleted(resultFilter, null, code);
                                }
                                return;
                            }
                            // The slot is written before the count is incremented, so the
                            // completion that reaches the total finds every earlier slot already
                            // stored.
                            containers[index] = (IRemoteContainer) object;
                            if (completedCount.incrementAndGet() == startIndexArray.length) {
                                callback.getObjectsCompleted(resultFilter, containers, code);
                            }
                        }

                        @Override
                        public final void getObjectsCompleted(EnumContentFilter resultFilter,
                                IRemoteObject[] objects, EnumErrorCode code) {
                            // Each per-index request reports through getObjectCompleted only; the
                            // other callback methods trip the not-implemented assertion.
                            Assertions2.notImplemented();
                        }

                        @Override
                        public final void getObjectsCountCompleted(EnumContentFilter resultFilter, int count,
                                EnumErrorCode code, boolean complete) {
                            Assertions2.notImplemented();
                        }
                    });
                }
            }
        });
    }

    @Override
    public final void getObject(final EnumContentFilter filter, final int key, final IGetRemoteObjectsCallback callback) {
        if (mDestroyed) {
			return;
		}
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!Assertions2.isNotNullThrow(callback)) {
			return;
		}
        if (!Assertions2.isFalse(false)) {
			return;
		}
        ThreadUtil.postToWorkerThread(new Runnable() {
            @Override
            public final void run() {
                // Rechecked on the worker thread, since destroy may have run after the task was
                // queued.
                if (RemoteRoot.this.mDestroyed) {
                    return;
                }
                RemoteRoot.this.mBrowser.getContainer(filter, key, callback);
            }
        });
    }

    /**
     * Unlike the key-based overload, this runs synchronously on the caller's thread. If the
     * browser is disabled, the callback gets Unknown, key 0, a null object and ClientInternalError
     * at once; otherwise a GetContainer built from the browser's parameters runs inline.
     */
    public final void getObject(final String hint, final IGetRemoteObjectsCallback callback) {
        if (mDestroyed) {
			return;
		}
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (Assertions2.isNotNullThrow(callback) && Assertions2.isFalse(false)) {
            mBrowser.mDisable.get();
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // Only this second read of the disable flag decides the branch; the value read just
            // above is discarded.
            if (mBrowser.mDisable.get()) {
                callback.getObjectCompleted(EnumContentFilter.Unknown, 0, null, EnumErrorCode.ClientInternalError);
            } else {
                new GetContainer(hint, callback, mBrowser.mParam).run();
            }
        }
    }

    @Override
    public final void addObjectsCountListener(final EnumContentFilter filter, final IGetRemoteObjectsCallback callback) {
        if (mDestroyed) {
			return;
		}
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (Assertions2.isNotNullThrow(callback)) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            ObjectCache objectCache = mBrowser.mParam.mObjectCache;
            synchronized (objectCache) {
                if (!objectCache.mDestroyed) {
                    ContainerCache containerCache = objectCache.mContainerCache;
                    if (ContainerCache.isValidParameter(filter)) {
                        LinkedHashSet<IGetRemoteObjectsCallback> callbacks = containerCache.getCallbacks(filter);
                        // The LinkedHashSet keeps registration order and rejects duplicates; a
                        // second registration of the same callback fails this assertion and gets
                        // no extra notification.
                        if (Assertions2.isFalse(callbacks.contains(callback))) {
                            callbacks.add(callback);
                            // Report the currently known count to the newly registered listener
                            ContainerCache.notifyCount(filter, containerCache.getCount(filter),
                                    containerCache.isCompleteToCount(filter), callback);
                        }
                    }
                }
            }
            mBrowser.getContainersCount(filter, callback);
        }
    }

    @Override
    public final void removeObjectsCountListener(final EnumContentFilter filter, final IGetRemoteObjectsCallback callback) {
        if (mDestroyed) {
			return;
		}
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!Assertions2.isNotNullThrow(callback)) {
			return;
		}
        if (!Assertions2.isFalse(false)) {
			return;
		}
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        ObjectCache objectCache = mBrowser.mParam.mObjectCache;
        synchronized (objectCache) {
            if (!objectCache.mDestroyed) {
                ContainerCache containerCache = objectCache.mContainerCache;
                if (ContainerCache.isValidParameter(filter)) {
                    LinkedHashSet<IGetRemoteObjectsCallback> callbacks = containerCache.getCallbacks(filter);
                    if (Assertions2.isTrue(callbacks.contains(callback))) {
                        callbacks.remove(callback);
                    }
                }
            }
        }
    }

    @Override
    public final void getObjectsCount(final EnumContentFilter filter, final IGetRemoteObjectsCallback callback) {
        if (mDestroyed) {
			return;
		}
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!Assertions2.isNotNullThrow(callback)) {
			return;
		}
        // The first call simply adopts the filter. Moving from filter A to filter B cancels the
        // current browse before the count is requested, and asking for A twice in a row cancels
        // nothing.
        if (mFilter == EnumContentFilter.Unknown) {
			mFilter = filter;
		} else if (mFilter != filter) {
            mFilter = filter;
            mBrowser.cancelBrowse();
        }
        mBrowser.getContainersCount(filter, callback);
    }

    @Override
    public final boolean canGetObjectAtOnce(final EnumContentFilter filter, final int key) {
        // Returns false after destroy; otherwise the browser decides whether the container can be
        // returned at once.
        if (mDestroyed) {
			return false;
		}
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return mBrowser.canGetContainerAtOnce(filter, key);
    }

    @Override
    public final String toString() {
        // Gives a fixed name, since the root holds no name of its own.
        return "RemoteRoot";
    }
}
