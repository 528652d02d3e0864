/*
 * Shows a paged catalog of course items for one category id in a RecyclerView, with
 * pull-to-refresh and load-more. newInstance stores the arguments, initView reads them back and
 * resolves the display type through buildShowType, and initData starts requestData, which picks an
 * endpoint by childrenState. Refresh and load-more share pageNum and the single adapter: refresh
 * results replace the list and load-more results are appended. initRecyclerView sets up the list
 * layout from the resolved display type when the first non-empty page arrives.
 */
package com.belbeto.videolibray.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.FragmentArticleCatalogBinding;
import com.belbeto.videolibray.adapter.CourseArticleCatalogAdapter;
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
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.net.UnknownHostException;
import java.util.List;

/**
 * 目录通用页面
 */
public class CourseArticleCatalogFragment extends BaseViewBindingFragment<FragmentArticleCatalogBinding> {

    /**
     * Replaced in initView by buildShowType, so the value passed to newInstance is used only when
     * the title is empty or not one of the gallery titles and isTabSkill is false.
     */
    private int showType; // 1 单列，2/6 带间距单列，100 中国之美/摄影家画廊，101 摄影技巧，其余为双列网格
    private String mID;
    /**
     * 1-based page sent with each request: onLoadMore bumps it before requesting, onRefresh resets
     * it, and a failed load-more steps it back.
     */
    private int pageNum = 1;
    /**
     * Created by the first non-empty refresh result and stays null while results are empty;
     * load-more is disabled in that state, so addData is not reached.
     */
    private CourseArticleCatalogAdapter adapter;
    private int childrenState; //当前菜单的子类或图库

    /**
     * Packs all five values into the arguments Bundle that initView reads back; isTabSkill is
     * stored as a Serializable Boolean and read with getBoolean.
     */
    public static CourseArticleCatalogFragment newInstance(String title, String id, int childrenState, int showType, boolean isTabSkill) {
        Bundle bundle = new Bundle();
        CourseArticleCatalogFragment fragment = new CourseArticleCatalogFragment();
        bundle.putString("title", title);
        bundle.putString("id", id);
        bundle.putInt("childrenState", childrenState);
        bundle.putInt("showType", showType);
        bundle.putSerializable("isTabSkill", isTabSkill);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View contentView) {
        // Without arguments mID stays null and no refresh listener is set, so requestData returns
        // without loading anything.
        if (getArguments()  == null) {
            return;
        }
        String tabTitle = getArguments().getString("title");
        mID = getArguments().getString("id");
        childrenState = getArguments().getInt("childrenState", 0);
        showType = getArguments().getInt("showType", 0);
        boolean isTabSkill = getArguments().getBoolean("isTabSkill", false);
        LogUtils.showLog("showType:" + showType);

        // The logged value is the raw argument; from here on the resolved type is used.
        showType = buildShowType(tabTitle, isTabSkill);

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
     * isTabSkill wins over the title, the two gallery titles map to VIEW_TYPE_CHINA, and every
     * other case, including an empty title, keeps the showType read from arguments; e.g. 摄影家画廊
     * with isTabSkill false gives VIEW_TYPE_CHINA whatever was passed.
     */
    private int buildShowType(String tabTitle, boolean isTabSkill) {
        if (TextUtils.isEmpty(tabTitle)) {
            return this.showType;
        }
        if (isTabSkill) {
            return CourseArticleCatalogAdapter.VIEW_TYPE_SKILL;
        } else {
            int result;
            switch (tabTitle) {
                case "中国之美":
                case "摄影家画廊":
                    result = CourseArticleCatalogAdapter.VIEW_TYPE_CHINA;
                    break;
                default:
                    result = this.showType;
            }
            return result;
        }
    }

    /**
     * Only the first page shows the full-screen loading view; later pages rely on the refresh
     * footer.
     */
    public void requestData() {
        if (TextUtils.isEmpty(mID)) {
            return;
        }
        if (pageNum == 1) {
            showLoadView();
        }
        BaseObserver<PageResult<CourseDataBean>> dataObserver = new BaseObserver<PageResult<CourseDataBean>>() {
            @Override
            public void onSuccess(PageResult<CourseDataBean> pageResult) {
                hideLoadView();
                // isLoading separates a load-more from a pull-to-refresh or the initial initData
                // call.
                if (binding.srl.isLoading()) {
                    if (adapter != null) {
                        adapter.addData(pageResult.getList());
                    }
                    binding.srl.finishLoadMore();
                } else {
                    if (adapter == null) {
                        // An empty first page returns early inside initRecyclerView, leaving
                        // adapter null and showing only emptyLayout.
                        initRecyclerView(pageResult.getList());
                    } else {
                        adapter.setList(pageResult.getList());
                    }
                    // An empty page disables load-more, so onLoadMore cannot fire while there is
                    // nothing to append to.
                    binding.srl.setEnableLoadMore(pageResult.getList().size() != 0);
                    binding.srl.finishRefresh();
                    binding.emptyLayout.setVisibility(pageResult.getList().size() == 0 ? View.VISIBLE : View.GONE);
                }
                // hasNextPage false marks the footer finished; true clears that flag so load-more
                // works again after a refresh.
                if (!pageResult.isHasNextPage()) {
                    binding.srl.finishLoadMoreWithNoMoreData();
                } else {
                    binding.srl.setNoMoreData(false);
                }
            }

            @Override
            public void onFailure(int code, Throwable e) {
                hideLoadView();
                if (binding.srl.isLoading()) {
                    // Undo the increment from onLoadMore; if page 3 fails, pageNum returns to 2
                    // and the next pull asks for 3 again.
                    pageNum--;
                    binding.srl.finishLoadMore(false);
                } else {
                    binding.srl.finishRefresh(false);
                }
                // Unknown host is shown with the localized no-network text; other errors show
                // their own message.
                if (e instanceof UnknownHostException) {
                    ToastUtil.showToast(LazyUtils.getString(R.string.no_network));
                } else {
                    ToastUtil.showToast(e.getMessage());
                }
            }
        };
        // childrenState picks the endpoint: 1 for child pages, 2 for image child pages; any other
        // value sends no request and just hides the loading view.
        if (childrenState == 1) {
            MyHttpRetrofit.getChildrenPage(mID, pageNum, dataObserver);
        } else if (childrenState == 2) {
            MyHttpRetrofit.getImageChildrenPage(mID, pageNum, dataObserver);
        } else {
            hideLoadView();
        }
    }

    /**
     * Runs once, when the adapter is first built, so the layout chosen from showType then is kept
     * for later pages. Existing item decorations are removed before adding one so spacing does not
     * stack.
     */
    private void initRecyclerView(List<CourseDataBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Single-column cards with a 20dp side margin and spacing of 0dp and 15dp.
        if (showType == CourseArticleCatalogAdapter.VIEW_TYPE_BIG_PICTURE_AND_TITLE || showType == CourseArticleCatalogAdapter.VIEW_TYPE_PICTURE_ONLY) {
            binding.rvData.setLayoutManager(new LinearLayoutManager(mActivity));
            LazyUtils.adjustMarginHorizontal(binding.rvData, LazyUtils.dp2px(20.0F));
            AppUtils.removeAllItemDecorations(binding.rvData);
            binding.rvData.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(0.0F), LazyUtils.dp2px(15.0F), true));
        } else if (showType == CourseArticleCatalogAdapter.VIEW_TYPE_SMALL_PICTURE_HOR) {
            // Small-picture rows: single column, padding cleared, 20dp margin and no decoration.
            binding.rvData.setLayoutManager(new LinearLayoutManager(mActivity));
            binding.rvData.setPadding(0, 0, 0, 0);
            LazyUtils.adjustMarginHorizontal(binding.rvData, LazyUtils.dp2px(20.0F));
            AppUtils.removeAllItemDecorations(binding.rvData);
        } else {
            // Every other type uses a two-column grid with a 10dp margin and spacing of 12dp and
            // 15dp.
            binding.rvData.setLayoutManager(new GridLayoutManager(mActivity, 2));
            LazyUtils.adjustMarginHorizontal(binding.rvData, LazyUtils.dp2px(10.0F));
            AppUtils.removeAllItemDecorations(binding.rvData);
            binding.rvData.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(12.0F), LazyUtils.dp2px(15.0F), true));
        }
        adapter = new CourseArticleCatalogAdapter(mActivity, list, this.showType);
        // Tapping any item opens the article detail screen for that bean.
        adapter.setOnItemClickDataListener((view, position, bean) -> {
            JumpUtil.jumpArticleDetailActivity(mActivity, bean);
        });
        binding.rvData.setAdapter(adapter);
    }
}
