/*
 * Holds the video encoding details of one res element, read from the attributes of its start tag.
 * isXAVCHS, isXAVCS, isMP4 and isProxy test substrings of the profile name, and isCopyable
 * combines those tests with the parsed profile and level. BrowseResponseItem uses these checks to
 * choose a movie type and to pick a URL.
 */
package com.draratro.playmemories.mobile.cds.action.response;

import android.text.TextUtils;

import org.xmlpull.v1.XmlPullParser;

public final class AVCParameter {
    public double mAvcLevel;
    public String mAvcProfile;
    /**
     * -1 marks a color format or bit depth that was absent or not parsed.
     */
    public int mColorFormat = -1;
    public String mFileName;
    public String mGopStructure;
    public double mHevcLevel;
    public String mHevcProfile;
    public String mSonyComPn;
    public int mVideoBitDepth = -1;

    public AVCParameter(XmlPullParser parser, String sonyComPn) {
        // With no profile name every field keeps its default: strings null, levels 0, and color
        // format and bit depth -1.
        if (TextUtils.isEmpty(sonyComPn)) {
            return;
        }
        this.mSonyComPn = sonyComPn;
        this.mFileName = parseAttribute(parser, "file_name");
        this.mHevcProfile = parseAttribute(parser, "hevc_profile");
        this.mAvcProfile = parseAttribute(parser, "avc_profile");
        String colorFormat = parseAttribute(parser, "color_format");
        String videoBitDepth = parseAttribute(parser, "video_bit_depth");
        this.mGopStructure = parseAttribute(parser, "gop_structure");
        // All numeric parses share one try, so a bad value stops the block and leaves that field
        // and every later one at its default; a missing level attribute gives an empty string,
        // which fails to parse in the same way.
        try {
            // Only one level is parsed: the HEVC level for XAVCHS names that have an HEVC profile,
            // otherwise the AVC level when an AVC profile exists.
            if (isXAVCHS() && !TextUtils.isEmpty(this.mHevcProfile)) {
                this.mHevcLevel = Double.parseDouble(parseAttribute(parser, "hevc_level"));
            } else if (!TextUtils.isEmpty(this.mAvcProfile)) {
                this.mAvcLevel = Double.parseDouble(parseAttribute(parser, "avc_level"));
            }
            if (!TextUtils.isEmpty(colorFormat)) {
                this.mColorFormat = Integer.parseInt(colorFormat);
            }
            if (!TextUtils.isEmpty(videoBitDepth)) {
                this.mVideoBitDepth = Integer.parseInt(videoBitDepth);
            }
        } catch (NumberFormatException e) {
        }
    }

    /**
     * Returns the first attribute with exactly this name, or an empty string when none matches.
     */
    public static String parseAttribute(XmlPullParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }
        return "";
    }

    public final boolean isCopyable() {
        // A proxy is always copyable; otherwise an XAVCHS name needs an HEVC profile, and any
        // other name needs an AVC profile with a level of at most 4.2, so level 4.2 passes and 5.1
        // fails.
        return !isXAVCHS() ? isProxy() || !TextUtils.isEmpty(this.mAvcProfile) && this.mAvcLevel <= 4.2d : isProxy() || !TextUtils.isEmpty(this.mHevcProfile);
    }

    public final boolean isMP4() {
        return !isXAVCHS() && !isXAVCS() && this.mSonyComPn != null && this.mSonyComPn.contains("MP4");
    }

    public final boolean isProxy() {
        return this.mSonyComPn != null && this.mSonyComPn.contains("PROXY");
    }

    public final boolean isXAVCHS() {
        return this.mSonyComPn != null && this.mSonyComPn.contains("XAVCHS");
    }

    public final boolean isXAVCS() {
        // XAVCHS is ruled out first because any name containing XAVCHS also contains XAVC.
        return !isXAVCHS() && this.mSonyComPn != null && this.mSonyComPn.contains("XAVC");
    }

    @Override
    public final String toString() {
        return this.mSonyComPn + ", " + this.mAvcProfile + ", " + this.mAvcLevel + ", " + this.mHevcProfile + ", " + this.mHevcLevel + ", " + this.mColorFormat + ", " + this.mVideoBitDepth + ", " + this.mGopStructure + ", " + this.mFileName;
    }
}
