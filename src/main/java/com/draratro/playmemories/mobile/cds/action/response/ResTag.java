/*
 * Reads one res element. The attributes of its start tag give the profile names, duration,
 * resolution and size, an AVCParameter is built from the same attributes, and the element text
 * becomes the URL. CdsItemParser keys its res map by mSonyComPn, or by mDlnaOrgPn when that is
 * empty.
 */
package com.draratro.playmemories.mobile.cds.action.response;

import com.gallenor.android.gms.internal.vision.Assertions2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ResTag {
    public AVCParameter mAVCParameter;
    public String mDlnaOrgPn;
    public String mDuration;
    public String mResolution;
    public String mSize;
    public String mSonyComPn;
    public String mUrl;

    public ResTag(XmlPullParser parser) throws IOException, XmlPullParserException {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals("sony:com:pn")) {
                // Hyphens become underscores, so a name such as A-B is stored as A_B.
                this.mSonyComPn = parser.getAttributeValue(i).replace('-', '_');
            } else if (parser.getAttributeName(i).equals("duration")) {
                this.mDuration = parser.getAttributeValue(i);
            } else if (parser.getAttributeName(i).equals("resolution")) {
                this.mResolution = parser.getAttributeValue(i);
            } else if (parser.getAttributeName(i).equals("protocolInfo")) {
                // The limit of 4 keeps any further colons inside the fourth field, which holds the
                // DLNA parameters.
                String[] fields = parser.getAttributeValue(i).split(":", 4);
                if (fields.length > 3) {
                    // The profile is the DLNA.ORG_PN parameter among the ';'-separated parameters
                    // of the fourth ':' field. Without it, mDlnaOrgPn stays null.
                    for (String param : fields[3].split(";")) {
                        // If the parameter appears more than once, the last one wins.
                        if (param.startsWith("DLNA.ORG_PN=")) {
                            this.mDlnaOrgPn = param.substring("DLNA.ORG_PN=".length());
                        }
                    }
                }
            } else if (parser.getAttributeName(i).equals("size")) {
                this.mSize = parser.getAttributeValue(i);
            }
        }
        String pn = this.mSonyComPn;
        // A missing attribute becomes an empty string, which makes AVCParameter skip parsing and
        // makes the item parser fall back to mDlnaOrgPn.
        this.mSonyComPn = pn == null ? "" : pn.replace('-', '_');
        // Must run before nextText, because attributes can only be read while the parser is still
        // on the start tag.
        this.mAVCParameter = new AVCParameter(parser, this.mSonyComPn);
        // nextText leaves the parser on the res end tag, and the item parser's loop moves on from
        // there.
        this.mUrl = parser.nextText();
    }

    public static String parseAttribute(XmlPullParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }
        Assertions2.shouldNeverReachHere();
        return "";
    }

    @Override
    public final String toString() {
        return "[" + this.mDlnaOrgPn + "]" + this.mAVCParameter;
    }
}
