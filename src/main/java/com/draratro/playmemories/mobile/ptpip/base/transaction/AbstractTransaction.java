package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

/**
 * One PTP operation queued on the TransactionExecutor: its code, parameters, the data it sends (if
 * any) and the callback told of its outcome.
 */
public abstract class AbstractTransaction {
    public final EnumDataPhaseInfo mDataPhaseInfo;
    public final EnumOperationCode mOperationCode;
    public final int[] mParameters;
    public final byte[] mData;
    public final AbstractOperationRequester.IOperationRequesterCallback mCallback;

    /** An operation with neither parameters nor a data phase of its own. */
    public AbstractTransaction(final EnumOperationCode operationCode,
                               final AbstractOperationRequester.IOperationRequesterCallback callback) {
        this(operationCode, null, callback);
    }

    /** An operation with no data phase, or whose data comes from the device. */
    public AbstractTransaction(final EnumOperationCode operationCode, final int[] parameters,
                               final AbstractOperationRequester.IOperationRequesterCallback callback) {
        this(EnumDataPhaseInfo.NoDataOrDataInPhase, operationCode, parameters, new byte[0], callback);
    }

    public AbstractTransaction(final EnumDataPhaseInfo dataPhaseInfo, final EnumOperationCode operationCode,
                               final int[] parameters, final byte[] data,
                               final AbstractOperationRequester.IOperationRequesterCallback callback) {
        mDataPhaseInfo = dataPhaseInfo;
        mOperationCode = operationCode;
        mParameters = parameters == null ? new int[0] : parameters;
        mData = data == null ? new byte[0] : data;
        mCallback = callback;
    }
}
