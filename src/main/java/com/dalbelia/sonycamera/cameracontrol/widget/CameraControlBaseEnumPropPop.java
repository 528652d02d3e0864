/*
 * Shows a titled popup with a six-column grid of icons, one per value of a camera property, and
 * hands the tapped value to a subclass. The constructor stores the values and the position of the
 * current one, and onViewCreated binds the layout, fills the adapter and wires the taps. A tap on
 * a cell calls submit with that value and closes the popup, while the close icon only closes it.
 * The nested adapter picks each icon by the value's concrete type and tints the cell whose
 * position matches the stored index.
 */
package com.dalbelia.sonycamera.cameracontrol.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.camera.playme.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelraren.playmemorise.databinding.AdapterControlBaseEnumPopItemBinding;
import com.pelraren.playmemorise.databinding.PopCameraControlBaseEnumPropBinding;
import com.draratro.playmemories.mobile.ptpip.property.value.AbstractEnumMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumDynamicRangeOptimizer;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWhiteBalance;
import com.dalbelia.basemodule.utils.ViewUtils;
import com.dalbelia.sonycamera.cameracontrol.utils.FilterImageResourceUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public abstract class CameraControlBaseEnumPropPop extends BasePopupWindow {
    private final Context context;
    private final String title;
    private List<AbstractEnumMode> list;
    PopCameraControlBaseEnumPropBinding binding;
    /**
     * Position in list of the currently active value. It is passed to the adapter only for
     * highlighting, and a tap never changes it.
     */
    private final int index;
    EnumParamsAdapter enumParamsAdapter;

    public CameraControlBaseEnumPropPop(Context context, String title, List<AbstractEnumMode> list, int index) {
        super(context);
        this.context = context;
        this.title = title;
        this.list = list;
        this.index = index;
        // onViewCreated reads the fields assigned above, so they are set before the content view
        // is applied.
        setContentView(R.layout.pop_camera_control_base_enum_prop);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = PopCameraControlBaseEnumPropBinding.bind(contentView);
        ViewUtils.clearRecyclerViewItemAnim(binding.rv);
        binding.titleTv.setText(title);
        enumParamsAdapter = new EnumParamsAdapter(R.layout.adapter_control_base_enum_pop_item, index);
        binding.rv.setLayoutManager(new GridLayoutManager(context, 6, GridLayoutManager.VERTICAL, false));
        binding.rv.setAdapter(enumParamsAdapter);
        enumParamsAdapter.setList(list);
        enumParamsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // submit runs before dismiss, so a subclass handles the value while the popup is still
            // showing.
            submit(enumParamsAdapter.getItem(position));
            this.dismiss();
        });
        binding.closeImv.setOnClickListener(v -> dismiss());
    }

    public abstract void submit(AbstractEnumMode enumMode);

    private static class EnumParamsAdapter extends BaseQuickAdapter<AbstractEnumMode, BaseViewHolder> {

        /**
         * Fixed at construction, so the highlight stays on the original value for the whole life
         * of the popup.
         */
        private final int selected;

        public EnumParamsAdapter(int layoutResId, int selected) {
            super(layoutResId);
            this.selected = selected;
        }

        @Override
        protected void convert(BaseViewHolder helper, AbstractEnumMode item) {
            AdapterControlBaseEnumPopItemBinding binding = AdapterControlBaseEnumPopItemBinding.bind(helper.getView(R.id.imv));
            // getItemPosition finds the item's index in the adapter data. With selected 2, for
            // example, only the third cell gets the dark background, and every other cell is reset
            // to transparent because views are recycled.
            binding.imv.setBackgroundColor(getItemPosition(item) == selected ? Color.parseColor("#292731") : Color.TRANSPARENT);
            // Only these five value types are mapped to icons; any other type leaves the image
            // view untouched.
            if (item instanceof EnumExposureProgramMode) {
                binding.imv.setImageResource(FilterImageResourceUtils.getEnumExposureProgramResourceId((EnumExposureProgramMode) item));
            } else if (item instanceof EnumWhiteBalance) {
                binding.imv.setImageResource(FilterImageResourceUtils.getWhiteBalanceResourceId((EnumWhiteBalance) item));
            } else if (item instanceof EnumFocusMode) {
                binding.imv.setImageResource(FilterImageResourceUtils.getFocusModeResourceId((EnumFocusMode) item));
            } else if (item instanceof EnumDynamicRangeOptimizer) {
                binding.imv.setImageResource(FilterImageResourceUtils.getDynamicRangeResourceId((EnumDynamicRangeOptimizer) item));
            } else if (item instanceof EnumExposureMeteringMode) {
                binding.imv.setImageResource(FilterImageResourceUtils.getExposureMeteringResourceId((EnumExposureMeteringMode) item));
            }
        }
    }
}
