/*
 * Describes one browse item and derives what the rest of the app reads from it. The constructor
 * stores the parsed values and picks an EnumCdsItemType from the title's file extension, using the
 * mix of res profiles for XAVC movies. It then turns the date text into a calendar and a display
 * string. getUrl and getFileSize later look up resources in the res map built by the parser, which
 * is keyed by profile name.
 */
package com.draratro.playmemories.mobile.cds.action.response;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

public final class BrowseResponseItem {
    public EnumCdsItemType mContentType = EnumCdsItemType.Unknown;
    /**
     * Stays empty when the date is missing or does not parse.
     */
    public String mCreatedTime = "";
    public String mDate;
    /**
     * Starts at the current time and is reset only when the date parses.
     */
    public final GregorianCalendar mDateTime = new GregorianCalendar();
    public String mId;
    public boolean mIsSoundPhoto;
    public HashMap<String, ResTag> mRes = new HashMap<>();
    public String mTitle;
    public String mAvContentType;

    public BrowseResponseItem(String id, String parentId, String title, String upnpClass, String date, HashMap<String, ResTag> res, boolean isSoundPhoto, String contentType) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mId = id;
        this.mTitle = title;
        this.mDate = date;
        this.mRes = res;
        this.mIsSoundPhoto = isSoundPhoto;
        this.mAvContentType = contentType;
        // Each check is a case-sensitive suffix test on the title, with HEIF accepted in either
        // case; the title must not be null.
        if (this.mTitle.endsWith(".JPG")) {
            if (this.mIsSoundPhoto) {
                this.mContentType = EnumCdsItemType.sound_photo;
            } else {
                this.mContentType = EnumCdsItemType.jpeg;
            }
        } else if (this.mTitle.endsWith(".MPO")) {
            this.mContentType = EnumCdsItemType.mpo;
        } else if (this.mTitle.endsWith(".ARW")) {
            this.mContentType = EnumCdsItemType.raw;
        } else if (this.mTitle.endsWith(".MP4")) {
            // Only movies whose content type is exactly XAVC S or XAVC are classified by their
            // resources; any other MP4 becomes movie_mp4.
            if (this.mAvContentType.equals("XAVC S") || this.mAvContentType.equals("XAVC")) {
                this.mRes.size();
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                // Classify the movie by the kinds of resources it offers.
                boolean hasProxy = false;
                boolean hasXavcHs = false;
                boolean hasHighBitrateXavcS = false;
                boolean hasLowBitrateXavcS = false;
                // A proxy of either family sets hasProxy; a non-proxy XAVC S resource counts as
                // low bitrate when isCopyable holds and as high bitrate otherwise. Other profiles
                // are ignored.
                for (ResTag resTag : this.mRes.values()) {
                    AVCParameter aVCParameter = resTag.mAVCParameter;
                    if (aVCParameter.isXAVCHS()) {
                        if (aVCParameter.isProxy()) {
                            hasProxy = true;
                        } else {
                            hasXavcHs = true;
                        }
                    } else if (aVCParameter.isXAVCS()) {
                        if (aVCParameter.isProxy()) {
                            hasProxy = true;
                        } else if (aVCParameter.isCopyable()) {
                            hasLowBitrateXavcS = true;
                        } else {
                            hasHighBitrateXavcS = true;
                        }
                    }
                }
                if (hasProxy) {
                    // Precedence runs XAVCHS, then low bitrate, then high bitrate: an XAVCHS
                    // stream plus a proxy gives movie_xavchs_and_proxy, and a proxy alone gives
                    // movie_proxy.
                    this.mContentType = !hasXavcHs ? !hasLowBitrateXavcS ? !hasHighBitrateXavcS ? EnumCdsItemType.movie_proxy : EnumCdsItemType.movie_high_bitrate_xavcs_and_proxy : EnumCdsItemType.movie_low_bitrate_xavcs_and_proxy : EnumCdsItemType.movie_xavchs_and_proxy;
                } else {
                    // With no proxy and no XAVCHS or low-bitrate resource, this picks
                    // movie_high_bitrate_xavcs.
                    this.mContentType = !hasXavcHs ? !hasLowBitrateXavcS ? EnumCdsItemType.movie_high_bitrate_xavcs : EnumCdsItemType.movie_low_bitrate_xavcs : EnumCdsItemType.movie_xavchs;
                }
            } else {
                this.mContentType = EnumCdsItemType.movie_mp4;
            }
        } else if (this.mTitle.endsWith(".MTS")) {
            this.mContentType = EnumCdsItemType.movie_avchd;
        } else if (this.mTitle.endsWith(".hif") || this.mTitle.endsWith(".HIF")) {
            this.mContentType = EnumCdsItemType.heif;
        } else {
            // No branch above matched, so no type is assigned here beyond the Unknown default.
            Assertions2.shouldNeverReachHere();
        }
        this.mContentType.name();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!TextUtils.isEmpty(this.mDate)) {
            try {
                // The pattern has no zone and uses the US locale so that digits parse the same on
                // every device.
                this.mDateTime.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(this.mDate));
                CameraApp cameraApp = CameraApp.mInstance;
                DateFormat longDateFormat = android.text.format.DateFormat.getLongDateFormat(cameraApp);
                DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(cameraApp);
                // Joins the device's long date format and time format with a space.
                this.mCreatedTime = longDateFormat.format(this.mDateTime.getTime()) + " " + timeFormat.format(this.mDateTime.getTime());
            } catch (ParseException e) {
                // On a parse failure mDateTime keeps its starting time and mCreatedTime stays
                // empty.
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            }
        }
    }

    public final String getFileSize() {
        // Returns the size of the first resource that has one; HashMap order is not fixed, so when
        // several resources have a size, which one is returned is not defined.
        for (ResTag resTag : this.mRes.values()) {
            if (!TextUtils.isEmpty(resTag.mSize)) {
                return resTag.mSize;
            }
        }
        Assertions2.shouldNeverReachHere();
        return "";
    }

    public final String getUrl(int type) {
        // The type is a 1-based ordinal; 0 means no type was given.
        if (type == 0) {
            // Throwing null raises a NullPointerException for type 0.
            throw null;
        }
        // After the shift, types 1 to 3 read the JPEG thumbnail, small and large images, types 4,
        // 5 and 11 read the original, and types 9 and 10 read the HEIF thumbnail and large image;
        // getUrl(3), for example, returns the JPEG_LRG URL. A missing key gives null.
        switch (type - 1) {
            case 0:
                if (this.mRes.containsKey("JPEG_TN")) {
                    return this.mRes.get("JPEG_TN").mUrl;
                }
                return null;
            case 1:
                if (this.mRes.containsKey("JPEG_SM")) {
                    return this.mRes.get("JPEG_SM").mUrl;
                }
                return null;
            case 2:
                if (this.mRes.containsKey("JPEG_LRG")) {
                    return this.mRes.get("JPEG_LRG").mUrl;
                }
                return null;
            case 3:
            case 4:
            case 10:
                if (this.mRes.containsKey("PN_ORIGINAL")) {
                    return this.mRes.get("PN_ORIGINAL").mUrl;
                }
                return null;
            case 5:
                // Prefers a non-proxy XAVC S resource and falls back to the original.
                for (ResTag resTag : this.mRes.values()) {
                    AVCParameter aVCParameter = resTag.mAVCParameter;
                    if (aVCParameter.isXAVCS() && !aVCParameter.isProxy()) {
                        return resTag.mUrl;
                    }
                }
                if (this.mRes.containsKey("PN_ORIGINAL")) {
                    return this.mRes.get("PN_ORIGINAL").mUrl;
                }
                return null;
            case 6:
                // Returns a proxy of either XAVC family.
                for (ResTag proxyResTag : this.mRes.values()) {
                    AVCParameter proxyParameter = proxyResTag.mAVCParameter;
                    if ((proxyParameter.isXAVCHS() || proxyParameter.isXAVCS()) && proxyParameter.isProxy()) {
                        return proxyResTag.mUrl;
                    }
                }
                return null;
            case 7:
                for (ResTag xavcHsResTag : this.mRes.values()) {
                    AVCParameter xavcHsParameter = xavcHsResTag.mAVCParameter;
                    if (xavcHsParameter.isXAVCHS() && !xavcHsParameter.isProxy()) {
                        return xavcHsResTag.mUrl;
                    }
                }
                return null;
            case 8:
                if (this.mRes.containsKey("HEIF_TN")) {
                    return this.mRes.get("HEIF_TN").mUrl;
                }
                return null;
            case 9:
                if (this.mRes.containsKey("HEIF_LRG")) {
                    return this.mRes.get("HEIF_LRG").mUrl;
                }
                return null;
            default:
                // Types above 11, and negative types, end up here.
                Assertions2.shouldNeverReachHere();
                return null;
        }
    }

    @Override
    public final String toString() {
        return this.mTitle + "(" + this.mId + ")";
    }
}
