/*
 * Shows the help-center problem list: initView builds a vertical list around an empty adapter and
 * wires the customer-service view, and initData fetches the entries and hands them to that
 * adapter. A failed request either swaps in a no-network page whose retry runs the same request
 * again, or shows the error message as a toast. The request callbacks use the SwitchHelper and
 * adapter created in initView, so initView has to run before initData.
 */
package com.pelraren.playmemorise.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelraren.playmemorise.adapter.HelpProblemAdapter;
import com.pelraren.playmemorise.bean.HelpProblemBean;
import com.pelraren.playmemorise.databinding.FragmentHelpModelBinding;
import com.pelraren.playmemorise.http.MyHttpRetrofit;
import com.pelraren.playmemorise.util.AppUtils;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.SwitchHelper;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.net.UnknownHostException;
import java.util.ArrayList;

public class HelpProblemFragment extends BaseViewBindingFragment<FragmentHelpModelBinding> {

    private HelpProblemAdapter adapter;
    private SwitchHelper switchHelper;

    @Override
    public void initView(View contentView) {
        switchHelper = new SwitchHelper(mActivity, binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new HelpProblemAdapter(mActivity, new ArrayList<>());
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
        MyHttpRetrofit.getHelpCenterByTypeProblem(new BaseObserver<HelpProblemBean>() {
            @Override
            public void onSuccess(HelpProblemBean bean) {
                hideLoadView();
                bindView(bean);
                switchHelper.clearStatePage();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                hideLoadView();
                // Only an unknown-host failure counts as no network. The retry lambda calls
                // requestData again, which shows the loading view afresh before the new request.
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

    private void bindView(HelpProblemBean bean) {
        // The guard skips filling the list if initView never created the adapter.
        if (null != adapter) {
            adapter.setList(bean.getContent());
        }
    }

}
