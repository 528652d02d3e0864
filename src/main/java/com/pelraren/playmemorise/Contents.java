/*
 * Holds app-wide static state and file-name patterns; mSsid is mutable and shared, and the
 * account-cancel screen resets it to an empty string after a successful logout.
 */
package com.pelraren.playmemorise;

import com.dalbelia.basemodule.utils.AutoUpDataUtil;

public class Contents {

    public static AutoUpDataUtil.UpDataInfo upDataInfo = null;

    /**
     * Only all-lowercase or all-uppercase extensions match, so "photo.Jpg" fails; the image and
     * video patterns below split this same list into two groups.
     */
    public static final String CAMERA_REGEX = "(.*)(\\.jpg|\\.jpeg|\\.png|\\.JPG|\\.JPEG|\\.PNG|\\.ARW|\\.arw|\\.HEIF|\\.heif|\\.HIF|\\.hif|\\.mp4|\\.MP4|\\.mts|\\.MTS)$";
    public static final String CAMERA_REGEX_IMAGE = "(.*)(\\.jpg|\\.jpeg|\\.png|\\.JPG|\\.JPEG|\\.PNG|\\.ARW|\\.arw|\\.HEIF|\\.heif|\\.HIF|\\.hif)$";
    public static final String CAMERA_REGEX_VIDEO = "(.*)(\\.mp4|\\.MP4|\\.mts|\\.MTS)$";

    public static String mSsid = "";
    public static String mSsidPassword = "";

}
