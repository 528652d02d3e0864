/*
 * Detail-view controller registered as a transfer-event listener, an action callback and a message
 * target. In the shown code every one of these callbacks is empty or returns a fixed value, so no
 * state is kept beyond what AbstractViewController holds.
 */
package com.draratro.playmemories.mobile.transfer.webapi.detail;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.action.IActionCallback;
import com.draratro.playmemories.mobile.transfer.webapi.controller.AbstractViewController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.EnumActionMode;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;

/** 詳細表示に関するクラスです。 */
public final class DetailViewController extends AbstractViewController implements TransferEventRooter.ITransferEventListener, IActionCallback, EnumMessageId.IMessageShowable {

    /**
     * Hands the activity to AbstractViewController; nothing else is set up here.
     */
    public DetailViewController(final AppCompatActivity activity) {
        super(activity);
    }

    /**
     * Ignores both the action mode and whether the action was cancelled.
     */
    @Override
    public final void actionCompleted(final EnumActionMode enumActionMode, final boolean isCancelled) {
    }

    /**
     * Of its three completions, only the single-object one does any work: it logs a trace and
     * posts an empty runnable to the UI thread. The list and count completions go to
     * Assertions2.notImplemented.
     */
    public static class GetContainerCallback implements IGetRemoteObjectsCallback {
        @Override
        public final void getObjectCompleted(final EnumContentFilter enumContentFilter, final int i, final IRemoteObject remoteObject, final EnumErrorCode enumErrorCode) {
            AdbLog.anonymousTrace("IGetRemoteObjectsCallback(mGetContainerCallback)");
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                }
            });
        }

        @Override
        public final void getObjectsCompleted(final EnumContentFilter enumContentFilter, final IRemoteObject[] objects, final EnumErrorCode enumErrorCode) {
            Assertions2.notImplemented();
        }

        @Override
        public final void getObjectsCountCompleted(final EnumContentFilter enumContentFilter, final int count, final EnumErrorCode enumErrorCode, final boolean countComplete) {
            Assertions2.notImplemented();
        }
    }

    /**
     * Returns true for every event and activity without reading param.
     */
    @Override
    public final boolean notifyEvent(final EnumTransferEventRooter enumTransferEventRooter, final Activity activity, final Object param) {
        return true;
    }

    /**
     * Any message id is accepted and nothing is shown.
     */
    @Override
    public void showMessage(final EnumMessageId id) {
    }
}
