/*
 * Starts live view at a caller-chosen size. The size arrives as an ArbitraryString parameter, and
 * its text is handed to WebApiExecuter.startLiveviewWithSize together with the shared
 * ConcreteStartLiveviewCallback. execute checks destruction, the inherited canExecute gate, the
 * busy flag and then the parameter, in that order. It stores the callback and sets
 * mIsWebApiCalling before sending. The callback posts outcomes through ThreadUtil.postToUiThread,
 * reports them to mCallback and clears the flag unless the operation is destroyed.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StartLiveviewCallback;

public final class StartLiveviewWithSize extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * Reused for every request. It reads the outer mCallback only at report time.
     */
    public final ConcreteStartLiveviewCallback mStartLiveviewCallback = this.new ConcreteStartLiveviewCallback();

    public class ConcreteStartLiveviewCallback implements StartLiveviewCallback {
        @Override
        public final void handleStatus(final int resultCode, final String errMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (StartLiveviewWithSize.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode errorCode = EnumErrorCode.valueOf(resultCode);
                    // Reports from this callback carry EnumCameraOneShotOperation.StartLiveview,
                    // while rejections made in execute carry StartLiveviewWithSize. A listener
                    // that matches on the operation value sees the two under different identities.
                    StartLiveviewWithSize.this.mCallback.executionFailed(StartLiveviewWithSize.this.mCamera, EnumCameraOneShotOperation.StartLiveview, errorCode);
                    StartLiveviewWithSize.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void returnCb(final String liveviewUrl) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (StartLiveviewWithSize.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    StartLiveviewWithSize.this.mCallback.operationExecuted(StartLiveviewWithSize.this.mCamera, EnumCameraOneShotOperation.StartLiveview, liveviewUrl);
                    StartLiveviewWithSize.this.mIsWebApiCalling = false;
                }
            });
        }
    }

    public StartLiveviewWithSize(Camera camera, WebApiEvent event, WebApiExecuter executer) {
        super(camera, EnumCameraOneShotOperation.StartLiveviewWithSize, executer, event, EnumWebApi.startLiveviewWithSize);
    }

    @Override
    public final void execute(Object param, ICameraOneShotOperationCallback callback) {
        if (!this.mIsDestroyed) {
            if (callback == null) {
                // A null callback sends nothing; only ClassNameUtil.trimTag is called with "LIVEVIEW".
                ClassNameUtil.trimTag("LIVEVIEW");
            } else if (canExecute()) {
                // The busy check precedes the argument checks. A bad parameter during an
                // outstanding call therefore reports IllegalState, not IllegalArgument.
                if (this.mIsWebApiCalling) {
                    callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.StartLiveviewWithSize, EnumErrorCode.IllegalState);
                } else if (param == null) {
                    // Both null and non-ArbitraryString values fail with IllegalArgument. For
                    // example, a plain String passes this null test and is rejected at the next
                    // one.
                    callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.StartLiveviewWithSize, EnumErrorCode.IllegalArgument);
                } else if (!(param instanceof ArbitraryString)) {
                    callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.StartLiveviewWithSize, EnumErrorCode.IllegalArgument);
                } else {
                    // Both are set before the executer call, because the result callback reads
                    // mCallback and then clears the flag.
                    this.mCallback = callback;
                    this.mIsWebApiCalling = true;
                    // The size is sent as param.toString(), so the string form of the
                    // ArbitraryString is what the executer receives.
                    this.mExecuter.startLiveviewWithSize(param.toString(), this.mStartLiveviewCallback);
                }
            } else {
                callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.StartLiveviewWithSize, EnumErrorCode.IllegalRequest);
            }
        }
    }
}
