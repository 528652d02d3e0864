/*
 * Records a camera and the lens it was connected with: camera model and firmware, lens number,
 * name and firmware, a LensInfo list, a category, the latest connection date and a map from
 * function names to URLs. isCscsFunctionAvailable and getCscsFuntionUrl look up that map, and
 * setCscsUrlMap replaces it. compareTo uses the same newest-first ordering by latest date as the
 * camera connection record.
 */
package com.draratro.playmemories.mobile.info.connection;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.common.device.LensInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class CameraConnectionLens implements Comparable<CameraConnectionLens>, Serializable {
    private static final long serialVersionUID = -2806250051794780279L;

    /**
     * Starts empty in the constructor. setCscsUrlMap can replace it with any map, including null,
     * so both lookups check for null first.
     */
    private HashMap<String, String> mCscsUrlMap;
    /**
     * Only the camera model and camera firmware are final, so they cannot change after
     * construction.
     */
    private final String mFwVersion;
    private final String mModelName;
    private GregorianCalendar mLatestConnectedDate;
    private String mLensFwVersion;
    private String mLensModelName;
    private String mLensModelNumber;
    private String mMacAddress;
    private ArrayList<LensInfo> mLensInfoList;
    private String mCategory;

    public CameraConnectionLens(
            final String modelName,
            final GregorianCalendar gregorianCalendar,
            final String macAddress,
            final String fwVersion,
            final ArrayList<LensInfo> lensInfoList,
            final String lensModelNumber,
            final String lensFwVersion,
            final String lensModelName,
            final String category) {
        this.mCscsUrlMap = new HashMap<String, String>();
        this.mLensInfoList = new ArrayList<LensInfo>();
        this.mModelName = modelName;
        this.mLatestConnectedDate = gregorianCalendar;
        this.mMacAddress = macAddress;
        this.mFwVersion = fwVersion;
        // Keeps the caller's list reference, which may be null.
        this.mLensInfoList = lensInfoList;
        this.mLensModelNumber = lensModelNumber;
        this.mLensFwVersion = lensFwVersion;
        this.mLensModelName = lensModelName;
        this.mCategory = category;
    }

    public String getCategory() {
        return this.mCategory;
    }

    /**
     * The trimTag results are discarded, so only the map decides the result. It is the URL mapped
     * to funtion, or null when the map is null, lacks the key, or maps the key to null.
     */
    public String getCscsFuntionUrl(final String funtion) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        final HashMap<String, String> cscsUrlMap = this.getCscsUrlMap();
        String result = null;
        if (null != cscsUrlMap) {
            if (cscsUrlMap.containsKey(funtion)) {
                result = cscsUrlMap.get(funtion);
            }
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        } else {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        }
        return result;
    }

    public HashMap<String, String> getCscsUrlMap() {
        return this.mCscsUrlMap;
    }

    public String getFwVersion() {
        return this.mFwVersion;
    }

    public GregorianCalendar getLatestConnectedDate() {
        return this.mLatestConnectedDate;
    }

    public String getLensFwVersion() {
        return this.mLensFwVersion;
    }

    public ArrayList<LensInfo> getLensInfoList() {
        return this.mLensInfoList;
    }

    public String getLensModelName() {
        return this.mLensModelName;
    }

    public String getLensModelNumber() {
        return this.mLensModelNumber;
    }

    public String getMacAddress() {
        return this.mMacAddress;
    }

    public String getModelName() {
        return this.mModelName;
    }

    /**
     * Checks only that the key is present. A function mapped to a null URL still counts as
     * available, while getCscsFuntionUrl returns null for it.
     */
    public boolean isCscsFunctionAvailable(final String funtion) {
        boolean result = false;
        final HashMap<String, String> cscsUrlMap = this.getCscsUrlMap();
        if (null != cscsUrlMap) {
            result = cscsUrlMap.containsKey(funtion);
        }
        return result;
    }

    public void setCategory(final String category) {
        this.mCategory = category;
    }

    public void setCscsUrlMap(final HashMap<String, String> cscsUrlMap) {
        this.mCscsUrlMap = cscsUrlMap;
    }

    public void setLatestConnectedDate(final GregorianCalendar latestConnectedDate) {
        this.mLatestConnectedDate = latestConnectedDate;
    }

    public void setLensInfoList(final ArrayList<LensInfo> lensInfo) {
        this.mLensInfoList = lensInfo;
    }

    public void setLensModeName(final String lensModelName) {
        this.mLensModelName = lensModelName;
    }

    public void setMacAddress(final String macAddress) {
        this.mMacAddress = macAddress;
    }

    @Override
    public int compareTo(final CameraConnectionLens cameraConnectionLens) {
        int result = 0;
        if (null != cameraConnectionLens
                && null != this.mLatestConnectedDate) {
            final GregorianCalendar latestConnectedDate = cameraConnectionLens.getLatestConnectedDate();
            if (null != latestConnectedDate) {
                result = latestConnectedDate.compareTo(this.mLatestConnectedDate);
            }
        }
        return result;
    }
}
