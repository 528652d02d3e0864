/*
 * Circulates five 512000-byte frame buffers between two queues: reserved holds free buffers for
 * the reader to fill, and processed holds filled frames for a consumer.
 */
package com.draratro.playmemories.mobile.ptpip.liveview.http;

import java.util.concurrent.ArrayBlockingQueue;

public final class EeImageDataPool {

    public final ArrayBlockingQueue mProcessedImageData = new ArrayBlockingQueue(5);

    public final ArrayBlockingQueue mReservedImageData = new ArrayBlockingQueue(5);

    public EeImageDataPool() {
        for (int i = 0; i < 5; i++) {
            this.mReservedImageData.offer(new byte[512000]);
        }
    }

    // Keeps only the newest processed frame; older ones go back to the reserved pool
    public final void pushProcessedImageData(byte[] imageData) {
        try {
            // Draining first means the put does not block on a full queue, so at most one frame
            // waits here; an interrupt returns the new buffer to reserved instead.
            while (this.mProcessedImageData.size() > 0) {
                byte[] olderImageData = (byte[]) this.mProcessedImageData.poll();
                if (olderImageData != null) {
                    pushReservedImageData(olderImageData);
                } else {
                    break;
                }
            }
            this.mProcessedImageData.put(imageData);
        } catch (InterruptedException e) {
            pushReservedImageData(imageData);
        }
    }

    public final void pushReservedImageData(byte[] imageData) {
        // offer drops the buffer without waiting if reserved is already full.
        this.mReservedImageData.offer(imageData);
    }
}
