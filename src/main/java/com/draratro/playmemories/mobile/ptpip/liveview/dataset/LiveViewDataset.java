package com.draratro.playmemories.mobile.ptpip.liveview.dataset;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.EnumFrameStatus;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.af.AfFrame;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.af.EnumAfFrameType;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.face.EnumFaceFrameType;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.face.FaceFrame;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.tracking.TrackingFrame;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.tracking.TrackingFrameInformation;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.header.HeaderInformation;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One live view frame: a 16-byte little-endian header (u32 offset to the image, u32 image size,
 * u32 offset to the focal frame information, u32 its size, offsets counted from the header start)
 * and the JPEG it points at, decoded. The focal frame information is u16 version, u16 coordinate
 * type, then the AF, face and tracking frame sets in turn, each u16 x denominator, u16 y
 * denominator, u16 count and count entries of u8 type, u8 status, u8 priority, u8 reserved, u16 x,
 * u16 y, u16 width, u16 height. A set the information does not reach is null.
 */
public final class LiveViewDataset {
    public final HeaderInformation headerInformation;
    public final Bitmap mLiveViewImage;
    public AfFrame afFrame;
    public FaceFrame faceFrame;
    public TrackingFrame trackingFrame;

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
        final int end = start + offsetToFocalFrameInfo + focalFrameInfoSize;
        AfFrame afFrame = null;
        FaceFrame faceFrame = null;
        TrackingFrame trackingFrame = null;
        if (focalFrameInfoSize >= 4) {
            buffer.position(start + offsetToFocalFrameInfo);
            header = new HeaderInformation(buffer.getShort() & 0xFFFF, buffer.getShort() & 0xFFFF);
            if (end - buffer.position() >= 6) {
                afFrame = new AfFrame(u16(buffer), u16(buffer));
                for (int i = u16(buffer); i > 0 && end - buffer.position() >= 12; i--) {
                    final int type = buffer.get();
                    buffer.getShort();
                    buffer.get();
                    afFrame.afFrameInformations.add(new AfFrame.AfFrameInformation(EnumAfFrameType.valueOf(type), coordinate(buffer)));
                }
            }
            if (end - buffer.position() >= 6) {
                faceFrame = new FaceFrame(u16(buffer), u16(buffer));
                for (int i = u16(buffer); i > 0 && end - buffer.position() >= 12; i--) {
                    final int type = buffer.get();
                    final int status = buffer.get();
                    buffer.getShort();
                    faceFrame.faceFrameInformations.add(new FaceFrame.FaceFrameInformation(EnumFaceFrameType.valueOf(type), EnumFrameStatus.valueOf(status), coordinate(buffer)));
                }
            }
            if (end - buffer.position() >= 6) {
                trackingFrame = new TrackingFrame(u16(buffer), u16(buffer));
                for (int i = u16(buffer); i > 0 && end - buffer.position() >= 12; i--) {
                    final int type = buffer.get();
                    final int status = buffer.get();
                    final int priority = buffer.get();
                    buffer.get();
                    trackingFrame.trackingFrameInformations.add(new TrackingFrameInformation(TrackingFrameInformation.EnumTrackingFrameType.valueOf(type),
                            EnumFrameStatus.valueOf(status), priority, coordinate(buffer)));
                }
            }
        }
        final Bitmap image = BitmapFactory.decodeByteArray(buffer.array(), buffer.arrayOffset() + start + offsetToImage, imageSize);
        final LiveViewDataset dataset = new LiveViewDataset(header, image);
        dataset.afFrame = afFrame;
        dataset.faceFrame = faceFrame;
        dataset.trackingFrame = trackingFrame;
        return dataset;
    }

    private static int u16(final ByteBuffer buffer) {
        return buffer.getShort() & 0xFFFF;
    }

    private static Coordinate coordinate(final ByteBuffer buffer) {
        return new Coordinate(u16(buffer), u16(buffer), u16(buffer), u16(buffer));
    }
}
