/*
 * Shows one article category as a paged, refreshable list. newInstance stores the category id,
 * initView builds the list and the refresh listeners, and requestData loads pages from
 * getHomeArticleDataMore, sharing pageNum between refresh and load-more. A SwitchHelper covers the
 * screen with a no-network page and retry when the first page cannot reach the host.
 */
package com.belbeto.videolibray.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.FragmentCourseArticleMoreBinding;
import com.belbeto.videolibray.adapter.CourseImageCommonAdapter;
import com.belbeto.videolibray.bean.CourseDataBean;
import com.belbeto.videolibray.http.MyHttpRetrofit;
import com.belbeto.videolibray.util.JumpUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SwitchHelper;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.net.UnknownHostException;
import java.util.ArrayList;

/**
 * 文章 - 更多页面
 */

public class CourseArticleMoreFragment extends BaseViewBindingFragment<FragmentCourseArticleMoreBinding> {

    /**
     * 1-based page for getHomeArticleDataMore; reset on refresh, bumped on load-more and rolled
     * back after a failed load-more.
     */
    private int pageNum = 1;
    private String mId;
    private CourseImageCommonAdapter articleAdapter;
    private SwitchHelper switchHelper;


    public static CourseArticleMoreFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        CourseArticleMoreFragment fragment = new CourseArticleMoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View contentView) {
        // Without an id mId stays null and requestData returns early, so nothing loads.
        if (getArguments() != null) {
            mId = getArguments().getString("id");
        }
        // The adapter is built here, before any request, so onSuccess can call setList without a
        // null check.
        switchHelper = new SwitchHelper(mActivity, binding.getRoot());
        binding.rvData.setLayoutManager(new LinearLayoutManager(mActivity));
        articleAdapter = new CourseImageCommonAdapter(mActivity, new ArrayList<>());
        articleAdapter.setOnItemClickDataListener((view, position, bean) -> JumpUtil.jumpArticleDetailActivity(mActivity, bean));
        binding.rvData.setAdapter(articleAdapter);

        // Load-more asks for the next page; refresh restarts from page 1.
        binding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                requestData();
            }
        });
    }

    @Override
    public void initData() {
        requestData();
    }

    /**
     * Results append during a load-more and replace the list otherwise; an empty replacement
     * disables load-more and shows emptyLayout.
     */
    private void requestData() {
        if (TextUtils.isEmpty(mId)) {
            return;
        }
        if (pageNum == 1) {
            showLoadView();
        }
        BaseObserver<PageResult<CourseDataBean>> dataObserver = new BaseObserver<PageResult<CourseDataBean>>() {
            @Override
            public void onSuccess(PageResult<CourseDataBean> pageResult) {
                hideLoadView();
                if (binding.srl.isLoading()) {
                    if (articleAdapter != null) {
                        articleAdapter.addData(pageResult.getList());
                    }
                    binding.srl.finishLoadMore();
                } else {
                    articleAdapter.setList(pageResult.getList());
                    binding.srl.setEnableLoadMore(pageResult.getList().size() != 0);
                    binding.srl.finishRefresh();
                    binding.emptyLayout.setVisibility(pageResult.getList().size() == 0 ? View.VISIBLE : View.GONE);
                }
                // hasNextPage decides whether the footer stays finished or is reopened after a
                // refresh.
                if (!pageResult.isHasNextPage()) {
                    // 没有更多了
                    binding.srl.finishLoadMoreWithNoMoreData();
                } else {
                    // 还有更多数据
                    binding.srl.setNoMoreData(false);
                }
                // Clears any no-network page left by an earlier failed first page.
                switchHelper.clearStatePage();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                hideLoadView();
                if (e instanceof UnknownHostException) {
                    // An offline failure on page 1 covers the screen with a retry page; on later
                    // pages the loaded items stay and only a toast appears.
                    if (pageNum == 1) {
                        switchHelper.switchToNotNetPage(() -> {
                            requestData();
                        });
                    } else {
                        ToastUtil.showToast(LazyUtils.getString(R.string.no_network));
                    }
                } else {
                    ToastUtil.showToast(e.getMessage());
                }
                // A failed load-more rolls pageNum back, so page 3 failing returns it to 2 and the
                // next pull retries 3; a failed refresh just releases the header.
                if (binding.srl.isLoading()) {
                    pageNum--;
                    binding.srl.finishLoadMore(false);
                } else {
                    binding.srl.finishRefresh(false);
                }
            }
        };
        MyHttpRetrofit.getHomeArticleDataMore(mId, pageNum, dataObserver);
    }
}
