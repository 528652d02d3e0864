/*
 * Bundles the shared state and collaborators that every browse task receives, so each task reads
 * and writes the same cache, scheduler, flags and cookie set. The constructor sets most references
 * once as finals. mSourceUri, mError and mIsGetContentCountAvailable stay mutable. mError starts
 * as OK and is overwritten by failing requests. mSourceUri is left null by the constructor and
 * must be assigned before any task issues a request with it.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.draratro.playmemories.mobile.common.CookieManager;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.content.cache.ObjectCache;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.streaming.StreamingPlayer;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BrowseParameters {
    /**
     * Passed as the source to getContentCount and getContentList.
     */
    public String mSourceUri;

    /**
     * Holds the last error recorded by a failed request, and is reported to callbacks alongside
     * cached results.
     */
    public EnumErrorCode mError;

    public final ObjectBrowser mBrowser;

    public final ObjectCache mObjectCache;

    /**
     * Serialises tasks: a task acquires it by name and releases it when done, or queues itself
     * when the acquire fails.
     */
    public final ZeroThreadedTaskScheduler mActiveObject;

    public final AtomicBoolean mDeleting;

    /**
     * Reply callbacks return at once when this is set, without releasing the active object.
     */
    public final AtomicBoolean mDestroyed;

    public final AvContentOperation mOperations;

    public final RemoteRoot mRoot;

    public final WebApiEvent mWebApiEvent;

    public final StreamingPlayer mPlayer;

    public final MultiThreadedTaskScheduler mTaskExecuter;

    /**
     * Filters whose background container fetch has been started; tasks check membership to decide
     * whether to request, skip or record an error.
     */
    public final Set<EnumContentFilter> mGetContainersCountThreads;

    public AtomicBoolean mIsGetContentCountAvailable;

    /**
     * Each request creates a cookie, and its reply is acted on only if removing that cookie
     * succeeds, so a repeated or stale reply is ignored.
     */
    public final CookieManager mCookies;

    public BrowseParameters(final ObjectBrowser browser, final ObjectCache objectCache, final ZeroThreadedTaskScheduler activeObject, final AtomicBoolean deleting, final AtomicBoolean destroyed, final AvContentOperation operations, final RemoteRoot root, final WebApiEvent webApiEvent, final StreamingPlayer player, final MultiThreadedTaskScheduler taskExecuter, final Set<EnumContentFilter> getContainersCountThreads, final AtomicBoolean isGetContentCountAvailable, final CookieManager cookies) {
        this.mError = EnumErrorCode.OK;
        this.mBrowser = browser;
        this.mObjectCache = objectCache;
        this.mActiveObject = activeObject;
        this.mDeleting = deleting;
        this.mDestroyed = destroyed;
        this.mOperations = operations;
        this.mRoot = root;
        this.mWebApiEvent = webApiEvent;
        this.mPlayer = player;
        this.mTaskExecuter = taskExecuter;
        this.mGetContainersCountThreads = getContainersCountThreads;
        this.mIsGetContentCountAvailable = isGetContentCountAvailable;
        this.mCookies = cookies;
    }
}
