/*
 * Asks the camera to check the pending edit as soon as an instance is constructed, and only when
 * the app event's editing status is selected. The editor creates one when a status notification
 * takes its check branch. Success needs no handling here. A failure tells every registered editor
 * listener through errorOccured and then stops editing mode.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.operation.CheckEditing;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

public final class CheckEditingMethod {
    public final Editor mEditor;

    public CheckEditingMethod(final Editor mEditor) {
        final IAvContentOperationCallback iAvContentOperationCallback = new IAvContentOperationCallback() {
            @Override
            public final void operationExecuted() {
            }

            @Override
            public final void executionFailed(final EnumErrorCode enumErrorCode) {
                if (CheckEditingMethod.this.mEditor.mDestroyed) {
                    return;
                }
                AdbLog.anonymousTrace("IAvContentOperationCallback");
                enumErrorCode.toString();
                Assertions2.shouldNeverReachHere();
                // Listeners are told before editing mode is stopped, so they learn of the error
                // first; iterating the editor's concurrent set tolerates listeners being added or
                // removed meanwhile.
                for (final Editor.IEditorListener listener : CheckEditingMethod.this.mEditor.mListeners) {
                    listener.errorOccured();
                }
                CheckEditingMethod.this.mEditor.stopEditingMode();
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
        AdbLog.trace();
        this.mEditor = mEditor;
        // The check reads the app event's status, not Editor.mStatus; when it is not selected, the
        // constructor returns without starting anything or telling anyone.
        if (!Assertions2.isTrue(this.mEditor.mAppEvent.mEditingStatus == EnumEditingStatus.selected)) {
            return;
        }
        new CheckEditing(iAvContentOperationCallback, this.mEditor.mOperation).run();
    }
}
