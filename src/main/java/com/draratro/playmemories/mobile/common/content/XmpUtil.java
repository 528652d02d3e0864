package com.draratro.playmemories.mobile.common.content;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.impl.XMPMetaImpl;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads the XMP packet of a JPEG: the APP1 segment that starts with the XMP namespace.
 */
public final class XmpUtil {
    private static final byte[] XMP_HEADER = "http://ns.adobe.com/xap/1.0/\0".getBytes(StandardCharsets.US_ASCII);

    private XmpUtil() {
    }

    /**
     * Returns the parsed packet, or null when the stream is no JPEG, has no XMP or cannot be
     * read. The stream is closed.
     */
    public static XMPMetaImpl extractXMPMeta(InputStream inputStream) {
        try (DataInputStream in = new DataInputStream(inputStream)) {
            if (in.readUnsignedByte() != 0xFF || in.readUnsignedByte() != 0xD8) {
                return null;
            }
            while (true) {
                int marker = in.readUnsignedByte();
                if (marker != 0xFF) {
                    return null;
                }
                int type = in.readUnsignedByte();
                // Start of scan or end of image: no metadata segments follow.
                if (type == 0xDA || type == 0xD9) {
                    return null;
                }
                int length = in.readUnsignedShort() - 2;
                if (length < 0) {
                    return null;
                }
                byte[] segment = new byte[length];
                in.readFully(segment);
                if (type == 0xE1 && length > XMP_HEADER.length
                        && Arrays.equals(Arrays.copyOf(segment, XMP_HEADER.length), XMP_HEADER)) {
                    byte[] packet = Arrays.copyOfRange(segment, XMP_HEADER.length, length);
                    return (XMPMetaImpl) XMPMetaFactory.parseFromBuffer(packet);
                }
            }
        } catch (IOException | XMPException e) {
            AdbLog.debug(e.toString());
            return null;
        }
    }
}
