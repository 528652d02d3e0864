/*
 * Asks the device for the editor's editing information by running a GetEditingInfo operation as
 * soon as it is constructed, then passes the outcome back to the Editor. A usable result is stored
 * in mInformation, and a failure is stored as an error code in mGetEditingInfoResult. In both
 * cases notifyEditorAvailable is called, so waiting code can read one field or the other. Once the
 * editor's mDestroyed flag is set, results are dropped without touching the editor.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.operation.GetEditingInfo;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EditingInformation;

public final class GetEditingInfoMethod {
    public final Editor mEditor;

    public GetEditingInfoMethod(final Editor editor) {
        final IAvContentOperationCallback iAvContentOperationCallback = new IAvContentOperationCallback() {
            public final void executionFailed(final EnumErrorCode enumErrorCode) {
                if (GetEditingInfoMethod.this.mEditor.mDestroyed) {
                    return;
                }
                enumErrorCode.toString();
                Assertions2.shouldNeverReachHere();
                // Only the error field is written here; mInformation keeps whatever value it
                // already had.
                GetEditingInfoMethod.this.mEditor.mGetEditingInfoResult = enumErrorCode;
                GetEditingInfoMethod.this.mEditor.notifyEditorAvailable();
            }

            public final void operationExecuted(final Object[] array) {
                if (GetEditingInfoMethod.this.mEditor.mDestroyed) {
                    return;
                }
                // The checks short-circuit, so a null array never reaches the type or length test.
                // Only the first EditingInformation is kept. A null, empty or differently typed
                // array is reported as IllegalArgument instead.
                if (Assertions2.isNotNull(array) && Assertions2.isTrue(array instanceof EditingInformation[]) && Assertions2.isTrue(array.length > 0)) {
                    GetEditingInfoMethod.this.mEditor.mInformation = (EditingInformation)array[0];
                    GetEditingInfoMethod.this.mEditor.notifyEditorAvailable();
                    return;
                }
                GetEditingInfoMethod.this.mEditor.mGetEditingInfoResult = EnumErrorCode.IllegalArgument;
                GetEditingInfoMethod.this.mEditor.notifyEditorAvailable();
            }

            public final void executionFailed(final String contentUri, final EnumErrorCode enumErrorCode) {
                Assertions2.notImplemented();
            }

            public final void operationExecuted(final Object o) {
                Assertions2.notImplemented();
            }

            public final void operationExecuted() {
                Assertions2.notImplemented();
            }

            public final void operationExecuted(final String contentUri, final String playbackUrl) {
                Assertions2.notImplemented();
            }
        };
        // The callback reads mEditor only when it is invoked, and the field is set here before the
        // operation starts.
        this.mEditor = editor;
        new GetEditingInfo(iAvContentOperationCallback, this.mEditor.mOperation).run();
    }
}
