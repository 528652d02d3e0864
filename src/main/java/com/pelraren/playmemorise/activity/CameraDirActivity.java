/*
 * Shows camera media folders fetched page by page through SonyAggregatorApi, with a loading popup
 * until the first page arrives. getData passes this activity as the folder-query callback, a
 * load-more pull asks for the next page, and onResult appends each non-empty page to the adapter
 * on the UI thread. Tapping a folder opens CameraFileTypeActivity with that folder, and the bottom
 * button opens ImportFileActivity only when the list is not empty. onDestroy unregisters the
 * folder callback.
 */
package com.pelraren.playmemorise.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.adapter.CameraDirAdapter;
import com.pelraren.playmemorise.databinding.ActivityCameraDirBinding;
import com.pelraren.playmemorise.popup.MediaExitPromptPopup;
import com.pelraren.playmemorise.popup.MediaLoadingPopup;
import com.pelraren.playmemorise.util.RefreshLayoutUtil;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFolderInfo;
import com.bralevio.sonyinput.aggregator.callback.AggQryMediaFolderCallback;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class CameraDirActivity extends BaseViewBindingActivity<ActivityCameraDirBinding> implements AggQryMediaFolderCallback {

    private WeakReference<Activity> weakReference;
    CameraDirAdapter dirAdapter;
    /**
     * Starts false and is set true by the first load-more pull; nothing resets it, so from then on
     * onResult treats every result as a next-page result.
     */
    private boolean isQueryMoreData;
    MediaLoadingPopup mediaLoadingPopup;

    public static void start(Context context) {
        Intent intent = new Intent(context, CameraDirActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        binding.ivBack.setOnClickListener(v -> onBackPressed());

        weakReference = new WeakReference<>(this);
        binding.rvDir.setLayoutManager(new LinearLayoutManager(this));
        dirAdapter = new CameraDirAdapter();
        binding.rvDir.setAdapter(dirAdapter);
        dirAdapter.setOnItemClickListener((adapter, view, position) -> {
            CameraFileTypeActivity.start(CameraDirActivity.this, dirAdapter.getData().get(position));
        });

        binding.tvBottomTransList.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Import is blocked until at least one folder has arrived; otherwise a toast is
                // shown.
                if (dirAdapter.getData().isEmpty()) {
                    ToastUtil.showToast(getString(R.string.media_no_about_data));
                } else {
                    ImportFileActivity.start(mActivity);
                }
            }
        });

        // The popup is created once and shown before the first query, and onResult dismisses it.
        if (mediaLoadingPopup == null) {
            mediaLoadingPopup = new MediaLoadingPopup(mActivity);
        }
        mediaLoadingPopup.showPopupWindow();
        getData();

        RefreshLayoutUtil.initRefreshLayout(binding.refreshLayout, refreshLayout -> {
            // The flag is set before the next-page request so the resulting onResult call takes
            // the paging branch.
            isQueryMoreData = true;
            SonyAggregatorApi.getInstance().aggQryMediaFolderNextPage();
        });
    }

    @Override
    public void onBackPressed() {
        // Back, both from the arrow and the system, asks for confirmation first; the activity
        // finishes only through exitPage.
        new MediaExitPromptPopup(mActivity) {
            @Override
            public void exitPage() {
                finish();
            }
        }.showPopupWindow();
    }

    private void getData() {
        SonyAggregatorApi.getInstance().aggQryMediaFolder(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SonyAggregatorApi.getInstance().unRegisterAggQryMediaFolderCallback();
    }

    @Override
    public void onResult(boolean connectState, List<AggregatorFolderInfo> list) {
        LogUtils.showLog("CameraDirActivity onResult:" + (list == null ? 0 : list.size()));
        // A null or empty page still updates the refresh layout, even if the activity is finishing
        // and the block below is skipped.
        if (!isNotNull(list)) runOnUiThread(() -> RefreshLayoutUtil.setRefreshLayout(binding.refreshLayout, isNotNull(list)));
        if (mActivity != null && !mActivity.isFinishing()) mActivity.runOnUiThread(() -> {
            mediaLoadingPopup.dismiss();
            // Paging results let the helper decide load-more state from whether the page had data;
            // a first-page result turns load-more off and ends the refresh, and it is turned back
            // on below only if folders came back.
            if (isQueryMoreData) {
                RefreshLayoutUtil.setRefreshLayout(binding.refreshLayout, isNotNull(list));
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
                binding.refreshLayout.finishRefresh();
            }
            if (connectState) {
                if (!isNotNull(list)) {
                    // First page came back empty: query the folders again
                    if (!isQueryMoreData) {
                        getData();
                    }
                } else {
                    if (!isQueryMoreData) {
                        binding.refreshLayout.setEnableLoadMore(true);
                    }
                    // addData appends, so pages accumulate: a first page of 10 and a next page of
                    // 5 give 15 rows.
                    if (dirAdapter != null) dirAdapter.addData(list);
                }
            } else {
                // A failed connection shows a toast and the list is not used.
                ToastUtil.showToast("查询失败~");
            }
        });
    }

    private boolean isNotNull(List<AggregatorFolderInfo> list) {
        // A null list and a size-0 list both count as no data.
        return !(list == null || list.size() == 0);
    }
}
