/*
 * Holds what is remembered about one camera connection: model, SSID, MAC address, camera and lens
 * firmware, installed camera apps, camera type, category and the first and latest connection
 * dates. The class is Serializable, but the three service URLs are transient. After an instance is
 * restored they are null, so every isAvailable check reports false until the URLs are set again.
 * compareTo orders instances newest-first by latest date, so sorting a list puts the most recent
 * connection at the front.
 */
package com.draratro.playmemories.mobile.info.connection;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.Consts;
import com.draratro.playmemories.mobile.common.device.InstalledPlayMemoriesCameraApps;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.GregorianCalendar;

public class CameraConnectionInfoData implements Comparable<CameraConnectionInfoData>, Serializable {
    private static final long serialVersionUID = 459805495478764152L;

    private String modelName;
    private GregorianCalendar latestConnectedDate;
    /**
     * Set only in the constructor and has no setter. If the constructor got a null date,
     * getFirstConnectedDate substitutes a fixed default.
     */
    private GregorianCalendar mFirstConnectedDate;
    private String ssid;
    private String macAddress;
    private String fwVersion;
    private String PmcaPfVersion;
    private String lensModelNumber;
    private String lensFwVersion;
    private ArrayList<InstalledPlayMemoriesCameraApps> installedCameraAppsList;

    private Consts.CameraType mCameraType;
    private String mCategory;

    private transient boolean mIsAvailableGuide;
    private boolean mIsDidXmlAvailable;

    /**
     * Each isAvailable method just tests its URL for null. Because the URLs are transient, they
     * are lost through serialization.
     */
    private transient String mAccessoryUrl;
    private transient String mPlayMemoriesMobileUrl;
    private transient String mGuideUrl;

    /**
     * The apps list and the calendar are stored as references, so later changes the caller makes
     * to them show up in this record.
     */
    public CameraConnectionInfoData(
            final String modelName,
            final GregorianCalendar latestConnectedDate,
            final String ssid,
            final String macAddress,
            final String fwVersion,
            final ArrayList<InstalledPlayMemoriesCameraApps> installedPmcaList,
            final String pmcaPfVersion,
            final String lensModelNumber,
            final String lensFwVersion,
            final Consts.CameraType cameraType,
            final String category,
            final boolean isDidXmlAvailable) {

        this.modelName = modelName;
        this.latestConnectedDate = latestConnectedDate;
        this.ssid = ssid;
        this.macAddress = macAddress;
        this.fwVersion = fwVersion;
        this.installedCameraAppsList = installedPmcaList;
        this.PmcaPfVersion = pmcaPfVersion;
        this.lensModelNumber = lensModelNumber;
        this.lensFwVersion = lensFwVersion;
        this.mCameraType = cameraType;
        this.mCategory = category;
        this.mIsDidXmlAvailable = isDidXmlAvailable;

        // Both date fields now point to the same calendar object. Changing it in place moves the
        // first date as well, until setLatestDate swaps in a new calendar.
        this.mFirstConnectedDate = this.latestConnectedDate;
    }

    @Override
    public int compareTo(final CameraConnectionInfoData cameraConnectionInfoData) {
        int result = 0;
        if (null != cameraConnectionInfoData
                && null != this.latestConnectedDate) {
            final GregorianCalendar compareDate = cameraConnectionInfoData.getLatestDate();
            if (null != compareDate) {
                result = compareDate.compareTo(this.latestConnectedDate);
            }
        }
        return result;
    }

    public String getAccessoryUrl() {
        return this.mAccessoryUrl;
    }

    public Consts.CameraType getCameraType() {
        return this.mCameraType;
    }

    public String getCategory() {
        return this.mCategory;
    }

    public GregorianCalendar getFirstConnectedDate() {
        GregorianCalendar firstConnectedDate;

        if (null != this.mFirstConnectedDate) {
            firstConnectedDate = this.mFirstConnectedDate;
        } else {
            // Months are zero-based in GregorianCalendar, so this is 1 January 2000. A new object
            // is built on each call, so changing it does not affect the record.
            firstConnectedDate = new GregorianCalendar(2000, 0, 1);
        }
        return firstConnectedDate;
    }

    public String getFwVersion() {
        return this.fwVersion;
    }

    public String getGuideUrl() {
        return this.mGuideUrl;
    }

    public ArrayList<InstalledPlayMemoriesCameraApps> getInstalledPmcaList() {
        return this.installedCameraAppsList;
    }

    public GregorianCalendar getLatestDate() {
        return this.latestConnectedDate;
    }

    public String getLensFwVersion() {
        return this.lensFwVersion;
    }

    public String getLensModelNumber() {
        return this.lensModelNumber;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    public String getModelName() {
        return this.modelName;
    }

    public String getPlayMemoriesMobileUrl() {
        return this.mPlayMemoriesMobileUrl;
    }

    public String getPmcaPfVersion() {
        return this.PmcaPfVersion;
    }

    public String getSSID() {
        return this.ssid;
    }

    public boolean isAvailableAccessory() {
        return null != this.mAccessoryUrl ? true : false;
    }

    public boolean isAvailableGuide() {
        return null != this.mGuideUrl ? true : false;
    }

    public boolean isAvailablePlayMemoriesMobile() {
        return null != this.mPlayMemoriesMobileUrl ? true : false;
    }

    public boolean isIsDidXmlAvailable() {
        return this.mIsDidXmlAvailable;
    }

    public void setAccessoryUrl(final String accessoryUrl) {
        this.mAccessoryUrl = accessoryUrl;
    }

    public void setCameraType(final Consts.CameraType cameraType) {
        this.mCameraType = cameraType;
    }

    public void setCategory(final String category) {
        this.mCategory = category;
    }

    public void setFwVersion(final String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public void setGuideUrl(final String guideUrl) {
        this.mGuideUrl = guideUrl;
    }

    public void setInstalledPmcaList(final ArrayList<InstalledPlayMemoriesCameraApps> installedCameraApps) {
        this.installedCameraAppsList = installedCameraApps;
    }

    public void setIsAvailableGuide(final boolean available) {
        Assertions2.notImplemented();
    }

    public void setIsDidXmlAvailable(final boolean isDidXmlAvailable) {
        this.mIsDidXmlAvailable = isDidXmlAvailable;
    }

    /**
     * Replaces only the latest date. The first connected date keeps the calendar given to the
     * constructor.
     */
    @SuppressWarnings("hiding")
    public void setLatestDate(final GregorianCalendar latestConnectedDate) {
        this.latestConnectedDate = latestConnectedDate;
    }

    public void setLensFwVersion(final String lensFwVersion) {
        this.lensFwVersion = lensFwVersion;
    }

    public void setLensModelNumber(final String lensModel) {
        this.lensModelNumber = lensModel;
    }

    public void setMacAddress(final String macAddress) {
        this.macAddress = macAddress;
    }

    public void setModelName(final String modelName) {
        this.modelName = modelName;
    }

    public void setPlayMemoriesMobileUrl(final String playMemoriesMobileUrl) {
        this.mPlayMemoriesMobileUrl = playMemoriesMobileUrl;
    }

    public void setPmcaPfVersion(final String pmcaPfVersion) {
        this.PmcaPfVersion = pmcaPfVersion;
    }

    public void setSsid(final String ssid) {
        this.ssid = ssid;
    }
}
