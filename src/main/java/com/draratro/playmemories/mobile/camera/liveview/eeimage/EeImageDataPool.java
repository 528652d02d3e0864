/*
 * Circulates five preallocated EeImage objects between a free queue and a processed queue, each
 * holding up to five. A downloader takes images from the free queue. pushProcessedImageData keeps
 * only the newest payload waiting by moving older ones back to the free queue.
 */
package com.draratro.playmemories.mobile.camera.liveview.eeimage;

import com.gallenor.android.gms.internal.vision.Assertions2;

import java.util.concurrent.ArrayBlockingQueue;

public final class EeImageDataPool {
    public final ArrayBlockingQueue<EeImage> mReservedImageData;
    public final ArrayBlockingQueue<EeImage> mProcessedImageData;

    public EeImageDataPool() {
        final int size = 5;
        mReservedImageData = new ArrayBlockingQueue<EeImage>(size);
        mProcessedImageData = new ArrayBlockingQueue<EeImage>(size);

        ArrayBlockingQueue<EeImage> restImage= new ArrayBlockingQueue<EeImage>(size);

        for (int i = 0; i < size; ++i) {
            final EeImage eeImage = new EeImage();
            Assertions2.isTrue(mReservedImageData.offer(eeImage));
        }
    }

    public final void pushReservedImageData(final EeImage eeImage) {
        // A full queue makes offer fail, which Assertions2.isTrue reports; the image is then
        // dropped.
        Assertions2.isTrue(mReservedImageData.offer(eeImage));
    }

    public final void pushProcessedImageData(final EeImage eeImage) {
        // Clear process image data queue.
        while (mProcessedImageData.size() > 0) {
            final EeImage eeImage2 = mProcessedImageData.poll();
            if (eeImage2 != null) {
                pushReservedImageData(eeImage2);
            } else {
                break;
            }
        }

        // Add process image data queue.
        try {
            mProcessedImageData.put(eeImage);
        } catch (InterruptedException e) {
            // If interrupted while waiting to put, the image goes back to the free queue.
            pushReservedImageData(eeImage);
        }
    }

}
