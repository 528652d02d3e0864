/*
 * Shows a paged two-column grid of videos for one category id with pull-to-refresh and load-more.
 * newInstance stores the id in the arguments and initView reads it back. The refresh layout's
 * listener sets pageNum, to 1 for refresh or one higher for load-more, and calls requestData. The
 * response observer tells the two cases apart by whether the layout is currently loading more: it
 * appends for load-more and replaces the list otherwise. The same observer updates the
 * no-more-data footer. A failed load-more rolls pageNum back.
 */
package com.belbeto.videolibray.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.FragmentCourseVideoMoreBinding;
import com.pelraren.playmemorise.util.JumpUtil;
import com.belbeto.videolibray.activity.CourseVideoDetailActivity;
import com.belbeto.videolibray.adapter.CourseVideoEnjoyAdapter;
import com.belbeto.videolibray.bean.VideoBean;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.belbeto.videolibray.http.MyHttpRetrofit;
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

public class CourseVideoMoreFragment extends BaseViewBindingFragment<FragmentCourseVideoMoreBinding> {

    private CourseVideoEnjoyAdapter enjoyAdapter;
    private String mId;
    private SwitchHelper switchHelper;
    /**
     * 1-based page index shared by the refresh listener, requestData and both observer callbacks;
     * it is never reset except by onRefresh.
     */
    private int pageNum = 1;

    /**
     * The "id" key written here is the one initView reads; a fragment created without it never
     * sends a request.
     */
    public static CourseVideoMoreFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);

        CourseVideoMoreFragment fragment = new CourseVideoMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View contentView) {
        if (getArguments() != null) {
            mId = getArguments().getString("id");
        }

        switchHelper = new SwitchHelper(mActivity, binding.getRoot());

        binding.rvData.setLayoutManager(new GridLayoutManager(mActivity, 2));
        LazyUtils.adjustMarginHorizontal(binding.rvData, LazyUtils.dp2px(14));
        binding.rvData.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(12), LazyUtils.dp2px(15), true));
        enjoyAdapter = new CourseVideoEnjoyAdapter(mActivity, new ArrayList<>());
        enjoyAdapter.setOnItemClickDataListener((view, position, bean) -> {
            JumpUtil.jumpActivityNeedLogin(mActivity, () -> CourseVideoDetailActivity.start(mActivity, bean.getId()));
        });
        binding.rvData.setAdapter(enjoyAdapter);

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

    private void requestData() {
        // With a null or empty id nothing is requested and neither refresh nor load-more is ever
        // finished by this method.
        if (TextUtils.isEmpty(mId)) {
            return;
        }

        // The full loading view appears only for page 1 — the first load and every pull-to-refresh
        // — while load-more relies on the refresh layout's own footer.
        if (pageNum == 1) {
            showLoadView();
        }

        //首页-视频-课程视频列表--查看分类更多(摄影赏析)
        BaseObserver<PageResult<VideoBean>> observer = new BaseObserver<PageResult<VideoBean>>() {
            @Override
            public void onSuccess(PageResult<VideoBean> pageResult) {
                hideLoadView();

                // isLoading is true only during a load-more, so the initial load and
                // pull-to-refresh both take the replace branch.
                if (binding.srl.isLoading()) {
                    if (enjoyAdapter != null) {
                        enjoyAdapter.addData(pageResult.getList());
                    }
                    binding.srl.finishLoadMore();
                } else {
                    enjoyAdapter.setList(pageResult.getList());
                    // An empty first page, for example 0 items, disables load-more and shows
                    // emptyLayout; any non-empty page re-enables it and hides that layout.
                    binding.srl.setEnableLoadMore(pageResult.getList().size() != 0);
                    binding.srl.finishRefresh();

                    binding.emptyLayout.setVisibility(pageResult.getList().size() == 0 ? View.VISIBLE : View.GONE);
                }

                // Runs after both branches. When hasNextPage is false the footer is marked as
                // having no more data. When it is true that mark is cleared, so a refresh after
                // reaching the end allows loading again.
                if (!pageResult.isHasNextPage()) {
                    binding.srl.finishLoadMoreWithNoMoreData();
                } else {
                    binding.srl.setNoMoreData(false);
                }

                switchHelper.clearStatePage();
            }

            @Override
            public void onFailure(int errorCode, Throwable e) {
                hideLoadView();

                if (e instanceof UnknownHostException) {
                    // A network failure on page 1 replaces the screen with a retry page. On later
                    // pages the list already on screen stays and only a toast appears.
                    if (pageNum == 1) {
                        switchHelper.switchToNotNetPage(() -> requestData());
                    } else {
                        ToastUtil.showToast(LazyUtils.getString(R.string.no_network));
                    }
                } else {
                    ToastUtil.showToast(e.getMessage());
                }

                // A failed load-more steps pageNum back so the next attempt asks for the same page.
                if (binding.srl.isLoading()) {
                    pageNum--;
                    binding.srl.finishLoadMore(false);
                } else {
                    binding.srl.finishRefresh(false);
                }
            }
        };

        // For example, after two load-mores from a fresh refresh, this sends the category id with
        // pageNum 3.
        MyHttpRetrofit.getHomeVideoDataMore(mId, pageNum, observer);
    }
}
