/*
 * Keeps a current copy of the camera's focal marker info. Each change event queues one
 * SDIO_GetFocalMarkerInfo through addUniqueOperation. progressChanged collects the data chunks
 * into mData, and onOperationRequested parses the collected bytes as little-endian into
 * mFocalMarkerInfoDataset. A failed request drops its partial data. The three operation callbacks
 * are synchronized on this object, so mData is handled by only one of them at a time.
 */
package com.draratro.playmemories.mobile.ptpip.focalmarker;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.event.EventReceiver;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_GetFocalMarkerInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.ptpip.focalmarker.dataset.SDIFocalMarkerInfoDataset;
import com.draratro.playmemories.mobile.utility.AbstractComponent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * On each SDIE_FocalMarkerInfoChanged event, reads the focal markers with SDIO_GetFocalMarkerInfo
 * and keeps the latest dataset.
 */
public final class FocalMarkerStream extends AbstractComponent
        implements EventReceiver.IEventReceiverCallback, AbstractOperationRequester.IOperationRequesterCallback {
    public final TransactionExecutor mTransactionExecutor;
    public final EventReceiver mEventReceiver;
    /**
     * Volatile so that readers see the latest parsed dataset; it is null until the first
     * successful read, and a failed read keeps the previous dataset.
     */
    public volatile SDIFocalMarkerInfoDataset mFocalMarkerInfoDataset;
    private ByteBuffer mData;

    public FocalMarkerStream(final TransactionExecutor transactionExecutor, final EventReceiver eventReceiver) {
        mTransactionExecutor = transactionExecutor;
        mEventReceiver = eventReceiver;
    }

    @Override
    public void onEventReceived(final List<Integer> parameters) {
        if (mTearDown) {
            return;
        }
        // The event's parameters are ignored; every change triggers a full re-read.
        mTransactionExecutor.addUniqueOperation(new SDIO_GetFocalMarkerInfo(this));
    }

    @Override
    public synchronized void onOperationRequested(final EnumOperationCode operationCode) {
        // The buffer is taken and cleared before parsing, so the next request allocates afresh
        // even if parsing throws.
        final ByteBuffer data = mData;
        mData = null;
        if (data != null && !mTearDown) {
            // flip sets the limit to the bytes written and rewinds to zero, so the parser sees
            // only the received data.
            data.flip();
            mFocalMarkerInfoDataset = SDIFocalMarkerInfoDataset.valueOf(data.order(ByteOrder.LITTLE_ENDIAN));
        }
    }

    @Override
    public synchronized void onOperationRequestFailed(final EnumOperationCode operationCode, final EnumResponseCode responseCode) {
        // The partial data is discarded, and the last good dataset stays in place.
        mData = null;
    }

    @Override
    public synchronized void progressChanged(final EnumOperationCode operationCode, final long current, final long total, final byte[] data) {
        if (mData == null) {
            // The buffer is allocated on the first chunk, sized to the announced total or to the
            // chunk if that is larger. For example, a total of 300 with a first chunk of 256
            // allocates 300, and a following 44-byte chunk fills it exactly.
            mData = ByteBuffer.allocate((int) Math.max(total, data.length));
        }
        // A chunk that would overrun the buffer is skipped rather than growing it.
        if (mData.remaining() >= data.length) {
            mData.put(data);
        }
    }
}
