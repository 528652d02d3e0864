/*
 * Shows a paged list of course records for one data type, either collected items ("collect") or
 * viewed items ("history"), with pull-to-refresh, load-more and a delete mode. requestData picks
 * the endpoint from recordType and shares one observer. The observer appends a page during
 * load-more and otherwise replaces the list, building the RecyclerView only when the first
 * non-empty page arrives. A hosting CourseCollectActivity drives delete mode through setState and
 * the selection methods, and the fragment reports checkbox and empty-list changes back to it.
 * Deletions send a JSON array of ids after a confirm popup and then update the list locally. An
 * EventBus subscriber drops a row when a collect event reports it uncollected.
 */
package com.belbeto.videolibray.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.FragmentCourseRecordBinding;
import com.belbeto.videolibray.activity.CourseCollectActivity;
import com.belbeto.videolibray.adapter.CourseRecordAdapter;
import com.belbeto.videolibray.bean.CourseDataBean;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.belbeto.videolibray.event.DetailCollectEvent;
import com.belbeto.videolibray.http.MyHttpRetrofit;
import com.belbeto.videolibray.popup.CommonConfirmPopup;
import com.belbeto.videolibray.util.AppUtils;
import com.belbeto.videolibray.util.JumpUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SwitchHelper;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseRecordFragment extends BaseViewBindingFragment<FragmentCourseRecordBinding> {

    /**
     * recordType chooses the endpoint ("collect" or "history"); dataType is sent to the server and
     * also matched against incoming collect events.
     */
    private String recordType, dataType;
    /**
     * Page numbers start at 1. Refresh resets this to 1, load-more increments it before the
     * request, and a failed load-more decrements it again.
     */
    private int pageNum = 1;
    /**
     * Stays null until a first page with at least one item arrives, so every use of it checks for
     * null first.
     */
    private CourseRecordAdapter adapter;
    private SwitchHelper switchHelper;
    /**
     * Passed into the adapter on every set or add, so rows loaded while deleting show the same
     * checkbox mode as existing rows.
     */
    private boolean isDeleteState;

    public static CourseRecordFragment newInstance(String recordType, String dataType) {
        Bundle bundle = new Bundle();
        bundle.putString("recordType", recordType);
        bundle.putString("dataType", dataType);
        CourseRecordFragment fragment = new CourseRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        // Paired with the unregister in onDestroy, which keeps the subscriber from outliving the
        // fragment.
        EventBus.getDefault().register(this);
        switchHelper = new SwitchHelper(mActivity, binding.getRoot());
        if (getArguments() != null) {
            recordType = getArguments().getString("recordType");
            dataType = getArguments().getString("dataType");
        }

        binding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                requestData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page number is taken before the request. onFailure undoes this step so
                // a retry asks for the same page.
                pageNum++;
                requestData();
            }
        });

        // Cancelling is handed to the host activity; under any other host this button does
        // nothing.
        binding.tvBottomCancel.setOnClickListener(v -> {
            if (mActivity instanceof CourseCollectActivity) {
                CourseCollectActivity courseCollectActivity = (CourseCollectActivity) mActivity;
                courseCollectActivity.setChildInitState();
            }
        });

        binding.tvBottomDelete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                deleteSelectedData();
            }
        });
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both arguments are required. An unrecognised recordType only hides the loading view and
     * sends no request.
     */
    public void requestData() {
        if (TextUtils.isEmpty(recordType)) {
            return;
        }
        if (TextUtils.isEmpty(dataType)) {
            return;
        }
        // The blocking loading view is shown only for the first page; later pages rely on the
        // refresh layout's footer.
        if (pageNum == 1) {
            showLoadView();
        }
        BaseObserver<PageResult<CourseDataBean>> baseObserver = new BaseObserver<PageResult<CourseDataBean>>() {
            @Override
            public void onSuccess(PageResult<CourseDataBean> pageResult) {
                hideLoadView();

                // isLoading is true only during load-more, so the first load and pull-to-refresh
                // both take the replace branch.
                if (binding.srl.isLoading()) {
                    if (adapter != null) {
                        adapter.addData(pageResult.getList(), isDeleteState);
                    }
                    binding.srl.finishLoadMore();
                } else {
                    // If the first page is empty, initRecyclerView returns early and the adapter
                    // stays null. A later refresh with data then builds it.
                    if (adapter == null) {
                        initRecyclerView(pageResult.getList());
                    } else {
                        adapter.setList(pageResult.getList(), isDeleteState);
                    }

                    // An empty page turns load-more off, and the empty layout is shown instead of
                    // the list.
                    binding.srl.setEnableLoadMore(pageResult.getList().size() != 0);
                    binding.srl.finishRefresh();
                    binding.emptyLayout.setVisibility(pageResult.getList().size() == 0 ? View.VISIBLE : View.GONE);
                }

                // For example, a page whose hasNextPage is false puts the footer into its
                // no-more-data state. A true value clears that state, so load-more works again
                // after a refresh.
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

                // A host lookup failure on page 1 swaps in a full-screen no-network page whose
                // retry calls requestData again. On later pages it only shows a toast, so the
                // loaded rows stay visible.
                if (e instanceof UnknownHostException) {
                    if (pageNum == 1) {
                        switchHelper.switchToNotNetPage(() -> requestData());
                    } else {
                        ToastUtil.showToast(LazyUtils.getString(R.string.no_network));
                    }
                } else {
                    ToastUtil.showToast(e.getMessage());
                }
                // Undoes the earlier increment. For example, if page 3 fails, pageNum returns to 2
                // and the next load-more asks for page 3 again.
                if (binding.srl.isLoading()) {
                    pageNum--;
                    binding.srl.finishLoadMore(false);
                } else {
                    binding.srl.finishRefresh(false);
                }
            }
        };

        if (TextUtils.equals(recordType, "collect")) {
            // 课程收藏
            MyHttpRetrofit.getCollectPage(dataType, pageNum, baseObserver);
        } else if (TextUtils.equals(recordType, "history")) {
            // 课程历史
            MyHttpRetrofit.getHistoryPage(dataType, pageNum, baseObserver);
        } else {
            hideLoadView();
        }
    }

    /**
     * The layout follows the first item's type only. "article" gives a single column with 20dp
     * side margins and no spacing. Any other type gives a two-column staggered grid with 14dp
     * margins and 12dp/15dp spacing. Decorations are removed first so rebuilding does not stack
     * spacing.
     */
    private void initRecyclerView(List<CourseDataBean> listData) {
        if (listData == null || listData.isEmpty()) {
            return;
        }
        // 数据类型：video视频 imageText图文 article文章
        if (TextUtils.equals(listData.get(0).getDataType(), "article")) {
            binding.rvData.setLayoutManager(new LinearLayoutManager(mActivity));
            LazyUtils.adjustMarginHorizontal(binding.rvData, LazyUtils.dp2px(20));
            AppUtils.removeAllItemDecorations(binding.rvData);
        } else {
            binding.rvData.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            LazyUtils.adjustMarginHorizontal(binding.rvData, LazyUtils.dp2px(14));
            AppUtils.removeAllItemDecorations(binding.rvData);
            binding.rvData.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(12), LazyUtils.dp2px(15), true));
        }
        adapter = new CourseRecordAdapter(mActivity, listData);
        adapter.setOnItemClickDataListener((v, position, bean) -> {
            JumpUtil.jumpArticleDetailActivity(mActivity, bean);
        });
        // Each checkbox tap sends the host the current delete mode and whether every row is now
        // selected.
        adapter.setOnItemClickCheckBoxListener((v, position, bean) -> {
            if (mActivity instanceof CourseCollectActivity) {
                CourseCollectActivity courseCollectActivity = (CourseCollectActivity) mActivity;
                courseCollectActivity.setTopStateText(isDeleteState, true, adapter.isAllSelectedState());
            }
        });
        binding.rvData.setAdapter(adapter);
    }

    /**
     * 请求批量删除收藏或历史
     */
    private void requestBatchDeleteRecord(String idListJsonString, boolean isClearData) {
        // isClearData true empties the whole adapter locally; false removes only the rows still
        // marked selected. The ids were already fixed when the confirm popup was built.
        if (mActivity == null) {
            return;
        }
        if (adapter == null || adapter.getList().isEmpty()) {
            ToastUtil.showToast(LazyUtils.getString(R.string.course_empty_no_content));
            return;
        }
        showLoadView();

        MyHttpRetrofit.batchDeleteRecord(dataType, recordType, idListJsonString, new BaseObserver<Object>() {

            @Override
            public void onSuccess(Object o) {
                hideLoadView();
                if (isClearData) {
                    adapter.clearData();
                } else {
                    // Walks backwards so a removal never shifts indices not yet visited. For
                    // example, with rows 0 and 2 selected in a list of 3, row 2 is removed before
                    // row 0.
                    for (int i = adapter.getList().size() - 1; i >= 0; i--) {
                        if (adapter.getList().get(i).isSelected()) {
                            adapter.getList().remove(i);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                binding.emptyLayout.setVisibility(adapter.getList().isEmpty() ? View.VISIBLE : View.GONE);

                // When nothing is left, the host is told so it can update its top text for an
                // empty list.
                if (adapter.getList().isEmpty() && mActivity instanceof CourseCollectActivity) {
                    CourseCollectActivity courseCollectActivity = (CourseCollectActivity) mActivity;
                    courseCollectActivity.setTopStateText(true, false, true);
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e) {
                hideLoadView();
                ToastUtil.showToast(e.getMessage());
            }
        });
    }

    /**
     * 删除选中的收藏或历史
     */
    public void deleteSelectedData() {
        if (binding == null) {
            return;
        }
        if (mActivity == null) {
            return;
        }
        if (adapter == null || adapter.getItemCount() == 0) {
            ToastUtil.showToast(LazyUtils.getString(R.string.course_empty_no_content));
            return;
        }
        // Collects the id of every selected row. With none selected it shows a hint and sends
        // nothing.
        boolean hasSelectedData = false;
        List<String> selectedIdList = new ArrayList<>();
        for (CourseDataBean dataBean : adapter.getList()) {
            if (dataBean.isSelected()) {
                hasSelectedData = true;
                selectedIdList.add(dataBean.getId());
            }
        }
        if (!hasSelectedData) {
            ToastUtil.showToast(LazyUtils.getString(R.string.course_select_want_delete_content));
            return;
        }
        // The server receives the ids as one JSON array of strings.
        String idListJsonString = GsonUtils.toJson(selectedIdList);
        CommonConfirmPopup confirmPopup = new CommonConfirmPopup(mActivity,
                LazyUtils.getString(R.string.dialog_friendly_reminder), LazyUtils.getString(R.string.course_confirm_want_delete_content)) {
            @Override
            public void onConfirm() {
                // The request goes out only after the user confirms; dismissing the popup leaves
                // the list unchanged.
                requestBatchDeleteRecord(idListJsonString, false);
            }
        };
        confirmPopup.showPopupWindow();
    }

    /**
     * 清空历史记录
     */
    public void clearData() {
        if (binding == null) {
            return;
        }
        if (mActivity == null) {
            return;
        }
        if (adapter == null || adapter.getItemCount() == 0) {
            ToastUtil.showToast(LazyUtils.getString(R.string.course_empty_no_content));
            return;
        }
        // Sends every loaded row's id, ignoring selection, and passes true so success clears the
        // adapter outright. Rows from pages not yet loaded are not included.
        List<String> selectedIdList = new ArrayList<>();
        for (CourseDataBean dataBean : adapter.getList()) {
            selectedIdList.add(dataBean.getId());
        }
        String idListJsonString = GsonUtils.toJson(selectedIdList);
        CommonConfirmPopup confirmPopup = new CommonConfirmPopup(mActivity,
                LazyUtils.getString(R.string.dialog_friendly_reminder), LazyUtils.getString(R.string.course_confirm_want_delete_history)) {
            @Override
            public void onConfirm() {
                requestBatchDeleteRecord(idListJsonString, true);
            }
        };
        confirmPopup.showPopupWindow();
    }

    /**
     * Leaving delete mode first unselects every row, so selections do not reappear the next time
     * delete mode is entered. If called before the view binding exists, the mode is not stored.
     */
    public void setState(boolean isDelete) {
        if (binding == null) {
            return;
        }
        isDeleteState = isDelete;
        if (adapter != null) {
            if (!isDelete) {
                adapter.setAllUnSelectedState();
            }
            adapter.setState(isDelete);
        }
        // The bottom bar with the cancel and delete buttons is shown only in delete mode.
        if (isDelete) {
            binding.llBottom.setVisibility(View.VISIBLE);
        } else {
            binding.llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 是否有数据
     */
    public boolean hasData() {
        return adapter != null && !adapter.getList().isEmpty();
    }

    /**
     * 是否是删除状态
     */
    public boolean isDeleteState() {
        return isDeleteState;
    }

    /**
     * 当前是否已经全选
     */
    public boolean isAllSelectedState() {
        // Reports false until a non-empty page has created the adapter.
        if (adapter == null) {
            return false;
        }
        return adapter.isAllSelectedState();
    }

    /**
     * 设置全选
     */
    public void setAllSelectedState() {
        if (adapter != null) {
            adapter.setAllSelectedState();
        }
    }

    /**
     * 设置全不选
     */
    public void setAllUnSelectedState() {
        if (adapter != null) {
            adapter.setAllUnSelectedState();
        }
    }

    /**
     * Acts only on collect lists whose dataType matches the event. It stops at the first row with
     * the event's id and removes that row only when the event reports it uncollected. Ids not in
     * the list are ignored, so newly collected items are not added here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DetailCollectEvent collectEvent) {
        if (collectEvent == null || TextUtils.isEmpty(collectEvent.getDataId())) {
            return;
        }
        if (!TextUtils.equals(CourseRecordFragment.this.recordType, "collect")) {
            return;
        }
        if (!TextUtils.equals(collectEvent.getDataType(), CourseRecordFragment.this.dataType)) {
            return;
        }
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getList().size(); i++) {
            CourseDataBean dataBean = adapter.getList().get(i);
            if (TextUtils.equals(dataBean.getId(), collectEvent.getDataId())) {
                if (!collectEvent.isCollectState()) {
                    adapter.getList().remove(i);
                    // Notifies only the removed position and then shows the empty layout once the
                    // last row is gone.
                    adapter.notifyItemRemoved(i);
                    binding.emptyLayout.setVisibility(adapter.getList().size() == 0 ? View.VISIBLE : View.GONE);
                }
                break;
            }
        }
    }
}
