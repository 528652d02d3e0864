/*
 * Starts the camera-side act-editing operation as soon as an instance is constructed, but only
 * when the app event reports the checked editing status; otherwise the caller's callback is told
 * of failure at once and nothing runs. Results come back through an anonymous operation callback,
 * which first drops anything that arrives after the editor is destroyed. A success is only logged,
 * while a failure is passed to the caller's callback and then editing mode is stopped on the
 * editor.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.webapi.action.EditAction;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.operation.ActEditing;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

public final class ActEditingMethod {
    public final Editor mEditor;
    public final Editor.IActEditingCallback mCallback;

    public ActEditingMethod(final EditAction editAction, final Editor editor, final EditAction.ActEditingCallback callback) {
        // Both fields are set before the status check because the operation callback reads them
        // through this instance when the result arrives.
        this.mEditor = editor;
        this.mCallback = callback;
        if (this.mEditor.mAppEvent.mEditingStatus != EnumEditingStatus.checked) {
            callback.actEditingResultFailed();
        } else {
            IAvContentOperationCallback iAvContentOperationCallback = new IAvContentOperationCallback() {
                @Override
                public final void operationExecuted() {
                    if (ActEditingMethod.this.mEditor.mDestroyed) {
                        return;
                    }
                    AdbLog.anonymousTrace("IActEditingCallback");
                }

                @Override
                public final void executionFailed(final EnumErrorCode enumErrorCode) {
                    if (ActEditingMethod.this.mEditor.mDestroyed) {
                        return;
                    }
                    AdbLog.anonymousTrace("IAvContentOperationCallback");
                    ((EditAction.ActEditingCallback) ActEditingMethod.this.mCallback).actEditingResultFailed();
                    ActEditingMethod.this.mEditor.stopEditingMode();
                }

                @Override
                public final void operationExecuted(final Object o) {
                    Assertions2.notImplemented();
                }

                @Override
                public final void operationExecuted(final Object[] array) {
                    Assertions2.notImplemented();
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
            final AvContentOperation mOperation = this.mEditor.mOperation;
            // The editor's shared operation object carries the request; the ActEditing instance is
            // not kept after run.
            new ActEditing(iAvContentOperationCallback, mOperation).run();
        }
    }
}
