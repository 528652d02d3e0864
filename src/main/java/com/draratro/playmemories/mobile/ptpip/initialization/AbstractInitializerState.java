/*
 * Base for each initialization step. A subclass queues its one transaction on the shared executor
 * in its constructor, and Initializer forwards callback events to whichever step is current. The
 * defaults here ignore every event and report no result.
 */
package com.draratro.playmemories.mobile.ptpip.initialization;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.utility.AbstractComponent;

import java.nio.ByteBuffer;

public abstract class AbstractInitializerState extends AbstractComponent implements AbstractOperationRequester.IOperationRequesterCallback {

	public AbstractInitializerState(final TransactionExecutor transactionExecutor) {
		mTransactionExecutor = transactionExecutor;
	}

	@Override
    public void onOperationRequested(final EnumOperationCode enumOperationCode) {}

	/**
	 * Final and empty, so no step can react to a failure; Initializer handles failures itself.
	 */
	@Override
    public final void onOperationRequestFailed(final EnumOperationCode enumOperationCode, final EnumResponseCode enumResponseCode) {}

	@Override
    public void progressChanged(final EnumOperationCode enumOperationCode, final long sent, final long total, final byte[] bytes) {}

	/**
	 * Only SDIO_GetExtDeviceInfoState overrides this, and Initializer calls it only when that step
	 * is current.
	 */
	public ByteBuffer getResult() {
		return null;
	}

	public final TransactionExecutor mTransactionExecutor;
}
