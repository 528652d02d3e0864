/*
 * Shows the help-center speed tips. Each response carries a group title for tvGroup and a nested
 * list for the adapter. initView creates the list, the adapter, the state-page helper and the
 * customer-service link, and initData starts the request. The callbacks reuse those objects, so
 * initView has to run first. An unknown-host failure shows a no-network page whose retry repeats
 * the request, and any other failure is shown as a toast.
 */
package com.pelraren.playmemorise.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelraren.playmemorise.adapter.HelpSpeedAdapter;
import com.pelraren.playmemorise.bean.HelpSpeedBean;
import com.pelraren.playmemorise.databinding.FragmentHelpSpeedBinding;
import com.pelraren.playmemorise.http.MyHttpRetrofit;
import com.pelraren.playmemorise.util.AppUtils;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.SwitchHelper;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.net.UnknownHostException;
import java.util.ArrayList;

public class HelpSpeedFragment extends BaseViewBindingFragment<FragmentHelpSpeedBinding> {

    private HelpSpeedAdapter adapter;
    private SwitchHelper switchHelper;

    @Override
    public void initView(View contentView) {
        switchHelper = new SwitchHelper(mActivity, binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new HelpSpeedAdapter(mActivity, new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        AppUtils.bindHelpKefuView(binding.tvKefu, () -> {
            AppUtils.openKeFu(mActivity);
        });
    }

    @Override
    public void initData() {
        requestData();
    }

    private void requestData() {
        showLoadView();
        MyHttpRetrofit.getHelpCenterByTypeSpeed(new BaseObserver<HelpSpeedBean>() {
            @Override
            public void onSuccess(HelpSpeedBean bean) {
                hideLoadView();
                bindView(bean);
                switchHelper.clearStatePage();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                hideLoadView();
                // Only an unknown-host failure counts as no network. The retry lambda reruns
                // requestData, which shows the loading view again.
                if (e instanceof UnknownHostException) {
                    switchHelper.switchToNotNetPage(() -> {
                        requestData();
                    });
                } else {
                    ToastUtil.showToast(e.getMessage());
                }
            }
        });
    }

    private void bindView(HelpSpeedBean bean) {
        // The group text is set outside the adapter check, so the title still updates when there
        // is no adapter to receive the list.
        binding.tvGroup.setText(bean.getContent().getGroup());
        if (null != adapter) {
            adapter.setList(bean.getContent().getList());
        }
    }

}
