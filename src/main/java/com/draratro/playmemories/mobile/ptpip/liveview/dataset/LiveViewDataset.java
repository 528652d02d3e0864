package com.draratro.playmemories.mobile.ptpip.liveview.dataset;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.draratro.playmemories.mobile.ptpip.liveview.dataset.header.HeaderInformation;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One live view frame: a 16-byte little-endian header (u32 offset to the image, u32 image size,
 * u32 offset to the focal frame information, u32 its size, offsets counted from the header start)
 * and the JPEG it points at, decoded.
 */
public final class LiveViewDataset {
    public final HeaderInformation headerInformation;
    public final Bitmap mLiveViewImage;

    public LiveViewDataset(final HeaderInformation headerInformation, final Bitmap liveViewImage) {
        this.headerInformation = headerInformation;
        this.mLiveViewImage = liveViewImage;
    }

    public static LiveViewDataset valueOf(final ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        final int start = buffer.position();
        final int offsetToImage = buffer.getInt();
        final int imageSize = buffer.getInt();
        final int offsetToFocalFrameInfo = buffer.getInt();
        final int focalFrameInfoSize = buffer.getInt();
        // The focal frame information, when present, starts with u16 version, u16 coordinate type.
        HeaderInformation header = new HeaderInformation(0, 1);
        if (focalFrameInfoSize >= 4) {
            buffer.position(start + offsetToFocalFrameInfo);
            header = new HeaderInformation(buffer.getShort() & 0xFFFF, buffer.getShort() & 0xFFFF);
        }
        final Bitmap image = BitmapFactory.decodeByteArray(buffer.array(), buffer.arrayOffset() + start + offsetToImage, imageSize);
        return new LiveViewDataset(header, image);
    }
}
