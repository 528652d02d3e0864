/*
 * Lets the user pick one value for a single camera property and send it to the camera. startThis
 * passes the property code as a Serializable extra. init reads it back and asks SonyAggregatorApi
 * for the title, the option list and the current index, and builds the list only when options
 * exist. Tapping a row moves the adapter's selection. The submit button sends the selected value
 * through SonySocketApi as a property-setting request, then closes the screen.
 */
package com.dalbelia.sonycamera.cameracontrol.act;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.ActivityCameraControlChildSettingBinding;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.SonySocketApi;
import com.bralevio.sonyinput.util.ByteBuffUtils;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.value.AbstractEnumMode;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.sonycamera.cameracontrol.adapter.EnumParamsAdapter;

import java.util.List;

public class CameraControlChildSettingActivity extends BaseViewBindingActivity<ActivityCameraControlChildSettingBinding> {

    /**
     * Index of the camera's current value from SonyAggregatorApi, passed to the adapter as its
     * first selection. It stays -1 when no property code arrives.
     */
    private int currentIndex=-1;
    private EnumParamsAdapter enumParamsAdapter;

    private List<AbstractEnumMode> abstractEnumModeList;
    private static final String EXTRA_PROP_CODE = "enumDevicePropCode";
    private EnumDevicePropCode enumDevicePropCode;

    public static void startThis(Context context,EnumDevicePropCode enumDevicePropCode){
        Intent intent = new Intent(context,CameraControlChildSettingActivity.class);
        intent.putExtra(EXTRA_PROP_CODE, enumDevicePropCode);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {

        initTitle();
        initParams();

    }

    private void initTitle(){
        BarUtils.transparentStatusBar(getWindow());
        setStatusBarTextColor(false);
        binding.titleLayout.titleTv.setText(R.string.remote_title_setup);
        binding.titleLayout.backImv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) { finish(); }
        });
    }

    private void initParams(){
        enumDevicePropCode = (EnumDevicePropCode) getIntent().getSerializableExtra(EXTRA_PROP_CODE);
        // Without a property code, the screen keeps the default setup title and shows an empty
        // list.
        if (enumDevicePropCode==null){
            return;
        }
        binding.titleLayout.titleTv.setText(SonyAggregatorApi.getInstance().getTitleStrByEnumDevicePropCode(enumDevicePropCode));
        abstractEnumModeList = SonyAggregatorApi.getInstance().getEnumListByEnumDevicePropCode(enumDevicePropCode);
        currentIndex = SonyAggregatorApi.getInstance().getCurrentIndexByEnumDevicePropCode(enumDevicePropCode);
        // With no options the list gets no adapter, and the submit button gets no listener, so
        // tapping it does nothing.
        if (abstractEnumModeList.size()==0){
            return;
        }
        initRv();
    }

    private void initRv() {
        binding.cameraRv.setLayoutManager(new LinearLayoutManager(mContext));
        enumParamsAdapter=new EnumParamsAdapter(R.layout.adapter_control_choose_item,currentIndex);
        binding.cameraRv.setAdapter(enumParamsAdapter);
        enumParamsAdapter.setList(abstractEnumModeList);
        // A tap only changes the selection inside the adapter; nothing is sent until submit.
        enumParamsAdapter.setOnItemClickListener((adapter, view, position) -> enumParamsAdapter.setSelectedIndex(position));
        binding.submitTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (enumParamsAdapter.getSelectedEnuMode()==null){
                    ToastUtil.showToast(getString(R.string.remote_prompt_pelease_select));
                    return;
                }
                if (enumParamsAdapter.getSelectedEnuMode()==null){
                    ToastUtil.showToast(getString(R.string.remote_no_select_content));
                    return;
                }
                // The selected mode is turned into bytes by ByteBuffUtils and sent with the
                // property's numeric code. The activity finishes as soon as this call returns.
                SonySocketApi.getInstance().sendRemotePropSettingRequest(enumDevicePropCode.mCode, ByteBuffUtils.getByteArrByEnumCode(enumParamsAdapter.getSelectedEnuMode()),null);
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }
}
