/*
 * Shows one section's articles as a paged list with pull-to-refresh and load-more. The tabTitle
 * argument chooses the layout and adapter. initView creates exactly one of two adapters: a
 * single-column list for "摄影赏析" and a two-column grid for any other title, including null. The
 * success callback writes to whichever adapter is non-null. pageNum is shared between the
 * refresh-layout callbacks and requestData. Refresh resets pageNum to 1 and load-more increments
 * it. The layout's isLoading flag tells the callbacks whether to append or replace.
 */
package com.belbeto.videolibray.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.FragmentCourseVideoMoreBinding;
import com.belbeto.videolibray.adapter.CourseImageCircleAdapter;
import com.belbeto.videolibray.adapter.CourseImageEnjoyMoreAdapter;
import com.belbeto.videolibray.bean.CourseDataBean;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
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
 * @Description: 图文课程-更多
 */
public class CourseImageMoreFragment extends BaseViewBindingFragment<FragmentCourseVideoMoreBinding> {
    /**
     * mId is the category whose articles are paged; null or empty stops every request. tabTitle
     * only selects the layout.
     */
    private String mId, tabTitle;
    private SwitchHelper switchHelper;

    /**
     * Page number sent with each request; it starts at 1 and is back at 1 after every refresh.
     */
    private int pageNum = 1;
    private CourseImageEnjoyMoreAdapter enjoyMoreAdapter;
    private CourseImageCircleAdapter articleAdapter;

    public static CourseImageMoreFragment newInstance(String id, String tabTitle) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("tabTitle", tabTitle);
        CourseImageMoreFragment fragment = new CourseImageMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View contentView) {
        if (getArguments() != null) {
            mId = getArguments().getString("id");
            tabTitle = getArguments().getString("tabTitle");
        }
        switchHelper = new SwitchHelper(mActivity, binding.getRoot());
        // TextUtils.equals accepts a null tabTitle, which falls into the grid branch.
        if (TextUtils.equals(tabTitle, "摄影赏析")) {
            binding.rvData.setLayoutManager(new LinearLayoutManager(mActivity));
            binding.rvData.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(0), LazyUtils.dp2px(15), true));
            // The list layout uses 20dp horizontal margins and the grid uses 14dp.
            LazyUtils.adjustMarginHorizontal(binding.rvData, LazyUtils.dp2px(20));
            enjoyMoreAdapter = new CourseImageEnjoyMoreAdapter(mActivity, new ArrayList<>());
            enjoyMoreAdapter.setOnItemClickDataListener((view, position, data) -> JumpUtil.jumpArticleDetailActivity(mActivity, data));
            binding.rvData.setAdapter(enjoyMoreAdapter);
        } else {
            binding.rvData.setLayoutManager(new GridLayoutManager(mActivity, 2));
            binding.rvData.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(12), LazyUtils.dp2px(13), true));
            LazyUtils.adjustMarginHorizontal(binding.rvData, LazyUtils.dp2px(14));
            articleAdapter = new CourseImageCircleAdapter(mActivity, new ArrayList<>());
            articleAdapter.setOnItemClickDataListener((view, position, data) -> JumpUtil.jumpArticleDetailActivity(mActivity, data));
            binding.rvData.setAdapter(articleAdapter);
        }
        binding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the next page is asked for. For example, after
                // pages 1 and 2 have loaded, pageNum goes from 2 to 3.
                pageNum++;
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over from the first page, whose result replaces the adapter
                // contents.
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
     * 图文-更多-摄影师养成计划/摄影赏析/影像圈/常见问题集锦系列
     */
    private void requestData() {
        if (TextUtils.isEmpty(mId)) return;
        // The full-screen loading view is shown only for page 1, that is on initial load or
        // refresh; load-more shows none here.
        if (pageNum == 1) {
            showLoadView();
        }
        BaseObserver<PageResult<CourseDataBean>> observer = new BaseObserver<PageResult<CourseDataBean>>() {

            @Override
            public void onSuccess(PageResult<CourseDataBean> result) {
                hideLoadView();
                // isLoading is true only during load-more, so the page is appended. Otherwise the
                // call came from initData, a refresh or a retry, and the list is replaced.
                if (binding.srl.isLoading()) {
                    if (articleAdapter != null) {
                        articleAdapter.addData(result.getList());
                    } else if (enjoyMoreAdapter != null) {
                        enjoyMoreAdapter.addData(result.getList());
                    }
                    binding.srl.finishLoadMore();
                } else {
                    if (articleAdapter != null) {
                        articleAdapter.setList(result.getList());
                    } else if (enjoyMoreAdapter != null) {
                        enjoyMoreAdapter.setList(result.getList());
                    }
                    // An empty first page disables load-more and shows the empty layout. For
                    // example, 0 items gives setEnableLoadMore(false) and emptyLayout VISIBLE.
                    binding.srl.setEnableLoadMore(result.getList().size() != 0);
                    binding.srl.finishRefresh();
                    binding.emptyLayout.setVisibility(result.getList().size() == 0 ? View.VISIBLE : View.GONE);
                }
                // Runs after both append and replace. With no next page the footer goes into the
                // no-more-data state. Otherwise the flag is cleared, so a refresh after reaching
                // the end can load more again.
                if (!result.isHasNextPage()) {
                    binding.srl.finishLoadMoreWithNoMoreData();
                } else {
                    binding.srl.setNoMoreData(false);
                }
                switchHelper.clearStatePage();
            }

            @Override
            public void onFailure(int code, Throwable error) {
                hideLoadView();
                // Read before finishLoadMore or finishRefresh below end the loading state, which
                // would make isLoading false.
                boolean loadingMore = binding.srl.isLoading();
                if (error instanceof UnknownHostException) {
                    // Only a page-1 failure covers the screen with the retry page. Later pages
                    // keep the items already shown and toast the no_network string.
                    if (pageNum == 1) {
                        switchHelper.switchToNotNetPage(() -> requestData());
                    } else {
                        ToastUtil.showToast(LazyUtils.getString(R.string.no_network));
                    }
                } else {
                    ToastUtil.showToast(error.getMessage());
                }
                // A failed load-more steps the page back so the same page is requested again.
                if (loadingMore) {
                    pageNum--;
                    binding.srl.finishLoadMore(false);
                } else {
                    binding.srl.finishRefresh(false);
                }
            }
        };
        // Sends the current pageNum for mId; the observer above decides whether the result appends
        // or replaces.
        MyHttpRetrofit.getHomeArticleDataMore(mId, pageNum, observer);
    }
}
