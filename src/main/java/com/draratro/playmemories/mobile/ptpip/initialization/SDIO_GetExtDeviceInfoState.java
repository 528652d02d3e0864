/*
 * Requests the extended device info and gathers its reply. The constructor queues
 * SDIO_GetExtDeviceInfo with the parameter array {300}. Data chunks from progressChanged are
 * appended to a little-endian buffer that grows as needed. onOperationRequested flips that buffer
 * for reading, and getResult hands it to Initializer for parsing.
 */
package com.draratro.playmemories.mobile.ptpip.initialization;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_GetExtDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SDIO_GetExtDeviceInfoState extends AbstractInitializerState {
	public SDIO_GetExtDeviceInfoState(final TransactionExecutor transactionExecutor, final AbstractOperationRequester.IOperationRequesterCallback callback) {
		super(transactionExecutor);
		mTransactionExecutor.add(new SDIO_GetExtDeviceInfo(new int[] {300}, callback));
	}

	@Override
	public final ByteBuffer getResult() {
		return mDeviceInfoDatasetBuffer;
	}

	@Override
	public final void onOperationRequested(final EnumOperationCode operationCode) {
	    ((Buffer) mDeviceInfoDatasetBuffer).flip();
	}

	@Override
    public final void progressChanged(final EnumOperationCode enumOperationCode, final long sent, final long total, final byte[] bytes) {
	    // The first chunk sizes the buffer exactly. Little-endian order is set once here and
	    // carried into every grown copy.
	    if (mDeviceInfoDatasetBuffer == null) {
            mDeviceInfoDatasetBuffer = ByteBuffer.allocate(bytes.length);
            mDeviceInfoDatasetBuffer.order(ByteOrder.LITTLE_ENDIAN);
        }

        mDeviceInfoDatasetBuffer = ensureCapacity(mDeviceInfoDatasetBuffer, bytes.length);
        mDeviceInfoDatasetBuffer.put(bytes);
	}

	private static ByteBuffer ensureCapacity(final ByteBuffer buffer, final int additional) {
	    // Grows to the larger of what is needed and double the capacity. For example, capacity 100
	    // at position 100 with 30 more bytes needs 130, doubles to 200, and allocates 200.
	    if (buffer.remaining() >= additional) {
	        return buffer;
	    }
	    final int required = buffer.position() + additional;
	    // Doubling in long arithmetic and clamping keeps a capacity above half of
	    // Integer.MAX_VALUE from overflowing to a negative size.
	    final int doubled = (int) Math.min(Integer.MAX_VALUE, 2L * buffer.capacity());
	    final ByteBuffer grown = ByteBuffer.allocate(Math.max(required, doubled));
	    // ByteBuffer.allocate starts big-endian, so the old buffer's order must be copied.
	    grown.order(buffer.order());
	    ((Buffer) buffer).flip();
	    // After the flip only the written bytes are copied, leaving grown's position at the old
	    // position, ready for the next put.
	    grown.put(buffer);
	    return grown;
	}

	/**
	 * Null until the first progress chunk arrives.
	 */
	public ByteBuffer mDeviceInfoDatasetBuffer;
}
