/*
 * Lists candidate Wi-Fi names in a RecyclerView and reports the one the user picked. The adapter
 * owns the selection. On confirm, the popup reads the adapter's selected index, maps it back into
 * the same list it passed in, and calls onSelectedWifiName. Close dismisses without calling back.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.adapter.SelectWifiAdapter;
import com.pelraren.playmemorise.databinding.PopupSelectWifiBinding;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * desc   : 选择Wi-Fi列表
 */
public abstract class SelectWifiPopup extends BasePopupWindow {
    /**
     * The same list reference is given to the adapter, and confirm indexes into it.
     */
    private final List<String> ssidList;

    public SelectWifiPopup(Context context, List<String> ssidList) {
        super(context);

        this.ssidList = ssidList;
        // No background, outside-dismiss or back option is set, so the library's defaults apply.
        setContentView(R.layout.popup_select_wifi);
    }

    @Override
    public void onViewCreated(View contentView) {
        PopupSelectWifiBinding binding = PopupSelectWifiBinding.bind(contentView);

        //【关闭】
        binding.ivBtnCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SelectWifiAdapter adapter = new SelectWifiAdapter(getContext(), ssidList);
        binding.recyclerView.setAdapter(adapter);

        //【确定】
        binding.tvConfirm.setOnClickListener(view -> {
            dismiss();
            int pos = adapter.getSelectedIndex();
            // A null list or an out-of-range or negative index yields "" rather than null, so the
            // callback always gets a non-null string; for example, index -1 gives "".
            String wifiName = "";
            if (ssidList != null && pos >= 0 && pos < ssidList.size()) {
                wifiName = ssidList.get(pos);
            }
            onSelectedWifiName(wifiName);
        });
    }

    public abstract void onSelectedWifiName(String wifiName);

}
