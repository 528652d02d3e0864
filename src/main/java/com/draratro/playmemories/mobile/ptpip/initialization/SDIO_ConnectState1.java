/*
 * Second step of initialization, entered after the session opens. Constructing it queues
 * SDIO_Connect.create(1, callback), and on success Initializer moves on to SDIO_ConnectState2.
 */
package com.draratro.playmemories.mobile.ptpip.initialization;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_Connect;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class SDIO_ConnectState1 extends AbstractInitializerState {
	public SDIO_ConnectState1(final TransactionExecutor transactionExecutor, final AbstractOperationRequester.IOperationRequesterCallback callback) {
		super(transactionExecutor);
		mTransactionExecutor.add(SDIO_Connect.create(1, callback));
	}
}
