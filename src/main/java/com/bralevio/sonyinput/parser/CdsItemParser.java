/*
 * Holds one item as CdsItemListParser filled it and derives from its resources what listing and
 * import need: the original resource, a cover URL, the extension, a video length, the media kind
 * and the target path. isImage and isVideo trust a resource's MIME type when there is one and
 * otherwise fall back to the title's extension. The check flag and the import state and progress
 * are plain mutable fields that callers set.
 */
package com.bralevio.sonyinput.parser;

import com.bralevio.sonyinput.response.ResTag;
import com.bralevio.sonyinput.util.PathLib;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One item (file) of the camera's ContentDirectory, with its resources and import state.
 */
public class CdsItemParser {
    public String mId;
    public String mParentId;
    public String mTitle;
    /** yyyy-MM-dd'T'HH:mm:ss */
    public String mDate;
    public String mClass;
    /**
     * Filled by CdsItemListParser in the order the res elements appear.
     */
    public final List<ResTag> mResList = new ArrayList<>();
    private boolean check;
    /** 1 importing, 2 imported, -2 failed. */
    private int importState;
    private int importProgress;

    /**
     * The resource of the file itself (profile PN_ORIGINAL), or null.
     */
    public ResTag getOriginalResTag() {
        for (ResTag resTag : mResList) {
            // An exact profile match; the first such resource wins.
            if ("PN_ORIGINAL".equals(resTag.mDlnaOrgPn)) {
                return resTag;
            }
        }
        return null;
    }

    /**
     * URL of the thumbnail resource (a *_TN profile), else of the first resource.
     */
    public String getCover() {
        for (ResTag resTag : mResList) {
            // mDlnaOrgPn stays null when protocolInfo carried no DLNA.ORG_PN, hence the check.
            if (resTag.mDlnaOrgPn != null && resTag.mDlnaOrgPn.endsWith("_TN")) {
                return resTag.getOriginalUrl();
            }
        }
        // The first resource is the fallback, so the result is null only when the item has no res
        // at all.
        return mResList.isEmpty() ? null : mResList.get(0).getOriginalUrl();
    }

    public String getTitleName() {
        return mTitle;
    }

    /**
     * The file's extension in upper case, e.g. JPG or MP4.
     */
    public String getMediaFormat() {
        if (mTitle == null || mTitle.lastIndexOf('.') < 0) {
            return "";
        }
        // "DSC0001.jpg" gives "JPG", "a.tar.gz" gives "GZ", and a trailing dot as in "a." gives
        // "".
        return mTitle.substring(mTitle.lastIndexOf('.') + 1).toUpperCase(Locale.ROOT);
    }

    /**
     * Duration of a video as H:MM:SS text, empty for photos.
     */
    public String getVideoTime() {
        ResTag original = getOriginalResTag();
        // When there is no original resource, isVideo(null) decides by the extension, and the null
        // check then still returns "".
        if (!isVideo(original) || original == null || original.mDuration == null) {
            return "";
        }
        try {
            String[] hms = original.mDuration.split(":");
            long seconds = 0;
            for (String part : hms) {
                // Each ':' field shifts the total by 60, for example "0:01:05.500" gives 0, then
                // 1, then 65; fractions are cut off, not rounded.
                seconds = seconds * 60 + (long) Double.parseDouble(part);
            }
            return LazyUtils.parseHmsLongTime(seconds);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public boolean isImage(ResTag resTag) {
        if (resTag != null && resTag.mMimeType != null) {
            return resTag.mMimeType.startsWith("image/");
        }
        String format = getMediaFormat();
        return "JPG".equals(format) || "JPEG".equals(format) || "ARW".equals(format) || "HIF".equals(format) || "MPO".equals(format);
    }

    public boolean isVideo(ResTag resTag) {
        if (resTag != null && resTag.mMimeType != null) {
            return resTag.mMimeType.startsWith("video/");
        }
        String format = getMediaFormat();
        return "MP4".equals(format) || "MTS".equals(format);
    }

    /**
     * Where the imported file is written.
     */
    public String getLocationPath() {
        // getName drops any folder part of the title, so "DCIM/a.jpg" becomes "a.jpg"; a null
        // title becomes the name "null".
        return PathLib.getInputDir() + File.separator + new File(String.valueOf(mTitle)).getName();
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getImportState() {
        return importState;
    }

    public void setImportState(int importState) {
        this.importState = importState;
    }

    public int getImportProgress() {
        return importProgress;
    }

    public void setImportProgress(int importProgress) {
        this.importProgress = importProgress;
    }
}
