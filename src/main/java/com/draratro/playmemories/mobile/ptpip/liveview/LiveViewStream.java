/*
 * Fetches live view frames one request at a time. A runnable posted to the worker thread clears
 * the buffer and queues GetObject on the live view handle. progressChanged collects the data
 * chunks, and onOperationRequested or onOperationRequestFailed then passes either a parsed frame
 * or a failure code to mLiveViewCallback. canExecute checks the LiveViewStatus property in
 * DevicePropertyUpdater before requests are made. mTransactionPostRunnable records the posted
 * runnable so that tearDown can remove it from the worker handler. The operation callbacks are
 * synchronized on this object.
 */
package com.draratro.playmemories.mobile.ptpip.liveview;

import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.AbstractTransaction;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumLiveViewStatus;
import com.draratro.playmemories.mobile.utility.AbstractComponent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Live view over PTP: GetObject on the live view object (handle 0xFFFFC002) gives one frame, a
 * LiveViewDataset. A one-shot request hands that frame to mLiveViewCallback.
 */
public final class LiveViewStream extends AbstractComponent implements AbstractOperationRequester.IOperationRequesterCallback {
    /**
     * This handle sits next to the postview handle 0xFFFFC001 used by GetObjectInfo.
     */
    public static final int LIVE_VIEW_OBJECT_HANDLE = 0xFFFFC002;

    /**
     * Both methods are called while this stream's lock is held, from whichever thread delivers the
     * operation callbacks.
     */
    public interface ILiveViewStreamCallback {
        void onLiveviewDownloaded(LiveViewDataset liveViewDataset);

        void onLiveviewDownloadFailed(EnumResponseCode responseCode);
    }

    /**
     * Fixes GetObject to the live view handle, so every request reads the current frame; its data
     * arrives in chunks through progressChanged.
     */
    private static final class GetLiveViewObject extends AbstractTransaction {
        GetLiveViewObject(final AbstractOperationRequester.IOperationRequesterCallback callback) {
            super(EnumOperationCode.GetObject, new int[]{LIVE_VIEW_OBJECT_HANDLE}, callback);
        }
    }

    public final TransactionExecutor mTransactionExecutor;
    public final DevicePropertyUpdater mDevicePropertyUpdater;
    public ILiveViewStreamCallback mLiveViewCallback;
    /** The request posted and not yet answered; null when none is pending. */
    public Runnable mTransactionPostRunnable;
    private ByteBuffer mData;

    /**
     * One frame request. Clearing mData first drops leftovers from an earlier request before the
     * new one is queued, and when the runnable is posted through postDelayedOnWorkerThread it is
     * recorded so tearDown can cancel it.
     */
    public final Runnable mOneShotLiveViewCallback = new Runnable() {
        @Override
        public void run() {
            if (mTearDown) {
                return;
            }
            mData = null;
            mTransactionExecutor.add(new GetLiveViewObject(LiveViewStream.this));
        }
    };

    public LiveViewStream(final TransactionExecutor transactionExecutor, final DevicePropertyUpdater devicePropertyUpdater) {
        mTransactionExecutor = transactionExecutor;
        mDevicePropertyUpdater = devicePropertyUpdater;
    }

    /** True while the camera reports live view as supported and enabled. */
    public synchronized boolean canExecute() {
        // After tearDown no further requests are allowed.
        if (mTearDown) {
            return false;
        }
        final DevicePropInfoDataset dataset;
        // Reads the map under the updater's monitor while this stream's lock is already held, so
        // the locks are taken in that order.
        synchronized (mDevicePropertyUpdater) {
            dataset = mDevicePropertyUpdater.mAllDevicePropInfoDatasets.get(EnumDevicePropCode.LiveViewStatus);
        }
        // A missing LiveViewStatus dataset, or any other status value, yields false.
        return dataset != null && EnumLiveViewStatus.valueOf(dataset.mCurrentValue) == EnumLiveViewStatus.LiveViewSupportAndEnable;
    }

    /**
     * Stores the runnable before posting it, so tearDown can try to remove it while it has not yet
     * run.
     */
    public synchronized void postDelayedOnWorkerThread(final Runnable runnable) {
        mTransactionPostRunnable = runnable;
        ThreadUtil.postToWorkerThread(runnable);
    }

    @Override
    public synchronized void onOperationRequested(final EnumOperationCode operationCode) {
        // The callback and buffer are taken, and the pending marker and buffer cleared, before any
        // early return, so the next request starts clean.
        final ILiveViewStreamCallback callback = mLiveViewCallback;
        final ByteBuffer data = mData;
        mTransactionPostRunnable = null;
        mData = null;
        if (callback == null || mTearDown) {
            return;
        }
        // A completed operation that delivered no data chunks is reported as GeneralError.
        if (data == null) {
            callback.onLiveviewDownloadFailed(EnumResponseCode.GeneralError);
            return;
        }
        // flip bounds the buffer to the bytes received. LiveViewDataset then reads the header from
        // position 0 and decodes the image straight from the backing array.
        data.flip();
        callback.onLiveviewDownloaded(LiveViewDataset.valueOf(data.order(ByteOrder.LITTLE_ENDIAN)));
    }

    @Override
    public synchronized void onOperationRequestFailed(final EnumOperationCode operationCode, final EnumResponseCode responseCode) {
        // Clears the pending marker and any partial data, then passes the camera's response code
        // through unchanged.
        mTransactionPostRunnable = null;
        mData = null;
        if (mLiveViewCallback != null && !mTearDown) {
            mLiveViewCallback.onLiveviewDownloadFailed(responseCode);
        }
    }

    @Override
    public synchronized void progressChanged(final EnumOperationCode operationCode, final long current, final long total, final byte[] data) {
        if (mData == null) {
            // Sized from the total on the first chunk, or from the chunk if that is larger; for
            // example, a total of 0 with a 512-byte chunk allocates 512. A later chunk that does
            // not fit is dropped.
            mData = ByteBuffer.allocate((int) Math.max(total, data.length));
        }
        if (mData.remaining() >= data.length) {
            mData.put(data);
        }
    }

    @Override
    public synchronized void tearDown() {
        // Removes the posted runnable if it has not yet run, so no new request is queued after
        // teardown, then lets the base class tear down.
        if (mTransactionPostRunnable != null) {
            ThreadUtil.sWorkerThreadHandler.removeCallbacks(mTransactionPostRunnable);
            mTransactionPostRunnable = null;
        }
        super.tearDown();
    }
}
