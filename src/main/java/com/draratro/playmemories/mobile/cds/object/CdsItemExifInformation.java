/*
 * Holds display metadata for one content item. Size, resolution, duration and shooting date come
 * from the browse response, while camera, lens, exposure and rating fields stay at their defaults
 * until CdsItem fills them from a downloaded preview.
 */
package com.draratro.playmemories.mobile.cds.object;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseItem;
import com.draratro.playmemories.mobile.cds.action.response.ResTag;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class CdsItemExifInformation {
    public String mDuration;
    public long mFileSize;
    public String mResolution;
    public String mShootingDate;

    public String mModelName;
    public String mLensModelName;
    public double mFNumber;
    public String mShutterSpeed;
    public double mExposureCompensation;
    public String mFocalLengthIn35mm;
    public String mIsoSeed;

    public int mRating = -1;

    public CdsItemExifInformation(final BrowseResponseItem item) {
        String str;

        if (!TextUtils.isEmpty(item.getFileSize())) {
            // An empty or null size leaves mFileSize at 0; a non-numeric string makes
            // Long.parseLong throw.
            this.mFileSize = Long.parseLong(item.getFileSize());
        }

        str = null;
        // Takes the first non-empty resolution across resource entries; none at all yields an
        // empty string.
        for (ResTag res : item.mRes.values()) {
            if (!TextUtils.isEmpty(res.mResolution)) {
                str = res.mResolution;
                break;
            }
        }
        if (str == null) {
            Assertions2.shouldNeverReachHere();
            str = "";
        }
        this.mResolution = str;

        str = "";
        for (ResTag res : item.mRes.values()) {
            if (!TextUtils.isEmpty(res.mDuration)) {
                str = res.mDuration;
                break;
            }
        }
        this.mDuration = str;

        // The pattern matches the EXIF date layout, so browse dates and EXIF dates written later
        // look alike; Locale.US keeps the digits ASCII.
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
        this.mShootingDate = format.format(item.mDateTime.getTime());
    }
}
