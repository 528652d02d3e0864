/*
 * Asks the content operations to stop streaming; only a failure produces a visible result. On
 * failure the error is stored in the shared BrowseParameters, the content count is marked
 * available, and the browser's listeners are notified, so they receive browserNotAvailable with
 * that error. A successful stop runs the empty operationExecuted().
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;

public final class StopStreaming implements Runnable {
    public final IAvContentOperationCallback mStopStreamingCallback = new IAvContentOperationCallback() {
        @Override
        public final void executionFailed(EnumErrorCode errorCode) {
            // After destruction the failure is dropped without notifying anyone.
            if(StopStreaming.this.mParam.mDestroyed.get()) {
                return;
            }

            StopStreaming.this.mParam.mError = errorCode;
            // This must come before the notify call, which returns without notifying while the
            // flag is false.
            StopStreaming.this.mParam.mIsGetContentCountAvailable.set(true);
            StopStreaming.this.mParam.mBrowser.notifyObjectBrowserAvailable();
        }

        @Override
        public final void executionFailed(String contentUri, EnumErrorCode errorCode) {
            Assertions2.notImplemented();
        }

        @Override
        public final void operationExecuted() {
        }

        @Override
        public final void operationExecuted(Object result) {
            Assertions2.notImplemented();
        }

        @Override
        public final void operationExecuted(String contentUri, String playbackUrl) {
            Assertions2.notImplemented();
        }

        @Override
        public final void operationExecuted(Object[] results) {
            Assertions2.notImplemented();
        }
    };
    public final BrowseParameters mParam;

    public StopStreaming(BrowseParameters param) {
        super();
        AdbLog.trace();
        this.mParam = param;
    }

    @Override
    public final void run() {
        AdbLog.trace();
        this.mParam.mOperations.stopStreaming(this.mStopStreamingCallback);
    }
}
