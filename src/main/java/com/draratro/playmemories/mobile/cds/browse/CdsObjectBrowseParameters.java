/*
 * Bundles the state that a browser shares with the tasks it starts, so every task reads and writes
 * the same cache, scheduler, SOAP action, flags and error. CdsObjectBrowser builds it once and
 * passes in its own AtomicBoolean instances, so a flag set through either object is seen by both.
 */
package com.draratro.playmemories.mobile.cds.browse;

import com.draratro.playmemories.mobile.cds.action.SoapAction;
import com.draratro.playmemories.mobile.cds.cache.CdsObjectCache;
import com.draratro.playmemories.mobile.cds.object.CdsRoot;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CdsObjectBrowseParameters
{
    public ZeroThreadedTaskScheduler mActiveObject;
    public CdsRoot mCdsRoot;
    public CdsObjectBrowser mBrowser;
    public AtomicBoolean mDestroyed;
    /**
     * Last error from setup, a SOAP call or the camera. OK means browsing can go on; any other
     * value is forwarded to listeners through browserNotAvailable.
     */
    public EnumErrorCode mError = EnumErrorCode.OK;
    public CdsObjectCache mObjectCache;
    public SoapAction mSoapAction;
    public String mSortCriteria;
    public MultiThreadedTaskScheduler mTaskExecuter;
    /**
     * True while a container browse is in progress. Background batches stop, and their failures
     * are ignored, once it is cleared.
     */
    public AtomicBoolean mIsGetContainersCountThreadRunning;
    public AtomicBoolean mIsGetContentCountAvailable;

    public CdsObjectBrowseParameters(final CdsObjectBrowser browser, final CdsObjectCache objectCache, final ZeroThreadedTaskScheduler activeObject, final AtomicBoolean destroyed, final SoapAction soapAction, final MultiThreadedTaskScheduler taskExecuter, final AtomicBoolean isGetContainersCountThreadRunning, final AtomicBoolean isGetContentCountAvailable, final CdsRoot cdsRoot)
    {
        mBrowser = browser;
        mObjectCache = objectCache;
        mActiveObject = activeObject;
        mDestroyed = destroyed;
        mSoapAction = soapAction;
        mCdsRoot = cdsRoot;
        mTaskExecuter = taskExecuter;
        mIsGetContainersCountThreadRunning = isGetContainersCountThreadRunning;
        mIsGetContentCountAvailable = isGetContentCountAvailable;
    }
}
