/*
 * Copy action that runs with the Share operation mode. A finished copy calls onCopyFinished
 * straight away, while a storage-full or partial-failure result first shows a message and calls
 * onCopyFinished only after the user clicks it.
 */
package com.draratro.playmemories.mobile.transfer.webapi.action;

import android.content.Context;

import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.webapi.controller.EnumActionMode;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController.IMessageControllerListener;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController;

public final class ShareAction extends CopyAction
{
    @Override
    public final void onCopyCompleted()
    {
        AdbLog.trace();
        onCopyFinished();
    }

    @Override
    public final void onStorageFull()
    {
        AdbLog.trace();
        mMessenger.show(EnumMessageId.SdCardFullError, mListener);
    }

    @Override
    public final void onPartiallyFailed()
    {
        AdbLog.trace();
        mMessenger.show(EnumMessageId.SomeContentsNotCopied, mListener);
    }

    /**
     * One listener serves both the storage-full and the partial-failure messages, so either click
     * ends the action in the same way.
     */
    public final IMessageControllerListener mListener = new IMessageControllerListener()
    {
        @Override
        public final void onClicked()
        {
            onCopyFinished();
        }
    };

    public ShareAction(final Context context, final ProcessingController processer, final MessageController messenger)
    {
        super(context, processer, messenger);
        // Assigned after the base constructor returns, so Share replaces any mode the base
        // constructor set.
        mOperationType = EnumActionMode.Share;
    }
}
