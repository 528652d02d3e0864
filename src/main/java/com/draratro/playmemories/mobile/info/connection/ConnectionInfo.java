/*
 * Keeps an in-memory record of cameras the app has connected to. Each new connection is merged
 * into a stored entry with the same model name, or appended if there is none. The list is then
 * sorted and trimmed to five entries. A single shared instance sits in a static field: deserialize
 * hands it out, or a fresh empty instance when none is set, and serialize replaces it. add runs
 * the filter, merge, sort and trim steps. delete removes entries by MAC address and
 * deleteDuplicateData keeps one entry per MAC, and both then store the instance back through
 * serialize.
 */
package com.draratro.playmemories.mobile.info.connection;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.device.InstalledPlayMemoriesCameraApps;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import com.kotlin.reflect.CameraDeviceUtils;

public class ConnectionInfo implements Serializable {
    /**
     * Shared instance read by deserialize and assigned by serialize; both methods only read or
     * assign this field and neither writes bytes anywhere.
     */
    private static ConnectionInfo connectionInfo = null;
    private static final long serialVersionUID = 7325605523185043726L;
    /**
     * Connection entries in sort order; updateCameraConnectionInfoData re-sorts after every
     * accepted add and cuts the tail so at most five remain.
     */
    private final ArrayList<CameraConnectionInfoData> mCameraConnectionInfoList = new ArrayList<CameraConnectionInfoData>();

    /**
     * Returns the stored shared instance, or a new empty one when none is set; that new one is not
     * stored, so changes to it are lost unless it is later passed to serialize.
     */
    public static ConnectionInfo deserialize() {
        if (connectionInfo == null) {
            return new ConnectionInfo();
        }
        return connectionInfo;
    }

    /**
     * Rejects a null or empty SSID outright; otherwise the SSID is turned into a device type and
     * only the listed types are excluded.
     */
    private boolean isAllowedCamera(final String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return false;
        }

        // Device types 9, 10 and 11 are not recorded.
        int deviceType = CameraDeviceUtils.deviceTypeIgnoringLsc(ssid);
        switch (deviceType) {
            case 9:
            case 10:
            case 11:
                ClassNameUtil.trimTag("CONNECTION_INFO");
                return false;
            default:
                break;
        }
        return true;
    }

    /**
     * Two entries match only when both exist and carry non-empty model names that are equal
     * ignoring case, so "ABC" matches "abc"; entries without a model name never match anything.
     */
    private boolean isSameMandatoryDataFound(final CameraConnectionInfoData checkData, final CameraConnectionInfoData newData) {
        if (checkData == null || newData == null) {
            return false;
        }

        if (TextUtils.isEmpty(checkData.getModelName()) || TextUtils.isEmpty(newData.getModelName())) {
            return false;
        }

        String checkModeName = checkData.getModelName();
        String newModelName = newData.getModelName();

        return checkModeName.equalsIgnoreCase(newModelName);
    }

    /**
     * Merges the incoming data into the first stored entry with the same model name and returns
     * true. It returns false, so the caller appends instead, when the list is empty, no model
     * matches, or the incoming MAC address is empty. Example: a stored entry with model "ABC" and
     * incoming "abc" with a MAC set is updated in place.
     */
    private boolean overwriteCameraConnectionInfoData(final CameraConnectionInfoData list) {
        if (list == null || mCameraConnectionInfoList == null) {
            return false;
        }

        int listSize = mCameraConnectionInfoList.size();
        if (listSize > 0) {
            for (CameraConnectionInfoData checkData : mCameraConnectionInfoList) {
                // An incoming entry without a MAC address is never merged, so it always ends up
                // appended.
                if (!TextUtils.isEmpty(list.getMacAddress())) {
                    if (isSameMandatoryDataFound(checkData, list)) {
                        updatCameraConnectionContent(checkData, list);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void serialize(final ConnectionInfo addCameraData) {
        connectionInfo = addCameraData;
    }

    /**
     * Copies the firmware version, installed PMCA list and PMCA PF version only when the incoming
     * value is non-empty or non-null, so missing fields leave the current values as they were.
     */
    private void setPmcaInfo(final CameraConnectionInfoData current, final CameraConnectionInfoData list) {
        if (!TextUtils.isEmpty(list.getFwVersion())) {
            current.setFwVersion(list.getFwVersion());
        }

        if (list.getInstalledPmcaList() != null) {
            current.setInstalledPmcaList(list.getInstalledPmcaList());
        }

        if (!TextUtils.isEmpty(list.getPmcaPfVersion())) {
            current.setPmcaPfVersion(list.getPmcaPfVersion());
        }
    }

    /**
     * Walks every entry, formatting its latest date with the pattern below and reading each field,
     * including every installed app of an entry; every entry must have a non-null latest date
     * here, since its time is formatted.
     */
    private void showCameraConnectionList(final ArrayList<CameraConnectionInfoData> list) {
        ClassNameUtil.trimTag("CONNECTION_INFO");

        if (list == null) {
            ClassNameUtil.trimTag("CONNECTION_INFO");
            ClassNameUtil.trimTag("CONNECTION_INFO");
            return;
        }

        for (CameraConnectionInfoData data : list) {
            new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).format(data.getLatestDate().getTime());
            ClassNameUtil.trimTag("CONNECTION_INFO");
            data.getSSID();
            ClassNameUtil.trimTag("CONNECTION_INFO");
            data.getMacAddress();
            ClassNameUtil.trimTag("CONNECTION_INFO");
            data.getModelName();
            ClassNameUtil.trimTag("CONNECTION_INFO");
            data.getFwVersion();
            ClassNameUtil.trimTag("CONNECTION_INFO");

            ArrayList<InstalledPlayMemoriesCameraApps> apps = data.getInstalledPmcaList();
            ClassNameUtil.trimTag("CONNECTION_INFO");
            if (apps != null) {
                for (InstalledPlayMemoriesCameraApps app : apps) {
                    app.getNum();
                    ClassNameUtil.trimTag("CONNECTION_INFO");
                    app.getAppName();
                    ClassNameUtil.trimTag("CONNECTION_INFO");
                    app.getAppVersion();
                    ClassNameUtil.trimTag("CONNECTION_INFO");
                    ClassNameUtil.trimTag("CONNECTION_INFO");
                }
            }
            data.getPmcaPfVersion();
            ClassNameUtil.trimTag("CONNECTION_INFO");
            data.getLensModelNumber();
            ClassNameUtil.trimTag("CONNECTION_INFO");
            data.getLensFwVersion();
            ClassNameUtil.trimTag("CONNECTION_INFO");

            if (data.isAvailableGuide()) {
                data.getGuideUrl();
                ClassNameUtil.trimTag("CONNECTION_INFO");
            }

            if (data.getCameraType() != null) {
                data.getCameraType().toString();
                ClassNameUtil.trimTag("CONNECTION_INFO");
            }
            ClassNameUtil.trimTag("CONNECTION_INFO");
        }
        ClassNameUtil.trimTag("CONNECTION_INFO");
    }

    /**
     * Returns without changing anything when the incoming SSID is empty, although
     * overwriteCameraConnectionInfoData still reports a merge, so such data is neither copied nor
     * appended.
     */
    private void updatCameraConnectionContent(final CameraConnectionInfoData checkCameraData,
            final CameraConnectionInfoData listData) {
        if (checkCameraData == null || listData == null) {
            return;
        }

        String listSsid = listData.getSSID();
        if (TextUtils.isEmpty(listSsid)) {
            return;
        }

        String checkSsid = checkCameraData.getSSID();
        boolean isClear = false;
        // A stored entry whose SSID is empty or differs from the incoming one has its firmware and
        // PMCA fields cleared first, so values gathered under the old SSID survive only if
        // setPmcaInfo brings in new ones.
        if (TextUtils.isEmpty(checkSsid) || !checkSsid.equals(listSsid)) {
            isClear = true;
        }

        if (isClear) {
            ClassNameUtil.trimTag("CONNECTION_INFO");
            checkCameraData.setFwVersion("");
            checkCameraData.setInstalledPmcaList(null);
            checkCameraData.setPmcaPfVersion("");
        }

        setPmcaInfo(checkCameraData, listData);
        // These fields are copied even when the incoming values are empty or null; the stored
        // model name is never replaced, so it keeps its original letter case.
        checkCameraData.setLatestDate(listData.getLatestDate());
        checkCameraData.setSsid(listSsid);
        checkCameraData.setMacAddress(listData.getMacAddress());
        checkCameraData.setLensModelNumber(listData.getLensModelNumber());
        checkCameraData.setLensFwVersion(listData.getLensFwVersion());

        checkCameraData.setIsDidXmlAvailable(listData.isIsDidXmlAvailable());
        checkCameraData.setCameraType(listData.getCameraType());
    }

    private void updateCameraConnectionInfoData(final CameraConnectionInfoData list) {
        if (list == null) {
            return;
        }

        boolean overwrite = overwriteCameraConnectionInfoData(list);
        if (!overwrite) {
            mCameraConnectionInfoList.add(list);
        }

        // Collections.sort uses the entries' own natural ordering, so which five survive the cut
        // below depends on that ordering.
        Collections.sort(mCameraConnectionInfoList);
        ClassNameUtil.trimTag("CONNECTION_INFO");
        showCameraConnectionList(mCameraConnectionInfoList);

        // Keep at most five entries.
        if (mCameraConnectionInfoList.size() > 5) {
            // Removing from the last index downward keeps the lower indexes stable; with seven
            // entries, indexes 6 and 5 go and 0 to 4 stay.
            for (int index = (mCameraConnectionInfoList.size()) - 1; index > 4; index--) {
                mCameraConnectionInfoList.remove(index);
            }
        }
    }

    /**
     * Null data is ignored, and data with an empty model name goes to
     * Assertions2.shouldNeverReachHere instead of being stored. Otherwise an allowed SSID leads to
     * the merge, sort and trim. Unlike delete and deleteDuplicateData, this does not pass the
     * instance to serialize.
     */
    public void add(final CameraConnectionInfoData addCameraData) {
        ClassNameUtil.trimTag("CONNECTION_INFO");
        if (addCameraData == null) {
            return;
        }

        if (TextUtils.isEmpty(addCameraData.getModelName())) {
            Assertions2.shouldNeverReachHere();
        } else if (isAllowedCamera(addCameraData.getSSID())) {
            ClassNameUtil.trimTag("CONNECTION_INFO");
            showCameraConnectionList(mCameraConnectionInfoList);
            updateCameraConnectionInfoData(addCameraData);
            ClassNameUtil.trimTag("CONNECTION_INFO");
            showCameraConnectionList(mCameraConnectionInfoList);
        }
    }

    /**
     * For each listed MAC, removes at most one entry, the first whose MAC matches ignoring case;
     * entries with no MAC are skipped, and a null or empty list returns before serialize is
     * called.
     */
    public void delete(final List<String> macAddressList) {
        ClassNameUtil.trimTag("CONNECTION_INFO");
        if (macAddressList == null || macAddressList.size() <= 0) {
            return;
        }
        showCameraConnectionList(mCameraConnectionInfoList);

        for (String mac : macAddressList) {
            Iterator<CameraConnectionInfoData> ite = mCameraConnectionInfoList.iterator();
            while (ite.hasNext()) {
                CameraConnectionInfoData data = ite.next();
                if (TextUtils.isEmpty(data.getMacAddress())) {
                    continue;
                }

                if (data.getMacAddress().equalsIgnoreCase(mac)) {
                    // Iterator.remove avoids a ConcurrentModificationException, and the break then
                    // moves on to the next listed MAC, so a MAC listed twice can remove two
                    // entries.
                    ite.remove();
                    data.getMacAddress();
                    ClassNameUtil.trimTag("CONNECTION_INFO");
                    break;
                }
            }
        }
        serialize(this);
        ClassNameUtil.trimTag("CONNECTION_INFO");
        showCameraConnectionList(mCameraConnectionInfoList);
    }

    /**
     * Keeps the first entry for each MAC and removes entries with an empty MAC; the check uses
     * exact, case-sensitive string matching, unlike delete. Example: MACs A, B, A and empty leave
     * the first A and B.
     */
    public void deleteDuplicateData() {
        ClassNameUtil.trimTag("CONNECTION_INFO");
        ArrayList<String> checkList = new ArrayList<String>();

        Iterator<CameraConnectionInfoData> ite = mCameraConnectionInfoList.iterator();
        while (ite.hasNext()) {
            CameraConnectionInfoData checkCameraData = ite.next();
            String checkMac = checkCameraData.getMacAddress();

            if (TextUtils.isEmpty(checkMac)) {
                checkCameraData.getSSID();
                Assertions2.shouldNeverReachHere();
                ite.remove();
            } else {
                if (checkList.contains(checkMac)) {
                    ite.remove();
                } else {
                    checkList.add(checkMac);
                }
            }
        }
        serialize(this);
        ClassNameUtil.trimTag("CONNECTION_INFO");
        showCameraConnectionList(mCameraConnectionInfoList);
    }

    /**
     * Returns the internal list itself, so callers that modify it change this instance's entries
     * directly.
     */
    public ArrayList<CameraConnectionInfoData> get() {
        AdbLog.trace();
        return mCameraConnectionInfoList;
    }
}
