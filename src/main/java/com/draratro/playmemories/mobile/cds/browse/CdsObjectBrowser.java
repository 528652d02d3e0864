/*
 * Drives browsing of a camera's content directory. It creates the shared parameters, starts the
 * root container request once the camera is ready, and tells registered listeners when the
 * container count is known or an error has occurred. The camera counts as ready at construction
 * when it has no Web API; otherwise it is ready when a Web API callback reports the
 * ContentsTransfer status. initialize starts the root request at most once, under the lock on
 * mWebApiEvent. Callers can ask whether an item is already cached, and cancel and destroy clear
 * queued work and shared flags so background tasks stop.
 */
package com.draratro.playmemories.mobile.cds.browse;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.cds.action.SoapAction;
import com.draratro.playmemories.mobile.cds.cache.CdsObjectCache;
import com.draratro.playmemories.mobile.cds.object.CdsContainer;
import com.draratro.playmemories.mobile.cds.object.CdsRoot;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CdsObjectBrowser
implements IWebApiEventListener
{
    /**
     * Shared with every task through mParam. destroy sets it, so late callbacks and events return
     * without touching any state.
     */
    public final AtomicBoolean mDestroyed = new AtomicBoolean();
    public boolean mNoMedia;
    public EnumCameraStatus mStatus = EnumCameraStatus.Unknown;
    /**
     * Scheduler that tasks acquire and release around each SOAP request. It is handed to the
     * parameters as their mActiveObject.
     */
    public final ZeroThreadedTaskScheduler mTaskExecuter = new ZeroThreadedTaskScheduler("ContentBrowser");
    public final AtomicBoolean mIsGetContentCountAvailable = new AtomicBoolean();
    /**
     * The set is concurrent, but it is still locked explicitly so that registering with an
     * immediate callback and broadcasting availability do not interleave.
     */
    public final Set<ICdsObjectBrowserListener> mListeners = Collections.newSetFromMap(new ConcurrentHashMap());
    public final AtomicBoolean mIsGetContainersCountThreadRunning = new AtomicBoolean();
    public boolean mIsInitialized;
    public boolean mIsPushMode;
    public boolean mIsWebApiSupported;
    public ArrayList mGettingItemsTasks = new ArrayList();
    public final WebApiEvent mWebApiEvent;
    public SoapAction mSoapAction;
    public CdsObjectBrowseParameters mParam;

    public CdsObjectBrowser(final BaseCamera camera, final CdsObjectCache contentCache, final CdsRoot cdsRoot)
    {
        // Push-transfer cameras use a different root request from other cameras; see initialize.
        mIsPushMode = camera.mModel == EnumControlModel.DlnaPushContentTransfer;
        mIsWebApiSupported = camera.mDdXml.isWebApiSupported();
        mWebApiEvent = camera.getWebApiEvent();
        mSoapAction = new SoapAction(camera);
        // The parameters must exist before initialize runs, because initialize hands them to the
        // root request.
        mParam = new CdsObjectBrowseParameters(this, contentCache, mTaskExecuter, mDestroyed, mSoapAction, camera.getTaskExecuter(), mIsGetContainersCountThreadRunning, mIsGetContentCountAvailable, cdsRoot);
        if (mIsWebApiSupported)
        {
            // Only camera status events are subscribed. For these cameras, initialize below does
            // nothing until a status of ContentsTransfer arrives, because mStatus is still
            // Unknown.
            mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
        }
        initialize();
    }

    public final void addListener(final ICdsObjectBrowserListener listener)
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        synchronized (mListeners)
        {
            if (Assertions2.isFalse(mListeners.contains(listener)))
            {
                mListeners.add(listener);
            }
            // A listener added after availability was announced gets the current result at once. A
            // listener added earlier waits for notifyObjectBrowserAvailable.
            if (mIsGetContentCountAvailable.get())
            {
                if (mParam.mError == EnumErrorCode.OK)
                {
                    listener.browserAvailable();
                }
                else
                {
                    listener.browserNotAvailable(mParam.mError);
                }
            }
        }
    }

    /**
     * Tells whether the container at position can be returned without waiting. The result is true
     * when the container is cached. It is also true when an error is recorded, so callers do not
     * wait for data that will not arrive.
     */
    public final boolean canGetContainerAtOnce(final int position)
    {
        boolean ret;
        if (mParam.mError != EnumErrorCode.OK)
        {
            return true;
        }
        else
        {
            final Object container = mParam.mObjectCache.getContainer(position);
            if (container == null)
            {
                ret = false;
            }
            else
            {
                ret = true;
            }
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return ret;
    }

    /**
     * Same rule as canGetContainerAtOnce, applied to the content at position inside
     * parentContainer.
     */
    public final boolean canGetContentAtOnce(final int position, final ICdsContainer parentContainer)
    {
        boolean ret;
        if (mParam.mError != EnumErrorCode.OK)
        {
            ret = true;
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        }
        else
        {
            final Object content = mParam.mObjectCache.getContent(position, parentContainer);
            if (content == null)
            {
                ret = false;
            }
            else
            {
                ret = true;
            }
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        }
        return ret;
    }

    /**
     * Returns to a state where a new browse can start. Clearing the error and the running flag
     * makes background batches still in flight release without recording failures. Clearing
     * availability keeps addListener from replaying a stale result.
     */
    public final void cancelBrowseAndClearCaches()
    {
        AdbLog.trace();
        mParam.mError = EnumErrorCode.OK;
        mIsGetContainersCountThreadRunning.set(false);
        mTaskExecuter.clear();
        synchronized (mGettingItemsTasks)
        {
            mGettingItemsTasks.clear();
        }
        final CdsObjectCache objectCache = mParam.mObjectCache;
        synchronized (objectCache)
        {
            // A destroyed cache is left untouched.
            if (!objectCache.mDestroyed)
            {
                objectCache.mContainerCache.clear();
            }
        }
        mIsGetContentCountAvailable.set(false);
    }

    public final void destroy()
    {
        AdbLog.trace();
        // Set first so that callbacks and events racing with teardown return early.
        mDestroyed.set(true);
        if (mIsWebApiSupported && mWebApiEvent != null)
        {
            mWebApiEvent.removeListener(this);
        }
        mTaskExecuter.clear();
        synchronized (mGettingItemsTasks)
        {
            mGettingItemsTasks.clear();
        }
        synchronized (mListeners)
        {
            final Set<ICdsObjectBrowserListener> listeners = mListeners;
            for (final ICdsObjectBrowserListener listener : listeners)
            {
                // Any listener still registered at this point has leaked.
                Objects.toString(listener);
                Assertions2.shouldNeverReachHere();
            }
            mListeners.clear();
        }
        AdbLog.trace();
        // Marks the SOAP action destroyed and cancelled so that requests in progress can stop.
        mSoapAction.mDestroyed = true;
        mSoapAction.mCancel.set(true);
        mIsGetContainersCountThreadRunning.set(false);
    }

    @Override
    public final void errorOccurred(final BaseCamera camera, EnumErrorCode error)
    {
        // The error is only stored. Listeners see it at the next availability notice, and the
        // canGet methods report true from then on.
        mParam.mError = error;
    }

    public final void getContainer(final int max, final int tmpContainersCount, final IGetCdsObjectsCallback callback)
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        new GetLeafContainer(max, callback, mParam).run();
    }

    public final void getContent(final CdsContainer parentContainer, final int startIndex, final int endIndex, final IGetCdsObjectsCallback callback)
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // GetItems records itself in mGettingItemsTasks only while it waits in the queue.
        final GetItems item = new GetItems(parentContainer, startIndex, endIndex, callback, mParam);
        item.run();
    }

    public final void initialize()
    {
        synchronized (mWebApiEvent)
        {
            if (!mIsInitialized)
            {
                final StringBuilder sb = new StringBuilder();
                sb.append("mIsGetContentCountAvailable:").append(mIsGetContentCountAvailable);
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                // Without the Web API the camera is taken to be ready; otherwise the root request
                // waits for the ContentsTransfer status. Example: a Web API camera reporting any
                // other status leaves mIsInitialized false, so a later status event calls this
                // method again.
                if (!mIsWebApiSupported || mStatus == EnumCameraStatus.ContentsTransfer)
                {
                    if (mIsPushMode)
                    {
                        new GetPushRootContainer(mParam).run();
                    }
                    else
                    {
                        new GetRootContainer(mParam).run();
                    }
                    // Set only after the request has started, so a repeated call from a status
                    // event or from setupSucceeded does not start a second root browse.
                    mIsInitialized = true;
                }
            }
        }
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object param)
    {
        if (mDestroyed.get())
        {
            return;
        }
        // 1: camera status, 10: no media, 11: media count
        switch (event.ordinal())
        {
            case 11:
                // A positive count after a no-media notice clears the flag; the boxed param is
                // unboxed to int.
                if (mNoMedia && (int)param > 0)
                {
                    mNoMedia = false;
                }
                return;
            case 10:
                mNoMedia = true;
                return;
            case 1:
                synchronized (mWebApiEvent)
                {
                    mStatus = ((CameraStatus)param).mCurrentStatus;
                    // Retries initialize on every status change until content counts are
                    // available. initialize itself ignores calls after its first successful start.
                    if (!mIsGetContentCountAvailable.get())
                    {
                        initialize();
                    }
                    return;
                }
            default:
                event.toString();
                Assertions2.shouldNeverReachHere();
        }
    }

    /**
     * Runs after the root browse has finished, whether or not it succeeded. Each listener gets
     * browserAvailable, or browserNotAvailable with the stored error.
     */
    public final void notifyObjectBrowserAvailable()
    {
        if (Assertions2.isTrueThrow(mIsGetContentCountAvailable.get()))
        {
            synchronized (mListeners)
            {
                final Set<ICdsObjectBrowserListener> listeners = mListeners;
                for (final ICdsObjectBrowserListener listener : listeners)
                {
                    if (mParam.mError == EnumErrorCode.OK)
                    {
                        listener.browserAvailable();
                    }
                    else
                    {
                        listener.browserNotAvailable(mParam.mError);
                    }
                }
            }
        }
    }

    public final void removeListener(final ICdsObjectBrowserListener listener)
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        synchronized (mListeners)
        {
            final boolean contains = mListeners.contains(listener);
            Objects.toString(listener);
            if (Assertions2.isTrue(contains))
            {
                mListeners.remove(listener);
            }
        }
    }

    @Override
    public final void setupFailed(BaseCamera camera, final EnumErrorCode error)
    {
        mParam.mError = error;
    }

    @Override
    public final void setupSucceeded(BaseCamera camera)
    {
        AdbLog.trace();
        synchronized (mWebApiEvent)
        {
            // Reads the current status directly, so initialize can start the browse without
            // waiting for a status event.
            mStatus = mWebApiEvent.getCameraStatus();
            initialize();
            // Copies the event source's no-media flag when it is set. A later positive media count
            // clears it again.
            if (mWebApiEvent.mNoMedia)
            {
                mNoMedia = true;
            }
        }
    }
}
