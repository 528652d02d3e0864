/*
 * Represents one container on the remote device whose title arrives as a yyyyMMdd string and is
 * shown in the device's local date format. Count and item requests are forwarded to the
 * ObjectBrowser. Single and batch item fetches run on a worker thread. Count listeners are added
 * to and removed from the ContentCache, reached through the browser's ObjectCache, while holding
 * that cache's lock. Each public operation apart from getName, getParent and toString returns
 * without any callback once mDestroyed is set.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

import android.text.format.DateFormat;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import java.util.Arrays;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.content.Copy;
import com.draratro.playmemories.mobile.webapi.content.Delete;
import com.draratro.playmemories.mobile.webapi.content.browse.ObjectBrowser;
import com.draratro.playmemories.mobile.webapi.content.cache.ContentCache;
import com.draratro.playmemories.mobile.webapi.content.cache.ObjectCache;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.result.ContentInformation;
import com.draratro.playmemories.mobile.webapi.content.streaming.StreamingPlayer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class RemoteContainer extends AbstractRemoteContainer
{
    /**
     * Serves every content and count request; its mParam.mObjectCache is also the lock and cache
     * used by the listener methods.
     */
    public final ObjectBrowser mBrowser;

    /**
     * The root given at construction; getParent returns it even after the container is destroyed.
     */
    public final IRemoteContainer mParent;

    /**
     * Localized date text; stays null when the title cannot be parsed, so getName and toString
     * then return null.
     */
    public String mTitle;

    public final String mUri;

    public RemoteContainer(RemoteRoot parent, AvContentOperation avContentOperation, WebApiEvent webApiEvent, ContentInformation information, StreamingPlayer streamingPlayer, ObjectBrowser browser, ObjectCache objectCache)
    {
        AdbLog.trace();
        this.mParent = parent;
        // Copy and Delete are built with this container as their target, so they exist before any
        // browsing starts.
        this.mCopy = new Copy(this, streamingPlayer, webApiEvent);
        this.mBrowser = browser;
        this.mDelete = new Delete(this, avContentOperation, streamingPlayer, webApiEvent, browser, objectCache);
        this.mUri = information.mUri;
        try
        {
            String titleDateString = information.mTitle;
            // Locale.US keeps the eight-digit year-month-day parse independent of the device's
            // default locale.
            SimpleDateFormat titleDateSd = new SimpleDateFormat("yyyyMMdd", Locale.US);
            // The parsed Date is reformatted with the user's date-order settings taken from the
            // application context.
            this.mTitle = DateFormat.getDateFormat(CameraApp.mInstance).format(titleDateSd.parse(titleDateString));
        }
        catch (ParseException ignored)
        {
            // On a parse failure only the tag lookup runs; mTitle is left null rather than falling
            // back to the raw title.
            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
        }
    }

    @Override
    public final void addObjectsCountListener(EnumContentFilter filter, IGetRemoteObjectsCallback callback)
    {
        if (this.mDestroyed) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // The listener set lives in the shared cache, so it is changed only while holding the
        // ObjectCache lock, and only while neither cache is destroyed.
        ObjectCache objectCache = this.mBrowser.mParam.mObjectCache;
        // Register the listener with the content cache and report the count known so far
        synchronized (objectCache) {
            if (!objectCache.mDestroyed) {
                ContentCache contentCache = objectCache.mContentCache;
                if (!contentCache.mDestroyed && ContentCache.isValidParameter(filter, this)) {
                    LinkedHashSet callbacks = contentCache.getCallbacks(filter, this);
                    // A callback already registered is neither added again nor given another
                    // immediate count.
                    if (Assertions2.isFalseThrow(callbacks.contains(callback))) {
                        callbacks.add(callback);
                        // A new listener is told at once the count known so far and whether that
                        // count is complete.
                        ContentCache.notifyCount(filter, this, contentCache.getCount(filter, this), callback,
                                contentCache.isCompleteToCount(filter, this));
                    }
                }
            }
        }
        // A fresh count request then goes to the browser outside the lock, so the listener may get
        // a second, newer result.
        this.mBrowser.getContentsCount(filter, callback, this);
    }

    @Override
    public final boolean canGetObjectAtOnce(EnumContentFilter filter, int maxCount) {
        if (this.mDestroyed) {
            return false;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // Only the browser decides; note that it takes maxCount before the filter.
        return this.mBrowser.canGetContentAtOnce(maxCount, filter, this);
    }

    @Override
    public final String getName()
    {
        AdbLog.trace();
        return this.mTitle;
    }

    @Override
    public final void getObject(EnumContentFilter filter, final int index, final IGetRemoteObjectsCallback callback)
    {
        if (this.mDestroyed) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }

        // Posting to a worker makes the call return before the browser fetches anything.
        ThreadUtil.postToWorkerThread(new Runnable() {
            @Override
            public final void run() {
                // The final argument is 1 when index is 0 and 12 for any other index.
                RemoteContainer.this.mBrowser.getContent(filter, RemoteContainer.this, index, index == 0 ? 1 : 12, callback);
            }
        });
    }

    @Override
    public final void getObjects(EnumContentFilter filter, final int[] indexes, final IGetRemoteObjectsCallback callback)
    {
        if (this.mDestroyed || !Assertions2.isNotNullThrow(callback)) {
            return;
        }

        // The whole batch is issued from a worker thread; the per-item results may then arrive in
        // any order.
        ThreadUtil.postToWorkerThread(new Runnable() {
            @Override
            public final void run() {
                // Checked again because the container may be destroyed between posting and
                // running.
                if (RemoteContainer.this.mDestroyed) {
                    return;
                }
                Arrays.toString(indexes);
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                if (!Assertions2.isNotNullThrow(callback)) {
                    return;
                }

                // contents keeps one slot per requested index, count tracks successful items, and
                // failed makes sure only one error is reported.
                final IRemoteContent[] contents = new IRemoteContent[indexes.length];
                AtomicInteger count = new AtomicInteger(0);
                final AtomicBoolean failed = new AtomicBoolean(false);
                for (int i = 0; i < indexes.length; i++)
                {
                    // A per-iteration copy of i lets each callback write its item back into the
                    // slot matching its request.
                    int position = i;
                    // Each index is requested separately with 24 as the final argument.
                    RemoteContainer.this.mBrowser.getContent(filter, RemoteContainer.this, indexes[i], 24, new IGetRemoteObjectsCallback() {
                        @Override
                        public final void getObjectCompleted(EnumContentFilter filter, int index, IRemoteObject object, EnumErrorCode errorCode) {
                            if (RemoteContainer.this.mDestroyed) {
                                return;
                            }
                            // The first failed item reports the error with a null array at once,
                            // without waiting for the other items; later failures report nothing.
                            if (!Assertions2.isTrue(errorCode == EnumErrorCode.OK)) {
                                if (failed.compareAndSet(false, true)) {
                                    callback.getObjectsCompleted(filter, null, errorCode);
                                }
                                return;
                            }
                            contents[position] = (IRemoteContent)object;
                            // Success is reported once, when the last item arrives: for indexes
                            // {3, 7}, the second success brings count to 2, equal to the length,
                            // and both slots are delivered. After any failure count cannot reach
                            // the length, so no success follows. An empty indexes array never
                            // calls back.
                            if (count.incrementAndGet() == indexes.length) {
                                callback.getObjectsCompleted(filter, contents, errorCode);
                            }
                        }

                        @Override
                        public final void getObjectsCompleted(EnumContentFilter filter, IRemoteObject[] objects, EnumErrorCode errorCode) {
                            // This per-item callback is meant to receive only getObjectCompleted.
                            Assertions2.notImplemented();
                        }

                        @Override
                        public final void getObjectsCountCompleted(EnumContentFilter filter, int content, EnumErrorCode errorCode, boolean complete) {
                            Assertions2.notImplemented();
                        }
                    });
                }
            }
        });
    }

    @Override
    public final void getObjectsCount(EnumContentFilter filter, IGetRemoteObjectsCallback callback)
    {
        if (this.mDestroyed) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }

        // A one-shot request; unlike addObjectsCountListener it registers nothing and gives no
        // immediate cached count.
        this.mBrowser.getContentsCount(filter, callback, this);
    }

    @Override
    public final IRemoteContainer getParent()
    {
        // Not guarded by mDestroyed, unlike the request methods.
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return this.mParent;
    }

    @Override
    public final void removeObjectsCountListener(EnumContentFilter filter, IGetRemoteObjectsCallback callback)
    {
        if (this.mDestroyed) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        ObjectCache objectCache = this.mBrowser.mParam.mObjectCache;
        // Unregister the listener from the content cache
        synchronized (objectCache) {
            // If either cache is destroyed, nothing is removed.
            if (!objectCache.mDestroyed) {
                ContentCache contentCache = objectCache.mContentCache;
                if (!contentCache.mDestroyed && ContentCache.isValidParameter(filter, this)) {
                    LinkedHashSet callbacks = contentCache.getCallbacks(filter, this);
                    // Removing a callback that was never registered fails this check and removes
                    // nothing.
                    if (Assertions2.isTrueThrow(callbacks.contains(callback))) {
                        callbacks.remove(callback);
                    }
                }
            }
        }
    }

    @Override
    public final String toString()
    {
        // Same value as getName, so it may be null when the title did not parse.
        return this.mTitle;
    }
}
