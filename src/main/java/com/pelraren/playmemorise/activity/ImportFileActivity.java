/*
 * Shows an import run by the SonyAggregatorApi singleton on three tabs: files still importing,
 * completed and failed. The activity registers itself as the import callback in initView and
 * unregisters in onDestroy. The progress, success and fail callbacks post their view work to the
 * UI thread with runOnUiThread. Each tab's adapter is given the singleton's matching ing, complete
 * or fail list, and the callbacks refresh the views by setting those lists again. pageState
 * records the visible tab, and bindPageStateView derives the header count and the top button from
 * it, so each tab switch and most callbacks end by calling it.
 */
package com.pelraren.playmemorise.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.adapter.ImportFileAdapter2;
import com.pelraren.playmemorise.adapter.TransCompleteAdapter;
import com.pelraren.playmemorise.adapter.TransFailureAdapter;
import com.pelraren.playmemorise.databinding.ActivityImportFileBinding;
import com.pelraren.playmemorise.db.CdsItemHelper;
import com.pelraren.playmemorise.event.MainIndexEvent;
import com.pelraren.playmemorise.popup.CommonConfirmPopup;
import com.pelraren.playmemorise.popup.TransPageGuidePopup;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;
import com.bralevio.sonyinput.aggregator.callback.AggImportFileCallback;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * 文件导入中的页面
 */
public class ImportFileActivity extends BaseViewBindingActivity<ActivityImportFileBinding> implements AggImportFileCallback {
    /**
     * Values of pageState. Each one decides which of the three RecyclerViews is shown and which
     * branch bindPageStateView takes.
     */
    public static final int PAGE_STATE_ING = 0;
    public static final int PAGE_STATE_COMPLETE = 1;
    public static final int PAGE_STATE_FAILURE = 2;

    /**
     * The top button's text also acts as its mode. The click handler compares the current text
     * with TEXT_TOP_BTN_CLEAR to choose between clearing failures and saving to album, so these
     * two strings must differ.
     */
    public static final String TEXT_TOP_BTN_CLEAR = LazyUtils.getString(R.string.imported_text_clear);
    public static final String TEXT_TOP_BTN_SAVE_TO_ALBUM = LazyUtils.getString(R.string.imported_save_to_album);

    ImportFileAdapter2 fileAdapter;
    TransCompleteAdapter completeAdapter;
    TransFailureAdapter failAdapter;

    /**
     * Starts on the importing tab. Only the three tab methods change it.
     */
    private int pageState = PAGE_STATE_ING;
    /**
     * Kept so that showGuildPop creates the guide popup at most once for each activity instance,
     * even if the completed tab is opened again.
     */
    private TransPageGuidePopup transPageGuidePopup;

    /**
     * The import callbacks use this to reach runOnUiThread.
     */
    private WeakReference<Activity> weakReference;

    public static void start(Context context) {
        Intent starter = new Intent(context, ImportFileActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);

        weakReference = new WeakReference<>(this);
        SonyAggregatorApi aggregatorApi = SonyAggregatorApi.getInstance();
        // Paired with unregisterImportCallback in onDestroy, so the singleton stops calling this
        // instance once it is destroyed.
        aggregatorApi.registerImportCallback(this);

        binding.imgBtnBack.setOnClickListener(v -> finish());
        binding.tvSave.setOnClickListener(v -> {
            // On the failure tab the button reads clear and asks to delete failures. On any other
            // text it acts as save to album.
            if (TextUtils.equals(TEXT_TOP_BTN_CLEAR, binding.tvSave.getText())) {
                clearFailureDataLogic();
            } else {
                // Posts the index-1 event to the main screen first and opens MainActivity only 200
                // ms later. This way the event is out before that screen comes forward.
                EventBus.getDefault().post(new MainIndexEvent(1));
                binding.tvSave.postDelayed(() -> {
                    Intent intent = new Intent(mActivity, MainActivity.class);
                    startActivity(intent);
                }, 200);
            }
        });
        // Builds the three adapters before any tab method can run, because bindPageStateView reads
        // their data.
        initRv();
        binding.tvBottomMediaLibrary.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        // Tab clicks only swap visibility and styling. All three lists stay bound to their
        // adapters.
        binding.btIng.setOnClickListener(v -> bindStateIngView());
        binding.btComplete.setOnClickListener(v -> bindCompleteStateView());
        binding.btFailure.setOnClickListener(v -> bindStateFailView());

        LogUtils.showLog("Imported initView ");
    }

    @Override
    public void initData() {
    }

    /**
     * Selects the failure tab. It restyles the tabs, shows only rvFailure, then refreshes the
     * header and the top button.
     */
    private void bindStateFailView() {
        this.pageState = PAGE_STATE_FAILURE;
        bindUnselectedTabView(binding.btIng);
        bindUnselectedTabView(binding.btComplete);
        bindSelectedTabView(binding.btFailure);

        binding.rvFile.setVisibility(View.GONE);
        binding.rvComplete.setVisibility(View.GONE);
        binding.rvFailure.setVisibility(View.VISIBLE);

        bindPageStateView();
    }

    private void bindStateIngView() {
        this.pageState = PAGE_STATE_ING;
        bindSelectedTabView(binding.btIng);
        bindUnselectedTabView(binding.btComplete);
        bindUnselectedTabView(binding.btFailure);

        binding.rvFile.setVisibility(View.VISIBLE);
        binding.rvComplete.setVisibility(View.GONE);
        binding.rvFailure.setVisibility(View.GONE);

        bindPageStateView();
    }

    /**
     * Each adapter is handed the singleton's list for its tab, so it starts with whatever the API
     * holds at this point. Each empty tab falls back to layout_empty.
     */
    private void initRv() {
        fileAdapter = new ImportFileAdapter2();
        binding.rvFile.setAdapter(fileAdapter);
        binding.rvFile.setLayoutManager(new LinearLayoutManager(ImportFileActivity.this));
        fileAdapter.setList(SonyAggregatorApi.getInstance().ingAggregatorFileObjectInfoList);
        fileAdapter.setEmptyView(R.layout.layout_empty);

        completeAdapter = new TransCompleteAdapter();
        binding.rvComplete.setAdapter(completeAdapter);
        binding.rvComplete.setLayoutManager(new LinearLayoutManager(ImportFileActivity.this));
        completeAdapter.setEmptyView(R.layout.layout_empty);
        completeAdapter.setList(SonyAggregatorApi.getInstance().completeAggregatorFileObjectInfoList);

        failAdapter = new TransFailureAdapter();
        binding.rvFailure.setAdapter(failAdapter);
        binding.rvFailure.setLayoutManager(new LinearLayoutManager(ImportFileActivity.this));
        failAdapter.setEmptyView(R.layout.layout_empty);
        failAdapter.setList(SonyAggregatorApi.getInstance().failAggregatorFileObjectInfoList);
    }

    /**
     * Nothing is removed until the user confirms. On confirm, failed records are deleted from the
     * database, the singleton's fail list is cleared and the adapter is emptied. bindPageStateView
     * then hides the clear button because the failure list is now empty.
     */
    private void clearFailureDataLogic() {
        new CommonConfirmPopup(mActivity,
                LazyUtils.getString(R.string.text_confirm_dialog),
                LazyUtils.getString(R.string.text_confirm_clear_trans_list)) {
            @Override
            public void onConfirm() {
                CdsItemHelper.deleteFailureAllData();
                SonyAggregatorApi.getInstance().failAggregatorFileObjectInfoList.clear();
                failAdapter.setList(new ArrayList<>());
                bindPageStateView();
            }
        }.showPopupWindow();
    }

    /**
     * Applies the selected style: selected text color, bold text and an indicator drawable below
     * the text. A null tab is ignored.
     */
    private void bindSelectedTabView(TextView tabView) {
        if (tabView == null) {
            return;
        }
        tabView.setTextColor(Color.parseColor("#FFFFFF"));
        tabView.setTypeface(null, Typeface.BOLD);
        tabView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.camera_file_tab_xz);
    }

    /**
     * Applies the unselected style and removes the indicator drawable.
     */
    private void bindUnselectedTabView(TextView tabView) {
        if (tabView == null) {
            return;
        }
        tabView.setTextColor(Color.parseColor("#999999"));
        tabView.setTypeface(null, Typeface.NORMAL);
        tabView.setCompoundDrawables(null, null, null, null);
    }

    /**
     * bindPageStateView must run before showGuildPop. It sets tvSave's visibility, and the popup
     * only appears while tvSave is visible.
     */
    private void bindCompleteStateView() {
        this.pageState = PAGE_STATE_COMPLETE;
        bindUnselectedTabView(binding.btIng);
        bindSelectedTabView(binding.btComplete);
        bindUnselectedTabView(binding.btFailure);

        binding.rvFile.setVisibility(View.GONE);
        binding.rvComplete.setVisibility(View.VISIBLE);
        binding.rvFailure.setVisibility(View.GONE);

        bindPageStateView();
        showGuildPop();
    }

    /**
     * Shows the guide only when all of these hold: the preference flag is unset, the save button
     * is visible (so completed items exist), the activity is valid and no popup exists yet. The
     * flag is saved right after showing and again on dismiss.
     */
    private void showGuildPop() {
        if (binding == null) {
            return;
        }
        if (!SharedPrefUtil.getBoolean("is_yet_show_import_guild_page", false)
                && binding.tvSave.getVisibility() == View.VISIBLE
                && LazyUtils.isValidActivity(this) && transPageGuidePopup == null) {
            transPageGuidePopup = new TransPageGuidePopup(mActivity);
            transPageGuidePopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    SharedPrefUtil.saveBoolean("is_yet_show_import_guild_page", true);
                }
            });
            transPageGuidePopup.showPopupWindow();
            SharedPrefUtil.saveBoolean("is_yet_show_import_guild_page", true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SonyAggregatorApi aggregatorApi = SonyAggregatorApi.getInstance();
        aggregatorApi.unregisterImportCallback(this);
    }

    /**
     * The percentage is always applied to adapter position 0, so the first entry of the importing
     * list is treated as the one in progress. fileObjectInfo is not read.
     */
    @Override
    public void progress(int progress, AggregatorFileObjectInfo fileObjectInfo) {
        if (weakReference.get() != null) {
            Activity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                fileAdapter.setSelectPro(0, progress);
                LogUtils.showLog("正在导入..." + progress + "%");
                bindPageStateView();
            });
        }
    }

    @Override
    public void success(AggregatorFileObjectInfo fileObjectInfo) {
        if (weakReference.get() != null) {
            Activity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                fileAdapter.setList(SonyAggregatorApi.getInstance().ingAggregatorFileObjectInfoList);
                completeAdapter.setList(SonyAggregatorApi.getInstance().completeAggregatorFileObjectInfoList);
                if (SonyAggregatorApi.getInstance().ingAggregatorFileObjectInfoList.size() == 0) {
                    ToastUtil.showToast(getString(R.string.camera_import_yet_finish));
                    bindCompleteStateView();
                } else {
                    fileAdapter.setSelectPro(0, 0);
                }
            });
        }
    }

    @Override
    public void fail(int errorCode, String errorInfo, AggregatorFileObjectInfo fileObjectInfo) {
        if (weakReference.get() != null) {
            Activity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                fileAdapter.setList(SonyAggregatorApi.getInstance().ingAggregatorFileObjectInfoList);
                completeAdapter.setList(SonyAggregatorApi.getInstance().completeAggregatorFileObjectInfoList);
                failAdapter.setList(SonyAggregatorApi.getInstance().failAggregatorFileObjectInfoList);
                if (SonyAggregatorApi.getInstance().ingAggregatorFileObjectInfoList.size() == 0) {
                    bindStateFailView();
                } else {
                    fileAdapter.setSelectPro(0, 0);
                }
            });
        }
    }

    /**
     * 设置页面状态，展示正在、已完成、正在失败
     */
    private void bindPageStateView() {
        // Example: on the importing tab with 3 queued files, tvDownloading shows the downloading
        // label followed by (3), and the top button is hidden.
        switch (pageState) {
            case PAGE_STATE_COMPLETE: {//已完成
                // On the completed tab, this line stays visible only while completed items
                // exist.
                binding.tvDownloading.setVisibility(completeAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
                // With 5 completed items this reads as the finished label followed by (5).
                binding.tvDownloading.setText(String.format(Locale.getDefault(), "%s(%d)", getString(R.string.text_yet_finish), completeAdapter.getData().size()));
                binding.tvSave.setText(TEXT_TOP_BTN_SAVE_TO_ALBUM);
                // The save button appears only when something has completed, which showGuildPop
                // relies on.
                binding.tvSave.setVisibility(completeAdapter.getData().size() <= 0 ? View.GONE : View.VISIBLE);
            }
            break;

            case PAGE_STATE_ING: {//正在中
                binding.tvDownloading.setVisibility(fileAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
                binding.tvDownloading.setText(String.format(Locale.getDefault(), "%s(%d)", getString(R.string.text_downloading), fileAdapter.getData().size()));
                binding.tvSave.setVisibility(View.GONE);
            }
            break;

            case PAGE_STATE_FAILURE: {//失败中
                binding.tvDownloading.setVisibility(View.GONE);
                binding.tvDownloading.setVisibility(View.GONE);
                // This text puts the top button into clear mode for the click handler.
                binding.tvSave.setText(TEXT_TOP_BTN_CLEAR);
                binding.tvSave.setVisibility(failAdapter.getData().size() <= 0 ? View.GONE : View.VISIBLE);
            }
            break;

            default:
                break;
        }
    }

}
