/*
 * Shows a list of camera property values in a centred popup, laid out in a three-column grid, and
 * hands the value the user taps to the subclass. The constructor only stores the title, the list
 * and the preselected index. onCreate binds the layout, builds the adapter with that index so the
 * matching cell is drawn in red, fills it with the list, and wires a click that calls chooseItem
 * and then dismisses. The nested adapter's getTypeStr chooses each cell's label by checking the
 * item's concrete type.
 */
package com.bralevio.sonyinput.demo_socket.pop;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.sonyinput.R;
import com.bralevio.sonyinput.databinding.ItemPopRvItemBinding;
import com.bralevio.sonyinput.databinding.PopLayoutEnumModeChooseBinding;
import com.lxj.xpopup.core.CenterPopupView;
import com.draratro.playmemories.mobile.ptpip.property.value.AbstractEnumMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAspectRatioMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumCompressionFileFormatMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumDynamicRangeOptimizer;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureBiasCompensation;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFNumber;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFileFormatMovie;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFileFormatStillMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFlashMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFunctionOfTouchOperation;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHighResolutionSSSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumISOSensitivity;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumJPEGlQualityMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumLiveViewImageQuality;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPositionKeySetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRawFileTypeMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRecordingFrameRateSettingMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRecordingSettingMovieMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRedEyeReduction;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillImageSize;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWhiteBalance;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWirelessFlashSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumZoomSetting;

import java.util.List;

public abstract class EnumModeChoosePop extends CenterPopupView {
    /**
     * Shown in the title view once onCreate runs; it is not read again afterwards.
     */
    private String title;
    /**
     * The reference is stored as given and only handed to the adapter in onCreate, so changes made
     * to the list before the popup is created still appear.
     */
    private List<AbstractEnumMode> list;
    /**
     * Position of the item to highlight; it is passed to the adapter once, so the highlight does
     * not move while the popup is open.
     */
    private int index;
    /**
     * Stays null until onCreate binds it to contentView.
     */
    PopLayoutEnumModeChooseBinding binding;

    public EnumModeChoosePop(Context context, String title, List<AbstractEnumMode> list, int index) {
        super(context);
        this.title = title;
        this.list = list;
        this.index = index;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_layout_enum_mode_choose;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // contentView is the view the popup built from getImplLayoutId, so this binding only works
        // with pop_layout_enum_mode_choose.
        binding = PopLayoutEnumModeChooseBinding.bind(contentView);
        binding.titleTv.setText(title);
        // Three columns filled left to right and top to bottom; for example, seven items fill rows
        // of 3, 3 and 1, and index 4 is the middle cell of the second row.
        binding.rv.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        // The adapter receives only the index, not the item, so the red highlight follows the
        // position in the list.
        EnumParamsAdapter adapter = new EnumParamsAdapter(R.layout.item_pop_rv_item, index);
        binding.rv.setAdapter(adapter);
        // The data is set after the adapter is attached, and each cell is drawn through convert.
        adapter.setList(list);
        // The item is read from the outer adapter by its position; chooseItem runs first, so the
        // subclass gets the value before the popup starts to dismiss.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            chooseItem(adapter.getItem(position));
            dismiss();
        });
    }
    /**
     * Receives the tapped value; the popup dismisses itself right after this returns, so
     * implementations need not close it.
     */
    public abstract void chooseItem(AbstractEnumMode mode);
    /**
     * Static, so it holds no reference to the popup; all it knows about the selection is the int
     * it was given.
     */
    private static class EnumParamsAdapter extends BaseQuickAdapter<AbstractEnumMode, BaseViewHolder> {
        private int selectedIndex;
        public EnumParamsAdapter(int layoutResId, int selectedIndex) {
            super(layoutResId);
            this.selectedIndex = selectedIndex;
        }

        @Override
        protected void convert(BaseViewHolder helper, AbstractEnumMode item) {
            // Binds the cell's view again on every convert call, so it reads the current item each
            // time a cell is reused.
            ItemPopRvItemBinding binding = ItemPopRvItemBinding.bind(helper.getView(R.id.root_view));
            binding.tv.setText(getTypeStr(item));
            // The position the adapter reports for this item is compared with selectedIndex; an
            // index that matches no position, such as -1, leaves every cell black.
            binding.tv.setTextColor(getItemPosition(item) == selectedIndex ? Color.RED : Color.BLACK);
        }
        /**
         * Checks the concrete types in order and returns on the first match; most types expose
         * their label as mString.
         */
        private String getTypeStr(AbstractEnumMode item) {
            if (item instanceof EnumExposureProgramMode) {
                return ((EnumExposureProgramMode) item).mString;
            } else if (item instanceof EnumWhiteBalance) {
                return ((EnumWhiteBalance) item).mString;
            } else if (item instanceof EnumFocusMode) {
                return ((EnumFocusMode) item).mString;
            } else if (item instanceof EnumDynamicRangeOptimizer) {
                return ((EnumDynamicRangeOptimizer) item).mString;
            } else if (item instanceof EnumExposureMeteringMode) {
                return ((EnumExposureMeteringMode) item).mString;
            } else if (item instanceof EnumFlashMode) {
                return ((EnumFlashMode) item).mString;
            } else if (item instanceof EnumWirelessFlashSetting) {
                return ((EnumWirelessFlashSetting) item).mString;
            } else if (item instanceof EnumRedEyeReduction) {
                return ((EnumRedEyeReduction) item).mString;
            } else if (item instanceof EnumFunctionOfTouchOperation) {
                return ((EnumFunctionOfTouchOperation) item).mString;
            } else if (item instanceof EnumZoomSetting) {
                return ((EnumZoomSetting) item).mString;
            } else if (item instanceof EnumHighResolutionSSSetting) {
                return ((EnumHighResolutionSSSetting) item).mString;
            } else if (item instanceof EnumCompressionFileFormatMode) {
                return ((EnumCompressionFileFormatMode) item).mString;
            } else if (item instanceof EnumFileFormatStillMode) {
                return ((EnumFileFormatStillMode) item).mString;
            } else if (item instanceof EnumRawFileTypeMode) {
                return ((EnumRawFileTypeMode) item).mString;
            } else if (item instanceof EnumJPEGlQualityMode) {
                return ((EnumJPEGlQualityMode) item).mString;
            } else if (item instanceof EnumStillImageSize) {
                return ((EnumStillImageSize) item).mString;
            } else if (item instanceof EnumAspectRatioMode) {
                return ((EnumAspectRatioMode) item).mString;
            } else if (item instanceof EnumFileFormatMovie) {
                return ((EnumFileFormatMovie) item).mString;
            } else if (item instanceof EnumRecordingFrameRateSettingMode) {
                return ((EnumRecordingFrameRateSettingMode) item).mString;
            } else if (item instanceof EnumRecordingSettingMovieMode) {
                return ((EnumRecordingSettingMovieMode) item).mString;
            } else if (item instanceof EnumPositionKeySetting) {
                return ((EnumPositionKeySetting) item).mString;
            } else if (item instanceof EnumLiveViewImageQuality) {
                return ((EnumLiveViewImageQuality) item).mString;
            } else if (item instanceof EnumISOSensitivity) {
                // ISO values are the one case read through getISOValue instead of mString.
                return ((EnumISOSensitivity) item).getISOValue();
            } else if (item instanceof EnumExposureBiasCompensation) {
                return ((EnumExposureBiasCompensation) item).mString;
            } else if (item instanceof EnumShutterSpeed) {
                return ((EnumShutterSpeed) item).mString;
            } else if (item instanceof EnumFNumber) {
                return ((EnumFNumber) item).mString;
            }
            // Any other AbstractEnumMode subclass gets an empty label, so its cell shows blank but
            // can still be tapped.
            return "";
        }
    }
}
