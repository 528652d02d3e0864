/*
 * Runs device initialization as a chain of steps, with this object as the callback for every
 * queued transaction. execute starts the chain with an open-session step. Each success first goes
 * to the current step, then advances the chain: open session, connect 1, connect 2, extended
 * device info, connect 3. After connect 3 the caller's callback receives the parsed device info.
 * Failures at any step go to the callback on a thread pool, and progress data goes to the current
 * step.
 */
package com.draratro.playmemories.mobile.ptpip.initialization;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.dalbelia.basemodule.utils.LogUtils;

import java.nio.ByteBuffer;
import java.util.EnumSet;
import java.util.LinkedList;

public final class Initializer extends AbstractComponent implements AbstractOperationRequester.IOperationRequesterCallback {
	public Initializer(final TransactionExecutor transactionExecutor) {
		mTransactionExecutor = transactionExecutor;
	}

	public final void execute(final EnumFunctionMode enumFunctionMode, final boolean isGroupA, final IInitializerCallback callback) {
		// The callback is kept only from the first execute call with a defined mode. An UNDEFINED
		// mode leaves it unchanged, but the chain below still starts.
		if (enumFunctionMode == EnumFunctionMode.UNDEFINED) {
		} else {
			if (mInitializerCallback == null) {
				mInitializerCallback = callback;
			}
		}

		// Constructing a step queues its transaction at once, so this assignment is what starts
		// the chain.
		if (isGroupA) {
		    mState = new SDIO_OpenSessionState(enumFunctionMode, mTransactionExecutor, this);
		} else {
		    mState = new OpenSessionState(mTransactionExecutor, this);
		}
	}

	@Override
	public final void onOperationRequestFailed(final EnumOperationCode enumOperationCode, final EnumResponseCode enumResponseCode) {
	    // mTearDown is checked when the task runs, not when the failure arrives, so a teardown in
	    // between suppresses the report.
	    ThreadUtil.runOnThreadPool(new Runnable() {
            @Override
            public final void run() {
                if (mTearDown) {
                    return;
                }
                mInitializerCallback.onInitializationFailed(enumResponseCode);
            }
        });
	}

	@Override
	public final void onOperationRequested(final EnumOperationCode enumOperationCode) {
	    LogUtils.showLog("初始化完全成功");
	    // The current step sees the success before it is replaced. SDIO_GetExtDeviceInfoState
	    // flips its buffer here, which getResult below relies on.
	    mState.onOperationRequested(enumOperationCode);

        if ((mState instanceof OpenSessionState) || (mState instanceof SDIO_OpenSessionState)) {
            mState = new SDIO_ConnectState1(mTransactionExecutor, this);
        } else if (mState instanceof SDIO_ConnectState1) {
            mState = new SDIO_ConnectState2(mTransactionExecutor, this);
        } else if (mState instanceof SDIO_ConnectState2) {
            mState = new SDIO_GetExtDeviceInfoState(mTransactionExecutor, this);
        } else if (mState instanceof SDIO_GetExtDeviceInfoState) {
            // Reply layout, read in the buffer's little-endian order: one skipped 16-bit value, a
            // 4-byte count with that many 16-bit property codes, then a second count with that
            // many 16-bit control codes. With counts 2 and 1 this consumes 2+4+4+4+2 = 16 bytes.
            final ByteBuffer byteBuffer = mState.getResult();
            byteBuffer.getShort();
            final int count = byteBuffer.getInt();
            final LinkedList<EnumDevicePropCode> devicePropCodes = new LinkedList<EnumDevicePropCode>();
            for (int i = 0; i < count; i++) {
                devicePropCodes.add(EnumDevicePropCode.valueOf(0xFFFF & byteBuffer.getShort()));
            }
            final int count2 = byteBuffer.getInt();
            final LinkedList<EnumControlCode> controlCodes = new LinkedList<EnumControlCode>();
            for (int i = 0; i < count2; i++) {
                controlCodes.add(EnumControlCode.valueOf(0xFFFF & byteBuffer.getShort()));
            }
            // The sets start empty so that a count of zero for either list gives an empty set.
            final EnumSet<EnumDevicePropCode> devicePropCodeSet = EnumSet.noneOf(EnumDevicePropCode.class);
            // Duplicate codes from the device collapse here, since each set keeps one entry per
            // constant.
            devicePropCodeSet.addAll(devicePropCodes);
            final EnumSet<EnumControlCode> controlCodeSet = EnumSet.noneOf(EnumControlCode.class);
            controlCodeSet.addAll(controlCodes);
            mDeviceInfoDataset = new SDIExtDeviceInfoDataset(devicePropCodeSet, controlCodeSet);
            // The dataset is stored before connect 3 is queued, because its success hands
            // mDeviceInfoDataset to the callback.
            mState = new SDIO_ConnectState3(mTransactionExecutor, this);
        } else if (mState instanceof SDIO_ConnectState3) {
            // mState is not replaced here, so another success event in this step would report
            // initialization again.
            mInitializerCallback.onInitialized(mDeviceInfoDataset);
        }
	}

	@Override
    public final void progressChanged(final EnumOperationCode enumOperationCode, final long sent, final long total, final byte[] bytes) {
	    // Only the extended device info step collects these bytes; the other steps ignore them.
	    mState.progressChanged(enumOperationCode, sent, total, bytes);
	}

    /**
     * Receives either the failing response code or the device's supported property and control
     * codes.
     */
    public interface IInitializerCallback {
        void onInitializationFailed(EnumResponseCode enumResponseCode);

        void onInitialized(SDIExtDeviceInfoDataset extDeviceInfoDataset);
    }

    public final TransactionExecutor mTransactionExecutor;
    public IInitializerCallback mInitializerCallback;
    /**
     * Current step; the instanceof checks in onOperationRequested decide which step comes next.
     */
    public AbstractInitializerState mState;
    /**
     * Null until the extended device info reply has been parsed.
     */
    public SDIExtDeviceInfoDataset mDeviceInfoDataset;
}
