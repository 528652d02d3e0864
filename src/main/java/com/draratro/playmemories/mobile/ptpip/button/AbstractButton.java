/*
 * Base for button commands that turns the outcome of a camera operation request into a
 * button-level event for the IButtonCallback given at construction. A successful request becomes
 * onExecuted, and a failed one becomes onExecutionFailed with the camera's response code. Each
 * event is tagged with the EnumButton this instance was built for.
 */
package com.draratro.playmemories.mobile.ptpip.button;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.utility.AbstractComponent;

public abstract class AbstractButton extends AbstractComponent implements AbstractOperationRequester.IOperationRequesterCallback {
    public final IButtonCallback mButtonCallback;
    public final EnumButton mButton;
    public final TransactionExecutor mTransactionExecutor;

    public AbstractButton(TransactionExecutor transactionExecutor, EnumButton enumButton, IButtonCallback iButtonCallback) {
        this.mTransactionExecutor = transactionExecutor;
        this.mButton = enumButton;
        this.mButtonCallback = iButtonCallback;
    }

    /**
     * The operation code is dropped, so only the button and the response code reach the callback;
     * being final, no subclass can change how failures are reported.
     */
    public final void onOperationRequestFailed(EnumOperationCode enumOperationCode, EnumResponseCode enumResponseCode) {
        this.mButtonCallback.onExecutionFailed(this.mButton, enumResponseCode);
    }

    public final void onOperationRequested(EnumOperationCode enumOperationCode) {
        this.mButtonCallback.onExecuted(this.mButton);
    }

    /**
     * Progress reports are ignored, and being final, a subclass cannot handle them here.
     */
    public final void progressChanged(EnumOperationCode operationCode, long completedSize, long totalSize, byte[] data) {
    }

    /**
     * Implemented by whoever receives a button's result; both methods identify the button by its
     * EnumButton.
     */
    public interface IButtonCallback {
        void onExecuted(EnumButton enumButton);

        void onExecutionFailed(EnumButton enumButton, EnumResponseCode enumResponseCode);
    }
}
