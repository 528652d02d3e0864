/*
 * Opens selection popups that let the user change a camera device property. Each method fetches
 * the property's options and current state from the SonyAggregatorApi singleton and checks that
 * they are usable. It then shows a popup subclass whose override sends the picked value back
 * through the SonySocketApi singleton as a byte array. The methods take a CallBack, and they
 * invoke it right after showing the popup, not after a selection is made.
 */
package com.dalbelia.sonycamera.cameracontrol.utils;

import android.content.Context;

import com.camera.playme.R;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.SonySocketApi;
import com.bralevio.sonyinput.util.ByteBuffUtils;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;
import com.draratro.playmemories.mobile.ptpip.property.value.AbstractEnumMode;
import com.draratro.playmemories.mobile.ptpip.property.value.DriveModeSettingDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.sonycamera.cameracontrol.widget.CameraControlBaseEnumPropPop;
import com.dalbelia.sonycamera.cameracontrol.widget.CameraControlChooseWHPop;
import com.dalbelia.sonycamera.cameracontrol.widget.CameraControlDriveModePop;
import com.dalbelia.sonycamera.cameracontrol.widget.CameraControlEvIsoPop;

import java.util.List;

public class EnumPropPopUtils {
    /**
     * Callers pass an implementation to be told that a popup was actually shown; when the guard
     * fails, onResult is not called.
     */
    public interface CallBack{
        void onResult();
    }

    /**
     * Unlike the other methods, this one does not check the property's enable flag and takes no
     * callback; it shows a toast rather than only logging when the data is unusable.
     */
    public static void showChooseWHEnumModePop(Context mContext, EnumDevicePropCode enumDevicePropCode) {
        if (enumDevicePropCode == null) return;

        List<AbstractEnumMode> tmpEList = SonyAggregatorApi.getInstance().getEnumListByEnumDevicePropCode(enumDevicePropCode);
        int tmpCurIndex = SonyAggregatorApi.getInstance().getCurrentIndexByEnumDevicePropCode(enumDevicePropCode);

        // For example, with three options the current index 2 passes and opens the popup, while
        // index 3 falls through to the toast.
        if (tmpEList.size() > 0 && tmpCurIndex < tmpEList.size()) {
            new CameraControlChooseWHPop(mContext, LazyUtils.getString(R.string.remote_select_style), tmpEList, tmpCurIndex) {
                @Override
                public void submit(AbstractEnumMode abstractEnumMode) {
                    // A null selection sends nothing; the property code comes from the captured
                    // method parameter, so the request targets the same property the list was read
                    // for.
                    if (abstractEnumMode != null)
                        SonySocketApi.getInstance().sendRemotePropSettingRequest(enumDevicePropCode.mCode, ByteBuffUtils.getByteArrByEnumCode(abstractEnumMode), null);

                }
            }.showPopupWindow();
        } else {
            ToastUtil.showToast(LazyUtils.getString(R.string.remote_prompt_not_obtain_data));
        }
    }


    public static void showBaseEnumModePop(Context mContext, String tips, EnumDevicePropCode enumDevicePropCode,CallBack callBack){
        if (enumDevicePropCode == null) return;

        // All three lookups use the same property code, so the info, the option list and the
        // current index describe one property.
        DevicePropInfoDataset devicePropInfoDataset = SonyAggregatorApi.getInstance().getDevicePropInfoDatasetByEnumDevicePropCode(enumDevicePropCode);
        List<AbstractEnumMode> tmpList = SonyAggregatorApi.getInstance().getEnumListByEnumDevicePropCode(enumDevicePropCode);
        int currIndex = SonyAggregatorApi.getInstance().getCurrentIndexByEnumDevicePropCode(enumDevicePropCode);

        // Requires property info to exist, be flagged enabled, and have a non-empty option list
        // whose current index lies below its size; otherwise only a log line is written and no
        // popup appears.
        if (devicePropInfoDataset != null && devicePropInfoDataset.mIsEnable == EnumIsEnable.True&&tmpList.size() > 0 && currIndex < tmpList.size()) {
            new CameraControlBaseEnumPropPop(mContext, tips, tmpList, currIndex) {
                @Override
                public void submit(AbstractEnumMode abstractEnumMode) {
                    if (abstractEnumMode == null) return;
                    SonySocketApi.getInstance().sendRemotePropSettingRequest(enumDevicePropCode.mCode, ByteBuffUtils.getByteArrByEnumCode(abstractEnumMode), null);
                }
            }.showPopupWindow();
            // Runs synchronously once showPopupWindow returns, regardless of whether the user
            // later submits a value.
            if (callBack!=null)
                callBack.onResult();

        } else {
            LogUtils.showLog("不支持此操作~");
        }
    }

    /**
     * Same guard and send flow as showBaseEnumModePop, differing only in the popup class used to
     * present the options.
     */
    public static void showEvIsoEnumModePop(Context mContext, String tips, EnumDevicePropCode enumDevicePropCode,CallBack callBack){
        if (enumDevicePropCode == null) return;

        DevicePropInfoDataset devicePropInfoDataset = SonyAggregatorApi.getInstance().getDevicePropInfoDatasetByEnumDevicePropCode(enumDevicePropCode);
        List<AbstractEnumMode> tmpList = SonyAggregatorApi.getInstance().getEnumListByEnumDevicePropCode(enumDevicePropCode);
        int currIndex = SonyAggregatorApi.getInstance().getCurrentIndexByEnumDevicePropCode(enumDevicePropCode);

        if (devicePropInfoDataset != null && devicePropInfoDataset.mIsEnable == EnumIsEnable.True&&tmpList.size() > 0 && currIndex < tmpList.size()) {
            new CameraControlEvIsoPop(mContext, tips, tmpList, currIndex) {
                @Override
                public void submit(AbstractEnumMode abstractEnumMode) {
                    if (abstractEnumMode == null) return;
                    SonySocketApi.getInstance().sendRemotePropSettingRequest(enumDevicePropCode.mCode, ByteBuffUtils.getByteArrByEnumCode(abstractEnumMode), null);
                }
            }.showPopupWindow();
            if (callBack!=null)
                callBack.onResult();
        } else {
            LogUtils.showLog("不支持此操作~");
        }
    }

    /**
     * Only the enable flag is checked here; no option list or current index is read for the given
     * property code.
     */
    public static void showDriveModePop(Context mContext, String tips, EnumDevicePropCode enumDevicePropCode,CallBack callBack){
        if (enumDevicePropCode == null) return;

        DevicePropInfoDataset devicePropInfoDataset = SonyAggregatorApi.getInstance().getDevicePropInfoDatasetByEnumDevicePropCode(enumDevicePropCode);

        if (devicePropInfoDataset != null && devicePropInfoDataset.mIsEnable == EnumIsEnable.True) {

            // The drive-mode options are rebuilt from the socket's cached map, so they reflect
            // whatever property values were last cached there.
            DriveModeSettingDataset tmpDataset = DriveModeSettingDataset.Companion.createDataset(SonySocketApi.getInstance().cachedLinkedHashMap);
            new CameraControlDriveModePop(mContext, tips, tmpDataset) {
                @Override
                public void chooseItem(EnumStillCaptureMode enumStillCaptureMode) {
                    if (enumStillCaptureMode == null) return;
                    // The request always targets StillCaptureMode, whatever property code was
                    // passed in, and encodes the chosen mode's integer value with intToByteArray
                    // instead of getByteArrByEnumCode.
                    SonySocketApi.getInstance().sendRemotePropSettingRequest(EnumDevicePropCode.StillCaptureMode.mCode, ByteBuffUtils.intToByteArray(enumStillCaptureMode.mValue), null);
                }
            }.showPopupWindow();
            // As in the other methods, the callback fires immediately after the popup opens.
            if (callBack!=null)
                callBack.onResult();
        } else {
            // When the property is missing or disabled, nothing is shown to the user; only a log
            // entry is written.
            LogUtils.showLog("不支持此操作~");
        }
    }

}
