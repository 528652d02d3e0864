/*
 * Keeps an in-memory list of camera connection records, each carrying its own list of lens
 * entries. add checks a record and merges it into the list. A stored record with the same model
 * name (ignoring case) is overwritten in place and has its lens list merged, but only when the
 * incoming MAC address is non-empty; otherwise the incoming record gets a one-entry lens list and
 * is appended. After every merge the list is sorted and cut to its first five entries. delete
 * removes records by MAC address and then publishes this instance through serialize and
 * deserialize, which keep it in a static field rather than writing bytes.
 */
package com.draratro.playmemories.mobile.info.connection;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.Consts;
import com.draratro.playmemories.mobile.common.device.LensInfo;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CameraConnectionLensStorage extends Object implements Serializable
{
	private static final long serialVersionUID = 1171994908799553134L;
    /**
     * Set to an empty list by the constructor and later replaced by the exact reference passed to
     * setCameraConnectionInfoData.
     */
    private ArrayList<CameraConnectionInfoData> mCameraConnectionInfoList;
    /**
     * Holds the merged connection records. add caps it at five entries, and get hands out this
     * same live list.
     */
    private final ArrayList<CameraConnectionLens> mLensInfoCameraConnectionInfoList = new ArrayList<CameraConnectionLens>();
    /**
     * Shared slot filled by serialize and read by deserialize; it stays null until serialize is
     * first called.
     */
    private static CameraConnectionLensStorage cameraConnectionLensStorage;

    public CameraConnectionLensStorage() {
        mCameraConnectionInfoList = new ArrayList<CameraConnectionInfoData>();
    }

    /**
     * Appends data to candidateList when the record's MAC equals macAddress exactly, case
     * included. A null record or an empty address is ignored. The comparison is made on
     * macAddress, so a record with a null MAC simply does not match.
     */
    private void addDataToCandidateList(final CameraConnectionLens data, final String macAddress, final ArrayList<CameraConnectionLens> candidateList) {
        if (data == null || TextUtils.isEmpty(macAddress)) {
            return;
        }

        ArrayList<CameraConnectionLens> updateList = candidateList;
        if (updateList == null) {
            updateList = new ArrayList<CameraConnectionLens>();
        }

        // The stored record's MAC may be null here.
        if (macAddress.equals(data.getMacAddress())) {
            updateList.add(data);
        }
    }

    /**
     * Entry point for a new connection record. The model name is required because
     * isSameMandatoryDataFound matches stored records only by model name, so an unnamed record
     * could never be merged. Both failed checks call Assertions2.shouldNeverReachHere and then
     * return without changing the list.
     */
    public void add(final CameraConnectionLens data)
    {
        // null チェック
        if (data == null) {
            Assertions2.shouldNeverReachHere();
            return;
        }

        // マンダトリチェック
        if (TextUtils.isEmpty(data.getModelName()))
        {
            Assertions2.shouldNeverReachHere();
            return;
        }

        // showLensInfoList runs both before and after modifyLensInfoData, so it walks the list
        // once unmerged and once merged and trimmed.
        mLensInfoCameraConnectionInfoList.size();
        ClassNameUtil.trimTag("CONNECTION_INFO");
        showLensInfoList();

        // 接続情報のアップデートを行う。
        // ・アップデート対象がなければ List に追加
        modifyLensInfoData(data);

        mLensInfoCameraConnectionInfoList.size();
        ClassNameUtil.trimTag("CONNECTION_INFO");
        showLensInfoList();
    }

    /**
     * Replaces the record's lens list with a fresh one-element list built from the record's own
     * lens model number, firmware version and lens model name. When both number and name are empty
     * it returns early and leaves the existing lens list untouched. modifyLensInfoData calls it
     * before appending a record, so every new record starts with exactly one lens entry.
     */
    public static void addLensInfoList(final CameraConnectionLens data) {
        if (data == null) {
            return;
        }

        if (TextUtils.isEmpty(data.getLensModelNumber()) && TextUtils.isEmpty(data.getLensModelName())) {
            return;
        }
        final LensInfo lensInfo = new LensInfo(data.getLensModelNumber(), data.getLensFwVersion(), data.getLensModelName());
        final ArrayList<LensInfo> infoList = new ArrayList<LensInfo>();
        infoList.add(lensInfo);
        data.setLensInfoList(infoList);
    }

    /**
     * Removes every stored record whose MAC address appears in macAddressList. A null or empty
     * address list, or an empty store, ends in Assertions2.shouldNeverReachHere and changes
     * nothing.
     */
    public void delete(final List<String> macAddressList)
     {
            ClassNameUtil.trimTag("CONNECTION_INFO");

            // null チェック
            if (macAddressList == null || macAddressList.size() <= 0) {
                Assertions2.shouldNeverReachHere();
                return;
            }

            // List が空でないこと
            if (mLensInfoCameraConnectionInfoList == null || mLensInfoCameraConnectionInfoList.isEmpty()){
                Assertions2.shouldNeverReachHere();
                return;
            }

            showLensInfoList();

            // 条件に合うものだけを List からとりのぞく。
            mLensInfoCameraConnectionInfoList.removeAll(deleteCandidateFromMacAddressList(macAddressList));
            // Publishes this instance so that a later deserialize returns the list as it stands
            // after the deletion.
            serialize(this);

            ClassNameUtil.trimTag("CONNECTION_INFO");
            showLensInfoList();
        }

    /**
     * Checks every stored record against every address, so the work grows as records times
     * addresses. It returns an empty list when either side is null or empty.
     */
    private List<CameraConnectionLens> deleteCandidateFromMacAddressList(final List<String> macAddressList)
    {
      ArrayList<CameraConnectionLens> candidateList = new ArrayList<CameraConnectionLens>();
        if (mLensInfoCameraConnectionInfoList != null && !mLensInfoCameraConnectionInfoList.isEmpty()
                && macAddressList != null && macAddressList.size() > 0) {
           for (final CameraConnectionLens data : mLensInfoCameraConnectionInfoList) {
               for (final String macAddress : macAddressList) {
                   addDataToCandidateList(data, macAddress, candidateList);
               }
            }
       }
       return candidateList;
   }

    /**
     * Returns true after overwriting the first stored record whose model name matches data, and
     * false when nothing matched. It also returns false when the incoming MAC is empty, because
     * that check sits inside the loop and fails for every element. In that case modifyLensInfoData
     * appends the record instead of merging it.
     */
    private boolean overwriteLensInfoData(final CameraConnectionLens data)
    {
        boolean isModified = false;

        if (data != null && mLensInfoCameraConnectionInfoList != null)
        {
            if (mLensInfoCameraConnectionInfoList.size() > 0)
            {
                for (final CameraConnectionLens elem : mLensInfoCameraConnectionInfoList) {
                    // レンズ側に接続する際のMacアドレスがあること
                    if (!TextUtils.isEmpty(data.getMacAddress())) {
                        // マンダトリ項目のチェック
                        if (isSameMandatoryDataFound(elem, data) == true)
                        {
                            // マンダトリ項目が同じであれば情報を上書き
                            elem.setLatestConnectedDate(data.getLatestConnectedDate());
                            elem.setMacAddress(data.getMacAddress());
                            // The lens model name is copied onto the stored record itself, while
                            // updateConnectedLensInfoList below merges the incoming lens into the
                            // record's list of lens entries.
                            elem.setLensModeName(data.getLensModelName());
                            elem.setCategory(data.getCategory());
                            updateConnectedLensInfoList(elem, data);

                            // break stops at the first match, so at most one stored record is
                            // overwritten per add.
                            isModified = true;
                            break;
                        }
                    }
                }
            }
        }

        return isModified;
    }

    /**
     * Either merges data into an existing record or appends it, then sorts the whole list by
     * CameraConnectionLens's natural ordering.
     */
    private void modifyLensInfoData(final CameraConnectionLens data) {
        if (data == null) {
            return;
        }

        if (!overwriteLensInfoData(data))
        {
            // 条件に合うものがないので List に追加
            addLensInfoList(data);
            mLensInfoCameraConnectionInfoList.add(data);
        }
        // 最新情報の5レコードのみを残す設定：
        Collections.sort(mLensInfoCameraConnectionInfoList);
        // Removes from the tail down to index 5. For example, a size of 7 removes index 6 and then
        // index 5, leaving indices 0 to 4. Removing from the tail keeps the lower indices from
        // shifting during the loop.
        if (mLensInfoCameraConnectionInfoList.size() > 5)
        {
            final int size = mLensInfoCameraConnectionInfoList.size();
            for (int i = size - 1; i > 4; i--) {
                mLensInfoCameraConnectionInfoList.remove(i);
            }
        }
    }

    /**
     * Two records count as the same when both model names are non-empty and equal ignoring case,
     * so "ILCE" matches "ilce". Note that the lens-level comparisons in foundSameString are
     * case-sensitive.
     */
    private boolean isSameMandatoryDataFound(final CameraConnectionLens elememt, final CameraConnectionLens newData) {

        if (newData != null && elememt != null) {
            if (TextUtils.isEmpty(newData.getModelName()) == false && TextUtils.isEmpty(elememt.getModelName()) == false)
            {
                if (newData.getModelName().equalsIgnoreCase(elememt.getModelName()) == true) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Chooses a merge strategy from which lens fields newData carries: both number and name,
     * number only, or name only. When both are empty the lens list is left as it is. A stored
     * record whose lens list is null is not touched.
     */
    private void updateConnectedLensInfoList(final CameraConnectionLens elem, final CameraConnectionLens newData) {
        final CameraConnectionLens lensData = newData;
        if (lensData == null) {
            return ;
        }

        final ArrayList<LensInfo> lensList = elem.getLensInfoList();
        if (lensList == null) {
            return;
        }

        if (!TextUtils.isEmpty(lensData.getLensModelNumber())) {
            if (!TextUtils.isEmpty(lensData.getLensModelName())) {
                updateLensInfoModelNameAndModelNumberCase(lensList, lensData);
            } else {
                updateLensInfoOnlyModelNumberCase(lensList, lensData);
            }
        } else {
            if (!TextUtils.isEmpty(lensData.getLensModelName())) {
                updateLensInfoOnlyModelNameCase(lensList, lensData);
            }
        }

        // Sets back the same list object that was edited in place above.
        elem.setLensInfoList(lensList);
        return;
    }

    /**
     * Matches lens entries by model number only. A hit has only its firmware version refreshed; a
     * miss appends a new entry with the incoming number, firmware and name.
     */
    private void updateLensInfoOnlyModelNumberCase(final ArrayList<LensInfo> lensList, final CameraConnectionLens data) {

        if (lensList == null || data == null || TextUtils.isEmpty(data.getLensModelNumber())) {
            return;
        }

        boolean isExisting = false;
        for (final LensInfo lensInfo : lensList) {

            // Check whether lens info already exists.
            if (!TextUtils.isEmpty(lensInfo.getLensModelNumber()) && lensInfo.getLensModelNumber().equals(data.getLensModelNumber())) {
                updateLensFwVersion(lensInfo, data);
                isExisting = true;
                break;
            }
        }

        // Add if not exists
        if (!isExisting) {
            lensList.add(new LensInfo(data.getLensModelNumber(), data.getLensFwVersion(), data.getLensModelName()));
        }
    }

    // ========================================================================================
    // =========================== updateLensInfoList関連の関数群 start========================
    // ========================================================================================

    private void updateLensInfoOnlyModelNameCase(final ArrayList<LensInfo> lensList, final CameraConnectionLens data) {

        // Matches lens entries by model name only. A hit refreshes only the firmware version; a
        // miss appends a new entry.
        if (lensList == null || data == null || TextUtils.isEmpty(data.getLensModelName())) {
            return;
        }

        boolean isExisting = false;
        for (final LensInfo lensInfo : lensList) {

            // Check whether lens info already exists.
            if (!TextUtils.isEmpty(lensInfo.getLensModelName()) && lensInfo.getLensModelName().equals(data.getLensModelName())) {
                updateLensFwVersion(lensInfo, data);
                isExisting = true;
                break;
            }
        }

        // Add if not exists
        if (!isExisting) {
            lensList.add(new LensInfo (data.getLensModelNumber(), data.getLensFwVersion(), data.getLensModelName()));
        }
    }

    /**
     * Used when the incoming lens has both a number and a name, and the lens model number decides
     * the path.
     */
    private void updateLensInfoModelNameAndModelNumberCase(final ArrayList<LensInfo> lensList, final CameraConnectionLens data) {

        if (lensList == null || data == null || TextUtils.isEmpty(data.getLensModelName())
                || TextUtils.isEmpty(data.getLensModelNumber())) {
            return;
        }

        if (foundSameLensModelNumber(lensList, data)) {

            // For example, with [{A1,"X"},{B2,"Y"}] and incoming {B2,"X"}, the B2 entry is
            // renamed, giving [{A1,"X"},{B2,"X"}].
            updateLensInfoInCaseOfSameLensModelNumber(lensList, data);

                // Continuing the example, the entry named "X" whose number is not B2 is A1, so it
                // is removed, leaving [{B2,"X"}]. Only one such duplicate is removed per call.
                final LensInfo removeInfo = foundSameLensNumberAndSameLensNameInAnother(lensList, data);
                if (removeInfo != null) {
                    lensList.remove(removeInfo);
                }
        } else {
            // Not found same lens number.
            modifyLensInfoInCaseOfNotFoundLensModelNumber(lensList, data);
        }
    }

    /**
     * Returns the first entry whose name equals the incoming lens name while its number differs
     * from the incoming number, or null if there is none.
     */
    private LensInfo getLensInfoOfSameLensModelNameAndNotSameLensModelNumber(final ArrayList<LensInfo> lensList
            , final CameraConnectionLens data) {
        for (final LensInfo lensInfo : lensList) {
            if (foundSameString(lensInfo.getLensModelName(), data.getLensModelName()) && !foundSameString(lensInfo.getLensModelNumber(), data.getLensModelNumber())) {
                return lensInfo;
            }
        }
        return null;
    }

    /**
     * Handles a lens number not yet in the list. If the name is also new, an entry is appended. If
     * the name is known, that entry takes the new number, so [{A1,"X"}] plus {C3,"X"} becomes
     * [{C3,"X"}].
     */
    private void modifyLensInfoInCaseOfNotFoundLensModelNumber(final ArrayList<LensInfo> lensList, final CameraConnectionLens data) {

        // An empty lens list ends in Assertions2.shouldNeverReachHere and adds nothing.
        if (lensList == null || lensList.isEmpty()) {
            Assertions2.shouldNeverReachHere();
            return;
        }

        if (data == null) {
            Assertions2.shouldNeverReachHere();
            return;
        }

        // Check lens model name
        if (!foundSameLensModelName(lensList, data)) {
            lensList.add(new LensInfo(data.getLensModelNumber(), data.getLensFwVersion(), data.getLensModelName()));
            return;
        }

        updateLensInfoInCaseOfSameLensModelName(lensList, data);
    }

    /**
     * Updates only the first entry whose name matches, setting its model number and, when the
     * incoming value is non-empty, its firmware version.
     */
    private void updateLensInfoInCaseOfSameLensModelName(final ArrayList<LensInfo> lensList, final CameraConnectionLens data) {

        if (lensList == null || data == null || TextUtils.isEmpty(data.getLensModelName())) {
            return;
        }

        for (final LensInfo lensInfo : lensList) {
            if (foundSameString(lensInfo.getLensModelName(), data.getLensModelName())) {
                updateLensModelNumber(lensInfo, data);
                updateLensFwVersion(lensInfo, data);
                return;
            }
        }
    }

    /**
     * Updates only the first entry whose number matches, setting its model name and firmware
     * version. Incoming values that are empty do not overwrite stored ones.
     */
    private void updateLensInfoInCaseOfSameLensModelNumber(final ArrayList<LensInfo> lensList, final CameraConnectionLens data) {

        if (lensList == null || data == null || TextUtils.isEmpty(data.getLensModelNumber())) {
            return;
        }

        for (final LensInfo lensInfo : lensList) {
            if (foundSameString(lensInfo.getLensModelNumber(), data.getLensModelNumber())) {
                updateLensModelName(lensInfo, data);
                updateLensFwVersion(lensInfo, data);
                return;
            }
        }
    }

    /**
     * Returns true when any entry's model number equals the incoming one, using foundSameString.
     * An empty incoming number always gives false.
     */
    private boolean foundSameLensModelNumber(final ArrayList<LensInfo> lensList, final CameraConnectionLens data) {

        if (lensList == null || data == null || TextUtils.isEmpty(data.getLensModelNumber())) {
            return false;
        }

        boolean isExisting = false;
        for (final LensInfo lensInfo : lensList) {
            if (foundSameString(lensInfo.getLensModelNumber(), data.getLensModelNumber())) {
                isExisting = true;
                break;
            }
        }

        return isExisting;
    }

    /**
     * Returns true when any entry's model name equals the incoming one. An empty incoming name
     * always gives false.
     */
    private boolean foundSameLensModelName(final ArrayList<LensInfo> lensList, final CameraConnectionLens data) {

        if (lensList == null || data == null || TextUtils.isEmpty(data.getLensModelName())) {
            return false;
        }

        boolean isExisting = false;
        for (final LensInfo lensInfo : lensList) {
            if (foundSameString(lensInfo.getLensModelName(), data.getLensModelName())) {
                isExisting = true;
                break;
            }
        }

        return isExisting;
    }

    /**
     * Case-sensitive equality in which null or empty never equals anything, not even another empty
     * string.
     */
    private boolean foundSameString(final String not_null_str0, final String not_null_str1) {
        if (TextUtils.isEmpty(not_null_str0) || TextUtils.isEmpty(not_null_str1)) {
            return false;
        }

        return not_null_str0.equals(not_null_str1);
    }

    /**
     * Looks for an entry left over with the same name but a different number. It returns null
     * unless both the incoming number and the incoming name already occur somewhere in the list.
     */
    private LensInfo foundSameLensNumberAndSameLensNameInAnother(final ArrayList<LensInfo> lensInfoList, final CameraConnectionLens data) {

        if (lensInfoList == null || data == null || TextUtils.isEmpty(data.getLensModelNumber())
                || TextUtils.isEmpty(data.getLensModelName())) {
            return null;
        }

        if (!foundSameLensModelNumber(lensInfoList, data)) {
            return null;
        }

        if (!foundSameLensModelName(lensInfoList, data)) {
            return null;
        }

        return getLensInfoOfSameLensModelNameAndNotSameLensModelNumber(lensInfoList, data);
    }

    private void updateLensModelNumber(final LensInfo lensInfo, final CameraConnectionLens data) {
        if (lensInfo == null || data == null || TextUtils.isEmpty(data.getLensModelNumber())) {
            return;
        }

        lensInfo.setLensModelNumber(data.getLensModelNumber());
    }

    private void updateLensModelName(final LensInfo lensInfo, final CameraConnectionLens data) {
        if (lensInfo == null || data == null || TextUtils.isEmpty(data.getLensModelName())) {
            return;
        }

        lensInfo.setLensModelName(data.getLensModelName());
    }

    /**
     * Only a non-empty incoming firmware version overwrites the stored one, so a connection that
     * reports no version keeps the previous value.
     */
    private void updateLensFwVersion(final LensInfo lensInfo, final CameraConnectionLens data) {
        if (lensInfo == null || data == null || TextUtils.isEmpty(data.getLensFwVersion())) {
            return;
        }

        lensInfo.setLensFwVersion(data.getLensFwVersion());
    }

    // ========================================================================================
    // =========================== updateLensInfoList関連の関数群 end==========================
    // ========================================================================================

    public void setCameraConnectionInfoData(final ArrayList<CameraConnectionInfoData> cameraConnectionInfoData) {
        mCameraConnectionInfoList = cameraConnectionInfoData;
    }

    /**
     * Reads only the "lens_body" key of cscsUrlMap; a null map or one without that key is skipped.
     */
    private static void showCscsUrlMap(final HashMap<String, String> cscsUrlMap) {
        ClassNameUtil.trimTag("CONNECTION_INFO");
        if (cscsUrlMap != null && cscsUrlMap.containsKey("lens_body")) {
            cscsUrlMap.get("lens_body");
            ClassNameUtil.trimTag("CONNECTION_INFO");
        }
    }

    /**
     * Walks every stored record and its lens entries, reading each field in turn.
     */
    private void showLensInfoList() {
        if (mLensInfoCameraConnectionInfoList == null) {
            ClassNameUtil.trimTag("CONNECTION_INFO");
            return;
        }
        ClassNameUtil.trimTag("CONNECTION_INFO");
        for (final CameraConnectionLens elem : mLensInfoCameraConnectionInfoList) {
            elem.getModelName();
            ClassNameUtil.trimTag("CONNECTION_INFO");
            // A fresh SimpleDateFormat is built for each record with a fixed English locale, so
            // the date text does not depend on the device locale.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH);
            sdf.format(elem.getLatestConnectedDate().getTime());
            ClassNameUtil.trimTag("CONNECTION_INFO");
            elem.getMacAddress();
            ClassNameUtil.trimTag("CONNECTION_INFO");
            showLensList(elem.getLensInfoList());
            elem.getLensModelNumber();
            ClassNameUtil.trimTag("CONNECTION_INFO");
            elem.getLensFwVersion();
            ClassNameUtil.trimTag("CONNECTION_INFO");
            elem.getLensModelName();
            ClassNameUtil.trimTag("CONNECTION_INFO");
            elem.getCategory();
            ClassNameUtil.trimTag("CONNECTION_INFO");
            showCscsUrlMap(elem.getCscsUrlMap());
            ClassNameUtil.trimTag("CONNECTION_INFO");
        }
        ClassNameUtil.trimTag("CONNECTION_INFO");
    }

    private void showLensList(final ArrayList<LensInfo> lensInfoList) {
        ClassNameUtil.trimTag("CONNECTION_INFO");
        if (lensInfoList == null) {
            return;
        }

        for (final LensInfo lensInfo : lensInfoList) {
            lensInfo.getLensModelNumber();
            ClassNameUtil.trimTag("CONNECTION_INFO");

            lensInfo.getLensFwVersion();
            ClassNameUtil.trimTag("CONNECTION_INFO");

            lensInfo.getLensModelName();
            ClassNameUtil.trimTag("CONNECTION_INFO");

            ClassNameUtil.trimTag("CONNECTION_INFO");
        }
    }

    /**
     * Does no I/O. It stores the given instance in the static field, replacing any earlier one.
     */
    public static void serialize(CameraConnectionLensStorage cameraConectionStorage)
    {
    	cameraConnectionLensStorage = cameraConectionStorage;
    }

    /**
     * Returns the internal list itself, so a caller that changes it changes the stored records.
     */
    public ArrayList<CameraConnectionLens> get()
    {
        AdbLog.trace();
        return mLensInfoCameraConnectionInfoList;
    }

    /**
     * Returns the instance last passed to serialize. Until then each call returns a new empty
     * instance that is not stored, so two such calls give two separate objects.
     */
    public static CameraConnectionLensStorage deserialize()
    {
    	if(cameraConnectionLensStorage == null)
    	{
    		return new CameraConnectionLensStorage();
    	}
        return cameraConnectionLensStorage;
    }

    /**
     * Picks the category from the enum constant's position in Consts.CameraType. A null type
     * yields "OTHER".
     */
    public static String getCameraCategoryFromCameraType(final Consts.CameraType cameraType) {
        if (cameraType == null) {
            return "OTHER";
        }

        final String category;

        // Category chosen by the position of the camera type in Consts.CameraType.
        switch (cameraType.ordinal()) {
        case 1:
            category = "DSC";
            break;

        case 2:
            category = "LSC";
            break;

        case 3:
            category = "CAM";
            break;

        case 4:
            category = "PXC";
            break;

        // Positions 5 and 6 share the category "ILC".
        case 5:
        case 6:
            category = "ILC";
            break;

        case 10:
            category = "RX0";
            break;

        // Any position without its own case, for example 0 or 7 to 9, yields "OTHER".
        default:
            category = "OTHER";
            break;
        }
        return category;
    }
}
