/*
 * Lets the user pick a still-capture drive mode in two levels: a grid of categories, then either a
 * grid of modes or, for bracket categories, two spinners for exposure step and shot count. Every
 * choice is written into the shared DriveModeSettingDataset, whose selectedValue starts as
 * currentValue and is turned into an EnumStillCaptureMode for chooseItem when the user commits.
 * onViewCreated builds the category grid and the child grid, and refreshChildData rebuilds the
 * lower half whenever the category, step or shot count changes. Plain categories commit on a
 * single tap of a mode; bracket categories commit only through the submit button.
 */
package com.dalbelia.sonycamera.cameracontrol.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.camera.playme.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelraren.playmemorise.databinding.AdapterControlBaseEnumPopItemBinding;
import com.pelraren.playmemorise.databinding.PopCameraControlDriveModeBinding;
import com.bralevio.sonyinput.util.DevicePropInfoDataSetUtils;
import com.draratro.playmemories.mobile.ptpip.property.value.DriveModeSettingDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureModeCategory;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureModeEv;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.sonycamera.cameracontrol.utils.FilterImageResourceUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public abstract class CameraControlDriveModePop extends BasePopupWindow {
    private final Context context;
    private String title;
    PopCameraControlDriveModeBinding binding;
    private DriveModeSettingDataset driveModeSettingDataset;
    private CategoryAdapter parentAdapter;
    private CaptureModeAdapter childAdapter;
    /**
     * Position of the chosen category in the parent grid. It stays at the int default 0, the first
     * category, when the dataset's selectedCategory is not among the keys.
     */
    private int parentSelectedIndex;
    /**
     * Position of selectedValue in the current child list, or -1 when it is not in that list,
     * which leaves every cell unhighlighted.
     */
    private int childSelectedIndex = -1;

    public CameraControlDriveModePop(Context context, String title, DriveModeSettingDataset driveModeSettingDataset) {
        super(context);
        this.context = context;
        this.title = title;
        this.driveModeSettingDataset = driveModeSettingDataset;
        if (driveModeSettingDataset != null) {
            // The working selection starts from the camera's current value, so the dialog first
            // highlights the active mode, and nothing reaches the subclass until chooseItem runs.
            driveModeSettingDataset.selectedValue = driveModeSettingDataset.currentValue;
        }
        setContentView(R.layout.pop_camera_control_drive_mode);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = PopCameraControlDriveModeBinding.bind(contentView);
        binding.titleTv.setText(title);
        binding.closeImv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                CameraControlDriveModePop.this.dismiss();
            }
        });
        // With no dataset only the title and close button work, and both grids stay empty.
        if (driveModeSettingDataset == null) {
            return;
        }
        binding.currentModeTv.setText(String.format(LazyUtils.getString(R.string.remote_current_setup), driveModeSettingDataset.currentMode.mString));
        LinkedHashMap<EnumStillCaptureModeCategory, List<Long>> valueList = driveModeSettingDataset.valueList;
        // Returning here, before the adapters exist, also keeps refreshChildData from running,
        // since it indexes parentAdapter's data.
        if (valueList.isEmpty()) {
            return;
        }
        // Keys come out in the LinkedHashMap's insertion order, so the grid shows categories in
        // the order the dataset filled them.
        List<EnumStillCaptureModeCategory> parentKeyList = new ArrayList<>(valueList.keySet());
        for (int i = 0; i < parentKeyList.size(); i++) {
            if (driveModeSettingDataset.selectedCategory == parentKeyList.get(i)) {
                parentSelectedIndex = i;
                break;
            }
        }
        binding.parentRv.setLayoutManager(new GridLayoutManager(getContext(), 6, GridLayoutManager.VERTICAL, false));
        parentAdapter = new CategoryAdapter(R.layout.adapter_control_base_enum_pop_item, parentSelectedIndex);
        binding.parentRv.setAdapter(parentAdapter);
        parentAdapter.setList(parentKeyList);
        // Choosing a category updates the dataset, the local index and the highlight, then
        // rebuilds the lower half for the new category.
        parentAdapter.setOnItemClickListener((adapter, view, position) -> {
            driveModeSettingDataset.selectedCategory = parentAdapter.getItem(position);
            parentSelectedIndex = position;
            parentAdapter.setIndex(position);
            refreshChildData();
        });
        binding.childRv.setLayoutManager(new GridLayoutManager(getContext(), 6, GridLayoutManager.VERTICAL, false));
        childAdapter = new CaptureModeAdapter(R.layout.adapter_control_base_enum_pop_item, childSelectedIndex);
        binding.childRv.setAdapter(childAdapter);
        // In a plain category a tap commits at once: the mode's raw value is stored, passed to
        // chooseItem, and the popup closes.
        childAdapter.setOnItemClickListener((adapter, view, position) -> {
            this.childSelectedIndex = position;
            driveModeSettingDataset.selectedValue = childAdapter.getItem(position).mValue;
            childAdapter.setIndex(childSelectedIndex);
            chooseItem(EnumStillCaptureMode.valueOf((int) driveModeSettingDataset.selectedValue));
            dismiss();
        });
        // Fills the lower half for the initial category. The child adapter must already be
        // attached, because refreshChildData writes into it.
        refreshChildData();
    }

    private void refreshChildData() {
        // Membership in hasExposureValueCategory chooses the layout: outside it the modes appear
        // as an icon grid, inside it the spinner panel replaces the grid.
        if (!EnumStillCaptureModeCategory.hasExposureValueCategory.contains(parentAdapter.getData().get(parentSelectedIndex))) {//子集不需要ev
            binding.extraLayout.setVisibility(View.GONE);
            binding.childRv.setVisibility(View.VISIBLE);
            // The category's stored long values are converted to modes for the grid.
            List<EnumStillCaptureMode> childList = DevicePropInfoDataSetUtils.transLongListToCaptureModeList(driveModeSettingDataset.valueList.get(parentAdapter.getData().get(parentSelectedIndex)));
            childAdapter.setList(childList);
            // The index is reset before the search so that a selectedValue from another category
            // leaves nothing highlighted. For example, after switching to a category whose list
            // lacks the current mode, the loop never matches and the index stays -1.
            childSelectedIndex = -1;
            for (int i = 0; i < childList.size(); i++) {
                if (EnumStillCaptureMode.valueOf((int) driveModeSettingDataset.selectedValue) == childList.get(i)) {
                    childSelectedIndex = i;
                    break;
                }
            }
            childAdapter.setIndex(childSelectedIndex);
        } else {//子集需要ev
            binding.extraLayout.setVisibility(View.VISIBLE);
            binding.childRv.setVisibility(View.GONE);
            List<EnumStillCaptureModeEv> enumStillCaptureModeEvList;
            EnumStillCaptureModeEv nowEv;
            // Only the two bracket categories have an EV list and a stored step. Any other EV
            // category returns with the panel shown but its spinners left as they are.
            if (parentAdapter.getData().get(parentSelectedIndex) == EnumStillCaptureModeCategory.SingleBracket) {
                enumStillCaptureModeEvList = driveModeSettingDataset.singleBracketEvFilters;
                nowEv = driveModeSettingDataset.selectedSingleBracketEv;
            } else if (parentAdapter.getData().get(parentSelectedIndex) == EnumStillCaptureModeCategory.ContinuousBracket) {
                enumStillCaptureModeEvList = driveModeSettingDataset.continuousBracketEvFilters;
                nowEv = driveModeSettingDataset.selectedContinuousBracketEv;
            } else {
                return;
            }
            // The listener below captures this value, so it holds the position found in this
            // refresh, not whatever the spinner shows later.
            int indexOfEv = enumStillCaptureModeEvList.indexOf(nowEv);
            List<String> displayList = new ArrayList<>();
            for (EnumStillCaptureModeEv ev : enumStillCaptureModeEvList) {
                displayList.add(ev.string);
            }
            ArrayAdapter<String> evFilterAdapter = new ArrayAdapter<String>(context, R.layout.control_drive_spinner_item, displayList) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    return super.getView(position, convertView, parent);
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    return super.getDropDownView(position, convertView, parent);
                }
            };
            binding.evFilterSpinner.setAdapter(evFilterAdapter);
            // Passing false skips the selection animation, and the position is set before the
            // listener is attached.
            binding.evFilterSpinner.setSelection(indexOfEv, false);
            binding.evFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The spinner also reports the position it already shows. Ignoring that
                    // position keeps refreshChildData from calling itself again when nothing has
                    // changed.
                    if (indexOfEv == position) {
                        return;
                    }
                    // The new step is saved in the field for the current bracket category, so each
                    // bracket category keeps its own step.
                    if (parentAdapter.getData().get(parentSelectedIndex) == EnumStillCaptureModeCategory.SingleBracket) {
                        driveModeSettingDataset.selectedSingleBracketEv = enumStillCaptureModeEvList.get(position);
                    } else if (parentAdapter.getData().get(parentSelectedIndex) == EnumStillCaptureModeCategory.ContinuousBracket) {
                        driveModeSettingDataset.selectedContinuousBracketEv = enumStillCaptureModeEvList.get(position);
                    }
                    // value remains the same to perform refresh
                    if (displayValueList != null && displayValueList.size() > 0) {
                        Long value = displayValueList.get(binding.shotNumSpinner.getSelectedItemPosition());
                        driveModeSettingDataset.selectValue(value);
                    }
                    // Rebuilding reads the display values and both spinner positions again from
                    // the updated dataset.
                    refreshChildData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // The list is stored in a field, not a local, so the step listener above, which fires
            // later, reads the list from the latest refresh.
            displayValueList = driveModeSettingDataset.getDisplayValueList();
            List<String> shotNumList = new ArrayList<>();
            for (Long value : displayValueList) {
                // Each value is turned into its mode to show that mode's shot-count label.
                shotNumList.add(EnumStillCaptureMode.valueOf(value.intValue()).mShotNum);
            }
            ArrayAdapter<String> shotNumAdapter = new ArrayAdapter<String>(context, R.layout.control_drive_spinner_item, shotNumList) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    return super.getView(position, convertView, parent);
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    return super.getDropDownView(position, convertView, parent);
                }
            };
            binding.shotNumSpinner.setAdapter(shotNumAdapter);
            // selectedValue is boxed to Long, so indexOf compares by value. A miss (-1) falls back
            // to the first entry, 0, which the spinner's own callback then writes to the dataset.
            int indexOfSelectedValue = displayValueList.indexOf(driveModeSettingDataset.selectedValue);
            int selectedIndex = Math.max(0, indexOfSelectedValue);
            binding.shotNumSpinner.setSelection(selectedIndex, false);
            binding.shotNumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (displayValueList == null || displayValueList.size() == 0) {
                        return;
                    }
                    // This compares with the index found in this refresh, so a report of the
                    // position already shown is ignored and only a real change triggers a refresh.
                    if (indexOfSelectedValue == position) {
                        return;
                    }
                    Long value = displayValueList.get(position);
                    // selectValue updates the dataset from the chosen shot count, and the refresh
                    // then redraws both spinners from it.
                    driveModeSettingDataset.selectValue(value);
                    refreshChildData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // The submit button is wired only in the bracket branch, because the choice there
            // spans two spinners and needs an explicit commit.
            binding.submitTv.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // selectedValue is a long, and it is cast to int to look up the mode.
                    chooseItem(EnumStillCaptureMode.valueOf((int) driveModeSettingDataset.selectedValue));
                    CameraControlDriveModePop.this.dismiss();
                }
            });
        }
    }

    /**
     * Shot-count values in spinner order for the current bracket category; the field stays null
     * until the first bracket refresh.
     */
    ArrayList<Long> displayValueList;

    public abstract void chooseItem(EnumStillCaptureMode enumStillCaptureMode);

    /**
     * Grid adapter for categories. index marks the highlighted cell, and setIndex redraws every
     * cell so the old highlight is cleared.
     */
    private static class CategoryAdapter extends BaseQuickAdapter<EnumStillCaptureModeCategory, BaseViewHolder> {
        private int index;

        public CategoryAdapter(int layoutResId, int index) {
            super(layoutResId);
            this.index = index;
        }

        public void setIndex(int index) {
            this.index = index;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, EnumStillCaptureModeCategory item) {
            AdapterControlBaseEnumPopItemBinding binding = AdapterControlBaseEnumPopItemBinding.bind(helper.getView(R.id.imv));
            binding.imv.setImageResource(FilterImageResourceUtils.getEnumStillCaptureModeCategoryResourceId(item));
            binding.imv.setBackgroundColor(getItemPosition(item) == index ? Color.parseColor("#292731") : Color.TRANSPARENT);
        }
    }

    /**
     * Works like CategoryAdapter but for modes, with -1 meaning no cell is highlighted.
     */
    private static class CaptureModeAdapter extends BaseQuickAdapter<EnumStillCaptureMode, BaseViewHolder> {
        private int index;

        public CaptureModeAdapter(int layoutResId, int index) {
            super(layoutResId);
            this.index = index;
        }

        public void setIndex(int index) {
            this.index = index;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, EnumStillCaptureMode item) {
            AdapterControlBaseEnumPopItemBinding binding = AdapterControlBaseEnumPopItemBinding.bind(helper.getView(R.id.imv));
            binding.imv.setImageResource(FilterImageResourceUtils.getChildEnumStillCaptureModeResourceId(item));
            binding.imv.setBackgroundColor(getItemPosition(item) == index ? Color.parseColor("#292731") : Color.TRANSPARENT);
        }
    }
}
