/*
 * Shows a paged list of course items for one catalog id, which arrives through the extras set in
 * start. initView reads the extras and wires refresh and load-more to requestData, and initData
 * fires the first request. On the first non-empty result, onSuccess builds the RecyclerView; after
 * that it replaces the list on refresh or appends on load-more. pageNum is the state shared by the
 * listeners and the callbacks: refresh resets it, load-more raises it, and a failed load-more
 * lowers it again.
 */
package com.belbeto.videolibray.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.ActivityArticleCatalogBinding;
import com.belbeto.videolibray.Contents;
import com.belbeto.videolibray.adapter.CourseArticleCatalogAdapter;
import com.belbeto.videolibray.bean.CourseDataBean;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.belbeto.videolibray.http.MyHttpRetrofit;
import com.belbeto.videolibray.util.AppUtils;
import com.belbeto.videolibray.util.JumpUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SwitchHelper;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.net.UnknownHostException;
import java.util.List;

public class CourseArticleCatalogActivity extends BaseViewBindingActivity<ActivityArticleCatalogBinding> {

    /**
     * These extra keys must match the ones read back in initView.
     */
    public static void start(Context context, String title, String id, int childrenState, int showType) {
        Intent intent = new Intent(context, CourseArticleCatalogActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("childrenState", childrenState);
        intent.putExtra("showType", showType);
        context.startActivity(intent);
    }

    private String mID;
    private SwitchHelper switchHelper;
    private CourseArticleCatalogAdapter adapter;
    /**
     * One-based page index sent with every request.
     */
    private int pageNum = 1;
    /**
     * Chooses the endpoint in requestData: 1 or 2 sends a request, and any other value sends
     * nothing.
     */
    private int childrenState;

    private int showType = 0;

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        binding.ivBack.setOnClickListener(view -> finish());
        switchHelper = new SwitchHelper(mActivity);
        mID = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        binding.tvTitle.setText(title);
        childrenState = getIntent().getIntExtra("childrenState", 0);
        showType = getIntent().getIntExtra("showType", 0);
        LogUtils.showLog("showType:" + showType);
        // The showType from the intent is only logged here. buildShowType keeps it unless the
        // title matches the China or photographer tab, in which case it becomes VIEW_TYPE_CHINA.
        showType = buildShowType(title);//直接通过标题获取showType样式

        OnRefreshLoadMoreListener listener = new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request goes out; onFailure lowers it again if the load fails.
                pageNum++;
                requestData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                requestData();
            }
        };
        binding.srl.setOnRefreshLoadMoreListener(listener);
    }

    @Override
    public void initData() {
        requestData();
    }

    /**
     * Writes to the showType field as well as returning it. An empty title returns the current
     * value unchanged.
     */
    private int buildShowType(String title) {
        if (TextUtils.isEmpty(title)) return showType;
        if (TextUtils.equals(title, Contents.TEXT_COURSE_TAB_CHINA)
                || TextUtils.equals(title, Contents.TEXT_COURSE_TAB_PHOTOGRAPHER)) {
            showType = CourseArticleCatalogAdapter.VIEW_TYPE_CHINA;
        }
        return showType;
    }

    public void requestData() {
        if (TextUtils.isEmpty(mID)) return;
        // The full-screen loader appears only for the first page, since later pages show their
        // progress in the refresh footer.
        if (pageNum == 1) {
            showLoadView();
        }
        BaseObserver dataObserver = new BaseObserver<PageResult<CourseDataBean>>() {
            @Override
            public void onSuccess(PageResult<CourseDataBean> courseDataBeanPageResult) {
                hideLoadView();
                // isLoading tells a load-more apart from a refresh or the first load, which both
                // take the else branch.
                if (binding.srl.isLoading()) {
                    if (adapter != null) {
                        adapter.addData(courseDataBeanPageResult.getList());
                    }
                    binding.srl.finishLoadMore();
                } else {
                    // The adapter is created lazily, because initRecyclerView returns early on an
                    // empty list and leaves adapter null.
                    if (adapter == null) {
                        initRecyclerView(courseDataBeanPageResult.getList());
                    } else {
                        adapter.setList(courseDataBeanPageResult.getList());
                    }
                    // An empty page turns off load-more, so no further page is asked for.
                    binding.srl.setEnableLoadMore(courseDataBeanPageResult.getList().size() != 0);
                    binding.srl.finishRefresh();

                    binding.emptyLayout.setVisibility(courseDataBeanPageResult.getList().size() == 0 ? View.VISIBLE : View.GONE);
                }
                // setNoMoreData(false) clears a no-more flag left by an earlier last page when a
                // refresh brings back more pages.
                if (!courseDataBeanPageResult.isHasNextPage()) {
                    binding.srl.finishLoadMoreWithNoMoreData();
                } else {
                    binding.srl.setNoMoreData(false);
                }
                switchHelper.clearStatePage();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                hideLoadView();
                // An unknown host is treated as no network. On the first page, a full-screen retry
                // page calls requestData again; on later pages, only a toast is shown.
                if (e instanceof UnknownHostException) {
                    if (pageNum == 1) {
                        switchHelper.switchToNotNetPage(() -> requestData());
                    } else {
                        ToastUtil.showToast(LazyUtils.getString(R.string.no_network));
                    }
                } else {
                    ToastUtil.showToast(e.getMessage());
                }
                if (binding.srl.isLoading()) {
                    // Undoes the raise from onLoadMore so the next load-more asks for the same
                    // page. For example, a load-more from page 2 sets pageNum to 3, and if it
                    // fails, pageNum goes back to 2.
                    pageNum--;
                    binding.srl.finishLoadMore(false);
                } else {
                    binding.srl.finishRefresh(false);
                }
            }
        };
        //0：没有下级 1：有视频下级目录 2：有图文下级目录
        if (childrenState == 1) {
            // Both endpoints report back to the same observer, so the list handling does not
            // depend on childrenState.
            MyHttpRetrofit.getChildrenPage(mID, pageNum, dataObserver);
        } else if (childrenState == 2) {
            MyHttpRetrofit.getImageChildrenPage(mID, pageNum, dataObserver);
        } else {
            // With no child type there is nothing to fetch, so only the loader is hidden.
            hideLoadView();
        }
    }


    /**
     * Picks a layout manager, margin and spacing from showType, then creates the adapter. Existing
     * decorations are removed before one is added, so only one spacing decoration applies.
     */
    private void initRecyclerView(List<CourseDataBean> list) {
        if (list == null || list.isEmpty()) return;
        // Big-picture and picture-only styles use a single column, 20dp horizontal margin and a
        // 0dp/15dp spacing decoration.
        if (showType == CourseArticleCatalogAdapter.VIEW_TYPE_BIG_PICTURE_AND_TITLE || showType == CourseArticleCatalogAdapter.VIEW_TYPE_PICTURE_ONLY) {
            binding.rvData.setLayoutManager(new LinearLayoutManager(mActivity));
            LazyUtils.adjustMarginHorizontal(binding.rvData, LazyUtils.dp2px(20));
            AppUtils.removeAllItemDecorations(binding.rvData);
            binding.rvData.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(0), LazyUtils.dp2px(15), true));
        } else if (showType == CourseArticleCatalogAdapter.VIEW_TYPE_SMALL_PICTURE_HOR) { //列表样式:1
            binding.rvData.setLayoutManager(new LinearLayoutManager(mActivity));
            binding.rvData.setPadding(0,0,0,0);
            LazyUtils.adjustMarginHorizontal(binding.rvData, LazyUtils.dp2px(20));
            AppUtils.removeAllItemDecorations(binding.rvData);
        } else {
            // Any other showType gets a two-column staggered grid with 10dp margin and 12dp/15dp
            // spacing.
            binding.rvData.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            LazyUtils.adjustMarginHorizontal(binding.rvData, LazyUtils.dp2px(10));
            AppUtils.removeAllItemDecorations(binding.rvData);
            binding.rvData.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(12), LazyUtils.dp2px(15), true));
        }
        adapter = new CourseArticleCatalogAdapter(mActivity, list, showType);
        // Tapping an item opens the article detail screen for the bean at that position.
        adapter.setOnItemClickDataListener((view, position, bean) -> JumpUtil.jumpArticleDetailActivity(mActivity, bean));
        binding.rvData.setAdapter(adapter);
    }


}
