/*
 * Deletes remote objects chosen on the transfer screen. deleteObject deletes the one object at a
 * position, and deleteObjects deletes the objects at a set of indexes. Each stores the container,
 * filter and callback, marks the run as running, shows the Delete processing screen and fetches
 * the objects. Then, on the UI thread, it passes them to the container's deleteObjects with a new
 * DeleteObjectsCallback. mProcesser.mDeleting is raised just before each delete request and
 * lowered when one fails. cancel only asks the container to stop deleting.
 */
package com.draratro.playmemories.mobile.transfer.webapi.action;

import android.content.Context;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.TransferDialog;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController.EnumProcess;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.edit.EnumOperationErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.IDeleteRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class DeleteAction implements TransferDialog.ICancellable {
    public final Context mContext;
    public final TransferDialog mDialog;
    public final ProcessingController mProcesser;
    public final MessageController mMessenger;

    public IRemoteContainer mRemoteContainer;
    public IActionCallback mCallback;
    public EnumContentFilter mFilterType;
    /**
     * DestroyされたActivityがCallbackを受け取らないようにするための対策
     */
    public boolean mDestroyed;
    /**
     * Raised by both delete entry points and lowered on a fetch or delete failure; callers read it
     * through the synchronized isRunning.
     */
    public boolean mRunning;

    /**
     * Each action builds its own TransferDialog from the context; the processing and message
     * controllers come from the caller.
     */
    public DeleteAction(final Context context, final ProcessingController processer, final MessageController messenger) {
        this.mContext = context;
        this.mDialog = new TransferDialog(context);
        this.mProcesser = processer;
        this.mMessenger = messenger;
    }

    @Override
    public final void cancel() {
        AdbLog.trace();
        // mRunning is not cleared here; deleteObjectsFailed clears it.
        this.mRemoteContainer.cancelDeleteObjects();
    }

    /**
     * Unlike CopyAction there is no initialize step, so this entry point sets the container,
     * filter, callback and mRunning itself.
     */
    public final synchronized void deleteObject(final IRemoteContainer remoteContainer, final int currentPosition, final int selectCount, final EnumContentFilter filterType, final IActionCallback callback) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        this.mRemoteContainer = remoteContainer;
        this.mFilterType = filterType;
        this.mCallback = callback;
        this.mRunning = true;

        this.mProcesser.show(EnumProcess.Delete);
        // The position must be below the selection count: for example, 4 of 5 passes, while 5 of 5
        // fails and ends the run with UnknownError.
        boolean a = currentPosition < selectCount;

        if (Assertions2.isTrue(a)) {
            // OK
        } else {
            this.mProcesser.dismiss(EnumProcess.Delete);
            this.mMessenger.show(EnumMessageId.UnknownError, null);
            this.mRunning = false;
            return;
        }

        // Only getObjectCompleted is expected for one position; the list and count callbacks go to
        // notImplemented.
        this.mRemoteContainer.getObject(this.mFilterType, currentPosition, new IGetRemoteObjectsCallback() {
            @Override
            public void getObjectCompleted(final EnumContentFilter filterType, final int index, final IRemoteObject object, final EnumErrorCode errorCode) {
                // The result is handled on the UI thread, where mDestroyed is checked before any
                // screen is touched.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final EnumMessageId id = EnumMessageId.GetContentError;
                        final boolean succeeded = errorCode == EnumErrorCode.OK;
                        Objects.toString(errorCode);
                        if (DeleteAction.this.mDestroyed) {
                            return;
                        }

                        // A null object fails instanceof, so it always takes the else branch.
                        if (object instanceof IRemoteContent) {
                            // For content, the processing screen stays up through the delete; a
                            // fetch error or missing object dismisses it and shows
                            // GetContentError.
                            if (!(Assertions2.isTrue(succeeded) && Assertions2.isNotNull(object))) {
                                DeleteAction.this.mProcesser.dismiss(EnumProcess.Delete);
                                DeleteAction.this.mMessenger.show(id, null);
                                DeleteAction.this.mRunning = false;
                                return;
                            }

                            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                            // deleteObjects takes a list, so the single object is wrapped in a
                            // one-element list.
                            final ArrayList<IRemoteObject> contentList = new ArrayList<IRemoteObject>();
                            contentList.add(object);

                            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                            // mDeleting is raised before the request starts, so it is already set
                            // when the failure callback lowers it.
                            DeleteAction.this.mProcesser.mDeleting = true;
                            DeleteAction.this.mRemoteContainer.deleteObjects(filterType, contentList, new DeleteObjectsCallback());
                        } else {
                            // For a non-content object, the processing screen is dismissed before
                            // the result is checked, so neither the error path nor the delete
                            // keeps it up.
                            DeleteAction.this.mProcesser.dismiss(EnumProcess.Delete);

                            if (!(Assertions2.isTrue(succeeded) && Assertions2.isNotNull(object))) {
                                DeleteAction.this.mMessenger.show(id, null);
                                DeleteAction.this.mRunning = false;
                                return;
                            }

                            LogUtils.showLog("刪除影像中...");
                            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                            final ArrayList<IRemoteObject> contentList = new ArrayList<IRemoteObject>();
                            contentList.add(object);

                            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                            DeleteAction.this.mProcesser.mDeleting = true;
                            DeleteAction.this.mRemoteContainer.deleteObjects(filterType, contentList, new DeleteObjectsCallback());
                        }
                    }
                });
            }

            @Override
            public void getObjectsCompleted(final EnumContentFilter filterType, final IRemoteObject[] objects, final EnumErrorCode errorCode) {
                Assertions2.notImplemented();
            }

            @Override
            public void getObjectsCountCompleted(final EnumContentFilter filterType, final int objectCount, final EnumErrorCode errorCode, final boolean countUpdate) {
                Assertions2.notImplemented();
            }
        });
    }

    public final synchronized void deleteObjects(final IRemoteContainer remoteContainer, final int[] selectedIndexes, final int fileType, final EnumContentFilter filterType, final IActionCallback callback) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mRemoteContainer = remoteContainer;
        this.mFilterType = filterType;
        this.mCallback = callback;

        this.mRunning = true;
        this.mProcesser.show(EnumProcess.Delete);

        // The callback captures this list and keeps it across calls, so objects delivered over
        // several getObjectsCompleted calls add up.
        final ArrayList<IRemoteObject> selectedObjectList = new ArrayList<IRemoteObject>();

        // Only getObjectsCompleted is expected; the single-object and count callbacks go to
        // notImplemented.
        this.mRemoteContainer.getObjects(this.mFilterType, selectedIndexes, new IGetRemoteObjectsCallback() {
            @Override
            public void getObjectCompleted(final EnumContentFilter filterType, final int index, final IRemoteObject object, final EnumErrorCode errorCode) {
                Assertions2.notImplemented();
            }

            @Override
            public void getObjectsCompleted(final EnumContentFilter filterType, final IRemoteObject[] objects, final EnumErrorCode errorCode) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final EnumProcess a = EnumProcess.Delete;
                        if (DeleteAction.this.mDestroyed) {
                            return;
                        }

                        final boolean succeeded = errorCode == EnumErrorCode.OK;
                        Objects.toString(errorCode);

                        // A fetch error dismisses the processing screen, shows GetContentError and
                        // marks the run as stopped.
                        if (!Assertions2.isTrue(succeeded)) {
                            DeleteAction.this.mProcesser.dismiss(EnumProcess.Delete);
                            DeleteAction.this.mMessenger.show(EnumMessageId.GetContentError, null);
                            DeleteAction.this.mRunning = false;
                            return;
                        }

                        Collections.addAll(selectedObjectList, objects);

                        // Deletion starts only once the gathered count equals the number of
                        // indexes: with 5 indexes, a first call bringing 3 objects waits, and a
                        // second bringing 2 starts the delete.
                        boolean allFetched = selectedObjectList.size() == selectedIndexes.length;

                        if (allFetched) {
                            // On this path the processing screen is dismissed before the delete
                            // request is sent.
                            DeleteAction.this.mProcesser.dismiss(a);
                            LogUtils.showLog("刪除影像中..");
                            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                            DeleteAction.this.mProcesser.mDeleting = true;
                            DeleteAction.this.mRemoteContainer.deleteObjects(filterType, selectedObjectList, new DeleteObjectsCallback());
                        }
                    }
                });
            }

            @Override
            public void getObjectsCountCompleted(final EnumContentFilter filterType, final int objectCount, final EnumErrorCode errorCode, final boolean countUpdate) {
                Assertions2.notImplemented();
            }

        });
    }

    /**
     * Reads under the same lock used by deleteObject, deleteObjects and the failure callback.
     */
    public final synchronized boolean isRunning() {
        return this.mRunning;
    }

    /**
     * A new instance is made for each delete request; its failure method ends the run.
     */
    public final class DeleteObjectsCallback implements IDeleteRemoteObjectsCallback {
        /** A failed delete ends the action: the processing screen goes and the reason is shown. */
        @Override
        public void deleteObjectsFailed(final EnumContentFilter filterType, final EnumOperationErrorCode error) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // mRunning is cleared under the action's lock so it pairs with the
                    // synchronized isRunning and entry points; Cancelled maps to the Cancelled
                    // message and every other code to UnknownError.
                    synchronized (DeleteAction.this) {
                        DeleteAction.this.mRunning = false;
                    }
                    DeleteAction.this.mProcesser.mDeleting = false;
                    DeleteAction.this.mProcesser.dismiss(EnumProcess.Delete);
                    DeleteAction.this.mMessenger.show(error == EnumOperationErrorCode.Cancelled ? EnumMessageId.Cancelled : EnumMessageId.UnknownError, null);
                }
            });
        }
    }
}
