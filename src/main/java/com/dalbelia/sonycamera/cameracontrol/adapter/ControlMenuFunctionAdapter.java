/*
 * Binds each settings row with a title and a current value read from SonyAggregatorApi. For drive
 * mode, the value is replaced by the drive-mode dataset built from SonySocketApi's cached map when
 * that dataset has a current mode. The divider is hidden on the last row. The arrow shows only
 * when the property has selectable values and is not one of five codes that the settings screen
 * ignores on tap.
 */
package com.dalbelia.sonycamera.cameracontrol.adapter;

import android.view.View;

import com.camera.playme.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelraren.playmemorise.databinding.AdapterControlCameraMenuItemBinding;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.SonySocketApi;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.value.AbstractEnumMode;
import com.draratro.playmemories.mobile.ptpip.property.value.DriveModeSettingDataset;

import java.util.List;

public class ControlMenuFunctionAdapter extends BaseQuickAdapter<EnumDevicePropCode, BaseViewHolder> {
    /**
     * Holds the binding of whichever row was bound most recently; each convert call overwrites it.
     */
    AdapterControlCameraMenuItemBinding adapterControlCameraMenuItemBinding;

    public ControlMenuFunctionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EnumDevicePropCode item) {
        adapterControlCameraMenuItemBinding = AdapterControlCameraMenuItemBinding.bind(baseViewHolder.getView(R.id.root_view));
        adapterControlCameraMenuItemBinding.titleTv.setText(SonyAggregatorApi.getInstance().getTitleStrByEnumDevicePropCode(item));
        adapterControlCameraMenuItemBinding.valueTv.setText(SonyAggregatorApi.getInstance().getDisPlayStrByEnumDevicePropCode(item));
        // The aggregator string is set first and kept when the dataset has no current mode.
        if (item == EnumDevicePropCode.StillCaptureMode) {
            DriveModeSettingDataset dataset = DriveModeSettingDataset.Companion.createDataset(SonySocketApi.getInstance().cachedLinkedHashMap);
            if (dataset.currentMode != null) {
                adapterControlCameraMenuItemBinding.valueTv.setText(dataset.currentMode.mString);
            }
        }
        // With the settings screen's 21 codes, only the row at position 20 loses its divider.
        adapterControlCameraMenuItemBinding.splitLine.setVisibility(getItemPosition(item) == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        List<AbstractEnumMode> enums = SonyAggregatorApi.getInstance().getEnumListByEnumDevicePropCode(item);
        // An arrow means a detail screen can be opened, which the settings screen allows only when
        // this list is non-empty.
        adapterControlCameraMenuItemBinding.arrowImv.setVisibility(enums.size() <= 0 ? View.GONE : View.VISIBLE);
        if (item == EnumDevicePropCode.WhiteBalance//白平衡
                || item == EnumDevicePropCode.StillCaptureMode
                || item == EnumDevicePropCode.FocusMode
                || item == EnumDevicePropCode.DynamicRangeOptimizer
                || item == EnumDevicePropCode.ExposureMeteringMode) {
            adapterControlCameraMenuItemBinding.arrowImv.setVisibility(View.GONE);
        }
    }
}
