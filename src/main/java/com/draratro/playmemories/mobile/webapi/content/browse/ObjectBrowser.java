/*
 * Coordinates browsing of a camera's remote content: it follows camera status events, stops
 * streaming or starts a scheme-list fetch as the status requires, and starts or pauses the shared
 * task executor. The constructor creates the scheduler, flags, count-thread set and cookies once
 * and passes the same instances to both a BrowseParameters bundle and its own fields, so task
 * classes such as GetContainer and StopStreaming see the same state. The public get methods run
 * those tasks on the calling thread unless mDisable is set, in which case they answer the callback
 * at once. Listeners learn the outcome through notifyObjectBrowserAvailable, where mParam.mError
 * picks browserAvailable or browserNotAvailable. Status handling is serialized by locking
 * mWebApiEvent.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.CookieManager;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.cache.ObjectCache;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.streaming.StreamingPlayer;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ObjectBrowser implements IWebApiEventListener {
    /**
     * Shared with the task classes; its mError is read and written both here and by them, and the
     * get and canGet methods check it after validating a filter.
     */
    public final BrowseParameters mParam;
    /**
     * Starts as Unknown and is only updated while holding the lock on mWebApiEvent.
     */
    public EnumCameraStatus mStatus;
    public final ZeroThreadedTaskScheduler mTaskExecuter;
    /**
     * Backed by a ConcurrentHashMap, yet notifyObjectBrowserAvailable still locks the set while
     * iterating over it.
     */
    public final Set<IObjectBrowserListener> mListeners;
    public boolean mNoMedia;
    public final AtomicBoolean mDeleting;
    public final AtomicBoolean mDestroyed;
    /**
     * When true, the get methods skip their tasks and answer the callback immediately;
     * cancelBrowseAndClearCaches and resumeBrowse reset it to false.
     */
    public AtomicBoolean mDisable;
    /**
     * Filters that resumeBrowse replays through getContainersCount in insertion order; null means
     * there is nothing to replay, and cancelBrowse sets it to null.
     */
    public LinkedHashSet mThreadsToResume;
    public final WebApiEvent mWebApiEvent;
    public final Set<EnumContentFilter> mGetContainersCountThreads;
    /**
     * Set by the StopStreaming failure path; while false, every camera status event reruns
     * initialize, and notifyObjectBrowserAvailable notifies nobody.
     */
    public final AtomicBoolean mIsGetContentCountAvailable;
    public final CookieManager mCookies;

    public static interface IObjectBrowserListener {
        void browserAvailable();

        void browserNotAvailable(EnumErrorCode errorCode);
    }

    {
        mStatus = EnumCameraStatus.Unknown;
        mListeners = Collections.newSetFromMap(new ConcurrentHashMap());
        mDisable = new AtomicBoolean();
    }

    public ObjectBrowser(BaseCamera camera, AvContentOperation operation, StreamingPlayer player, ObjectCache cache) {
        ZeroThreadedTaskScheduler scheduler = new ZeroThreadedTaskScheduler("ContentBrowser");
        AtomicBoolean deleting = new AtomicBoolean();
        AtomicBoolean destroyed = new AtomicBoolean();
        WebApiEvent webApiEvent = camera.getWebApiEvent();
        Set containersCountThreads = Collections.newSetFromMap(new ConcurrentHashMap());
        AtomicBoolean contentCountAvailable = new AtomicBoolean();
        CookieManager cookies = new CookieManager();
        // Passing this lets tasks call back into the browser, as StopStreaming does with
        // notifyObjectBrowserAvailable.
        this.mParam = new BrowseParameters(this, cache, scheduler, deleting, destroyed, operation, camera.getRemoteRoot(), webApiEvent, player, camera.getTaskExecuter(), containersCountThreads, contentCountAvailable, cookies);
        this.mTaskExecuter = scheduler;
        this.mDeleting = deleting;
        this.mDestroyed = destroyed;
        this.mWebApiEvent = webApiEvent;
        this.mGetContainersCountThreads = containersCountThreads;
        this.mIsGetContentCountAvailable = contentCountAvailable;
        this.mCookies = cookies;
        // Registration comes last so that a status event arrives only after every field has been
        // assigned.
        this.mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
    }

    /**
     * Returns true when disabled and false while a delete is running. Otherwise it returns false
     * only on a cache miss with mError still OK: a valid filter, an OK error and no cached
     * container at index 3 give false, while an invalid filter sets IllegalArgument and leaves
     * true.
     */
    public final boolean canGetContainerAtOnce(EnumContentFilter filter, int index) {
        boolean result = true;
        if(!this.mDisable.get()) {
            if(Assertions2.isFalse(this.mDeleting.get())) {
                this.isValidMediaType(filter);
                if(this.mParam.mError == EnumErrorCode.OK) {
                    if(this.mParam.mObjectCache.getContainer(filter, index) == null) {
                        result = false;
                    }

                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                }
            }
            else {
                result = false;
            }
        }

        return result;
    }

    /**
     * Same as canGetContainerAtOnce for a content slot in the given container, except that no
     * deleting check is made.
     */
    public final boolean canGetContentAtOnce(int index, EnumContentFilter filter, IRemoteContainer container) {
        boolean result = true;
        if(!this.mDisable.get()) {
            this.isValidMediaType(filter);
            if(this.mParam.mError == EnumErrorCode.OK) {
                if(this.mParam.mObjectCache.getContent(index, filter, container) == null) {
                    result = false;
                }
            }

            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        }

        return result;
    }

    /**
     * Resets mError to OK and drops the pending resume filters, count markers and cookies before
     * clearing queued tasks and the operation backlog; cached objects stay.
     */
    public final void cancelBrowse() {
        AdbLog.trace();
        BrowseParameters param = this.mParam;
        param.mError = EnumErrorCode.OK;
        this.mThreadsToResume = null;
        this.mGetContainersCountThreads.clear();
        CookieManager cookies = this.mCookies;
        // Cookies are cleared while holding the CookieManager's own lock.
        synchronized(cookies) {
            cookies.mCookies.clear();
        }

        this.mTaskExecuter.clear();
        this.mParam.mOperations.clearBacklog();
    }

    /**
     * Besides cancelling, this empties the cache and clears the count-available flag, so the next
     * status event calls initialize again; with reinitialize true it runs initialize right away.
     */
    public final void cancelBrowseAndClearCaches(boolean reinitialize) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.cancelBrowse();
        this.mParam.mObjectCache.clear(false);
        this.mIsGetContentCountAvailable.set(false);
        this.mDisable.set(false);
        if(reinitialize) {
            this.initialize();
        }
    }

    @Override
    public final void errorOccurred(BaseCamera camera, EnumErrorCode errorCode) {
        this.mParam.mError = errorCode;
    }

    /**
     * When disabled, the callback receives a null object with ClientInternalError; otherwise
     * GetContainer runs synchronously on this thread.
     */
    public final void getContainer(EnumContentFilter filter, int index, IGetRemoteObjectsCallback callback) {
        this.mDisable.get();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if(this.mDisable.get()) {
            callback.getObjectCompleted(filter, index, null, EnumErrorCode.ClientInternalError);
        }
        else {
            new GetContainer(filter, index, callback, this.mParam).run();
        }
    }

    /**
     * When disabled, this reports a count of 0 with OK rather than an error.
     */
    public final void getContainersCount(EnumContentFilter filter, IGetRemoteObjectsCallback callback) {
        this.mDisable.get();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if(this.mDisable.get()) {
            callback.getObjectsCountCompleted(filter, 0, EnumErrorCode.OK, true);
        }
        else {
            new GetContainersCount(filter, callback, this.mParam).run();
        }
    }

    /**
     * When disabled, the failure is reported for index 0 instead of start.
     */
    public final void getContent(EnumContentFilter filter, RemoteContainer container, int start, int count, IGetRemoteObjectsCallback callback) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if(this.mDisable.get()) {
            callback.getObjectCompleted(filter, 0, null, EnumErrorCode.ClientInternalError);
        }
        else {
            new GetContent(filter, container, start, count, callback, this.mParam).run();
        }
    }

    /**
     * The callback may be null; in the disabled path it is then skipped.
     */
    public final void getContentsCount(EnumContentFilter filter, IGetRemoteObjectsCallback callback, IRemoteContainer container) {
        this.mDisable.get();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if(this.mDisable.get()) {
            if(callback != null) {
                callback.getObjectsCountCompleted(filter, 0, EnumErrorCode.OK, true);
            }

            return;
        }

        new GetContentsCount(filter, container, callback, this.mParam).run();
    }

    /**
     * Runs under the mWebApiEvent lock: Streaming stops the stream, ContentsTransfer or Editing
     * fetches the scheme list, and any other status does nothing.
     */
    public final void initialize() {
        WebApiEvent webApiEvent = this.mWebApiEvent;
        synchronized(webApiEvent) {
            new StringBuilder("mIsGetContentCountAvailable:").append(this.mIsGetContentCountAvailable);
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            if(this.mStatus == EnumCameraStatus.Streaming) {
                new StopStreaming(this.mParam).run();
            }
            else if(this.mStatus != EnumCameraStatus.Deleting && (this.mStatus == EnumCameraStatus.ContentsTransfer || this.mStatus == EnumCameraStatus.Editing)) {
                new GetSchemeList(this.mParam).run();
            }
        }
    }

    /**
     * Reports an invalid filter only by setting mError to IllegalArgument, so callers must read
     * mError afterwards; ordinals 1 to 3 pass, and any other, including 0, is rejected.
     */
    public final void isValidMediaType(EnumContentFilter filter) {
        switch(filter.ordinal()) {
            case 1: 
            case 2: 
            case 3: {
                break;
            }
            default: {
                filter.toString();
                Assertions2.shouldNeverReachHere();
                this.mParam.mError = EnumErrorCode.IllegalArgument;
            }
        }
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object value) {
        // Once destroyed, every event is ignored.
        if(this.mDestroyed.get()) {
            return;
        }

        switch(event.ordinal()) {
            // Here value is treated as a CameraStatus; the status is stored, initialize repeats
            // until the content count is available, and the executor is started or paused to
            // match.
            case 1: {
                WebApiEvent webApiEvent = this.mWebApiEvent;
                synchronized(webApiEvent) {
                    this.mStatus = ((CameraStatus)value).mCurrentStatus;
                    if(!this.mIsGetContentCountAvailable.get()) {
                        this.initialize();
                    }

                    this.startStopTaskExecutor();
                }

                return;
            }
            case 10: {
                this.mNoMedia = true;
                return;
            }
            // Here value is an Integer; the no-media flag clears only when it is set and the value
            // is above zero, so 0 leaves it unchanged.
            case 11: {
                if((this.mNoMedia) && (((Integer)value).intValue() > 0)) {
                    this.mNoMedia = false;
                }

                return;
            }
        }

        // Any other ordinal falls through to the assertion.
        event.toString();
        Assertions2.shouldNeverReachHere();
    }

    public final void notifyObjectBrowserAvailable() {
        // Nothing is sent until the content count has been marked available.
        if(!Assertions2.isTrueThrow(this.mIsGetContentCountAvailable.get())) {
            return;
        }

        synchronized(this.mListeners) {
            Iterator<IObjectBrowserListener> iterator = this.mListeners.iterator();
            while(true) {
                if(!iterator.hasNext()) {
                    break;
                }

                IObjectBrowserListener listener = iterator.next();
                // mError is read again for each listener, so a concurrent change can give
                // listeners different answers.
                EnumErrorCode error = this.mParam.mError;
                if(error == EnumErrorCode.OK) {
                    listener.browserAvailable();
                }
                else {
                    listener.browserNotAvailable(error);
                }
            }
        }
    }

    /**
     * Re-enables the browser first so that the replayed getContainersCount calls run their tasks;
     * they pass a null callback.
     */
    public final void resumeBrowse() {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mDisable.set(false);
        LinkedHashSet threadsToResume = this.mThreadsToResume;
        if(threadsToResume == null) {
            return;
        }
        else {
            Iterator iterator = threadsToResume.iterator();
            while(true) {
                if(iterator.hasNext()) {
                    this.getContainersCount(((EnumContentFilter)iterator.next()), null);
                    continue;
                }

                break;
            }
        }
    }

    @Override
    public final void setupFailed(BaseCamera camera, EnumErrorCode errorCode) {
        this.mParam.mError = errorCode;
    }

    @Override
    public final void setupSucceeded(BaseCamera camera) {
        AdbLog.trace();
        WebApiEvent webApiEvent = this.mWebApiEvent;
        synchronized(webApiEvent) {
            this.mStatus = this.mWebApiEvent.getCameraStatus();
            this.initialize();
            this.startStopTaskExecutor();
            if(this.mWebApiEvent.mNoMedia) {
                this.mNoMedia = true;
            }
        }
    }

    /**
     * ContentsTransfer or Editing starts the executor, and the mStarting check under its lock
     * makes pending requests run only once per start; Streaming clears mStarting; any other status
     * leaves it unchanged.
     */
    public final void startStopTaskExecutor() {
        if((this.mStatus == EnumCameraStatus.ContentsTransfer) || (this.mStatus == EnumCameraStatus.Editing)) {
            MultiThreadedTaskScheduler taskExecuter = this.mParam.mTaskExecuter;
            AdbLog.trace();
            synchronized(taskExecuter) {
                if(!taskExecuter.mStarting) {
                    taskExecuter.mStarting = true;
                    taskExecuter.executeNotSkippedRequests();
                }
            }
        }
        else {
            if(this.mStatus == EnumCameraStatus.Streaming) {
                MultiThreadedTaskScheduler taskExecuter = this.mParam.mTaskExecuter;
                AdbLog.trace();
                synchronized(taskExecuter) {
                    taskExecuter.mStarting = false;
                }
            }
        }
    }
}
