/*
 * Fetches the result of the camera's edit check as soon as an instance is constructed, but only
 * when the app event's status is checked; otherwise the caller's callback is told of failure
 * straight away. A successful result is a CheckedEditingResult. Its act title and detail are shown
 * in the edit action's confirm dialog, after the processing indicator for this step is dismissed.
 * A failed request tells the caller's callback and stops editing mode.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.webapi.action.EditAction;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.operation.GetCheckResult;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.result.CheckedEditingResult;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

public final class GetCheckedResultMethod {
    public final Editor mEditor;
    public final Editor.IGetCheckedResultCallback mCallback;

    public GetCheckedResultMethod(final EditAction editAction, final Editor editor, final EditAction.GetCheckedResultCallback callback) {
        final IAvContentOperationCallback iAvContentOperationCallback = new IAvContentOperationCallback() {
            @Override
            public final void operationExecuted(final Object o) {
                if (GetCheckedResultMethod.this.mEditor.mDestroyed) {
                    return;
                }
                // The single-object result must be a CheckedEditingResult, or this cast throws
                // ClassCastException.
                final CheckedEditingResult checkedEditingResult = (CheckedEditingResult)o;
                // The editor and the edit action can be destroyed independently, so each is
                // checked before the action's UI is touched.
                if (editAction.mDestroyed) {
                    return;
                }
                AdbLog.anonymousTrace("IGetCheckedResultCallback");
                // The indicator is dismissed on the calling thread, before the dialog is posted.
                editAction.mProcesser.dismiss(ProcessingController.EnumProcess.GetCheckedResult);
                // Showing the dialog is posted to the UI thread because it touches the activity,
                // and mDestroyed is checked again inside because the action can be destroyed
                // between posting and running.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (editAction.mDestroyed) {
                            return;
                        }
                        editAction.mConfirmDialog.show(editAction.mActivity, checkedEditingResult.mTitleForAct, checkedEditingResult.mDetailForAct, editAction.mConfirmDialogListener);
                    }
                });
            }

            @Override
            public final void operationExecuted(final Object[] array) {
                Assertions2.notImplemented();
            }

            @Override
            public final void operationExecuted() {
                Assertions2.notImplemented();
            }

            @Override
            public final void executionFailed(final EnumErrorCode enumErrorCode) {
                if (GetCheckedResultMethod.this.mEditor.mDestroyed) {
                    return;
                }
                AdbLog.anonymousTrace("IAvContentOperationCallback");
                Assertions2.shouldNeverReachHere();
                ((EditAction.GetCheckedResultCallback) GetCheckedResultMethod.this.mCallback).getCheckedResultFailed();
                GetCheckedResultMethod.this.mEditor.stopEditingMode();
            }

            @Override
            public final void executionFailed(final String contentUri, final EnumErrorCode enumErrorCode) {
                Assertions2.notImplemented();
            }

            @Override
            public final void operationExecuted(final String contentUri, final String playbackUrl) {
                Assertions2.notImplemented();
            }
        };
        // Fields are set before the status check and before the operation starts, because both the
        // failure path and the callback read them.
        this.mEditor = editor;
        this.mCallback = callback;
        if (!Assertions2.isTrue(this.mEditor.mAppEvent.mEditingStatus == EnumEditingStatus.checked)) {
            callback.getCheckedResultFailed();
            return;
        }
        new GetCheckResult(iAvContentOperationCallback, this.mEditor.mOperation).run();
    }
}
