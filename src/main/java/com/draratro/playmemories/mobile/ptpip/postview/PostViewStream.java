/*
 * Drives the download of post-view images from the device. A ShootingFileInfo property change
 * updates the prepared flag and the shooting info for listeners, and starts a GetObjectInfoState
 * if nothing is in progress. Transaction callbacks go to the current state, which is then replaced
 * by its successor. When a sequence ends, a set cancel flag leads to FreeObjectHandleState;
 * otherwise another object-info request starts if a post-view is still prepared. The listener list
 * is used under this object's monitor, which the states also take when they notify.
 */
package com.draratro.playmemories.mobile.ptpip.postview;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.utility.AbstractComponent;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PostViewStream extends AbstractComponent implements AbstractOperationRequester.IOperationRequesterCallback, DevicePropertyUpdater.IDevicePropertyUpdaterListener {
    /**
     * Set from bit 15 of ShootingFileInfo; it decides whether a new download may start.
     */
    public boolean mIsPrepared;
    public final LinkedList<IPostViewStreamListener> mPostViewListeners;
    public AbstractPostViewDownloaderState mState;
    /**
     * Passed to every state; FreeObjectHandleState resets it.
     */
    public AtomicBoolean mIsCanceled;
    public final DevicePropertyUpdater mDevicePropertyUpdater;
    public final TransactionExecutor mTransactionExecutor;

    public interface IPostViewStreamListener {
        void onCanceled();

        void onFailed(EnumResponseCode enumResponseCode);

        void onDownloadStarted();

        void onSucceeded(String str);

        void shootingInfoChanged(long shootingInfo, boolean isPrepared);

        void progressChanged(String fileName, long processingSize, long totalSize, byte[] data);
    }

    public PostViewStream(final TransactionExecutor transactionExecutor, final DevicePropertyUpdater devicePropertyUpdater) {
        this.mPostViewListeners = new LinkedList<IPostViewStreamListener>();
        this.mIsCanceled = new AtomicBoolean();
        this.mTransactionExecutor = transactionExecutor;
        this.mDevicePropertyUpdater = devicePropertyUpdater;
    }

    public final synchronized void notifyShootingInfoChanged(final long shootingInfo) {
        for (final IPostViewStreamListener listener : this.mPostViewListeners) {
            listener.shootingInfoChanged(shootingInfo, this.mIsPrepared);
        }
    }

    /**
     * Starts a download only when no state is active and a post-view is prepared. It is reached
     * from synchronized methods, which keep changes to mState under this object's monitor.
     */
    public final void getObjectInfoIfPostViewExists() {
        if (this.mState != null) {
            return;
        }
        if (!this.mIsPrepared) {
            return;
        }
        this.mState = new GetObjectInfoState(this.mTransactionExecutor, this, this.mIsCanceled);
    }

    @Override
    public final synchronized void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetList) {
        if (this.mTearDown) {
            return;
        }
        if (!devicePropInfoDatasetList.containsKey(EnumDevicePropCode.ShootingFileInfo)) {
            return;
        }
        final int n = (int)devicePropInfoDatasetList.get(EnumDevicePropCode.ShootingFileInfo).mCurrentValue;
        // The low 15 bits are reported as shooting info and bit 15 as the prepared flag. For
        // example, 0x8003 gives shooting info 3 and prepared true.
        final long shootingInfo = (long)(n & 0x7FFF);
        this.mIsPrepared = ((n & 0x8000) == 0x8000);
        this.notifyShootingInfoChanged(shootingInfo);
        if (!this.mIsPrepared) {
            return;
        }
        if (this.mState == null) {
            this.getObjectInfoIfPostViewExists();
        }
    }

    @Override
    public final void onDevicePropertyAcquisitionFailed(final EnumResponseCode responseCode) {
    }

    @Override
    public final synchronized void onOperationRequestFailed(final EnumOperationCode operationCode, final EnumResponseCode responseCode) {
        if (this.mTearDown) {
            return;
        }
        // Lets the current state post onFailed to listeners before it is replaced.
        this.mState.onOperationRequestFailed(operationCode, responseCode);
        if (this.mIsCanceled.get()) {
            this.mState = new FreeObjectHandleState(this.mTransactionExecutor, this, this.mIsCanceled);
        }
        else {
            // Without a cancel, the failed sequence is dropped and a new object-info request
            // starts if a post-view is still prepared.
            this.mState = null;
            this.getObjectInfoIfPostViewExists();
        }
    }

    @Override
    public final synchronized void onOperationRequested(final EnumOperationCode operationCode) {
        if (this.mTearDown) {
            return;
        }
        this.mState.onOperationRequested(operationCode);
        final AbstractPostViewDownloaderState state = this.mState;
        // The state's completion handling runs before it is asked for a successor, so a chunk's
        // progress is posted before the next request is queued.
        final AbstractPostViewDownloaderState nextState = this.mState.getNextState();
        // onDownloadStarted fires only when a new GetPartialObjectState replaces a different
        // state, not when the same one continues with its next chunk.
        if ((this.mState = nextState) == null) {
            // After FreeObjectHandleState ends the flag is already clear, so this branch leads
            // back to the object-info path.
            if (this.mIsCanceled.get()) {
                this.mState = new FreeObjectHandleState(this.mTransactionExecutor, this, this.mIsCanceled);
            }
            else {
                this.getObjectInfoIfPostViewExists();
            }
        }else if (nextState instanceof GetPartialObjectState && !nextState.equals(state)) {
            for (final IPostViewStreamListener listener : this.mPostViewListeners) {
                listener.onDownloadStarted();
            }
        }
    }

    @Override
    public final void progressChanged(final EnumOperationCode operationCode, final long completedSize, final long totalSize, final byte[] progress) {
        if (this.mTearDown) {
            return;
        }
        // Relies on a state being present while one of its transactions is running.
        this.mState.progressChanged(operationCode, completedSize, totalSize, progress);
    }

    @Override
    public final void tearDown() {
        super.tearDown();
        // Also tears down the current state, whose posted runnables check its own mTearDown before
        // notifying listeners.
        if (this.mState != null) {
            this.mState.tearDown();
        }
    }
}
