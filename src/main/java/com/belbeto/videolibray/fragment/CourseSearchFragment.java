/*
 * Shows paged search results for one keyword within one data type, with pull-to-refresh and
 * load-more. Unlike the record list, it sets up the RecyclerView and an empty adapter in initView
 * before any request, so each response only replaces or appends rows. The value "video" uses the
 * video search endpoint; any other dataType goes to the article and image-text search along with
 * the type.
 */
package com.belbeto.videolibray.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.FragmentCourseSearchBinding;
import com.belbeto.videolibray.adapter.CourseSearchAdapter;
import com.belbeto.videolibray.bean.CourseDataBean;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.belbeto.videolibray.http.MyHttpRetrofit;
import com.belbeto.videolibray.util.AppUtils;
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

public class CourseSearchFragment extends BaseViewBindingFragment<FragmentCourseSearchBinding> {

    /**
     * Both are read from the arguments; requestData sends nothing if either is empty.
     */
    private String keyword,dataType;
    private int pageNum = 1;
    private CourseSearchAdapter adapter;
    private SwitchHelper switchHelper;

    public static CourseSearchFragment newInstance(String keyword, String dataType) {
        // The arguments keep keyword and dataType when the fragment is recreated, and initView
        // reads them back.
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("dataType", dataType);
        CourseSearchFragment fragment = new CourseSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        switchHelper = new SwitchHelper(mActivity, binding.getRoot());
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
            dataType = getArguments().getString("dataType");
        }
        // Must run after the arguments are read, because the layout choice depends on dataType.
        initRecyclerView();

        binding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                requestData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request; onFailure steps it back if
                // load-more fails.
                pageNum++;
                requestData();
            }
        });
    }

    @Override
    public void initData() {
        requestData();
    }

    public void requestData() {
        if(TextUtils.isEmpty(keyword)){
            return;
        }
        if(TextUtils.isEmpty(dataType)){
            return;
        }
        if(pageNum == 1){
            showLoadView();
        }

        BaseObserver<PageResult<CourseDataBean>> baseObserver = new BaseObserver<PageResult<CourseDataBean>>() {
            @Override
            public void onSuccess(PageResult<CourseDataBean> pageResult) {
                hideLoadView();

                // isLoading is true only during load-more, so the first load and pull-to-refresh
                // replace the list.
                if (binding.srl.isLoading()) {
                    if (adapter != null) {
                        adapter.addData(pageResult.getList());
                    }
                    binding.srl.finishLoadMore();
                } else {
                    if (adapter != null) {
                        adapter.setList(pageResult.getList());
                    }

                    // An empty result turns off load-more and shows the empty layout.
                    binding.srl.setEnableLoadMore(pageResult.getList().size() != 0);
                    binding.srl.finishRefresh();
                    binding.emptyLayout.setVisibility(pageResult.getList().size() == 0 ? View.VISIBLE : View.GONE);
                }

                // Setting no-more-data again on a refresh with more pages makes load-more work
                // after the footer was exhausted.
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

                // A host lookup failure on page 1 shows a no-network page with a retry; on later
                // pages it only shows a toast.
                if (e instanceof UnknownHostException) {
                    if (pageNum == 1) {
                        switchHelper.switchToNotNetPage(() -> requestData());
                    } else {
                        ToastUtil.showToast(LazyUtils.getString(R.string.no_network));
                    }
                } else {
                    ToastUtil.showToast(e.getMessage());
                }

                // Undoes the increment so a retry requests the same page. For example, a failed
                // page 2 leaves pageNum at 1.
                if (binding.srl.isLoading()) {
                    pageNum--;
                    binding.srl.finishLoadMore(false);
                } else {
                    binding.srl.finishRefresh(false);
                }
            }
        };

        if(TextUtils.equals(dataType, "video")){
            MyHttpRetrofit.searchVideoData(keyword, pageNum, baseObserver);
        }else {
            MyHttpRetrofit.searchArticleAndImageTextList(keyword,dataType, pageNum, baseObserver);
        }
    }

    private void initRecyclerView() {
        // "video" and "imageText" use a two-column staggered grid with 20dp top padding and 14dp
        // side margins. Every other type uses a single column with no top padding, 20dp margins
        // and only 15dp spacing.
        if(TextUtils.equals(dataType, "video") || TextUtils.equals(dataType, "imageText")){
            binding.rvData.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            binding.rvData.setPadding(0,LazyUtils.dp2px(20),0,0);
            LazyUtils.adjustMarginHorizontal(binding.rvData, LazyUtils.dp2px(14));
            AppUtils.removeAllItemDecorations(binding.rvData);
            binding.rvData.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(12), LazyUtils.dp2px(15), true));
        }else {
            binding.rvData.setLayoutManager(new LinearLayoutManager(mActivity));
            binding.rvData.setPadding(0,LazyUtils.dp2px(0),0,0);
            LazyUtils.adjustMarginHorizontal(binding.rvData, LazyUtils.dp2px(20));
            AppUtils.removeAllItemDecorations(binding.rvData);
            binding.rvData.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(0), LazyUtils.dp2px(15), true));
        }
        // Starts empty, so onSuccess can always call setList or addData and never needs to build
        // the list itself.
        adapter = new CourseSearchAdapter(mActivity,new ArrayList<>());
        adapter.setOnItemClickDataListener((v, position, bean) -> {
            JumpUtil.jumpArticleDetailActivityForItemID(mActivity,bean);
        });
        binding.rvData.setAdapter(adapter);
    }
}
