/*
 * Gives containers shared copy and delete entry points. Each resets the state of the container's
 * Copy or Delete, stores a new runnable there, and runs it at once only when that object's last
 * camera status allows transfers; otherwise the runnable stays stored. Cancelling a copy drops the
 * stored runnable and cancels through Copy, while cancelling a deletion only raises Delete's
 * cancelled flag. Deletion failures reach their callback on the UI thread.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.Copy;
import com.draratro.playmemories.mobile.webapi.content.Delete;
import com.draratro.playmemories.mobile.webapi.content.edit.EnumOperationErrorCode;

import java.util.ArrayList;

/**
 * A container that copies and deletes its objects through its own Copy and Delete.
 */
public abstract class AbstractRemoteContainer implements IRemoteContainer {
    public Copy mCopy;
    public Delete mDelete;
    /**
     * Volatile because callers on other threads read it. Once it is set, every instance operation
     * here returns without effect.
     */
    public volatile boolean mDestroyed;

    /**
     * Hands a failed deletion to its callback on the UI thread, unless this container is gone.
     */
    public final void deleteFailed(final EnumContentFilter filter, final EnumOperationErrorCode error, final IDeleteRemoteObjectsCallback callback) {
        if (this.mDestroyed || callback == null) {
            return;
        }
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                callback.deleteObjectsFailed(filter, error);
            }
        });
    }

    /**
     * Starts copying the objects, counted afresh; the copy waits until the camera is in a status
     * to transfer contents, as Copy's status events decide.
     */
    @Override
    public final void copyObjects(final EnumContentFilter filter, final ArrayList<IRemoteObject> objects, final ICopyContentCallback callback) {
        if (this.mDestroyed || !Assertions2.isNotNullThrow(callback)) {
            return;
        }
        AdbLog.trace();
        final Copy copy = this.mCopy;
        // The callback, counters and cancel flag are reset before the runnable is built, so a new
        // copy never starts with counts left from the previous one.
        copy.mCopyCallback = callback;
        copy.mTotal.set(0);
        copy.mCopied.set(0);
        copy.mFailed.set(0);
        copy.mCancelled.set(false);
        copy.mCopyObjectsRunnable = new Copy.CopyObjectsRunnable(copy, filter, objects);
        // Example: mStatus Editing runs the copy now and clears the stored runnable, while
        // Streaming leaves it stored in Copy.
        if (isTransferStatus(copy.mStatus)) {
            copy.mCopyObjectsRunnable.run();
            copy.mCopyObjectsRunnable = null;
        }
    }

    @Override
    public final void cancelCopyObjects() {
        if (this.mDestroyed) {
            return;
        }
        AdbLog.trace();
        // Dropping the stored runnable first keeps a copy that is still waiting for a transfer
        // status from starting after the cancel.
        this.mCopy.mCopyObjectsRunnable = null;
        this.mCopy.cancel(EnumOperationErrorCode.Cancelled);
    }

    /**
     * Starts deleting the objects; like the copy, the deletion waits for a status that allows it.
     */
    @Override
    public final void deleteObjects(final EnumContentFilter filter, final ArrayList<IRemoteObject> objects, final IDeleteRemoteObjectsCallback callback) {
        if (this.mDestroyed || !Assertions2.isNotNullThrow(callback)) {
            return;
        }
        AdbLog.trace();
        final Delete delete = this.mDelete;
        // Every flag and counter of Delete is reset here, so a new deletion does not inherit a
        // cancel, an abort or counts from the last one.
        delete.mDeleteCallback = callback;
        delete.mType = filter;
        delete.mCancelled = false;
        delete.mAborted = false;
        delete.mCallbacked = false;
        delete.mTotal.set(0);
        delete.mDeleted.set(0);
        delete.mFailed.set(0);
        delete.mDeleteObjectsRunnable = new Delete.DeleteObjectsRunnable(delete, filter, objects);
        if (isTransferStatus(delete.mStatus)) {
            delete.mDeleteObjectsRunnable.run();
            delete.mDeleteObjectsRunnable = null;
        }
    }

    @Override
    public final void cancelDeleteObjects() {
        if (this.mDestroyed) {
            return;
        }
        AdbLog.trace();
        // Unlike cancelCopyObjects, this keeps the stored deletion runnable and changes only
        // mCancelled.
        this.mDelete.mCancelled = true;
    }

    public static boolean isTransferStatus(final EnumCameraStatus status) {
        // Only ContentsTransfer and Editing pass; for example, Streaming gives false, so the work
        // stays stored.
        return status == EnumCameraStatus.ContentsTransfer || status == EnumCameraStatus.Editing;
    }
}
