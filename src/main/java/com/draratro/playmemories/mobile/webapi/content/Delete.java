/*
 * Deletes a list of remote camera objects, either containers or contents, and then updates the
 * local ObjectCache to match the result. A DeleteObjectsRunnable waits until a CameraStatus event
 * reports ContentsTransfer or Editing. Its run either expands containers into their contents
 * through getObjectsCount and chunked getObjects requests, or takes contents directly, and passes
 * them to deleteContents in batches of at most 100. deleteContents runs one DeleteContent batch at
 * a time and parks the rest in mBacklog. Each batch result goes through deleteNextContents, which
 * starts the next parked batch or, once mTotal equals mDeleted plus mFailed or the run was
 * aborted, calls doCallback at most once. The three AtomicInteger counters and the mDeleting,
 * mAborted and mCallbacked flags are shared between the event handler and the asynchronous
 * callbacks.
 */
package com.draratro.playmemories.mobile.webapi.content;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.webapi.action.DeleteAction;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.browse.ObjectBrowser;
import com.draratro.playmemories.mobile.webapi.content.cache.ObjectCache;
import com.draratro.playmemories.mobile.webapi.content.edit.EnumOperationErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.AbstractRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentType;
import com.draratro.playmemories.mobile.webapi.content.object.IDeleteRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.DeleteContent;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.streaming.StreamingPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class Delete
    implements IAvContentOperationCallback, IWebApiEventListener
{
    /**
     * Set when a filter, an object type or a remote operation fails. Once it is set,
     * deleteContents sends nothing more and the next deleteNextContents finishes the run through
     * doCallback.
     */
    public volatile boolean mAborted;
    /**
     * Set at the end of doCallback; deleteNextContents checks it so the final result is reported
     * at most once.
     */
    public volatile boolean mCallbacked;
    /**
     * In this class it is only read by doCallback, where it turns a run with no deleted item into
     * a Cancelled failure instead of a partial one.
     */
    public volatile boolean mCancelled;
    public final AvContentOperation mOperations;
    public final StreamingPlayer mPlayer;
    public final WebApiEvent mEvent;
    /**
     * Passed unchanged to mOperationCallback.deleteFailed when the run fails.
     */
    public IDeleteRemoteObjectsCallback mDeleteCallback;
    /**
     * True while a DeleteContent batch is in flight. It is guarded by the Delete monitor, makes
     * deleteContents queue further batches in mBacklog, and is cleared by deleteNextContents.
     */
    public volatile boolean mDeleting;
    /**
     * Compared with EnumContentFilter.All in doCallback to choose between whole-container and
     * filtered cache updates; it is also passed to getObjectsCount and deleteFailed.
     */
    public EnumContentFilter mType;
    /**
     * Filled by the DeleteObjectsRunnable constructor. All entries are expected to be of the same
     * kind, because isContainerDeleted looks only at the first one.
     */
    public List<IRemoteObject> mObjects;
    /**
     * Latest camera status, taken at construction and refreshed by every CameraStatus event.
     */
    public EnumCameraStatus mStatus;
    public final ObjectBrowser mBrowser;
    public final ObjectCache mObjectCache;
    /**
     * Receives deleteFailed reports; its mDestroyed flag is read in doCallback.
     */
    public final AbstractRemoteContainer mOperationCallback;
    /**
     * A delete request waiting for the camera status to allow it; notifyEvent runs it once and
     * then clears the field.
     */
    public DeleteObjectsRunnable mDeleteObjectsRunnable;
    /**
     * Number of items to delete. It grows as containers are expanded into their contents, and the
     * run is complete when it equals mDeleted plus mFailed.
     */
    public final AtomicInteger mTotal = new AtomicInteger();
    public final AtomicInteger mDeleted = new AtomicInteger();
    public final AtomicInteger mFailed = new AtomicInteger();
    /**
     * Batches that arrived while another batch was in flight; deleteNextContents polls and runs
     * one for each finished batch.
     */
    public final LinkedList<Runnable> mBacklog = new LinkedList<Runnable>();
    /**
     * Gates the getObjects chunk requests: callGetContent sends a request only after acquire
     * succeeds, and otherwise queues a retry here.
     */
    public final ZeroThreadedTaskScheduler mGetContents = new ZeroThreadedTaskScheduler("Delete");

    /**
     * Registers for CameraStatus events only, which is what lets notifyEvent cast its payload to
     * CameraStatus; the status read here is the starting value of mStatus.
     */
    public Delete(final AbstractRemoteContainer operationCallback, final AvContentOperation operations, final StreamingPlayer player, 
            final WebApiEvent webApiEvent, final ObjectBrowser browser, final ObjectCache objectCache) {
        AdbLog.trace();
        this.mOperationCallback = operationCallback;
        this.mOperations = operations;
        this.mPlayer = player;
        this.mEvent = webApiEvent;
        this.mEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
        this.mStatus = this.mEvent.getCameraStatus();
        this.mBrowser = browser;
        this.mObjectCache = objectCache;
    }
    
    /**
     * Carries out the expansion and batching step of a delete once notifyEvent decides the camera
     * is ready.
     */
    public static class DeleteObjectsRunnable implements Runnable
    {
        public final Delete delete;
        public final EnumContentFilter mType;

        /**
         * Stores the object list on the outer Delete rather than on the runnable, so later stages
         * such as doCallback and isContainerDeleted read the same list.
         */
        public DeleteObjectsRunnable(final Delete deleteOperation, final EnumContentFilter type, final ArrayList objects) {
            this.delete = deleteOperation;
            this.mType = type;
            this.delete.mObjects = objects;
        }

        @Override
        public final void run() {
            // Only filters with ordinal 1, 2 or 3 are handled; any other aborts the run, and
            // deleteNextContents then reports through doCallback. With nothing counted, mTotal and
            // mFailed are both 0, so doCallback reports CompletelyFailed.
            final int ordinal = this.mType.ordinal();
            final boolean supported = ordinal == 1 || ordinal == 2 || ordinal == 3;
            if (!supported) {
                this.mType.toString();
                Assertions2.shouldNeverReachHere();
                AdbLog.trace();
                AdbLog.trace();
                this.delete.mAborted = true;
                this.delete.deleteNextContents();
            }
            if (!supported) {
                return;
            }
            // The container check reads only the first object and needs mObjects to be non-empty.
            if (this.delete.isContainerDeleted()) {
                for (final IRemoteObject remoteObject : this.delete.mObjects) {
                    if (this.delete.mAborted) {
                        break;
                    }
                    Objects.toString(remoteObject);
                    // Each container first counts as one provisional item in mTotal; its count
                    // callback then replaces that item with the real number of contents.
                    if (Assertions2.isTrue(remoteObject instanceof IRemoteContainer)) {
                        final IRemoteContainer remoteContainer = (IRemoteContainer)remoteObject;
                        if (!this.delete.mAborted) {
                            remoteContainer.getName();
                            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                            // The request passes the outer Delete's mType, while the supported
                            // check above used this runnable's own mType.
                            remoteContainer.getObjectsCount(this.delete.mType, new IGetRemoteObjectsCallback() {
                                @Override
                                public final void getObjectCompleted(EnumContentFilter filter, int index, IRemoteObject object, EnumErrorCode code) {
                                    Assertions2.notImplemented();
                                }

                                @Override
                                public final void getObjectsCompleted(EnumContentFilter filter, IRemoteObject[] objects, EnumErrorCode code) {
                                    Assertions2.notImplemented();
                                }

                                @Override
                                public final void getObjectsCountCompleted(final EnumContentFilter type, final int count, final EnumErrorCode code, final boolean flag) {
                                    AdbLog.anonymousTrace("IGetRemoteObjectsCallback");
                                    final boolean ok = code == EnumErrorCode.OK;
                                    Objects.toString(code);
                                    // A failed count turns the container's single item into one
                                    // failure. deleteNextContentsIfIdle then checks for
                                    // completion, because no batch result will do so.
                                    if (!Assertions2.isTrue(ok)) {
                                        DeleteObjectsRunnable.this.delete.mFailed.incrementAndGet();
                                        DeleteObjectsRunnable.this.delete.updateProgress();
                                        Delete.deleteNextContentsIfIdle(DeleteObjectsRunnable.this.delete);
                                    }
                                    else if (count <= 0) {
                                        DeleteObjectsRunnable.this.delete.mTotal.decrementAndGet();
                                        DeleteObjectsRunnable.this.delete.updateProgress();
                                        Delete.deleteNextContentsIfIdle(DeleteObjectsRunnable.this.delete);
                                    }
                                    else {
                                        // Replaces the container's one provisional item with its
                                        // real content count: for count 50, mTotal goes from 1 to
                                        // 50.
                                        DeleteObjectsRunnable.this.delete.mTotal.addAndGet(count - 1);
                                        DeleteObjectsRunnable.this.delete.updateProgress();
                                        final Delete target = DeleteObjectsRunnable.this.delete;
                                        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                                        // contents and counter are shared by every chunk of this
                                        // container. counter reaches count once all indices have
                                        // been answered, which is when the last partial batch is
                                        // sent.
                                        final ArrayList<IRemoteContent> contents = new ArrayList<IRemoteContent>();
                                        final AtomicInteger counter = new AtomicInteger();
                                        // Contents are fetched in chunks of 24 indices, the last partial chunk first
                                        final int chunks = count / 24;
                                        // For count 50 there are 2 full chunks and a remainder of
                                        // 2, so requests go out for indices 48 to 49, then 24 to
                                        // 47, then 0 to 23.
                                        if (count % 24 > 0) {
                                            final int start = chunks * 24;
                                            final int[] indices = new int[count - start];
                                            for (int j = start; j < count; ++j) {
                                                indices[j - start] = j;
                                            }
                                            target.callGetContent(type, remoteContainer, count, indices, contents, counter);
                                        }
                                        for (int k = chunks - 1; k >= 0; --k) {
                                            final int start = k * 24;
                                            final int end = (k + 1) * 24;
                                            final int[] indices = new int[end - start];
                                            for (int l = start; l < end; ++l) {
                                                indices[l - start] = l;
                                            }
                                            target.callGetContent(type, remoteContainer, count, indices, contents, counter);
                                        }
                                    }
                                }
                            });
                        }
                        // Every container passed to getObjectsCount adds one provisional item to
                        // mTotal.
                        this.delete.mTotal.incrementAndGet();
                    }
                    else {
                        // In container mode, an object that is not a container aborts the whole
                        // run and stops the loop.
                        AdbLog.trace();
                        AdbLog.trace();
                        this.delete.mAborted = true;
                        this.delete.deleteNextContents();
                        break;
                    }
                }
                // Reports progress with the totals known so far.
                this.delete.updateProgress();
            }
            else {
                // In content mode every object is counted at once and sent in batches of 100; for
                // example, 250 contents give batches of 100, 100 and 50.
                final Delete delete = this.delete;
                final ArrayList<IRemoteContent> list = new ArrayList<IRemoteContent>();
                for (final Object next : delete.mObjects) {
                    if (delete.mAborted) {
                        break;
                    }
                    Objects.toString(next);
                    if (Assertions2.isTrue(next instanceof IRemoteContent)) {
                        list.add((IRemoteContent)next);
                        delete.mTotal.incrementAndGet();
                        if (list.size() != 100) {
                            continue;
                        }
                        // toArray takes a copy, so clearing the list afterwards leaves the sent
                        // batch intact.
                        delete.deleteContents(list.toArray());
                        list.clear();
                    }
                    else {
                        // An object that is not content aborts the run. Batches already sent may
                        // still finish, but deleteContents accepts no later batch while mAborted
                        // is set.
                        AdbLog.trace();
                        AdbLog.trace();
                        delete.mAborted = true;
                        delete.deleteNextContents();
                        break;
                    }
                }
                delete.updateProgress();
                // Sends the final partial batch; this is skipped when the list is empty, for
                // example when the object count was an exact multiple of 100.
                if (list.size() > 0) {
                    delete.deleteContents(list.toArray());
                    return;
                }
            }
        }
    }
    
    /**
     * Counts failed and deleted items together as processed; notifyDeleteObjectsProgressUpdated
     * has an empty body in this class.
     */
    public final void updateProgress() {
        AdbLog.trace();
        this.notifyDeleteObjectsProgressUpdated(this.mFailed.get() + this.mDeleted.get(), this.mTotal.get());
    }

    /**
     * Used by paths that change the counters without finishing a DeleteContent batch, so
     * completion is still checked. While a batch is in flight, its own result calls
     * deleteNextContents instead.
     */
    public static void deleteNextContentsIfIdle(final Delete delete) {
        AdbLog.trace();
        synchronized (delete) {
            if (!delete.mDeleting) {
                delete.deleteNextContents();
            }
        }
    }
    
    /**
     * Fetches one chunk of a container's contents and moves them into delete batches of at most
     * 100. total is the container's content count, indices is the chunk, and contents and counter
     * are the state shared by all chunks of that container.
     */
    public final void callGetContent(final EnumContentFilter enumContentFilter, final IRemoteContainer iRemoteContainer, final int total,
            final int[] indices, final ArrayList<IRemoteContent> contents, final AtomicInteger counter) {
        // If the scheduler slot cannot be taken, the same call is queued on the Primary queue and
        // retried later with identical arguments.
        if (this.mGetContents.acquire("Delete")) {
            iRemoteContainer.getName();
            counter.get();
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            iRemoteContainer.getObjects(enumContentFilter, indices, new IGetRemoteObjectsCallback() {
                @Override
                public final void getObjectCompleted(EnumContentFilter filter, int index, IRemoteObject object, EnumErrorCode code) {
                    Assertions2.notImplemented();
                }

                @Override
                public final void getObjectsCompleted(final EnumContentFilter filter, final IRemoteObject[] objects, final EnumErrorCode code) {
                    contents.size();
                    counter.get();
                    AdbLog.anonymousTrace("IGetRemoteObjectsCallback");
                    final boolean ok = code == EnumErrorCode.OK;
                    Objects.toString(code);
                    // A failed chunk adds the number of its indices to mFailed and to the counter,
                    // and sends any leftover items once the counter reaches the total. If no
                    // delete batch is in flight, deleteNextContentsIfIdle re-checks completion so
                    // the run can still finish.
                    if (!Assertions2.isTrue(ok)) {
                        Delete.this.mFailed.addAndGet(indices.length);
                        synchronized (Delete.this) {
                            if (counter.addAndGet(indices.length) == total && !contents.isEmpty()) {
                                Delete.this.deleteContents(contents.toArray());
                            }
                        }
                        Delete.deleteNextContentsIfIdle(Delete.this);
                        Delete.this.mGetContents.release("Delete");
                        return;
                    }
                    // Each returned object counts one index. With a total of 250, batches leave at
                    // counters 100 and 200, and the remaining 50 leave when the counter reaches
                    // 250.
                    for (final IRemoteObject remoteObject : objects) {
                        final Delete delete = Delete.this;
                        // The Delete monitor makes the counter update, list append and batch send
                        // one step, so two chunk callbacks cannot both act on the same 100th item.
                        synchronized (delete) {
                            counter.incrementAndGet();
                            // An object that is not IRemoteContent throws ClassCastException at
                            // this cast.
                            contents.add((IRemoteContent)remoteObject);
                            if (contents.size() == 100) {
                                delete.deleteContents(contents.toArray());
                                contents.clear();
                            }
                            else if (counter.get() == total) {
                                delete.deleteContents(contents.toArray());
                            }
                        }
                    }
                    // Released only after every object of this chunk has been handed on, matching
                    // the acquire in callGetContent.
                    Delete.this.mGetContents.release("Delete");
                }

                @Override
                public final void getObjectsCountCompleted(EnumContentFilter filter, int count, EnumErrorCode code, boolean flag) {
                    Assertions2.notImplemented();
                }
            });
        }
        else {
            this.mGetContents.add(new Runnable() {
                @Override
                public final void run() {
                    Delete.this.callGetContent(enumContentFilter, iRemoteContainer, total, indices, contents, counter);
                }
            }, ZeroThreadedTaskScheduler.EnumQueueType.Primary);
        }
    }
    
    /**
     * Empty: batch results are handled by the per-batch callback inside deleteContents.
     */
    @Override
    public final void operationExecuted() {
    }
    
    /**
     * Any failure reported to this object aborts the run and finishes it through
     * deleteNextContents.
     */
    @Override
    public final void executionFailed(EnumErrorCode code) {
        AdbLog.trace();
        AdbLog.trace();
        this.mAborted = true;
        this.deleteNextContents();
    }
    
    @Override
    public final void operationExecuted(Object o) {
        Assertions2.notImplemented();
    }
    
    @Override
    public final void operationExecuted(String contentUri, String playbackUrl) {
        Assertions2.notImplemented();
    }
    
    @Override
    public final void executionFailed(String contentUri, EnumErrorCode code) {
        Assertions2.notImplemented();
    }
    
    @Override
    public final void operationExecuted(Object[] array) {
        Assertions2.notImplemented();
    }
    
    /**
     * Sends one batch of contents to the camera. Callers pass a non-empty array, because the
     * parent of the first element is needed below.
     */
    public final void deleteContents(final Object[] array) {
        // After an abort, further batches are dropped and not counted as failed.
        if (this.mAborted) {
            return;
        }
        AdbLog.trace();
        synchronized (this) {
            // Only one batch runs at a time: a later batch is wrapped in a Runnable that calls
            // this method again once deleteNextContents polls it.
            if (this.mDeleting) {
                this.mBacklog.add(new Runnable() {
                    @Override
                    public final void run() {
                        Delete.this.deleteContents(array);
                    }
                });
                return;
            }
            this.mDeleting = true;
            AdbLog.trace();
            final ArrayList<String> list = new ArrayList<String>();
            // An item with an empty URI, or with a content type outside
            // EnumContentType.sDeleteable, is counted as failed at once and left out of the URI
            // list.
            for (final Object o : array) {
                final IRemoteContent remoteContent = (IRemoteContent)o;
                final String contentUri = remoteContent.getContentUri();
                if (Assertions2.isFalse(TextUtils.isEmpty(contentUri))) {
                    final boolean contains = EnumContentType.sDeleteable.contains(remoteContent.getContentType());
                    Objects.toString(o);
                    if (Assertions2.isTrue(contains)) {
                        list.add(contentUri);
                        continue;
                    }
                }
                this.mFailed.incrementAndGet();
            }
            final String[] uris = new String[list.size()];
            list.toArray(uris);
            // The actual delete starts from the count callback for the parent of the first item,
            // and the result code of that count is not checked.
            this.mBrowser.getContentsCount(EnumContentFilter.All, new IGetRemoteObjectsCallback() {
                @Override
                public final void getObjectsCompleted(EnumContentFilter filter, IRemoteObject[] objects, EnumErrorCode code) {
                    Assertions2.notImplemented();
                }
                
                @Override
                public final void getObjectsCountCompleted(final EnumContentFilter enumContentFilter, final int n, final EnumErrorCode code, final boolean flag) {
                    final IAvContentOperationCallback callback = new IAvContentOperationCallback() {
                        @Override
                        public final void executionFailed(EnumErrorCode errorCode) {
                            AdbLog.anonymousTrace("IAvContentOperationCallback");
                            final int deleted = Delete.this.mDeleted.get();
                            // A failed batch adds all of its URIs to mFailed; items rejected
                            // before sending were already counted separately.
                            Delete.this.notifyDeleteObjectsProgressUpdated(Delete.this.mFailed.addAndGet(uris.length) + deleted, Delete.this.mTotal.get());
                            Delete.this.deleteNextContents();
                        }

                        @Override
                        public final void operationExecuted(Object[] objects) {
                            Assertions2.notImplemented();
                        }

                        @Override
                        public final void operationExecuted(Object object) {
                            Assertions2.notImplemented();
                        }

                        @Override
                        public final void operationExecuted() {
                            AdbLog.anonymousTrace("IAvContentOperationCallback");
                            // Success counts every sent URI as deleted. deleteNextContents then
                            // clears mDeleting and either starts the next batch or finishes.
                            Delete.this.notifyDeleteObjectsProgressUpdated(Delete.this.mFailed.get() + Delete.this.mDeleted.addAndGet(uris.length), Delete.this.mTotal.get());
                            Delete.this.deleteNextContents();
                        }

                        @Override
                        public final void executionFailed(String contentUri, EnumErrorCode errorCode) {
                            Assertions2.notImplemented();
                        }

                        @Override
                        public final void operationExecuted(String contentUri, String playbackUrl) {
                            Assertions2.notImplemented();
                        }
                    };
                    Arrays.toString(uris);
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    // The batch result arrives through the callback above, whose success and
                    // failure paths both end in deleteNextContents.
                    new DeleteContent(callback, Delete.this.mOperations, uris).run();
                }
                
                @Override
                public final void getObjectCompleted(EnumContentFilter filter, int index, IRemoteObject object, EnumErrorCode code) {
                    // A per-object answer from the browser here is treated as a failure of the
                    // whole batch, counted and finished like a failed delete.
                    AdbLog.trace();
                    Delete.this.notifyDeleteObjectsProgressUpdated(Delete.this.mFailed.addAndGet(uris.length) + Delete.this.mDeleted.get(), Delete.this.mTotal.get());
                    Delete.this.deleteNextContents();
                }
            }, ((IRemoteContent)array[0]).getParent());
        }
    }
    
    /**
     * Called after every batch result and on abort. It clears mDeleting, runs one backlog batch if
     * there is one, and otherwise calls doCallback once the counters balance.
     */
    public final void deleteNextContents() {
        // A quick exit without the lock; the check is repeated inside the synchronized blocks.
        if (this.mCallbacked) {
            return;
        }
        this.mTotal.get();
        this.mDeleted.get();
        this.mFailed.get();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // An abort skips both the backlog and the counter balance.
        if (this.mAborted) {
            synchronized (this) {
                if (!this.mCallbacked) {
                    this.doCallback();
                }
            }
            return;
        }
        synchronized (this) {
            this.mDeleting = false;
            // Running the backlog item under the lock lets deleteContents set mDeleting again
            // before any other caller can see it false.
            final Runnable runnable = this.mBacklog.poll();
            if (runnable != null) {
                runnable.run();
                return;
            }
            // For example, mTotal 50 with 45 deleted and 5 failed balances and finishes; 45
            // deleted and 4 failed waits for more results.
            if (this.mCallbacked || this.mTotal.get() != this.mFailed.get() + this.mDeleted.get()) {
                return;
            }
            this.doCallback();
        }
    }
    
    /**
     * Chooses the final outcome from the counters. The cache is updated only when every counted
     * item was deleted; otherwise a failure code is reported, checked in the order complete
     * failure, cancellation, partial failure.
     */
    public final void doCallback() {
        final EnumOperationErrorCode code = EnumOperationErrorCode.PartiallyFailed;
        // mTotal must be above 0 here, so a run that counted nothing reports CompletelyFailed
        // below, since 0 equals mFailed at 0.
        if (this.mTotal.get() > 0 && this.mTotal.get() == this.mDeleted.get()) {
            final EnumContentFilter enumContentFilter = EnumContentFilter.All;
            final AbstractRemoteContainer operationCallback = this.mOperationCallback;
            final IDeleteRemoteObjectsCallback deleteCallback = this.mDeleteCallback;
            if (!operationCallback.mDestroyed) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                final IDeleteRemoteObjectsCallback callback = deleteCallback;
            }
            if (this.mType == enumContentFilter) {
                if (this.isContainerDeleted()) {
                    // If every cached container was deleted, the whole cache is cleared; otherwise
                    // only the deleted containers are removed. Each deleted container's own entry
                    // is then cleared as well.
                    if (this.mObjects.size() == this.mObjectCache.getContainerCount(enumContentFilter)) {
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                        this.mObjectCache.clear(true);
                    }
                    else {
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                        this.mObjectCache.deleteContainers(this.getDeletedContainers());
                    }
                    final Iterator<IRemoteObject> iterator = (Iterator<IRemoteObject>)this.mObjects.iterator();
                    while (iterator.hasNext()) {
                        this.mObjectCache.clear((IRemoteContainer)iterator.next(), true);
                    }
                }
                else {
                    final IRemoteContainer parent = this.mObjects.get(0).getParent();
                    // If the batch covered every cached content of the parent, the parent itself
                    // is removed from the cache. Otherwise only the deleted contents are removed,
                    // and a successful removal triggers a recount of the parent under every
                    // filter.
                    if (this.mObjects.size() == this.mObjectCache.getContentsCount(enumContentFilter, parent)) {
                        new StringBuilder().append("deleteContainers(").append(parent).append(")");
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                        final ObjectCache objectCache = this.mObjectCache;
                        final LinkedList<IRemoteContainer> list = new LinkedList<IRemoteContainer>();
                        list.add(parent);
                        objectCache.deleteContainers(list);
                        this.mObjectCache.clear(parent, true);
                    }
                    else {
                        new StringBuilder().append("deleteContents(").append(parent).append(")");
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                        final ObjectCache objectCache = this.mObjectCache;
                        final LinkedList<IRemoteObject> deletedContent = this.getDeletedContent();
                        boolean deleteContents = false;
                        // The content cache is changed under the cache's monitor, and skipped once
                        // the cache is destroyed.
                        synchronized (objectCache) {
                            if (!objectCache.mDestroyed) {
                                deleteContents = objectCache.mContentCache.deleteContents(parent, (List)deletedContent);
                            }
                        }
                        if (deleteContents) {
                            this.getContentsCount(parent);
                        }
                    }
                }
            }
            else if (this.isContainerDeleted()) {
                for (final IRemoteContainer remoteContainer : this.getDeletedContainers()) {
                    // A container whose count for this filter equals its count for All held only
                    // this kind of content, so it is now empty and is dropped entirely. Otherwise
                    // only its filtered view is removed and then recounted.
                    if (this.mObjectCache.getContentsCount(this.mType, remoteContainer) == this.mObjectCache.getContentsCount(enumContentFilter, remoteContainer)) {
                        new StringBuilder().append("deleteContainers(").append(remoteContainer).append(")");
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                        final ObjectCache objectCache = this.mObjectCache;
                        final LinkedList<IRemoteContainer> list = new LinkedList<IRemoteContainer>();
                        list.add(remoteContainer);
                        objectCache.deleteContainers(list);
                        this.mObjectCache.clear(remoteContainer, true);
                    }
                    else {
                        new StringBuilder().append("deleteFilteredContainer(").append(remoteContainer).append(")");
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                        final ObjectCache objectCache = this.mObjectCache;
                        final EnumContentFilter type = this.mType;
                        boolean deleteFilteredContainer;
                        synchronized (objectCache) {
                            deleteFilteredContainer = objectCache.mDestroyed ? false
                                    : objectCache.mContainerCache.deleteFilteredContainer(type, remoteContainer);
                        }
                        if (deleteFilteredContainer) {
                            this.getContentsCount(remoteContainer);
                        }
                    }
                }
            }
            else {
                // Same handling as the content case for All above: the parent is dropped when
                // fully emptied, otherwise only the deleted contents leave the cache.
                final IRemoteContainer parent = this.mObjects.get(0).getParent();
                if (this.mObjects.size() == this.mObjectCache.getContentsCount(enumContentFilter, parent)) {
                    new StringBuilder().append("deleteContainers(").append(parent).append(")");
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    final ObjectCache objectCache = this.mObjectCache;
                    final LinkedList<IRemoteContainer> list = new LinkedList<IRemoteContainer>();
                    list.add(parent);
                    objectCache.deleteContainers(list);
                    this.mObjectCache.clear(parent, true);
                }
                else {
                    new StringBuilder().append("deleteContents(").append(parent).append(")");
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    final ObjectCache objectCache = this.mObjectCache;
                    final LinkedList<IRemoteObject> deletedContent = this.getDeletedContent();
                    boolean deleteContents = false;
                    synchronized (objectCache) {
                        if (!objectCache.mDestroyed) {
                            deleteContents = objectCache.mContentCache.deleteContents(parent, (List)deletedContent);
                        }
                    }
                    if (deleteContents) {
                        this.getContentsCount(parent);
                    }
                }
            }
            // Browsing resumes here on success; the failure paths resume it from
            // notifyDeleteObjectsFailed.
            this.mBrowser.resumeBrowse();
        }
        else if (this.mTotal.get() == this.mFailed.get()) {
            this.notifyDeleteObjectsFailed(EnumOperationErrorCode.CompletelyFailed);
        }
        else if (this.mDeleted.get() == 0 && this.mCancelled) {
            this.notifyDeleteObjectsFailed(EnumOperationErrorCode.Cancelled);
        }
        else if (this.mDeleted.get() < this.mTotal.get()) {
            this.notifyDeleteObjectsFailed(code);
        }
        else {
            this.mTotal.get();
            this.mDeleted.get();
            Assertions2.shouldNeverReachHereThrow();
            this.notifyDeleteObjectsFailed(code);
        }
        // Set after the outcome is delivered, under the caller's lock, so deleteNextContents does
        // not report again.
        this.mCallbacked = true;
    }
    
    /**
     * Copies mObjects as containers. Each element is cast while iterating, so this is only called
     * after isContainerDeleted has found containers.
     */
    public final LinkedList<IRemoteContainer> getDeletedContainers() {
        final LinkedList<IRemoteContainer> list = new LinkedList<IRemoteContainer>();
        for (final IRemoteContainer container : (List<IRemoteContainer>)(List)this.mObjects) {
            list.add(container);
        }
        return list;
    }
    
    /**
     * Copies mObjects as contents; it is only called in the content branches of doCallback.
     */
    public final LinkedList<IRemoteObject> getDeletedContent() {
        final LinkedList<IRemoteObject> list = new LinkedList<IRemoteObject>();
        for (final IRemoteContent content : (List<IRemoteContent>)(List)this.mObjects) {
            list.add(content);
        }
        return list;
    }
    
    /**
     * The delete mode is decided by the first object alone, so mObjects must not be empty here.
     */
    public final boolean isContainerDeleted() {
        final boolean b = this.mObjects.get(0) instanceof IRemoteContainer;
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return b;
    }
    
    /**
     * Reports a failure to mOperationCallback and refreshes the cache entries the run touched. The
     * report is sent right after the count requests are issued, not after they answer.
     */
    public final void notifyDeleteObjectsFailed(final EnumOperationErrorCode enumOperationErrorCode) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // With no objects there is no cache entry to refresh, so browsing resumes at once.
        if (this.mObjects.isEmpty()) {
            this.mBrowser.resumeBrowse();
            this.mOperationCallback.deleteFailed(this.mType, enumOperationErrorCode, this.mDeleteCallback);
            return;
        }
        final LinkedList<IRemoteContainer> list = new LinkedList<IRemoteContainer>();
        // The affected containers are the deleted containers themselves, or, in content mode, the
        // parent of the first content.
        if (this.isContainerDeleted()) {
            final Iterator<IRemoteContainer> iterator = this.getDeletedContainers().iterator();
            while (iterator.hasNext()) {
                list.add(iterator.next());
            }
        }
        else {
            list.add(this.mObjects.get(0).getParent());
        }
        list.size();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // A separate copy, so each count callback can remove its own container and browsing
        // resumes after the last one answers.
        final LinkedList<IRemoteContainer> pendingContainers = new LinkedList<IRemoteContainer>(list);
        for (final IRemoteContainer remoteContainer : list) {
            this.mObjectCache.clear(remoteContainer, false);
            this.mBrowser.getContentsCount(EnumContentFilter.All, new IGetRemoteObjectsCallback() {
                @Override
                public final void getObjectsCompleted(EnumContentFilter filter, IRemoteObject[] objects, EnumErrorCode code) {
                    Assertions2.notImplemented();
                }
                
                @Override
                public final void getObjectCompleted(final EnumContentFilter enumContentFilter, final int n, final IRemoteObject remoteObject, final EnumErrorCode code) {
                    Assertions2.notImplemented();
                }
                
                @Override
                public final void getObjectsCountCompleted(final EnumContentFilter enumContentFilter, final int count, final EnumErrorCode code, final boolean flag) {
                    AdbLog.anonymousTrace("IGetRemoteObjectsCallback");
                    // A container that still has contents is recounted under every filter; one
                    // that failed to count or is now empty is removed from the cache.
                    if (code == EnumErrorCode.OK && count != 0) {
                        Delete.this.getContentsCount(remoteContainer);
                    }
                    else {
                        Delete.this.mObjectCache.deleteContainers(Arrays.asList(remoteContainer));
                    }
                    pendingContainers.remove(remoteContainer);
                    if (pendingContainers.isEmpty()) {
                        Delete.this.mBrowser.resumeBrowse();
                    }
                }
            }, remoteContainer);
        }
        this.mOperationCallback.deleteFailed(this.mType, enumOperationErrorCode, this.mDeleteCallback);
    }
    
    /**
     * Asks the browser for the container's content count under every filter except Unknown,
     * passing no callback.
     */
    public final void getContentsCount(final IRemoteContainer remoteContainer) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        final EnumContentFilter[] values = EnumContentFilter.values();
        for (int length = values.length, i = 0; i < length; ++i) {
            final EnumContentFilter type = values[i];
            if (type != EnumContentFilter.Unknown) {
                this.mBrowser.getContentsCount(type, null, remoteContainer);
            }
        }
    }
    
    @Override
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object o) {
        // The payload is a CameraStatus because the constructor registered for CameraStatus events
        // only.
        this.mStatus = ((CameraStatus)o).mCurrentStatus;
        // The deferred delete starts only in the ContentsTransfer or Editing status. The field is
        // cleared after running, so later status events do not start it a second time.
        if (this.mDeleteObjectsRunnable != null && (this.mStatus == EnumCameraStatus.ContentsTransfer || this.mStatus == EnumCameraStatus.Editing)) {
            this.mDeleteObjectsRunnable.run();
            this.mDeleteObjectsRunnable = null;
        }
    }
    
    @Override
    public final void setupFailed(BaseCamera camera, EnumErrorCode code) {
    }
    
    @Override
    public final void setupSucceeded(BaseCamera camera) {
    }
    
    @Override
    public final void errorOccurred(BaseCamera camera, EnumErrorCode code) {
    }
    
    /**
     * Empty in this class; updateProgress and the batch callbacks call it with processed equal to
     * deleted plus failed.
     */
    public final void notifyDeleteObjectsProgressUpdated(final int processed, final int total) {
    }
}
