/*
 * Sends a program shift amount to the camera and reports the outcome to a callback. Calls made
 * while a request is pending are not rejected; they are queued as runnables in mBacklog. Each
 * completion, success or failure, clears the busy flag on the UI thread and starts the next queued
 * call. canExecute is inherited, and the base class is handed EnumWebApi.setProgramShift.
 * destroy() drops any queued calls.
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
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.SetProgramShiftCallback;

import java.util.LinkedList;

public final class ProgramShift extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * FIFO queue of deferred calls; each entry replays setProgramShift with the value and callback
     * captured when execute was called.
     */
    public final LinkedList<Runnable> mBacklog;
    public final ConcreteetProgramShiftCallback mSetProgramShiftCallback = new ConcreteetProgramShiftCallback();

    public ProgramShift(final Camera camera, final WebApiEvent event, final WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraOneShotOperation.ProgramShift, webApiExecuter, event, EnumWebApi.setProgramShift);
        this.mBacklog = new LinkedList<Runnable>();
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Clearing the queue after destroy means deferred requests are never sent.
        this.mBacklog.clear();
    }

    @Override
    public final void execute(final Object value, final ICameraOneShotOperationCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }
        if (callback == null) {
            return;
        }
        if (this.canExecute()) {
            if (this.mIsWebApiCalling) {
                // Queued until the running call completes
                this.mBacklog.add(new Runnable() {
                    @Override
                    public final void run() {
                        ProgramShift.this.setProgramShift(value, callback);
                    }
                });
                return;
            }
            this.setProgramShift(value, callback);
            return;
        }
        // Reached only when canExecute is false; nothing is queued in that case.
        callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.ProgramShift, EnumErrorCode.IllegalRequest);
    }

    public final void setProgramShift(final Object o, final ICameraOneShotOperationCallback callback) {
        // A null value fails with IllegalRequest and a non-Integer with IllegalArgument; neither
        // case changes mCallback or the busy flag.
        if (o == null) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.ProgramShift, EnumErrorCode.IllegalRequest);
        } else if (!(o instanceof Integer)) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.ProgramShift, EnumErrorCode.IllegalArgument);
        } else {
            this.mCallback = callback;
            this.mIsWebApiCalling = true;
            // The executer performs the request and answers through mSetProgramShiftCallback,
            // whose handlers use the mCallback stored just above.
            this.mExecuter.setProgramShift((Integer)o, this.mSetProgramShiftCallback);
        }
    }

    public class ConcreteetProgramShiftCallback implements SetProgramShiftCallback {
        @Override // com.draratro.scalar.webapi.service.camera.v1_0.programshift.SetProgramShiftCallback
        public final void handleStatus(final int errorCode, final String errorMessage) {
            ThreadUtil.postToUiThread(() -> {
                if (!ProgramShift.this.mIsDestroyed) {
                    final EnumErrorCode valueOf = EnumErrorCode.valueOf(errorCode);
                    valueOf.toString();
                    ProgramShift.this.mCallback.executionFailed(ProgramShift.this.mCamera, EnumCameraOneShotOperation.ProgramShift, valueOf);
                    // The flag is cleared before the next queued entry runs, so its
                    // setProgramShift can set it again. Only one entry is started per completion.
                    // For example, three executes during a pending call queue three entries, and
                    // they are sent one after another as each reply arrives.
                    ProgramShift.this.mIsWebApiCalling = false;
                    if (!ProgramShift.this.mBacklog.isEmpty()) {
                        final Runnable poll = ProgramShift.this.mBacklog.poll();
                        if (poll != null) {
                            poll.run();
                        }
                    }
                }
            });
        }

        @Override // com.draratro.scalar.webapi.service.camera.v1_0.programshift.SetProgramShiftCallback
        public final void returnCb(final int value) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!ProgramShift.this.mIsDestroyed) {
                        ClassNameUtil.trimTag("WEBAPI");
                        // The int the camera returns is not forwarded; the caller receives null as
                        // the result.
                        ProgramShift.this.mCallback.operationExecuted(ProgramShift.this.mCamera, EnumCameraOneShotOperation.ProgramShift, null);
                        ProgramShift.this.mIsWebApiCalling = false;
                        if (!ProgramShift.this.mBacklog.isEmpty()) {
                            final Runnable poll = ProgramShift.this.mBacklog.poll();
                            if (poll != null) {
                                poll.run();
                            }
                        }
                    }
                }
            });
        }
    }
}
