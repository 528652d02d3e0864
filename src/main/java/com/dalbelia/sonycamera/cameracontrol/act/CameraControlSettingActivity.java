/*
 * Shows a fixed list of camera property codes in a vertical list and opens a per-property detail
 * screen when a row is tapped. Each row reads its current value from SonyAggregatorApi when it is
 * bound, so the screen only has to rebind the list when the camera reports a property change. It
 * gets those changes as AggregatorDevicePropEvent through EventBus on the main thread. initTitle
 * registers for them and onDestroy unregisters. Taps are ignored for properties with no selectable
 * values and for five codes that the row adapter also shows without an arrow.
 */
package com.dalbelia.sonycamera.cameracontrol.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.ActivityCameraControlSettingBinding;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.aggregator.bean.AggregatorDevicePropEvent;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.value.AbstractEnumMode;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.sonycamera.cameracontrol.adapter.ControlMenuFunctionAdapter;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraControlSettingActivity extends BaseViewBindingActivity<ActivityCameraControlSettingBinding> {
    /**
     * Created in initCameraRv, which runs after initTitle has registered for events, so it can
     * still be null when the first event arrives.
     */
    private ControlMenuFunctionAdapter controlMenuFunctionAdapter;
    /**
     * 机内设置菜单的数据
     */
    private final List<EnumDevicePropCode> rvListData = Arrays.asList(
            //picture_settings
            EnumDevicePropCode.WhiteBalance,
            EnumDevicePropCode.StillCaptureMode,
            EnumDevicePropCode.FlashMode,
            EnumDevicePropCode.WirelessFlashSetting,
            EnumDevicePropCode.RedEyeReduction,
            EnumDevicePropCode.FocusMode,
            EnumDevicePropCode.DynamicRangeOptimizer,
            EnumDevicePropCode.ExposureMeteringMode,
            EnumDevicePropCode.FunctionOfTouchOperation,
            EnumDevicePropCode.CompressionFileFormat,
            EnumDevicePropCode.FileFormatStill,
            EnumDevicePropCode.RawFileType,
            EnumDevicePropCode.JPEGQuality,
            EnumDevicePropCode.ImageSize,
            EnumDevicePropCode.AspectRatio,
            EnumDevicePropCode.ZoomSetting,
            EnumDevicePropCode.HighResolutionSSSetting,
            //movie_settings
            EnumDevicePropCode.FileFormatMovie,
            EnumDevicePropCode.RecordingFrameRateSetting,
            //setting_menu
            EnumDevicePropCode.PositionKeySetting,
            EnumDevicePropCode.LiveviewImageQuality
    );

    /**
     * Starts the screen with a plain intent that carries no extras; the list content is fixed in
     * rvListData.
     */
    public static void startThis(Context context) {
        context.startActivity(new Intent(context, CameraControlSettingActivity.class));
    }


    /**
     * Points at this activity so updatePropInfo can skip the refresh once it is finishing; it is
     * assigned in initTitle before EventBus registration.
     */
    private WeakReference<Activity> weakReference;

    /**
     * Unregisters from EventBus, pairing with the register call in initTitle, so no more property
     * events reach this instance after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {

    }

    /**
     * The order matters: initTitle sets weakReference and registers for events before initCameraRv
     * creates the adapter.
     */
    @Override
    public void init() {
        initTitle();
        initCameraRv();
    }

    private void initTitle() {
        // 设置状态栏样式
        BarUtils.transparentStatusBar(getWindow());
        setStatusBarTextColor(false);
        // Assigned before register so updatePropInfo never sees a null reference.
        weakReference = new WeakReference<>(CameraControlSettingActivity.this);
        EventBus.getDefault().register(this);
        binding.titleLayout.titleTv.setText(R.string.remote_title_setup);
        // The back button in the title bar just closes this screen.
        binding.titleLayout.backImv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
    }

    private void initCameraRv() {
        // Binds the adapter to rvListData, the 21 codes listed above in the order they appear, so
        // position 20 is the last row.
        binding.cameraRv.setLayoutManager(new LinearLayoutManager(mContext));
        controlMenuFunctionAdapter = new ControlMenuFunctionAdapter(R.layout.adapter_control_camera_menu_item);
        binding.cameraRv.setAdapter(controlMenuFunctionAdapter);
        controlMenuFunctionAdapter.setList(rvListData);
        // position is the adapter position of the tapped row; getItem may return null, which the
        // next check handles.
        controlMenuFunctionAdapter.setOnItemClickListener((adapter, view, position) -> {
            EnumDevicePropCode propCode = controlMenuFunctionAdapter.getItem(position);
            if (propCode == null) return;
            List<AbstractEnumMode> enums = SonyAggregatorApi.getInstance().getEnumListByEnumDevicePropCode(propCode);
            // An empty option list means the camera offers nothing to choose, so the tap does
            // nothing; the adapter hides the arrow for the same case.
            if (enums.size() ==0) return;
            // These five codes are the same ones ControlMenuFunctionAdapter always shows without
            // an arrow, so a tap on them is ignored here as well.
            if (propCode == EnumDevicePropCode.WhiteBalance//白平衡
                    ||propCode ==EnumDevicePropCode.StillCaptureMode
                    ||propCode ==EnumDevicePropCode.FocusMode
                    || propCode ==EnumDevicePropCode.DynamicRangeOptimizer
                    ||propCode ==EnumDevicePropCode.ExposureMeteringMode){
                return;
            }
            //其他的进入详情
            CameraControlChildSettingActivity.startThis(mContext, controlMenuFunctionAdapter.getItem(position));
        });
    }

    /**
     * Any property event rebinds every row, because each row fetches its title and value from
     * SonyAggregatorApi inside convert.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePropInfo(AggregatorDevicePropEvent event) {
        // Skips the refresh when the activity has been collected or is finishing, so no views are
        // updated on a closing screen.
        if (weakReference.get() == null || weakReference.get().isFinishing()) {
            return;
        }
        if (controlMenuFunctionAdapter != null) {
            controlMenuFunctionAdapter.notifyDataSetChanged();
        }
    }
}
