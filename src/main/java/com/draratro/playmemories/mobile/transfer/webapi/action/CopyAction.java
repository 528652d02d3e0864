/*
 * Copies remote objects to the device and, when a share intent is set, shares the copies.
 * copyObject and copyObjects reset per-run state in initialize, show the Copy processing screen
 * and fetch the selected objects; copyObjects(filter, list) then starts the remote copy. The
 * outcome handlers onCopyCompleted, onPartiallyFailed and onStorageFull each show a message and
 * hand over to onCopyFinished, which media-scans the copied paths. ContentScannerCallback gathers
 * the scanned URIs and, on the UI thread, attaches them to mIntent and shares. cancel marks the
 * run Cancelled so that no share follows.
 */
package com.draratro.playmemories.mobile.transfer.webapi.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.location.ShareUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.content.ContentScanner;
import com.draratro.playmemories.mobile.common.dialog.TransferDialog;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.webapi.controller.EnumActionMode;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController.EnumProcess;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.edit.EnumOperationErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.ICopyContentCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CopyAction implements TransferDialog.ICancellable {
    public final Context mContext;
    public final TransferDialog mDialog;
    public final ProcessingController mProcesser;
    public final MessageController mMessenger;
    /**
     * Names of files that failed to save, listed by onPartiallyFailed when its message is tapped;
     * initialize resets it to null, so it must be set again before that handler runs.
     */
    public List<String> mSavingFailedFileNames;

    public IRemoteContainer mRemoteContainer;
    public IActionCallback mCallback;
    /**
     * Checked by both scan callbacks, and again on the UI thread, so nothing touches the UI once
     * it is true.
     */
    public boolean mDestroyed;
    public EnumContentFilter mFilterType;
    /**
     * Set by initialize and cleared by onCopyFinished or by a failed position check; callers read
     * it through the synchronized isRunning.
     */
    public boolean mRunning;
    public IRemoteContent mRemoteContent;

    // Share関連
    public final ArrayList<String> mCopiedFilePaths = new ArrayList<String>();
    /**
     * URIs returned by the per-path scan callback; the list is cleared just before each scan and
     * then placed in mIntent as EXTRA_STREAM.
     */
    public final ArrayList<Uri> mCopiedFileUris = new ArrayList<Uri>();
    /**
     * While this is null, a finished copy ends after the scan without sharing.
     */
    public Intent mIntent;
    public EnumActionMode mOperationType = EnumActionMode.Copy;
    /**
     * Reset to Succeeded by initialize and set to Cancelled by cancel; the batch scan callback
     * skips the share when it is Cancelled.
     */
    public EnumOperationErrorCode mErrorCode = EnumOperationErrorCode.Succeeded;

    public CopyAction(final Context context, final ProcessingController processer, final MessageController messenger) {
        this.mContext = context;
        this.mDialog = new TransferDialog(context);
        this.mProcesser = processer;
        this.mMessenger = messenger;
    }

    @Override
    public final void cancel() {
        AdbLog.trace();

        // Setting Cancelled before asking the container to stop means a scan that completes
        // afterwards sees the flag and does not share.
        this.mErrorCode = EnumOperationErrorCode.Cancelled;
        this.mRemoteContainer.cancelCopyObjects();
    }

    public final synchronized void copyObject(final IRemoteContainer remoteContainer, final int currentPosition, final int selectCount, final EnumContentFilter filterType, final IActionCallback callback) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        this.initialize(remoteContainer, filterType, callback);
        this.mProcesser.show(EnumProcess.Copy);

        // The position must lie inside the selection: position 2 with selectCount 3 passes, while
        // position 3 fails and ends the run at once with UnknownError and mRunning false.
        final boolean enoughSelectCount = currentPosition < selectCount;

        if (Assertions2.isTrue(enoughSelectCount)) {
            // OK
        } else {
            this.mProcesser.dismiss(EnumProcess.Copy);
            this.mMessenger.show(EnumMessageId.UnknownError, null);
            this.mRunning = false;
            return;
        }

        // Only the single-object callback is expected for one position; the list and count
        // callbacks go to notImplemented.
        this.mRemoteContainer.getObject(this.mFilterType, currentPosition, new IGetRemoteObjectsCallback() {
            @Override
            public void getObjectCompleted(final EnumContentFilter filterType, final int index, final IRemoteObject object, final EnumErrorCode errorCode) {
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

    public final synchronized void copyObjects(final IRemoteContainer remoteContainer, final int[] selectedIndexes, final EnumContentFilter filterType) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        // A multi-object copy keeps no IActionCallback.
        this.initialize(remoteContainer, filterType, null);

        this.mProcesser.show(EnumProcess.Copy);

        final List<IRemoteObject> selectedObjectList = new ArrayList<IRemoteObject>();
        // Requests all selectedIndexes at once; only getObjectsCompleted is expected, and the
        // other two callbacks go to notImplemented.
        this.mRemoteContainer.getObjects(this.mFilterType, selectedIndexes, new IGetRemoteObjectsCallback() {

            @Override
            public void getObjectCompleted(final EnumContentFilter filterType, final int index, final IRemoteObject object, final EnumErrorCode errorCode) {
                Assertions2.notImplemented();
            }

            @Override
            public void getObjectsCompleted(final EnumContentFilter filterType, final IRemoteObject[] objects, final EnumErrorCode errorCode) {
            }

            @Override
            public void getObjectsCountCompleted(final EnumContentFilter filterType, final int objectCount, final EnumErrorCode errorCode, final boolean countUpdate) {
                Assertions2.notImplemented();
            }

        });
    }

    /**
     * Resets per-run state; mCopiedFileUris is not cleared here but in onCopyFinished, just before
     * the scan.
     */
    public final void initialize(final IRemoteContainer remoteContainer, final EnumContentFilter filterType, final IActionCallback callback) {
        this.mRemoteContainer = remoteContainer;
        this.mFilterType = filterType;
        this.mCallback = callback;

        this.mCopiedFilePaths.clear();
        this.mRemoteContent = null;
        this.mRunning = true;
        this.mErrorCode = EnumOperationErrorCode.Succeeded;
        this.mSavingFailedFileNames = null;
    }

    public final synchronized boolean isRunning() {
        return this.mRunning;
    }

    /**
     * The per-path method collects URIs; the batch method finishes the run on the UI thread and
     * shares the result.
     */
    public class ContentScannerCallback implements ContentScanner.IContentScanner {
        public final String[] mFilePaths;

        public ContentScannerCallback(final String[] filePaths) {
            this.mFilePaths = filePaths;
        }

        @Override
        public void onScanCompleted(final String path, final Uri uri) {
            if (CopyAction.this.mDestroyed) {
                // Activityが破棄されていればスルーする
                return;
            }

            // A null URI is only traced, so a file that failed to scan is left out of the share.
            if (uri != null) {
                final String resultPath = uri.getPath();
                AdbLog.anonymousTrace("IContentFileListener");
                CopyAction.this.mCopiedFileUris.add(uri);
            } else {
                AdbLog.anonymousTrace("IContentFileListener");
            }
        }

        @Override
        public void onScanCompleted(final HashMap<String, Uri> fileMap, final int count) {
            if (CopyAction.this.mDestroyed) {
                // Activityが破棄されていればスルーする
                return;
            }

            final int selectedCount = this.mFilePaths.length;
            AdbLog.anonymousTrace("IContentFileListener");

            // mDestroyed is checked again inside the Runnable because the activity can be
            // destroyed between posting and running.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CopyAction.this.mDestroyed) {
                        // Activityが破棄されていればスルーする
                        return;
                    }

                    CopyAction.this.mProcesser.dismiss(EnumProcess.Copy);

                    // When the count check fails (a count of 0 or less), the run ends here with
                    // the processing screen already dismissed.
                    if (Assertions2.isTrue((0 < count))) {
                        // OK
                    } else {
                        return;
                    }

                    // A plain copy with no share intent, or a cancelled run, stops after the scan.
                    if (CopyAction.this.mIntent == null || CopyAction.this.mErrorCode == EnumOperationErrorCode.Cancelled) {
                        return;
                    }

                    // Share実質的な処理
                    if (1 < CopyAction.this.mCopiedFileUris.size()) {
                        // 複数ファイルの場合
                        CopyAction.this.mIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, CopyAction.this.mCopiedFileUris);
                    } else {
                        // 単一ファイルの場合
                        CopyAction.this.mIntent.putExtra(Intent.EXTRA_STREAM, CopyAction.this.mCopiedFileUris.get(0));
                    }

                    AdbLog.trace();
                    // By this point EXTRA_STREAM holds the URIs: three scanned files go in as one
                    // ArrayList extra, while a single file goes in as one Uri.
                    ShareUtil.share(CopyAction.this.mContext, CopyAction.this.mIntent);
                }
            });
        }
    }

    public class CopyContentCallback implements ICopyContentCallback {
        @Override
        public void copyObjectProgressUpdated(final IRemoteObject iRemoteObject, final long done, final long total) {

        }

        @Override
        public void copyObjectCompleted(final IRemoteObject iRemoteObject, final EnumErrorCode enumErrorCode) {

        }
    }


    public static final class CopyingRunnable implements Runnable {
        @Override
        public void run() {
            LogUtils.showLog("复制中...");
        }
    }

    /**
     * On full success, CopyDone is shown, then the shared finish step scans the copies.
     */
    public void onCopyCompleted() {
        AdbLog.trace();
        this.mMessenger.show(EnumMessageId.CopyDone, null);
        this.onCopyFinished();
    }

    /**
     * Shared tail of every outcome handler. The run stops counting as running even when nothing
     * was copied, and in that case no scan or share follows.
     */
    public final void onCopyFinished() {
        AdbLog.trace();
        this.mRunning = false;

        final int size = this.mCopiedFilePaths.size();
        if (Assertions2.isTrue(size > 0)) {
            // OK
        } else {
            return;
        }

        // Copies the list into an array; for example, two paths give a two-element array that is
        // handed to both the scanner and its callback.
        final String[] filePaths = new String[this.mCopiedFilePaths.size()];

        final int len = this.mCopiedFilePaths.size();
        for (int i = 0; i < len; i++) {
            filePaths[i] = this.mCopiedFilePaths.get(i);
        }

        // コピー数が1以上の場合、Scanを行う
        this.mProcesser.show(EnumProcess.Copy);
        // The processing screen returns for the scan, and the URI list starts empty, so only this
        // run's scan results can reach the share intent.
        this.mCopiedFileUris.clear();
        new ContentScanner().scan(filePaths, new ContentScannerCallback(filePaths));
    }

    public void onPartiallyFailed() {
        final EnumMessageId id = EnumMessageId.SomeContentsNotCopied;
        AdbLog.trace();

        // When there are failed names, tapping the message shows them one per line; for example,
        // a.jpg and b.jpg are joined as a.jpg, newline, b.jpg.
        if (this.mSavingFailedFileNames.isEmpty()) {
            this.mMessenger.show(id, null);
        } else {
            this.mMessenger.show(id, new MessageController.IMessageControllerListener() {
                @Override
                public void onClicked() {
                    CopyAction.this.mMessenger.showText(String.join("\n", CopyAction.this.mSavingFailedFileNames));
                }
            });
        }
        // Files that did copy are still scanned and can still be shared.
        this.onCopyFinished();
    }

    public void onStorageFull() {
        AdbLog.trace();
        // Storage full still runs the finish step, so files copied before the error are scanned.
        this.mMessenger.show(EnumMessageId.SdCardFullError, null);
        this.onCopyFinished();
    }

    /**
     * Uses the container from the last initialize, so copyObject or copyObjects must run first;
     * progress and completion go to a new CopyContentCallback.
     */
    public final void copyObjects(final EnumContentFilter filterType, final ArrayList<IRemoteObject> selectedObjectList) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        this.mRemoteContainer.copyObjects(filterType, selectedObjectList, new CopyContentCallback());
    }
}
