/*
 * Help page that requests model help content, shows it in a plain list and offers a support link.
 * initView must run before initData, because the request callbacks use the switch helper built
 * there. Success fills the list and clears any state page. An UnknownHostException shows a
 * no-network page whose retry requests again; other failures show their message as a toast.
 */
package com.pelraren.playmemorise.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelraren.playmemorise.adapter.HelpModelAdapter;
import com.pelraren.playmemorise.bean.HelpModelBean;
import com.pelraren.playmemorise.databinding.FragmentHelpModelBinding;
import com.pelraren.playmemorise.http.MyHttpRetrofit;
import com.pelraren.playmemorise.util.AppUtils;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.SwitchHelper;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.net.UnknownHostException;
import java.util.ArrayList;

public class HelpModelFragment extends BaseViewBindingFragment<FragmentHelpModelBinding> {

    private HelpModelAdapter adapter;
    private SwitchHelper switchHelper;

    @Override
    public void initView(View contentView) {
        switchHelper = new SwitchHelper(mActivity, binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new HelpModelAdapter(mActivity, new ArrayList<>());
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
        // The loading view is hidden first, on both success and failure.
        showLoadView();
        MyHttpRetrofit.getHelpCenterByTypeModel(new BaseObserver<HelpModelBean>() {
            @Override
            public void onSuccess(HelpModelBean data) {
                hideLoadView();
                bindView(data);
                switchHelper.clearStatePage();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                hideLoadView();
                if (e instanceof UnknownHostException) {
                    //无网络
                    switchHelper.switchToNotNetPage(() -> requestData());
                } else {
                    ToastUtil.showToast(e.getMessage());
                }
            }


        });
    }

    private void bindView(HelpModelBean data) {
        // A null adapter skips the update instead of failing.
        if (adapter != null) {
            adapter.setList(data.getContent());
        }
    }
}
