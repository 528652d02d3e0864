/*
 * Fetches the contents produced by an edit as soon as an instance is constructed, but only when
 * the app event's status is edited; otherwise the callback hears of failure immediately. On
 * success, each returned ContentInformation is wrapped as a RemoteContent on the primary camera's
 * remote root, and the resulting list goes to the callback. On failure, the callback is told and
 * editing mode is stopped. Results that arrive after the editor is destroyed are dropped.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.content.operation.GetEditedContent;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.result.ContentInformation;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import java.util.ArrayList;

public final class GetEditedContentMethod {
    public final Editor mEditor;
    public final Editor.IGetEditedContentCallback mCallback;

    public GetEditedContentMethod(final Editor editor, final Editor.IGetEditedContentCallback callback) {
        final IAvContentOperationCallback iAvContentOperationCallback = new IAvContentOperationCallback() {
            @Override
            public final void operationExecuted(final Object[] array) {
                if (GetEditedContentMethod.this.mEditor.mDestroyed) {
                    return;
                }
                // Read through this instance rather than the constructor parameter; both refer to
                // the same callback once the constructor has run.
                final Editor.IGetEditedContentCallback callback = GetEditedContentMethod.this.mCallback;
                AdbLog.trace();
                // Contents are bound to the primary camera from the camera manager, not to the
                // editor's mCamera; the two are not compared here.
                final BaseCamera primaryCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
                final RemoteRoot remoteRoot = primaryCamera.getRemoteRoot();
                final ArrayList<IRemoteObject> list = new ArrayList<IRemoteObject>();
                // The array object itself must be a ContentInformation[] for this cast, not merely
                // hold such elements; order is kept, and an empty array still delivers an empty
                // list.
                for (final ContentInformation contentInformation : (ContentInformation[])array) {
                    // Each wrapper shares the root's player and the camera's task executer.
                    IRemoteObject e = new RemoteContent(remoteRoot, contentInformation, remoteRoot.mPlayer, primaryCamera.getTaskExecuter());
                    list.add(e);
                }
                callback.getEditedContentExecuted(list);
            }

            @Override
            public final void operationExecuted(final Object o) {
                Assertions2.notImplemented();
            }

            @Override
            public final void operationExecuted() {
                Assertions2.notImplemented();
            }

            @Override
            public final void executionFailed(final EnumErrorCode enumErrorCode) {
                if (GetEditedContentMethod.this.mEditor.mDestroyed) {
                    return;
                }
                AdbLog.anonymousTrace("IAvContentOperationCallback");
                enumErrorCode.toString();
                Assertions2.shouldNeverReachHere();
                // The caller hears of the failure before editing mode is stopped.
                GetEditedContentMethod.this.mCallback.getEditedContentFailed();
                GetEditedContentMethod.this.mEditor.stopEditingMode();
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
        this.mEditor = editor;
        this.mCallback = callback;
        // On the wrong status no request is made, and failure is reported synchronously, before
        // the constructor returns.
        if (!Assertions2.isTrue(this.mEditor.mAppEvent.mEditingStatus == EnumEditingStatus.edited)) {
            this.mCallback.getEditedContentFailed();
            return;
        }
        new GetEditedContent(iAvContentOperationCallback, this.mEditor.mOperation).run();
    }
}
