/*
 * Lists selectable enum values with one selected position. The row whose position equals
 * selectedIndex shows the checked icon, and every other row shows the unchecked one.
 */
package com.dalbelia.sonycamera.cameracontrol.adapter;

import android.view.View;

import com.camera.playme.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelraren.playmemorise.databinding.AdapterControlChooseItemBinding;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.draratro.playmemories.mobile.ptpip.property.value.AbstractEnumMode;

public class EnumParamsAdapter extends BaseQuickAdapter<AbstractEnumMode, BaseViewHolder> {
    /**
     * May be any int. A negative or too-large value marks no row and makes getSelectedEnuMode
     * return null.
     */
    private int selectedIndex;

    public EnumParamsAdapter(int layoutResId, int selectedIndex) {
        super(layoutResId);
        this.selectedIndex = selectedIndex;
    }

    /**
     * Rebinds every row so the old and the new selection both repaint.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public AbstractEnumMode getSelectedEnuMode() {
        // For example, with 3 items, index 2 returns the third item and index 3 returns null.
        if (selectedIndex >= 0 && (getItemCount() > selectedIndex)) {
            return getItem(selectedIndex);
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AbstractEnumMode item) {
        AdapterControlChooseItemBinding bind = AdapterControlChooseItemBinding.bind(baseViewHolder.getView(R.id.root_view));
        bind.tv.setText(SonyAggregatorApi.getInstance().getTypeStrByEnum(item));
        // The position is looked up from the item itself, not taken from the holder.
        bind.imv.setImageResource(selectedIndex == getItemPosition(item) ? R.mipmap.control_camera_checked : R.mipmap.control_camera_uncheck);
        bind.splitLine.setVisibility(getItemPosition(item) == getItemCount() - 1 ? View.GONE : View.VISIBLE);

    }
}
