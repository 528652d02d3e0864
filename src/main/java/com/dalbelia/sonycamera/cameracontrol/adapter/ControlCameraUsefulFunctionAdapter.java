/*
 * Binds one control tile per property code, choosing for each code whether the tile shows an icon
 * (imv), a text value (tv), or an icon plus a text value (isoEvTv). Values are read from
 * SonyAggregatorApi at bind time, and the drive mode is read from SonySocketApi's cached map. Text
 * is white when the property's dataset reports it enabled and gray otherwise or when no dataset
 * exists. Because view holders are reused, each handled branch sets the visibility of all three
 * views before filling one. A code that matches no branch leaves the tile as it was last bound.
 */
package com.dalbelia.sonycamera.cameracontrol.adapter;

import android.graphics.Color;
import android.view.View;

import com.camera.playme.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelraren.playmemorise.databinding.AdapterControlUsefulFunctionItemBinding;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.SonySocketApi;
import com.bralevio.sonyinput.util.DevicePropInfoDataSetUtils;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;
import com.draratro.playmemories.mobile.ptpip.property.value.AbstractEnumMode;
import com.draratro.playmemories.mobile.ptpip.property.value.DriveModeSettingDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumDynamicRangeOptimizer;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHighResolutionShutterSpeed;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWhiteBalance;
import com.dalbelia.sonycamera.cameracontrol.utils.FilterImageResourceUtils;

import java.util.List;

public class ControlCameraUsefulFunctionAdapter extends BaseQuickAdapter<EnumDevicePropCode, BaseViewHolder> {

    public ControlCameraUsefulFunctionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EnumDevicePropCode item) {
        // The binding is rebuilt from the holder's root view on every bind, with no caching on the
        // holder.
        AdapterControlUsefulFunctionItemBinding bind = AdapterControlUsefulFunctionItemBinding.bind(baseViewHolder.getView(R.id.root_view));
        // Fetched once for the tile's own code. It may be null when the camera has not reported
        // this property, and each branch handles that case separately.
        DevicePropInfoDataset devicePropInfoDatasetByEnumDevicePropCode = SonyAggregatorApi.getInstance().getDevicePropInfoDatasetByEnumDevicePropCode(item);
        //曝光模式
        if (item == EnumDevicePropCode.ExposureProgramMode) {
            // Exposure program mode is shown as an icon only.
            bind.imv.setVisibility(View.VISIBLE);
            bind.tv.setVisibility(View.GONE);
            bind.isoEvTv.setVisibility(View.GONE);
            if (devicePropInfoDatasetByEnumDevicePropCode == null) {
                // With no dataset, the utility's null case picks the icon and the method returns
                // before valueOf is reached.
                bind.imv.setImageResource(FilterImageResourceUtils.getEnumExposureProgramResourceId(null));
                return;
            }
            // Maps the raw current value to the mode enum.
            EnumExposureProgramMode currentValue = EnumExposureProgramMode.valueOf(devicePropInfoDatasetByEnumDevicePropCode.mCurrentValue);
            // The icon is chosen from the mapped mode enum; a null dataset never gets this far.
            bind.imv.setImageResource(FilterImageResourceUtils.getEnumExposureProgramResourceId(currentValue));
        } else if (item == EnumDevicePropCode.WhiteBalance
                || item == EnumDevicePropCode.FocusMode
                || item == EnumDevicePropCode.DynamicRangeOptimizer
                || item == EnumDevicePropCode.ExposureMeteringMode) {
            // These four codes use the list of selectable values and the index of the current one,
            // rather than the raw current value.
            List<AbstractEnumMode> enumValues = SonyAggregatorApi.getInstance().getEnumListByEnumDevicePropCode(item);
            int currentEnumIndex = SonyAggregatorApi.getInstance().getCurrentIndexByEnumDevicePropCode(item);
            bind.imv.setVisibility(View.VISIBLE);
            bind.tv.setVisibility(View.GONE);
            bind.isoEvTv.setVisibility(View.GONE);
            // Every condition must hold to show the current value's icon: a dataset exists, it is
            // enabled, the list is non-empty, and the index lies inside it. For example, an index
            // of -1, or an index of 4 with 4 values, falls to the null fallback below.
            if (devicePropInfoDatasetByEnumDevicePropCode != null &&
                    devicePropInfoDatasetByEnumDevicePropCode.mIsEnable == EnumIsEnable.True//check this property is enabled
                    && enumValues.size() > 0
                    && currentEnumIndex >= 0 && currentEnumIndex < enumValues.size()) {
                AbstractEnumMode currentEnuTmp = enumValues.get(currentEnumIndex);
                // The icon lookup is chosen by the runtime type of the current value. If the value
                // matches none of these types, no image is set and the view keeps its previous
                // image.
                if (currentEnuTmp instanceof EnumExposureProgramMode) {
                    bind.imv.setImageResource(FilterImageResourceUtils.getEnumExposureProgramResourceId((EnumExposureProgramMode) currentEnuTmp));
                } else if (currentEnuTmp instanceof EnumWhiteBalance) {
                    bind.imv.setImageResource(FilterImageResourceUtils.getWhiteBalanceResourceId((EnumWhiteBalance) currentEnuTmp));
                } else if (currentEnuTmp instanceof EnumFocusMode) {
                    bind.imv.setImageResource(FilterImageResourceUtils.getFocusModeResourceId((EnumFocusMode) currentEnuTmp));
                } else if (currentEnuTmp instanceof EnumDynamicRangeOptimizer) {
                    bind.imv.setImageResource(FilterImageResourceUtils.getDynamicRangeResourceId((EnumDynamicRangeOptimizer) currentEnuTmp));
                } else if (currentEnuTmp instanceof EnumExposureMeteringMode) {
                    bind.imv.setImageResource(FilterImageResourceUtils.getExposureMeteringResourceId((EnumExposureMeteringMode) currentEnuTmp));
                }
            } else {
                // The fallback icon depends on the tile's code, not on a value, since no usable
                // value exists here.
                if (item == EnumDevicePropCode.WhiteBalance) {
                    bind.imv.setImageResource(FilterImageResourceUtils.getWhiteBalanceResourceId(null));
                } else if (item == EnumDevicePropCode.FocusMode) {
                    bind.imv.setImageResource(FilterImageResourceUtils.getFocusModeResourceId(null));
                } else if (item == EnumDevicePropCode.DynamicRangeOptimizer) {
                    bind.imv.setImageResource(FilterImageResourceUtils.getDynamicRangeResourceId(null));
                } else if (item == EnumDevicePropCode.ExposureMeteringMode) {
                    bind.imv.setImageResource(FilterImageResourceUtils.getExposureMeteringResourceId(null));
                }
            }
        } else if (item == EnumDevicePropCode.HighResolutionShutterSpeed) {
            // Shutter speed is shown as text only; the tile's own dataset is not used in this
            // branch.
            bind.imv.setVisibility(View.GONE);
            bind.isoEvTv.setVisibility(View.GONE);
            bind.tv.setVisibility(View.VISIBLE);

            // The shutter data decides which source is shown: a normal shutter speed uses the
            // ShutterSpeed display string and its enabled state, a high-resolution speed uses its
            // own mString and the HighResolutionShutterSpeed dataset, and any other result
            // (including null) falls back to the ShutterSpeed path.
            AbstractEnumMode abstractEnumMode = DevicePropInfoDataSetUtils.getShutterSpeedData();
            if (abstractEnumMode instanceof EnumShutterSpeed) {
                String disPlayString = SonyAggregatorApi.getInstance().getDisPlayStrByEnumDevicePropCode(EnumDevicePropCode.ShutterSpeed);
                bind.tv.setText(disPlayString);
                DevicePropInfoDataset shutterSpeedDataset = SonyAggregatorApi.getInstance().getDevicePropInfoDatasetByEnumDevicePropCode(EnumDevicePropCode.ShutterSpeed);
                bind.tv.setTextColor((shutterSpeedDataset == null || shutterSpeedDataset.mIsEnable != EnumIsEnable.True) ? Color.GRAY : Color.WHITE);
            } else if (abstractEnumMode instanceof EnumHighResolutionShutterSpeed) {
                DevicePropInfoDataset devicePropInfoDataSet = SonyAggregatorApi.getInstance().getDevicePropInfoDatasetByEnumDevicePropCode(EnumDevicePropCode.HighResolutionShutterSpeed);
                bind.tv.setText(((EnumHighResolutionShutterSpeed) abstractEnumMode).mString);
                bind.tv.setTextColor((devicePropInfoDataSet == null || devicePropInfoDataSet.mIsEnable != EnumIsEnable.True) ? Color.GRAY : Color.WHITE);
            } else {
                String disPlayString = SonyAggregatorApi.getInstance().getDisPlayStrByEnumDevicePropCode(EnumDevicePropCode.ShutterSpeed);
                bind.tv.setText(disPlayString);
                DevicePropInfoDataset shutterSpeedDataset = SonyAggregatorApi.getInstance().getDevicePropInfoDatasetByEnumDevicePropCode(EnumDevicePropCode.ShutterSpeed);
                bind.tv.setTextColor((shutterSpeedDataset == null || shutterSpeedDataset.mIsEnable != EnumIsEnable.True) ? Color.GRAY : Color.WHITE);
            }
        } else if (item == EnumDevicePropCode.FNumber) {
            // F-number is shown as text only.
            bind.imv.setVisibility(View.GONE);
            bind.isoEvTv.setVisibility(View.GONE);
            bind.tv.setVisibility(View.VISIBLE);

            // With no dataset the text is cleared and grayed on the reused view.
            if (devicePropInfoDatasetByEnumDevicePropCode == null) {
                bind.tv.setText("");
                bind.tv.setTextColor(Color.GRAY);
                return;
            }
            // The display string comes from the aggregator, and its color follows the enabled flag
            // of the dataset checked above.
            bind.tv.setText(SonyAggregatorApi.getInstance().getDisPlayStrByEnumDevicePropCode(item));
            bind.tv.setTextColor(devicePropInfoDatasetByEnumDevicePropCode.mIsEnable == EnumIsEnable.True ? Color.WHITE : Color.GRAY);
        } else if (item == EnumDevicePropCode.StillCaptureMode) {
            // Drive mode is shown as an icon only.
            bind.imv.setVisibility(View.VISIBLE);
            bind.tv.setVisibility(View.GONE);
            bind.isoEvTv.setVisibility(View.GONE);
            // use last LinkedHashMap
            DriveModeSettingDataset dataset = DriveModeSettingDataset.Companion.createDataset(SonySocketApi.getInstance().cachedLinkedHashMap);
            // The dataset is rebuilt from the cached map on every bind, so the icon reflects the
            // map's content at that moment.
            bind.imv.setImageResource(FilterImageResourceUtils.getChildEnumStillCaptureModeResourceId(dataset.currentMode));
        } else if (item == EnumDevicePropCode.ExposureBiasCompensation || item == EnumDevicePropCode.ISOSensitivity) {
            // Exposure compensation and ISO use a fixed icon chosen by code, with the live value
            // shown beside it in isoEvTv.
            bind.imv.setVisibility(View.VISIBLE);
            bind.imv.setImageResource(item == EnumDevicePropCode.ExposureBiasCompensation ? R.mipmap.control_exposure_biascompensation : R.mipmap.control_iso_sensitivity);
            bind.tv.setVisibility(View.GONE);
            bind.isoEvTv.setVisibility(View.VISIBLE);
            // With no dataset, the value is cleared and grayed so a reused tile does not keep an
            // earlier value.
            if (devicePropInfoDatasetByEnumDevicePropCode == null) {
                bind.isoEvTv.setText("");
                bind.isoEvTv.setTextColor(Color.GRAY);
                return;
            }
            String disPlayString = SonyAggregatorApi.getInstance().getDisPlayStrByEnumDevicePropCode(item);
            bind.isoEvTv.setText(disPlayString);
            bind.isoEvTv.setTextColor(devicePropInfoDatasetByEnumDevicePropCode.mIsEnable == EnumIsEnable.True ? Color.WHITE : Color.GRAY);
        }
    }
}
