/*
 * Tracks the camera's latest caution code. As an event-receiver callback, onEventReceived stores
 * the first event parameter in a volatile field that other threads can read, and logs it. Earlier
 * codes are overwritten, never queued.
 */
package com.draratro.playmemories.mobile.ptpip.caution;

import com.draratro.playmemories.mobile.ptpip.base.event.EventReceiver;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.List;

/**
 * Follows the camera's SDIE_Caution events; the first parameter is the caution code, kept as the
 * latest caution.
 */
public final class CautionStream extends AbstractComponent implements EventReceiver.IEventReceiverCallback {
    public final TransactionExecutor mTransactionExecutor;
    public final EventReceiver mEventReceiver;
    /**
     * Volatile so that readers on other threads see the latest code; it is 0 until the first
     * caution event arrives.
     */
    public volatile int mLastCautionCode;

    public CautionStream(final TransactionExecutor transactionExecutor, final EventReceiver eventReceiver) {
        mTransactionExecutor = transactionExecutor;
        mEventReceiver = eventReceiver;
    }

    @Override
    public void onEventReceived(final List<Integer> parameters) {
        // After tearDown, or for an event without parameters, the previous code is kept.
        if (mTearDown || parameters == null || parameters.isEmpty()) {
            return;
        }
        mLastCautionCode = parameters.get(0);
        // Printed as eight hex digits, so a code of 1 appears as 0x00000001.
        LogUtils.showLog("CautionStream caution: " + String.format("0x%08X", mLastCautionCode));
    }
}
