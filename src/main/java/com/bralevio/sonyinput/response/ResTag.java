package com.bralevio.sonyinput.response;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * One res element of a DIDL-Lite item: a resource of the file (the original, a large view or a
 * thumbnail) with its URL. The DLNA profile is the DLNA.ORG_PN parameter among the ';' pieces
 * of the fourth ':' field of protocolInfo.
 */
public class ResTag {
    public String mProtocolInfo;
    /** MIME type, the third ':' field of protocolInfo. */
    public String mMimeType;
    /** DLNA.ORG_PN value, e.g. PN_ORIGINAL, JPEG_LRG, JPEG_TN. */
    public String mDlnaOrgPn;
    public Long mSize;
    public String mResolution;
    public String mDuration;
    public String mUrl;

    /**
     * Reads the attributes and the URL; the parser ends on the element's end tag.
     */
    public ResTag(XmlPullParser parser) throws IOException, XmlPullParserException {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String name = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i);
            if ("protocolInfo".equals(name)) {
                mProtocolInfo = value;
                String[] fields = value.split(":");
                if (fields.length > 2) {
                    mMimeType = fields[2];
                }
                String[] split = fields.length > 3 ? fields[3].split(";") : new String[0];
                for (String param : split) {
                    if (param.startsWith("DLNA.ORG_PN=")) {
                        mDlnaOrgPn = param.substring(param.indexOf('=') + 1);
                    }
                }
            } else if ("size".equals(name)) {
                try {
                    mSize = Long.parseLong(value);
                } catch (NumberFormatException e) {
                    mSize = null;
                }
            } else if ("resolution".equals(name)) {
                mResolution = value;
            } else if ("duration".equals(name)) {
                mDuration = value;
            }
        }
        mUrl = parser.nextText().trim();
    }

    public String getOriginalUrl() {
        return mUrl;
    }
}
