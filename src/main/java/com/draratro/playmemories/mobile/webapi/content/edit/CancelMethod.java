/*
 * Cancels the editor's current editing step as soon as an instance is constructed, choosing the
 * action from the app event's editing status. One status starts a camera-side check cancel and
 * another starts an editing cancel. Two others stop editing mode directly, and any remaining
 * status falls to the assertion branch. A failure reported by either cancel operation stops
 * editing mode unless the editor is already destroyed, while a successful cancel needs nothing
 * further here.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.operation.CancelCheckEditing;
import com.draratro.playmemories.mobile.webapi.content.operation.CancelEditing;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

public final class CancelMethod {
    public final Editor mEditor;

    public CancelMethod(final Editor mEditor) {
        final IAvContentOperationCallback iAvContentOperationCallback = new IAvContentOperationCallback() {
            @Override
            public final void operationExecuted(final Object o) {
                Assertions2.notImplemented();
            }

            @Override
            public final void operationExecuted(final Object[] array) {
                Assertions2.notImplemented();
            }

            @Override
            public final void operationExecuted() {
            }

            @Override
            public final void executionFailed(final EnumErrorCode enumErrorCode) {
                // A destroyed editor ignores late results, so stopEditingMode is not called on it
                // from this path.
                if (CancelMethod.this.mEditor.mDestroyed) {
                    return;
                }
                AdbLog.anonymousTrace("IAvContentOperationCallback");
                CancelMethod.this.mEditor.stopEditingMode();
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
        AdbLog.trace();
        // The editor must be assigned before the switch starts an operation, since the callback
        // built above reads it through this instance.
        this.mEditor = mEditor;
        final EnumEditingStatus editingStatus = this.mEditor.mAppEvent.mEditingStatus;
        // Dispatch on the ordinal of the current editing status
        switch (editingStatus.ordinal()) {
            // Cases match by enum ordinal, so reordering the constants of EnumEditingStatus
            // changes which branch a status takes.
            case 5:
                new CancelCheckEditing(iAvContentOperationCallback, this.mEditor.mOperation).run();
                break;
            case 6:
            case 8:
                this.mEditor.stopEditingMode();
                break;
            case 7:
                new CancelEditing(iAvContentOperationCallback, this.mEditor.mOperation).run();
                break;
            default:
                editingStatus.toString();
                Assertions2.shouldNeverReachHere();
                break;
        }
    }
}
