package com.draratro.playmemories.mobile.cds.action.response;

import com.gallenor.android.gms.internal.vision.Assertions2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Represents one res element. Construction consumes the element's text, so the parser ends on its
 * end tag.
 */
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
                // Hyphens become underscores so that the map keys and the XAVC and PROXY checks
                // see one spelling.
                this.mSonyComPn = parser.getAttributeValue(i).replace('-', '_');
            } else if (parser.getAttributeName(i).equals("duration")) {
                this.mDuration = parser.getAttributeValue(i);
            } else if (parser.getAttributeName(i).equals("resolution")) {
                this.mResolution = parser.getAttributeValue(i);
            } else if (parser.getAttributeName(i).equals("protocolInfo")) {
                String[] split = parser.getAttributeValue(i).split(";");
                if (split.length > 3) {
                    // Takes the text after the first '=' in the fourth ';'-separated field. With
                    // fewer than four fields, or no value after '=', mDlnaOrgPn stays null.
                    String[] pair = split[3].split("=");
                    if (pair.length > 1) {
                        this.mDlnaOrgPn = pair[1];
                    }
                }
            } else if (parser.getAttributeName(i).equals("size")) {
                this.mSize = parser.getAttributeValue(i);
            }
        }
        String str = this.mSonyComPn;
        // A missing pn becomes "", so AVCParameter always receives a non-null value. Repeating the
        // replace does not change values that were already converted.
        this.mSonyComPn = str == null ? "" : str.replace('-', '_');
        // AVCParameter must read attributes before nextText moves the parser off the start tag.
        this.mAVCParameter = new AVCParameter(parser, this.mSonyComPn);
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
