/*
 * Shows a titled popup with a vertical list of property values where a tap only marks a choice and
 * a separate submit button commits it. The adapter holds the selection. Submit reads it: when
 * nothing is chosen it shows a prompt and the popup stays open, otherwise it passes the value to
 * the subclass's submit and closes.
 */
package com.dalbelia.sonycamera.cameracontrol.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.PopCameraControlWHBinding;
import com.draratro.playmemories.mobile.ptpip.property.value.AbstractEnumMode;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.utils.ViewUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.sonycamera.cameracontrol.adapter.EnumParamsAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public abstract class CameraControlChooseWHPop extends BasePopupWindow {
    private final Context context;
    private final String title;
    private final List<AbstractEnumMode> list;
    PopCameraControlWHBinding binding;
    private EnumParamsAdapter enumParamsAdapter;
    private final int index;

    public CameraControlChooseWHPop(Context context, String title, List<AbstractEnumMode> list, int index) {
        super(context);
        this.context = context;
        this.title = title;
        this.list = list;
        this.index = index;
        setContentView(R.layout.pop_camera_control_w_h);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = PopCameraControlWHBinding.bind(contentView);
        ViewUtils.clearRecyclerViewItemAnim(binding.rv);
        binding.titleTv.setText(title);
        enumParamsAdapter = new EnumParamsAdapter(R.layout.adapter_control_choose_item, index);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(enumParamsAdapter);
        enumParamsAdapter.setList(list);
        // Unlike the grid popup, a tap here only moves the adapter's selection, so no value is
        // sent until the submit button is pressed.
        enumParamsAdapter.setOnItemClickListener((adapter, view, position) -> enumParamsAdapter.setSelectedIndex(position));
        binding.submitTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A null selection means nothing is chosen yet; the toast asks the user to pick
                // one and the popup stays open.
                if (enumParamsAdapter.getSelectedEnuMode() == null) {
                    ToastUtil.showToast(LazyUtils.getString(R.string.remote_prompt_pelease_select));
                    return;
                }
                submit(enumParamsAdapter.getSelectedEnuMode());
                // The qualified this is needed because inside the anonymous listener a plain this
                // refers to the listener, not the popup.
                CameraControlChooseWHPop.this.dismiss();
            }
        });
        // The close icon dismisses without calling submit, so any choice made in the list is
        // dropped.
        binding.closeImv.setOnClickListener(v -> dismiss());
    }

    public abstract void submit(AbstractEnumMode enumMode);
}
