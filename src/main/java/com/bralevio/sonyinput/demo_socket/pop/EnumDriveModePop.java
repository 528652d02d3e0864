/*
 * Drive-mode picker popup. The top grid lists capture-mode categories from the dataset's
 * valueList. Below it is either a grid of that category's capture modes or, for categories in
 * hasExposureValueCategory, an EV spinner and a shot-number spinner with a submit button.
 * refreshChildData rebuilds this lower part from the dataset's selected fields each time the
 * category or a spinner changes. The passed DriveModeSettingDataset is read and written directly,
 * so the choices stay on that object. A grid pick, or submit, passes the mode to chooseItem and
 * dismisses.
 */
package com.bralevio.sonyinput.demo_socket.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.sonyinput.R;
import com.bralevio.sonyinput.databinding.ItemPopRvItemBinding;
import com.bralevio.sonyinput.databinding.PopLayoutEnumDriveModeBinding;
import com.bralevio.sonyinput.util.DevicePropInfoDataSetUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.draratro.playmemories.mobile.ptpip.property.value.DriveModeSettingDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureModeCategory;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureModeEv;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class EnumDriveModePop extends CenterPopupView {

    PopLayoutEnumDriveModeBinding binding;
    private DriveModeSettingDataset driveModeSettingDataset;
    private String title;
    private CategoryAdapter parentAdapter;
    private CaptureModeAdapter childAdapter;
    /**
     * Position in the category grid. It stays 0 when the dataset's selectedCategory is not among
     * the keys.
     */
    private int parentSelectedIndex = 0;
    /**
     * Position of the highlighted capture mode; -1 means no row is highlighted.
     */
    private int childSelectedIndex = -1;
    /**
     * Filled only in the bracket branch of refreshChildData and read by both spinner listeners, so
     * it holds the values from the latest build.
     */
    ArrayList<Long> displayValueList;


    public abstract void chooseItem(EnumStillCaptureMode captureMode);

    public EnumDriveModePop(Context context, String title, DriveModeSettingDataset driveModeSettingDataset) {
        super(context);
        this.title = title;
        this.driveModeSettingDataset = driveModeSettingDataset;
        // Writes to the caller's dataset so the starting selection equals the camera's current
        // value.
        this.driveModeSettingDataset.selectedValue = driveModeSettingDataset.currentValue;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_layout_enum_drive_mode;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = PopLayoutEnumDriveModeBinding.bind(contentView);
        binding.titleTv.setText(title);
        binding.currentModeTv.setText(String.format("当前设置：%s", driveModeSettingDataset.currentMode.mString));

        final LinkedHashMap<EnumStillCaptureModeCategory, List<Long>> categoryListLinkedHashMap = driveModeSettingDataset.valueList;
        // With an empty map the adapters are never created and no listeners are set, so the popup
        // shows only the title and current mode.
        if (categoryListLinkedHashMap.isEmpty()) {
            return;
        }

        // LinkedHashMap keeps insertion order, so grid positions follow the map's key order. For
        // keys [A, B, C] with selectedCategory C, parentSelectedIndex becomes 2.
        List<EnumStillCaptureModeCategory> categoryList = new ArrayList<>(categoryListLinkedHashMap.keySet());
        for (int i = 0; i < categoryList.size(); i++) {
            if (driveModeSettingDataset.selectedCategory == categoryList.get(i)) {
                parentSelectedIndex = i;
                break;
            }
        }
        binding.modeCategoryRv.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        parentAdapter = new CategoryAdapter(R.layout.item_pop_rv_item, parentSelectedIndex);
        binding.modeCategoryRv.setAdapter(parentAdapter);
        parentAdapter.setList(categoryList);
        // A category click stores the category in the dataset, moves the red highlight and
        // rebuilds the lower part.
        parentAdapter.setOnItemClickListener((a, v, position) -> {
            driveModeSettingDataset.selectedCategory = parentAdapter.getItem(position);
            parentSelectedIndex = position;
            parentAdapter.setIndex(parentSelectedIndex);
            refreshChildData();

        });
        binding.stillCaptureRv.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        childAdapter = new CaptureModeAdapter(R.layout.item_pop_rv_item, childSelectedIndex);
        binding.stillCaptureRv.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener((a, v, position) -> {
            childSelectedIndex = position;
            // The picked mode's mValue becomes selectedValue; it is cast to int and converted back
            // to a mode before being handed to chooseItem.
            driveModeSettingDataset.selectedValue = childAdapter.getItem(position).mValue;
            childAdapter.setIndex(childSelectedIndex);
            chooseItem(EnumStillCaptureMode.valueOf(((int) driveModeSettingDataset.selectedValue)));
            dismiss();
        });
        // Fills the lower part for the preselected category.
        refreshChildData();
    }


    private void refreshChildData() {

        if (EnumStillCaptureModeCategory.hasExposureValueCategory.contains(parentAdapter.getData().get(parentSelectedIndex))) {
            binding.extraLayout.setVisibility(View.VISIBLE);
            binding.stillCaptureRv.setVisibility(View.GONE);

            List<EnumStillCaptureModeEv> evFilterList;
            EnumStillCaptureModeEv currentEvFilter;
            // Only SingleBracket and ContinuousBracket have their own EV lists; any other exposure
            // category returns with the extra layout shown but its spinners not rebuilt.
            if (parentAdapter.getData().get(parentSelectedIndex) == EnumStillCaptureModeCategory.SingleBracket) {
                evFilterList = driveModeSettingDataset.singleBracketEvFilters;
                currentEvFilter = driveModeSettingDataset.selectedSingleBracketEv;
            } else if (parentAdapter.getData().get(parentSelectedIndex) == EnumStillCaptureModeCategory.ContinuousBracket) {
                evFilterList = driveModeSettingDataset.continuousBracketEvFilters;
                currentEvFilter = driveModeSettingDataset.selectedContinuousBracketEv;
            } else {
                return;
            }

            // Captured by the listener below, so a callback for the entry already selected does
            // nothing.
            final int indexOfEv = evFilterList.indexOf(currentEvFilter);
            List<String> evFilterStringList = new ArrayList<>();
            for (EnumStillCaptureModeEv it : evFilterList) {
                evFilterStringList.add(it.string);
            }

            binding.evFilterSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_item, evFilterStringList));
            binding.evFilterSpinner.setSelection(indexOfEv, false);
            binding.evFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (indexOfEv == position) {
                        // no change
                        return;
                    }

                    // change filter and refresh shotNumSpinner
                    if (parentAdapter.getData().get(parentSelectedIndex) == EnumStillCaptureModeCategory.SingleBracket) {
                        driveModeSettingDataset.selectedSingleBracketEv = evFilterList.get(position);
                    } else if (parentAdapter.getData().get(parentSelectedIndex) == EnumStillCaptureModeCategory.ContinuousBracket) {
                        driveModeSettingDataset.selectedContinuousBracketEv = evFilterList.get(position);
                    }
                    // Before rebuilding, the shot-number value at the spinner's current position
                    // (from the previous build's list) goes to selectValue, which carries the
                    // chosen shot count into the refresh.
                    if (displayValueList.size() > 0) {
                        driveModeSettingDataset.selectValue(displayValueList.get(binding.shotNumSpinner.getSelectedItemPosition()));
                    }
                    refreshChildData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Fetched after the EV listener is set; both listeners read this field when they fire
            // later.
            displayValueList = driveModeSettingDataset.getDisplayValueList();

            // shot number
            List<String> shotNumStrings = new ArrayList<>();
            for (Long it : displayValueList) {
                EnumStillCaptureMode captureMode = EnumStillCaptureMode.valueOf(it.intValue());
                // Each display value is turned into its capture mode, and that mode's shot-number
                // label fills the spinner.
                shotNumStrings.add(captureMode.mShotNum);
            }

            binding.shotNumSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_item, shotNumStrings));
            // When selectedValue is not among the display values, the first entry is selected
            // (index -1 becomes 0), and the spinner's own callback writes it to the dataset.
            int indexOfSelectedValue = displayValueList.indexOf(driveModeSettingDataset.selectedValue);
            int indexOfDisplayValueList = Math.max(0, indexOfSelectedValue);
            binding.shotNumSpinner.setSelection(indexOfDisplayValueList, false);
            binding.shotNumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Each pick other than the dataset's value writes the dataset and rebuilds
                    // both spinners.
                    if (displayValueList.size() == 0 || indexOfSelectedValue == position) {
                        return;
                    }
                    driveModeSettingDataset.selectValue(displayValueList.get(position));
                    refreshChildData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            binding.submitTv.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Submit hands over whatever selectedValue the spinners last wrote, cast to
                    // int.
                    chooseItem(EnumStillCaptureMode.valueOf((int) driveModeSettingDataset.selectedValue));
                    dismiss();
                }
            });
        } else {
            binding.extraLayout.setVisibility(View.GONE);
            binding.stillCaptureRv.setVisibility(View.VISIBLE);

            // The chosen category's value list becomes capture modes for the grid.
            final List<EnumStillCaptureMode> captureModes = DevicePropInfoDataSetUtils.transLongListToCaptureModeList(driveModeSettingDataset.valueList.get(parentAdapter.getData().get(parentSelectedIndex)));
            childAdapter.setList(captureModes);
            // Reset before searching because the old position belongs to the previous category's
            // list. If selectedValue maps to the mode at position 1, row 1 turns red; with no
            // match nothing is highlighted.
            childSelectedIndex = -1;
            for (int i = 0; i < captureModes.size(); i++) {
                if (EnumStillCaptureMode.valueOf(((int) driveModeSettingDataset.selectedValue)) == captureModes.get(i)) {
                    childSelectedIndex = i;
                    break;
                }
            }
            childAdapter.setIndex(childSelectedIndex);
        }
    }


    /**
     * Paints the row at position index red and all others black; setIndex redraws every row so the
     * old highlight is cleared.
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
            ItemPopRvItemBinding binding = ItemPopRvItemBinding.bind(helper.getView(R.id.root_view));
            binding.tv.setText(item.string);
            // The position is looked up from the item in the adapter's data rather than taken from
            // the holder.
            int i = getItemPosition(item);
            if (index == i) {
                binding.tv.setTextColor(Color.RED);
            } else {
                binding.tv.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Same highlighting as CategoryAdapter, labelled with mString; an index of -1 matches no row.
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
            ItemPopRvItemBinding binding = ItemPopRvItemBinding.bind(helper.getView(R.id.root_view));
            binding.tv.setText(item.mString);
            int i = getItemPosition(item);
            if (index == i) {
                binding.tv.setTextColor(Color.RED);
            } else {
                binding.tv.setTextColor(Color.BLACK);
            }
        }
    }
}
