/*
 * First step for devices outside group A. Constructing it queues an OpenSession transaction with
 * the parameter array {1}, whose result reaches the given callback, normally Initializer.
 */
package com.draratro.playmemories.mobile.ptpip.initialization;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.transaction.OpenSession;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

public final class OpenSessionState extends AbstractInitializerState {
	public OpenSessionState(final TransactionExecutor transactionExecutor, final AbstractOperationRequester.IOperationRequesterCallback callback) {
		super(transactionExecutor);
		mTransactionExecutor.add(new OpenSession(new int[] {1}, callback));
	}
}
