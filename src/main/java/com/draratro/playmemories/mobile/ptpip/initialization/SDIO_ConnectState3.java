/*
 * Final step, entered after the extended device info is parsed. Constructing it queues
 * SDIO_Connect.create(3, callback), and on its success Initializer reports the device info
 * dataset.
 */
package com.draratro.playmemories.mobile.ptpip.initialization;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_Connect;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class SDIO_ConnectState3 extends AbstractInitializerState {
	public SDIO_ConnectState3(final TransactionExecutor transactionExecutor, final AbstractOperationRequester.IOperationRequesterCallback callback) {
		super(transactionExecutor);
		mTransactionExecutor.add(SDIO_Connect.create(3, callback));
	}
}
