/*
 * First step of a post-view download. It queues a GetObjectInfo request and gathers the streamed
 * reply bytes into a little-endian buffer. The completed buffer goes to a GetPartialObjectState,
 * which parses it and fetches the image.
 */
package com.draratro.playmemories.mobile.ptpip.postview;

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetObjectInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GetObjectInfoState extends AbstractPostViewDownloaderState {
    public ByteBuffer mObjectInfo;

    public GetObjectInfoState(final TransactionExecutor transactionExecutor, final PostViewStream postViewStream, final AtomicBoolean isCanceled) {
        super(transactionExecutor, postViewStream, isCanceled);
        this.mTransactionExecutor.add(GetObjectInfo.create(-16383, postViewStream));
    }

    @Override
    public final void progressChanged(final EnumOperationCode operationCode, final long completedSize, final long totalSize, final byte[] progress) {
        if (this.mObjectInfo == null) {
            // The first chunk sizes the buffer to the smaller of the reported total (a negative
            // total counts as zero) and the chunk length. For example, a total of 300 with a
            // 100-byte chunk gives capacity 100.
            this.mObjectInfo = ByteBuffer.allocate((int) Math.min(Math.max(totalSize, 0L), (long) progress.length));
            this.mObjectInfo.order(ByteOrder.LITTLE_ENDIAN);
        }
        this.mObjectInfo = append(this.mObjectInfo, progress);
    }

    private static ByteBuffer append(final ByteBuffer buffer, final byte[] data) {
        if (buffer.remaining() >= data.length) {
            buffer.put(data);
            return buffer;
        }
        // When there is too little room, the written bytes are copied into a new buffer exactly
        // big enough for them plus the new chunk, keeping the byte order. The result's position
        // sits after the data, as in the in-place path. With capacity 100 already full, a second
        // 100-byte chunk yields capacity 200.
        final ByteBuffer grown = ByteBuffer.allocate(buffer.position() + data.length);
        grown.order(buffer.order());
        ((Buffer) buffer).flip();
        grown.put(buffer);
        grown.put(data);
        return grown;
    }

    /**
     * Flips the buffer so the parser reads from the start up to the last appended byte.
     */
    @Override
    public final void onOperationRequested(final EnumOperationCode operationCode) {
        ((Buffer) this.mObjectInfo).flip();
    }

    @Override
    public final AbstractPostViewDownloaderState getNextState() {
        // An empty reply ends the sequence without a download.
        if (this.mObjectInfo.capacity() == 0) {
            return null;
        }
        return new GetPartialObjectState(this.mTransactionExecutor, this.mObjectInfo, this.mPostViewStream, this.mIsCanceled);
    }
}
