/*
 * Holds the content URLs listed for one item under X_CurrentContent_URL and derives the item's
 * kind from them. parse walks an XmlPullParser, builds a UrlTag for each X_CurrentContent_URL_URL
 * start tag and stores it in mUrls under its profile, then reruns setContentType on every end tag
 * so mItemType reflects the entries read so far. setContentType picks the item type from an
 * entry's type string and, for MP4, from the AVC parameters of all entries. getUrl then returns a
 * URL for a requested kind, either by a fixed profile key or by scanning the entries' AVC
 * parameters.
 */
package com.draratro.playmemories.mobile.common.device.did;

import com.draratro.playmemories.mobile.cds.action.response.AVCParameter;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class CurrentContentUrl {
    /**
     * Starts as Unknown and keeps its last value when setContentType meets an unrecognised type
     * string or no entries.
     */
    public EnumCdsItemType mItemType;
    public final DigitalImagingDescription mDid;
    /**
     * Keyed by UrlTag profile, so at most one URL is held per profile.
     */
    public HashMap<String, UrlTag> mUrls;

	public CurrentContentUrl(final DigitalImagingDescription digitalImagingDescription) {
        EnumTransferImageSize.readImageSize();
        mItemType = EnumCdsItemType.Unknown;
        mUrls = new HashMap<String, UrlTag>();
        mDid = digitalImagingDescription;
    }

    /**
     * kind picks a size or format. 0 throws, and values without a case return null. 4 and 11 both
     * read the "UNKNOWN" entry, and 5 falls back to any MP4 entry.
     */
    public final String getUrl(final int kind) {
        if (kind == 0) {
            throw new NullPointerException();
        }
        switch (kind) {
            case 1: {
                if (mUrls.containsKey("JPEG_TN")) {
                    return mUrls.get("JPEG_TN").mUrl;
                }
                break;
            }
            case 2: {
                if (mUrls.containsKey("JPEG_SM")) {
                    return mUrls.get("JPEG_SM").mUrl;
                }
                break;
            }
            case 3: {
                if (mUrls.containsKey("JPEG_LRG")) {
                    return mUrls.get("JPEG_LRG").mUrl;
                }
                break;
            }
            case 4:
            case 11: {
                if (mUrls.containsKey("UNKNOWN")) {
                    return mUrls.get("UNKNOWN").mUrl;
                }
                break;
            }
            // The UNKNOWN profile wins over any MP4 entry; only without it are the entries scanned
            // for MP4.
            case 5: {
                if (mUrls.containsKey("UNKNOWN")) {
                    return mUrls.get("UNKNOWN").mUrl;
                }
                // Scans return the first match in HashMap iteration order, so with several matches
                // the one returned is not tied to document order.
                for (final UrlTag urlTag : mUrls.values()) {
                    if (urlTag.mAVCParameter.isMP4()) {
                        return urlTag.mUrl;
                    }
                }
                break;
            }
            case 6: {
                for (final UrlTag urlTag : mUrls.values()) {
                    final AVCParameter mAVCParameter = urlTag.mAVCParameter;
                    if (mAVCParameter.isXAVCS() && !mAVCParameter.isProxy()) {
                        return urlTag.mUrl;
                    }
                }
                break;
            }
            case 7: {
                for (final UrlTag urlTag : mUrls.values()) {
                    final AVCParameter mAVCParameter = urlTag.mAVCParameter;
                    // Kind 7 accepts a proxy of either XAVC HS or XAVC S, while kinds 6 and 8 take
                    // only a non-proxy stream of their own kind.
                    if ((mAVCParameter.isXAVCHS() || mAVCParameter.isXAVCS()) && mAVCParameter.isProxy()) {
                        return urlTag.mUrl;
                    }
                }
                break;
            }
            case 8: {
                for (final UrlTag urlTag : mUrls.values()) {
                    final AVCParameter mAVCParameter = urlTag.mAVCParameter;
                    if (mAVCParameter.isXAVCHS() && !mAVCParameter.isProxy()) {
                        return urlTag.mUrl;
                    }
                }
                break;
            }
            case 9: {
                if (mUrls.containsKey("HEIF_TN")) {
                    return mUrls.get("HEIF_TN").mUrl;
                }
                break;
            }
            case 10: {
                if (mUrls.containsKey("HEIF_LRG")) {
                    return mUrls.get("HEIF_LRG").mUrl;
                }
                break;
            }
        }
        return null;
    }

    public final void parse(final XmlPullParser xmlPullParser) {
        try {
            // The loop runs to the end of the document, not just to the end of X_CurrentContent_URL.
            for (int i = xmlPullParser.getEventType(); i != XmlPullParser.END_DOCUMENT; i = xmlPullParser.next()) {
                switch (i) {
                    case XmlPullParser.START_TAG: {
                        if (xmlPullParser.getName().equals("X_CurrentContent_URL_URL")) {
                            final UrlTag urlTag = new UrlTag(xmlPullParser);
                            // A repeated profile overwrites the earlier tag for that key.
                            mUrls.put(urlTag.mProfile, urlTag);
                            break;
                        }
                        break;
                    }
                    case XmlPullParser.END_TAG: {
                        if (xmlPullParser.getName().equals("X_CurrentContent_URL")) {
                            DigitalImagingDescription.verbose(i, xmlPullParser);
                        }
                        // Called for every end tag, not only X_CurrentContent_URL, so the type is
                        // recomputed after each element and the last call sees all entries.
                        setContentType();
                        break;
                    }
                }
            }
        }
        catch (IOException ex) {}
        catch (XmlPullParserException ex2) {}
    }

    public final void setContentType() {
        final Iterator<UrlTag> iterator = mUrls.values().iterator();
        // With no URLs the item type is left as it was, Unknown after construction.
        if (!iterator.hasNext()) {
            return;
        }
        // The item type is decided by the type of the first URL entry
        final String mType = iterator.next().mType;
        if (mType.equals("JPG")) {
            mItemType = EnumCdsItemType.jpeg;
        }
        else if (mType.equals("MPO")) {
            mItemType = EnumCdsItemType.mpo;
        }
        else if (mType.equals("ARW")) {
            mItemType = EnumCdsItemType.raw;
        }
        else if (mType.equals("MP4")) {
            // Every entry is classified: a non-proxy XAVC HS sets hasXavcHs, a non-proxy XAVC S
            // sets the low flag if copyable and the high flag otherwise, a proxy of either XAVC
            // kind falls through to hasProxy, and any other entry only sets hasMp4 if it is MP4,
            // whatever its proxy flag.
            boolean hasProxy = false;
            boolean hasXavcHs = false;
            boolean hasLowBitrateXavcS = false;
            boolean hasHighBitrateXavcS = false;
            boolean hasMp4 = false;
            for (final UrlTag urlTag : mUrls.values()) {
                final AVCParameter mAVCParameter = urlTag.mAVCParameter;
                if (mAVCParameter.isXAVCHS()) {
                    if (!mAVCParameter.isProxy()) {
                        hasXavcHs = true;
                        continue;
                    }
                }
                else if (mAVCParameter.isXAVCS()) {
                    if (!mAVCParameter.isProxy()) {
                        if (mAVCParameter.isCopyable()) {
                            hasLowBitrateXavcS = true;
                        }
                        else {
                            hasHighBitrateXavcS = true;
                        }
                        continue;
                    }
                }
                else {
                    if (mAVCParameter.isMP4()) {
                        hasMp4 = true;
                    }
                    continue;
                }
                hasProxy = true;
            }
            // Proxy combinations rank first, then XAVC HS over low bitrate over high bitrate XAVC
            // S. Example: a copyable non-proxy XAVC S entry plus an XAVC S proxy set
            // hasLowBitrateXavcS and hasProxy, giving movie_low_bitrate_xavcs_and_proxy.
            if (hasProxy) {
                if (hasXavcHs) {
                    mItemType = EnumCdsItemType.movie_xavchs_and_proxy;
                }
                else if (hasLowBitrateXavcS) {
                    mItemType = EnumCdsItemType.movie_low_bitrate_xavcs_and_proxy;
                }
                else if (hasHighBitrateXavcS) {
                    mItemType = EnumCdsItemType.movie_high_bitrate_xavcs_and_proxy;
                }
                else {
                    mItemType = EnumCdsItemType.movie_proxy;
                }
            }
            else if (hasXavcHs) {
                mItemType = EnumCdsItemType.movie_xavchs;
            }
            else if (hasLowBitrateXavcS) {
                mItemType = EnumCdsItemType.movie_low_bitrate_xavcs;
            }
            else if (hasHighBitrateXavcS) {
                mItemType = EnumCdsItemType.movie_high_bitrate_xavcs;
            }
            else if (hasMp4) {
                mItemType = EnumCdsItemType.movie_mp4;
            }
            else {
                mItemType = EnumCdsItemType.Unknown;
            }
        }
        else if (mType.equals("HIF")) {
            mItemType = EnumCdsItemType.heif;
        }
        mItemType.name();
    }

}
