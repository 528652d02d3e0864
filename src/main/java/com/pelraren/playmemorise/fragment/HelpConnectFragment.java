/*
 * Help page that loads connection help content from the server and highlights one entry, chosen by
 * the type string passed through newInstance. initView reads the type and sets up the list, the
 * state switcher and the support link; initData then starts the request. On success, bindView
 * marks the content and hands it to the adapter. An UnknownHostException shows a no-network page
 * whose retry runs the request again, and any other failure shows its message as a toast.
 */
package com.pelraren.playmemorise.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelraren.playmemorise.adapter.HelpConnectNewAdapter;
import com.pelraren.playmemorise.bean.HelpConnectNewBean;
import com.pelraren.playmemorise.databinding.FragmentHelpModelBinding;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.pelraren.playmemorise.http.MyHttpRetrofit;
import com.pelraren.playmemorise.util.AppUtils;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SwitchHelper;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.net.UnknownHostException;
import java.util.ArrayList;

public class HelpConnectFragment extends BaseViewBindingFragment<FragmentHelpModelBinding> {

    private HelpConnectNewAdapter adapter;
    /**
     * Type taken from the "type" argument. It is null when no arguments were given, which leads to
     * bindView's default branch.
     */
    private String mType;
    private SwitchHelper switchHelper;

    public static HelpConnectFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        HelpConnectFragment fragment = new HelpConnectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View contentView) {
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
        switchHelper = new SwitchHelper(mActivity, binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.addItemDecoration(
                new SpacingItemDecoration(0, LazyUtils.dp2px(20)));
        adapter = new HelpConnectNewAdapter(mActivity, new ArrayList<HelpConnectNewBean.ContentDTO>());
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
        MyHttpRetrofit.getHelpCenterByTypeType(new BaseObserver<HelpConnectNewBean>() {
            @Override
            public void onSuccess(HelpConnectNewBean data) {
                hideLoadView();
                bindView(data);
                // Clears any no-network page left from an earlier failed attempt.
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

    private void bindView(HelpConnectNewBean data) {
        // Sets display state 2 on one entry chosen by type: the second for "SSID", the first for
        // the connection-method and QR-code types, and the fourth for remote control. With only 3
        // entries, remote control marks none. Other types show the list unchanged. In the
        // first-entry branch, an empty list is never passed to the adapter at all.
        if (TextUtils.equals(mType, "SSID")) {
            //修改第二条的SSID
            if (data.getContent().size() > 1) {
                data.getContent().get(1).setDisplayState(2);
            }
            if (adapter != null) {
                adapter.setList(data.getContent());
            }
        } else if (TextUtils.equals(mType, "连接方式") || TextUtils.equals(mType, "二维码")) {
            //修改第一条
            if (adapter != null && data.getContent().size() > 0) {
                data.getContent().get(0).setDisplayState(2);
                adapter.setList(data.getContent());
            }
        } else if (TextUtils.equals(mType, "远程控制")) {
            //修改第四条
            if (data.getContent().size() >= 4) {
                data.getContent().get(3).setDisplayState(2);
            }
            if (adapter != null) {
                adapter.setList(data.getContent());
            }
        } else {
            if (adapter != null) {
                adapter.setList(data.getContent());
            }
        }
    }
}
