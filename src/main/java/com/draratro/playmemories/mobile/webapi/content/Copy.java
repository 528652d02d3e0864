/*
 * Copies a selection of remote camera objects, single contents and containers, by funnelling them
 * through two serialized queues. loadContainer counts and fetches one container's objects at a
 * time, index by index, and copyContent hands one content at a time to a thread-pool
 * CopyContentRunnable. CopyContentRunnable picks the transfer size and original format from the
 * saved settings and the content type, and each of its paths ends in copy or in skip, which counts
 * a failure and calls copyNextContent to start the next queued job. The shared counters mTotal,
 * mCopied and mFailed drive the progress reports and the final outcome, which copyNextContent
 * decides once its queue is empty and the counts add up. mCancelled stops further work and is
 * raised both when a run finishes and when it fails.
 */
package com.draratro.playmemories.mobile.webapi.content;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloader;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumOriginalTransferImageSize;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.edit.EnumOperationErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.AbstractRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentType;
import com.draratro.playmemories.mobile.webapi.content.object.ICopyContentCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteContent;
import com.draratro.playmemories.mobile.webapi.content.streaming.StreamingPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the state of one copy run. The public counters and queues are shared between pool threads,
 * worker posts and remote callbacks, and the two queues and the mLoading and mCopying flags are
 * changed only inside synchronized blocks on the Copy instance.
 */
public final class Copy implements IWebApiEventListener {
    /**
     * Latest camera status: read from mEvent at construction and replaced on each CameraStatus
     * event.
     */
    public EnumCameraStatus mStatus;

    /**
     * Starts a run over the selected objects. It checks the image-size settings and the filter,
     * adds each object to mTotal, and routes it to copyContent or loadContainer.
     */
    public static class CopyObjectsRunnable implements Runnable {
        public final Copy copy;
        public final EnumContentFilter mType;
        public final ArrayList<IRemoteObject> mObjects;

        public CopyObjectsRunnable(final Copy copyOperation, final EnumContentFilter type, final ArrayList<IRemoteObject> objects) {
            copy = copyOperation;
            mType = type;
            mObjects = objects;
        }

        @Override
        public final void run() {
            // settings are checked by their ordinals
            int imageSize = EnumTransferImageSize.readImageSize().ordinal();
            // Transfer ordinal 0 is the only one that also needs an original-size ordinal of 0, 1
            // or 2; ordinals 1 and 2 pass as they are, and any other calls shutdown. shutdown does
            // not return from here, but once it has raised mCancelled the loop below breaks before
            // its first object.
            if (imageSize == 0) {
                int originalSize = EnumOriginalTransferImageSize.readImageSize().ordinal();
                if (originalSize != 0 && originalSize != 1 && originalSize != 2) {
                    copy.shutdown();
                }
            } else if (imageSize != 1 && imageSize != 2) {
                Assertions2.shouldNeverReachHere();
                copy.shutdown();
            }

            boolean imageShouldBeSaved = true;
            // Only filter ordinals 1 to 3 are copied; any other filter calls shutdown and skips
            // both the loop and the final progress report.
            switch (mType.ordinal()) {
                case 1:
                case 2:
                case 3: {
                    // do nothing
                } break;

                default: {
                    copy.shutdown();
                    imageShouldBeSaved = false;
                } break;
            }

            if (imageShouldBeSaved) {
                for (IRemoteObject object: mObjects) {
                    // Checked before each object, so a cancel stops further counting and queuing.
                    // Jobs already queued re-check mCancelled when they run, because they call
                    // copyContent or loadContainer again.
                    if (copy.mCancelled.get()) {
                        break;
                    }

                    if (object instanceof IRemoteContent) {
                        copy.mTotal.incrementAndGet();
                        copyContent(copy, (IRemoteContent) object);
                    } else if (object instanceof IRemoteContainer) {
                        // A container is counted as one item until loadContainer learns its real
                        // object count. This keeps mTotal above mFailed plus mCopied while the
                        // count is pending, so copyNextContent cannot end the run early.
                        copy.mTotal.incrementAndGet();
                        loadContainer(copy, mType, (IRemoteContainer)object);
                    } else {
                        // Objects that are neither content nor container end the whole run with
                        // shutdown.
                        Assertions2.shouldNeverReachHere();
                        copy.shutdown();
                        break;
                    }
                }
                // Reports the counts once every object has been counted; each container reports
                // again when its count arrives.
                notifyProgress(copy);
                return;
            }
            copy.shutdown();
        }
    }

    /**
     * Copies one content on a pool thread. The saved transfer size, the original-size setting and
     * the content type choose the arguments for copy.copy, and every refusal by canCopy becomes
     * copy.skip.
     */
    public static class CopyContentRunnable implements Runnable {
        public final RemoteContent mContent;
        public Copy copy;

        public CopyContentRunnable(final Copy copyOperation, final RemoteContent content) {
            mContent = content;
            copy = copyOperation;
        }

        private void copyContent() {
            EnumContentType contentType = mContent.getContentType();
            if (Assertions2.isTrue(EnumContentType.isCopyable(contentType))) {
                // Movies go at Original with no original format, whatever the size settings say.
                if (EnumContentType.isMovie(contentType)) {
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    copy.copy(EnumTransferImageSize.Original, null, mContent);
                } else {
                    // image size settings and content types are checked by their ordinals
                    switch (EnumTransferImageSize.readImageSize().ordinal()) {
                        // Transfer ordinal 0: the original-size setting, and for some settings the
                        // content-type ordinal, choose between a Jpeg and a Raw original.
                        case 0: {
                            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                            EnumOriginalTransferImageSize originalSetting = EnumOriginalTransferImageSize.readImageSize();
                            switch (originalSetting.ordinal()) {
                                case 0: {
                                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                                    // Under original ordinal 0, a raw content is copied at
                                    // TwoMegaPixels instead, and every other type as an Original
                                    // Jpeg.
                                    if (mContent.getContentType() == EnumContentType.raw) {
                                        if (Assertions2.isTrue(mContent.canCopy(EnumTransferImageSize.TwoMegaPixels, null))) {
                                            copy.copy(EnumTransferImageSize.TwoMegaPixels, null, mContent);
                                        } else {
                                            copy.skip();
                                        }
                                    } else {
                                        EnumTransferImageSize size = EnumTransferImageSize.Original;
                                        EnumOriginalTransferImageSize originalSize = EnumOriginalTransferImageSize.Jpeg;
                                        if (Assertions2.isTrue(mContent.canCopy(size, originalSize))) {
                                            copy.copy(size, originalSize, mContent);
                                        } else {
                                            copy.skip();
                                        }
                                    }
                                } break;

                                case 1: {
                                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                                    // Original ordinal 1: content-type ordinal 2 goes as Jpeg,
                                    // ordinals 3, 5, 6 and 7 go as Raw, and any other type is
                                    // skipped.
                                    switch (mContent.getContentType().ordinal()) {
                                        case 2: {
                                            EnumTransferImageSize size = EnumTransferImageSize.Original;
                                            EnumOriginalTransferImageSize originalSize = EnumOriginalTransferImageSize.Jpeg;
                                            if (Assertions2.isTrue(mContent.canCopy(size, originalSize))) {
                                                copy.copy(size, originalSize, mContent);
                                            } else {
                                                copy.skip();
                                            }
                                        } break;
                                        case 3:
                                        case 5:
                                        case 6:
                                        case 7: {
                                            EnumTransferImageSize size = EnumTransferImageSize.Original;
                                            EnumOriginalTransferImageSize originalSize = EnumOriginalTransferImageSize.Raw;
                                            if (Assertions2.isTrue(mContent.canCopy(size, originalSize))) {
                                                copy.copy(size, originalSize, mContent);
                                            } else {
                                                copy.skip();
                                            }
                                        } break;
                                        default: {
                                            Assertions2.shouldNeverReachHere();
                                            copy.skip();
                                        } break;
                                    }
                                } break;

                                case 2: {
                                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                                    // Original ordinal 2: ordinals 2 and 5 go as Jpeg, ordinal 3
                                    // as Raw, and ordinals 6 and 7 as both files, Jpeg first and
                                    // then Raw.
                                    switch (mContent.getContentType().ordinal()) {
                                        case 2:
                                        case 5: {
                                            EnumTransferImageSize size = EnumTransferImageSize.Original;
                                            EnumOriginalTransferImageSize originalSize = EnumOriginalTransferImageSize.Jpeg;
                                            if (Assertions2.isTrue(mContent.canCopy(size, originalSize))) {
                                                copy.copy(size, originalSize, mContent);
                                            } else {
                                                copy.skip();
                                            }
                                        } break;
                                        case 3: {
                                            EnumTransferImageSize size = EnumTransferImageSize.Original;
                                            EnumOriginalTransferImageSize originalSize = EnumOriginalTransferImageSize.Raw;
                                            if (Assertions2.isTrue(mContent.canCopy(size, originalSize))) {
                                                copy.copy(size, originalSize, mContent);
                                            } else {
                                                copy.skip();
                                            }
                                        } break;
                                        case 6:
                                        case 7: {
                                            EnumTransferImageSize size = EnumTransferImageSize.Original;
                                            EnumOriginalTransferImageSize originalSize = EnumOriginalTransferImageSize.Jpeg;
                                            // If the Jpeg part is refused, the Raw part is not
                                            // tried, and the content counts as a single failure.
                                            if (!Assertions2.isTrue(mContent.canCopy(size, originalSize))) {
                                                copy.skip();
                                                break;
                                            }
                                            // the raw file is copied as an extra content after the jpeg
                                            copy.mTotal.incrementAndGet();
                                            // The extra count makes room for the second file. For
                                            // example, one such content counts as 2, so a copied
                                            // Jpeg plus a skipped Raw ends as 1 copied and 1
                                            // failed, which still sums to mTotal.
                                            copy.copy(size, originalSize, mContent);

                                            // addFirst puts the Raw job ahead of any contents
                                            // already queued, so copyNextContent polls it next and
                                            // the two files of one content stay together. The lock
                                            // keeps this in step with copyContent and
                                            // copyNextContent.
                                            synchronized (copy) {
                                            copy.mGetContents.addFirst(new Runnable() {
                                                @Override
                                                public void run() {
                                                    EnumTransferImageSize size = EnumTransferImageSize.Original;
                                                    EnumOriginalTransferImageSize originalSize = EnumOriginalTransferImageSize.Raw;
                                                    if (Assertions2.isTrue(mContent.canCopy(size, originalSize))) {
                                                        copy.copy(size, originalSize, mContent);
                                                    } else {
                                                        copy.skip();
                                                    }
                                                }
                                            });
                                            }
                                        } break;
                                        default: {
                                            Assertions2.shouldNeverReachHere();
                                            copy.skip();
                                        } break;
                                    }
                                } break;

                                default: {
                                    Assertions2.shouldNeverReachHere();
                                    copy.skip();
                                } break;
                            }
                        } break;

                        // Transfer ordinal 1: every non-movie content goes at TwoMegaPixels.
                        case 1: {
                            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                            if (Assertions2.isTrue(mContent.canCopy(EnumTransferImageSize.TwoMegaPixels, null))) {
                                copy.copy(EnumTransferImageSize.TwoMegaPixels, null, mContent);
                            } else {
                                copy.skip();
                            }
                        } break;

                        case 2: {
                            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                            // Transfer ordinal 2: raw contents go at TwoMegaPixels and all others
                            // at Vga.
                            if (mContent.getContentType() == EnumContentType.raw) {
                                if (Assertions2.isTrue(mContent.canCopy(EnumTransferImageSize.TwoMegaPixels, null))) {
                                    copy.copy(EnumTransferImageSize.TwoMegaPixels, null, mContent);
                                } else {
                                    copy.skip();
                                }
                            } else {
                                if (Assertions2.isTrue(mContent.canCopy(EnumTransferImageSize.Vga, null))) {
                                    copy.copy(EnumTransferImageSize.Vga, null, mContent);
                                } else {
                                    copy.skip();
                                }
                            }
                        } break;

                        // An unknown transfer ordinal counts as one skipped content rather than
                        // ending the run.
                        default: {
                            Assertions2.shouldNeverReachHere();
                            copy.skip();
                        } break;
                    }
                }
            } else {
                // Contents whose type is not copyable count as failures, and the queue moves on.
                copy.skip();
            }
        }

        @Override
        public final void run() {
            // A null content counts as a failure, so skip still advances the queue.
            if (Assertions2.isNotNull(mContent)) {
                copyContent();
            } else {
                copy.skip();
            }
        }
    }

    /**
     * Subscribes to CameraStatus events only, which is why notifyEvent can cast its parameter. It
     * also takes the current status so mStatus is set before the first event arrives.
     */
    public Copy(final AbstractRemoteContainer operationCallback, final StreamingPlayer operations,
            final WebApiEvent event) {
        AdbLog.trace();
        mOperationCallback = operationCallback;
        mOperations = operations;
        mEvent = event;
        mEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
        mStatus = mEvent.getCameraStatus();
    }

    public final void copy(final EnumTransferImageSize size, final EnumOriginalTransferImageSize originalSize, final RemoteContent content) {
    }

    /**
     * Serialises content copies. When no copy is running, it sets mCopying and starts a
     * CopyContentRunnable on the pool; otherwise it appends a job that repeats this call later.
     * Testing and setting mCopying under one lock keeps two contents from starting at once, and a
     * cancelled run queues nothing. The cast needs the content to be a RemoteContent.
     */
    public static void copyContent(final Copy copy, final IRemoteContent content) {
        if (!copy.mCancelled.get()) {
            content.getContentUri();
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

            synchronized (copy) {
                boolean busy = copy.mCopying;
                if (!busy) {
                    copy.mCopying = true;
                    ThreadUtil.runOnThreadPool(new CopyContentRunnable(copy, (RemoteContent)content));
                } else {
                    // A queued job calls copyContent again rather than starting a runnable
                    // directly, so it re-checks mCancelled and mCopying when it is polled.
                    copy.mGetContents.add(new Runnable() {
                        @Override
                        public void run() {
                            copyContent(copy, content);
                        }
                    });
                }
            }
        }
    }

    /**
     * Ends the current content job and starts the next one; skip and copyNextContentIfIdle call it
     * here. With the queue empty, the outcome is decided only when mTotal equals mFailed plus
     * mCopied, so a run whose containers are still being counted or fetched stays open.
     */
    public final void copyNextContent() {

        mTotal.get();
        mCopied.get();
        mFailed.get();

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        synchronized (Copy.this) {
            mCopying = false;
            // The polled job calls copyContent, which takes this same lock again; Java monitors
            // are reentrant, and mCopying was just cleared, so the job takes the free slot.
            Runnable runnable = mGetContents.poll();
            if (runnable != null) {
                runnable.run();
            } else {
                boolean isTotalEqualsToCalculateSum = (mTotal.get() == mFailed.get() + mCopied.get());
                if (Assertions2.isTrue(isTotalEqualsToCalculateSum)) {
                    // Examples: total 5 and copied 5 marks the run finished through mCancelled;
                    // total 4 and failed 4 gives CompletelyFailed; total 5, copied 3 and failed 2
                    // gives PartiallyFailed. With total 0 and nothing counted, the first branch is
                    // taken.
                    if (mTotal.get() == mCopied.get()) {
                        if (Assertions2.isFalse(mCancelled.get())) {
                            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                            if (!mOperationCallback.mDestroyed) {
                                AdbLog.trace();
                            }
                            mCancelled.set(true);
                        }
                    } else if (mTotal.get() == mFailed.get()) {
                        notifyCopyObjectsFailed(mCopied.get(), mTotal.get(), EnumOperationErrorCode.CompletelyFailed);
                    } else if (mCopied.get() < mTotal.get()) {
                        notifyCopyObjectsFailed(mCopied.get(), mTotal.get(), EnumOperationErrorCode.PartiallyFailed);
                    } else {
                        Assertions2.shouldNeverReachHereThrow();
                        notifyCopyObjectsFailed(mCopied.get(), mTotal.get(), EnumOperationErrorCode.PartiallyFailed);
                    }
                }
            }
        }
    }

    /**
     * Reports the run as failed with the current counts and the given code; this is where shutdown
     * ends up.
     */
    public final void cancel(final EnumOperationErrorCode errorCode) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        notifyCopyObjectsFailed(mCopied.get(), mTotal.get(), errorCode);
    }

    /**
     * Guarded by Assertions2.isFalse on mCancelled. It then raises mCancelled, which the object
     * loop, copyContent, loadContainer, the per-index fetches in getObjects and the downloader all
     * check. The trace runs only while the owning container is not destroyed.
     */
    public void notifyCopyObjectsFailed(final int copied, final int total, final EnumOperationErrorCode errorCode) {
        if (Assertions2.isFalse(mCancelled.get())) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            if (!mOperationCallback.mDestroyed) {
                AdbLog.trace();
            }
            mCancelled.set(true);
        }
    }

    public void notifyCopyObjectsProgressUpdated(final long current, final long total, final int copied, final int totalCount,
            final EnumTransferImageSize size, final String savePath, final RemoteContent content) {
        if (Assertions2.isFalse(mCancelled.get())) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        }
    }

    /**
     * Fetches a container's objects one index at a time. Each getObjectCompleted callback hands
     * its object to copyContent, then either releases mLoading after the last index or posts the
     * next index to the worker thread. For count 3, fetches run for indexes 0, 1 and 2, and the
     * callback for index 2 sees index + 1 == count.
     */
    public static void getObjects(final Copy copy, final EnumContentFilter filter,
            final IRemoteContainer container, final int count, final int index) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        container.getObject(filter, index, new IGetRemoteObjectsCallback() {
            @Override
            public void getObjectsCompleted(final EnumContentFilter filterAnother,
                    final IRemoteObject[] objectsAnother, final EnumErrorCode errorCodeAnother) {
                Assertions2.notImplemented();
            }

            @Override
            public void getObjectsCountCompleted(final EnumContentFilter filterAnother,
                    final int countAnother, final EnumErrorCode errorCodeAnother, final boolean flag) {
                Assertions2.notImplemented();
            }

            @Override
            public void getObjectCompleted(final EnumContentFilter filterAnother,
                    final int indexAnother, final IRemoteObject object, final EnumErrorCode errorCodeAnother) {
                AdbLog.anonymousTrace("IGetRemoteObjectsCallback");
                if (Assertions2.isTrue(errorCodeAnother == EnumErrorCode.OK)
                        && Assertions2.isNotNull(object)) {
                    // Objects inside a container are handled as contents, so the cast needs each
                    // one to implement IRemoteContent, and copyContent needs a RemoteContent.
                    IRemoteContent content = (IRemoteContent) object;
                    copyContent(copy, content);
                } else {
                    // A failed fetch counts as one failure. copyNextContentIfIdle lets the
                    // completion check run when no copy is in progress.
                    copy.mFailed.incrementAndGet();
                    copyNextContentIfIdle(copy);
                }

                if (index + 1 == count) {
                    // the whole container is loaded, so the next queued container may start
                    AdbLog.trace();
                    synchronized (copy) {
                        // mLoading is cleared before polling, so the queued loadContainer call can
                        // take the slot again at once.
                        copy.mLoading = false;
                        Runnable runnable = copy.mGetContainers.poll();
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                } else {
                    // The next index is posted rather than fetched inline, and it is dropped once
                    // mCancelled is set; in that case mLoading stays set and queued containers do
                    // not start.
                    ThreadUtil.postToWorkerThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!copy.mCancelled.get()) {
                                getObjects(copy, filterAnother, container, count, index + 1);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Advances the content queue only when no copy is running. When a copy holds the slot nothing
     * happens here, which keeps two content jobs from running at once.
     */
    public static void copyNextContentIfIdle(final Copy copy) {
        AdbLog.trace();
        synchronized (copy) {
            boolean busy = copy.mCopying;
            if (!busy) {
                copy.copyNextContent();
            }
        }
    }

    /**
     * Asks the container for its object count under the given filter and, on a positive count,
     * starts getObjects at index 0. A cancelled run loads nothing, and a call made while another
     * container is loading is queued and repeated later, when mCancelled is checked again.
     */
    public static void loadContainer(final Copy copy, final EnumContentFilter filter,
            final IRemoteContainer container) {
        if (!copy.mCancelled.get()) {
            container.getName();
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

            // Only one container is counted and fetched at a time. Others wait in mGetContainers
            // until the last object of the current container is reached, or until its count fails
            // or is empty.
            synchronized (copy) {
                boolean busy = copy.mLoading;
                if (!busy) {
                    copy.mLoading = true;
                    container.getObjectsCount(filter, new IGetRemoteObjectsCallback() {
                        @Override
                        public void getObjectsCompleted(final EnumContentFilter filterAnother, final IRemoteObject[] objects, final EnumErrorCode errorCode) {
                            Assertions2.notImplemented();
                        }

                        @Override
                        public void getObjectsCountCompleted(final EnumContentFilter filterAnother, final int count,
                                final EnumErrorCode errorCodeAnother, final boolean flag) {
                            AdbLog.anonymousTrace("IGetRemoteObjectsCallback");
                            if (Assertions2.isTrue(errorCodeAnother == EnumErrorCode.OK)) {
                                if (count > 0) {
                                    // the container itself was counted once already
                                    copy.mTotal.addAndGet(count - 1);
                                    notifyProgress(copy);
                                    getObjects(copy, filterAnother, container, count, 0);
                                } else {
                                    // An empty container removes its placeholder from mTotal, for
                                    // example total 2 becomes 1. copyNextContentIfIdle may then
                                    // end the run if everything else is already done.
                                    copy.mTotal.decrementAndGet();
                                    notifyProgress(copy);
                                    copyNextContentIfIdle(copy);
                                }
                            } else {
                                // A failed count keeps the placeholder in mTotal and matches it
                                // with one failure, so the whole container counts as one failed
                                // item.
                                copy.mFailed.incrementAndGet();
                                copyNextContentIfIdle(copy);
                            }
                            // no objects will be fetched, so the next queued container may start
                            if (errorCodeAnother != EnumErrorCode.OK || count <= 0) {
                                synchronized (copy) {
                                    copy.mLoading = false;
                                    Runnable runnable = copy.mGetContainers.poll();
                                    if (runnable != null) {
                                        runnable.run();
                                    }
                                }
                            }
                        }

                        @Override
                        public void getObjectCompleted(final EnumContentFilter filterAnother, final int index,
                                final IRemoteObject object, final EnumErrorCode errorCode) {
                            Assertions2.notImplemented();
                        }
                    });
                } else {
                    copy.mGetContainers.add(new Runnable() {
                        @Override
                        public void run() {
                            loadContainer(copy, filter, container);
                        }
                    });
                }
            }
        }
    }

    /**
     * Reports finished items, failed plus copied, against mTotal, with no byte counts, size, path
     * or content. For example, 2 failed and 3 copied out of 8 reports 5 of 8.
     */
    public static void notifyProgress(final Copy copy) {
        copy.notifyCopyObjectsProgressUpdated(0, 0, copy.mFailed.get() +  copy.mCopied.get(), copy.mTotal.get(), null, null, null);
    }

    /**
     * Counts the current content as failed and moves on to the next queued job.
     * CopyContentRunnable uses it for every refusal, null or unknown case.
     */
    public final void skip() {
        AdbLog.trace();
        mFailed.incrementAndGet();
        copyNextContent();
    }
    /**
     * Ends the whole run as CompletelyFailed with the current counts, however much has already
     * been copied.
     */
    public final void shutdown() {
        AdbLog.trace();
        cancel(EnumOperationErrorCode.CompletelyFailed);
    }

    public final AbstractRemoteContainer mOperationCallback;
    public final StreamingPlayer mOperations;
    public final WebApiEvent mEvent;

    /**
     * Items in the run: one per content, one per container until its count arrives, and one extra
     * for each content copied as two files.
     */
    public final AtomicInteger mTotal = new AtomicInteger();
    public final AtomicInteger mCopied = new AtomicInteger();
    /**
     * mFailed plus mCopied is compared with mTotal to tell when the run is over.
     */
    public final AtomicInteger mFailed = new AtomicInteger();
    /**
     * Set when the run ends, whether it succeeds, fails or is cancelled; checked before queuing
     * and fetching, and shared with ContentDownloader.
     */
    public final AtomicBoolean mCancelled = new AtomicBoolean();
    /**
     * True while a container is being counted or fetched; set and cleared only under the Copy
     * lock.
     */
    public volatile boolean mLoading;
    /**
     * True while a content job holds the single copy slot; copyNextContent clears it.
     */
    public volatile boolean mCopying;
    /**
     * Waiting loadContainer calls, run in order as each container finishes loading or fails its
     * count.
     */
    public final LinkedList<Runnable> mGetContainers = new LinkedList<>();
    /**
     * Waiting content jobs, polled in order by copyNextContent; a Raw follow-up job is pushed to
     * the front.
     */
    public final LinkedList<Runnable> mGetContents = new LinkedList<>();
    public ICopyContentCallback mCopyCallback;
    /**
     * When set, notifyEvent runs it once the camera reaches ContentsTransfer or Editing, then
     * clears it.
     */
    public CopyObjectsRunnable mCopyObjectsRunnable;
    public ArrayList<String> mSavingFailedFilenames = new ArrayList<>();

    @Override
    public void errorOccurred(final BaseCamera camera, final EnumErrorCode errorCode) {
    }

    @Override
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent eventType, final Object eventParam) {
        // The cast holds because only CameraStatus events are subscribed. The pending runnable
        // runs synchronously on the thread delivering the event, and it is cleared afterwards so a
        // later status change does not start it again.
        CameraStatus status = (CameraStatus) eventParam;
        mStatus = status.mCurrentStatus;
        if (mCopyObjectsRunnable != null &&
                (mStatus == EnumCameraStatus.ContentsTransfer || mStatus == EnumCameraStatus.Editing)) {
            mCopyObjectsRunnable.run();
            mCopyObjectsRunnable = null;
        }
    }

    @Override
    public void setupFailed(final BaseCamera camera, final EnumErrorCode errorCode) {
    }

    @Override
    public void setupSucceeded(final BaseCamera camera) {
    }

    /**
     * Downloads one content to filePath and, when the download completes, registers filePath with
     * LocalContents. The downloader shares mCancelled with this run and is started by calling run
     * directly, so no new thread is started here.
     */
    public final void runContentDownloader(final String contentUrl, final EnumTransferImageSize imageSizeToDownload,
            final String filePath, final RemoteContent content, final boolean bubblesUpRecoverableSecurityException) {
        ContentDownloader.IDownloadContentCallback callback = new ContentDownloader.IDownloadContentCallback() {
            @Override
            public void progressChanged(final long current, final long total, final String apiVersion) {
            }

            @Override
            public void downloadCompleted(final String contentPath) {
                AdbLog.anonymousTrace("IDownloadContentCallback");
                LocalContents contents = LocalContents.getInstance(CameraApp.mInstance);
                // The local filePath is registered, not the contentPath that the downloader
                // reports.
                contents.addOrUpdateImage(filePath, null);
            }

            @Override
            public void downloadFailed(final ContentDownloader.EnumDownloadError error) {
            }
        };

        AdbLog.debug();
        ContentDownloader downloader = new ContentDownloader(contentUrl, new File(filePath), callback, true, mCancelled, 60 * 1000);
        downloader.mBubblesUpRecoverableSecurityException = bubblesUpRecoverableSecurityException;
        downloader.run();
    }
}
