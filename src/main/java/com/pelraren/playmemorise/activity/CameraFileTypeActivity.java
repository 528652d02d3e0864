/*
 * Shows the files of one camera folder in a three-column grid, fetched page by page through the
 * aggregator API, and lets the user pick files by tap, drag or select-all and then import them.
 * Each page arrives in the registered callback, and dealQryDataList splits it into allList,
 * imageList and mp4List. The tab stored in type decides which of those lists the grid shows. Every
 * selection path keeps parserList, the shared pick list, in step with the grid and the horizontal
 * strip below it, then calls bindImportBtnView. initView must create the adapters and the callback
 * before the first query is sent.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.adapter.CameraFileAdapter;
import com.pelraren.playmemorise.adapter.SelectCameraFileAdapter;
import com.pelraren.playmemorise.databinding.ActivityCameraFileTypeBinding;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.pelraren.playmemorise.drag.DragSelectTouchListener;
import com.pelraren.playmemorise.drag.DragSelectionProcessor;
import com.pelraren.playmemorise.event.MainIndexEvent;
import com.pelraren.playmemorise.popup.MediaPromptPopup;
import com.pelraren.playmemorise.util.PhotoImportUtils;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFolderInfo;
import com.bralevio.sonyinput.aggregator.callback.AggQryFileObjectInfoCallback;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LibTools;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CameraFileTypeActivity extends BaseViewBindingActivity<ActivityCameraFileTypeBinding> {

    /**
     * Files the user has picked, in pick order. This list feeds the bottom strip and the import
     * count, and daoRu hands a copy of it to the importer.
     */
    private final List<AggregatorFileObjectInfo> parserList = new ArrayList<>();//定义预览图片项
    private CameraFileAdapter fileAdapter;
    private SelectCameraFileAdapter cameraFileAdapter;
    /**
     * Lets the query callback skip its work once the activity is gone or finishing.
     */
    private WeakReference<Activity> weakReference;
    private DragSelectTouchListener mDragSelectTouchListener;
    private AggregatorFolderInfo aggregatorFolderInfo;
    /**
     * One callback serves both the first page and every load-more page, so each result goes
     * through the same path.
     */
    private AggQryFileObjectInfoCallback aggQryFileObjectInfoCallback;
    /**
     * Every image and video received so far across all pages. Files that are neither are dropped
     * in dealQryDataList.
     */
    private final List<AggregatorFileObjectInfo> allList = new ArrayList<>();
    private final List<AggregatorFileObjectInfo> imageList = new ArrayList<>();
    private final List<AggregatorFileObjectInfo> mp4List = new ArrayList<>();
    /**
     * Tab shown in the grid: 0 is all, 1 is images, 2 is videos. It starts at 1, so the first page
     * fills the grid with images.
     */
    private int type = 1;//相机内视频图片类型
    /**
     * State of the select-all toggle. goImportFileActivity resets it to false.
     */
    private boolean isAllSelected = false;

    /**
     * Passes the folder as a JSON string under the aggregatorFolderInfo key, and initView parses
     * it back with the same key.
     */
    public static void start(Context context, AggregatorFolderInfo aggregatorFolderInfo) {
        Intent starter = new Intent(context, CameraFileTypeActivity.class);
        starter.putExtra("aggregatorFolderInfo", GsonUtils.toJson(aggregatorFolderInfo));
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        binding.imgBtnBack.setOnClickListener(v -> finish());
        weakReference = new WeakReference<>(this);
        aggregatorFolderInfo = GsonUtils.fromJson(getIntent().getStringExtra("aggregatorFolderInfo"), AggregatorFolderInfo.class);

        // Without a folder nothing can be queried, so the screen closes before any list or
        // listener is set up.
        if (aggregatorFolderInfo == null) {
            finish();
            LogUtils.showLog("文件夹信息为空，finish ");
            return;
        }
        initPhotoRv();
        initBottomChooseRv();
        setViewClick();

        // Pull-to-refresh is off and only load-more is used. Each load-more asks for the next page
        // of the same folder with the shared callback, and the result is appended by
        // dealQryDataList.
        binding.srl.setEnableRefresh(false);
        binding.srl.setOnLoadMoreListener(refreshLayout -> {//滑动加载更多
            SonyAggregatorApi.getInstance().aggQryNextPageFileObjectInfo(aggregatorFolderInfo, aggQryFileObjectInfoCallback);
        });
        // The callback must exist before qryFirstPhoto runs, because the query is handed this
        // field.
        registerQryPhotoListener();
        qryFirstPhoto(aggregatorFolderInfo);
    }

    private void initPhotoRv() {
        LibTools.clearRecyclerViewItemAnim(binding.rvFile);
        binding.rvFile.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvFile.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(10), LazyUtils.dp2px(10), true));
        fileAdapter = new CameraFileAdapter();
        binding.rvFile.setAdapter(fileAdapter);
        // A tap flips the cell's selection in the adapter and mirrors the flip in parserList. An
        // item already picked is removed and any other item is appended, so each file appears at
        // most once.
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            fileAdapter.toggleSelection(position);
            if (cameraFileAdapter != null) {
                if (parserList.contains(fileAdapter.getData().get(position))) {
                    parserList.remove(fileAdapter.getData().get(position));
                } else {
                    parserList.add(fileAdapter.getData().get(position));
                }
                cameraFileAdapter.setList(parserList);
            }
            bindImportBtnView();
        });
        // A long press starts drag selection at that cell. The listener is only created in
        // initData, hence the null check. Returning false leaves the long click unconsumed.
        fileAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (mDragSelectTouchListener != null) {
                mDragSelectTouchListener.startDragSelection(position);
            }
            return false;
        });
        fileAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void initBottomChooseRv() {
        cameraFileAdapter = new SelectCameraFileAdapter();
        binding.selectFile.setAdapter(cameraFileAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.selectFile.setLayoutManager(linearLayoutManager);
        binding.selectFile.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(12), 0));
        // A tap on a strip thumbnail unchecks and redraws every grid cell with the same mId. The
        // tapped item is then looked up in parserList, removed if present, and the strip is
        // refreshed.
        cameraFileAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < fileAdapter.getData().size(); i++) {
                if (fileAdapter.getData().get(i).mId.equals(cameraFileAdapter.getData().get(position).mId)) {
                    fileAdapter.getData().get(i).setChecked(false);
                    fileAdapter.notifyItemChanged(i);
                }
            }
            if (cameraFileAdapter != null) {
                if (parserList.contains(cameraFileAdapter.getData().get(position))) {
                    parserList.remove(cameraFileAdapter.getData().get(position));
                } else {
                    parserList.add(cameraFileAdapter.getData().get(position));
                }
                cameraFileAdapter.setList(parserList);
            }
            bindImportBtnView();
        });
    }

    private void setViewClick() {
        binding.tvAllSelect.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Select-all works on allList, not just on the shown tab, so selecting all puts
                // every loaded image and video into parserList.
                if (isAllSelected) {//全部都是选择状态
                    binding.tvAllSelect.setText(R.string.title_all_select);
                    isAllSelected = false;
                    for (AggregatorFileObjectInfo object : allList) {//设置所有都是未选择状态
                        object.setChecked(false);
                    }
                    fileAdapter.setAllSelect(false);
                    parserList.clear();
                    cameraFileAdapter.setList(parserList);
                } else {
                    binding.tvAllSelect.setText(R.string.text_cancel);
                    isAllSelected = true;
                    for (AggregatorFileObjectInfo object : allList) {//设置所有都是选择状态
                        object.setChecked(true);
                    }
                    fileAdapter.setAllSelect(true);
                    parserList.clear();
                    parserList.addAll(allList);
                    cameraFileAdapter.setList(parserList);
                }
                bindImportBtnView();
            }
        });
        // Each tab swaps the grid's list and the tab styles, then stores type so that later pages
        // refill the same tab.
        binding.btAll.setOnClickListener(view -> {
            fileAdapter.setList(allList);
            bindSelectedTabView(binding.btAll);
            bindDefaultTabView(binding.btImage);
            bindDefaultTabView(binding.btVideo);
            type = 0;
        });
        binding.btImage.setOnClickListener(view -> {
            fileAdapter.setList(imageList);
            bindDefaultTabView(binding.btAll);
            bindSelectedTabView(binding.btImage);
            bindDefaultTabView(binding.btVideo);
            // This copies checked state from parserList into the list and sets the grid list
            // itself, so imageList is set twice.
            bindImageView();
            type = 1;
        });
        binding.btVideo.setOnClickListener(view -> {
            fileAdapter.setList(mp4List);
            bindDefaultTabView(binding.btAll);
            bindDefaultTabView(binding.btImage);
            bindSelectedTabView(binding.btVideo);
            bindVideoView();
            type = 2;
        });
        binding.btImport.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                daoRu();
            }
        });
    }

    /**
     * The import bar is hidden when nothing is picked. Otherwise the button label carries the
     * count; for example, 3 picks fills 3 into text_from_camera_import_and_num.
     */
    private void bindImportBtnView() {
        if (parserList == null) return;
        binding.llImport.setVisibility(parserList.isEmpty() ? View.GONE : View.VISIBLE);
        binding.btImport.setVisibility(parserList.isEmpty() ? View.GONE : View.VISIBLE);
        binding.btImport.setText(parserList.size() == 0 ? LazyUtils.getString(R.string.text_from_camera_import) : String.format(Locale.getDefault(), getString(R.string.text_from_camera_import_and_num), parserList.size()));
    }

    /**
     * Gives tabs the unselected look: normal weight and no compound drawables.
     */
    private void bindDefaultTabView(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTypeface(null, Typeface.NORMAL);
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Gives a tab the selected look: bold text and camera_file_tab_xz drawn below the text.
     */
    private void bindSelectedTabView(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setTypeface(null, Typeface.BOLD);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.camera_file_tab_xz);
        }
    }

    /**
     * Matches by fileName, not by object or mId, and the break makes the first match win. Each
     * image is compared against every pick, so the cost grows with both list sizes.
     */
    private void bindImageView() {
        if (imageList == null) return;
        if (parserList == null) return;
        for (AggregatorFileObjectInfo object : imageList) {
            for (AggregatorFileObjectInfo objectInfo : parserList) {
                if (TextUtils.equals(object.fileName, objectInfo.fileName)) {
                    object.setChecked(objectInfo.isChecked());
                    break;
                }
            }
        }
        fileAdapter.setList(imageList);
    }

    /**
     * Same fileName matching as bindImageView, applied to the video list.
     */
    private void bindVideoView() {
        if (mp4List == null) return;
        if (parserList == null) return;
        for (AggregatorFileObjectInfo object : mp4List) {
            for (AggregatorFileObjectInfo objectInfo : parserList) {
                if (TextUtils.equals(object.fileName, objectInfo.fileName)) {
                    object.setChecked(objectInfo.isChecked());
                    break;
                }
            }
        }
        fileAdapter.setList(mp4List);
    }

    /**
     * The drag listener is set up here rather than in initView, which is why the long-click
     * handler checks it for null.
     */
    @Override
    public void initData() {
        initDrag();
    }

    /**
     * Counts the picks that PhotoImportUtils.hasDownloadItem reports and takes one of three paths.
     * Example: with 5 picks and 5 reported, it only offers to view imports. With 2 reported, a
     * dialog imports all 5 on confirm. With 0 reported, it imports at once.
     */
    private void daoRu() {
        int count = 0;
        for (AggregatorFileObjectInfo object : parserList) {
            if (PhotoImportUtils.hasDownloadItem(object)) {
                count++;
            }
        }
        if (count > 0) {
            if (count == parserList.size()) {
                showLookImportedPop();
            } else {
                MediaPromptPopup popup = new MediaPromptPopup(mActivity, LazyUtils.getString(R.string.dialog_friendly_reminder), getString(R.string.media_part_image_import_start) + "\n" + getString(R.string.media_part_image_import_end), LazyUtils.getString(R.string.text_confirm), LazyUtils.getString(R.string.text_cancel)) {
                    @Override
                    public void confirm() {
                        // A new list is passed so that goImportFileActivity clearing parserList
                        // right afterwards does not empty the list handed to importPhoto.
                        SonyAggregatorApi.getInstance().importPhoto(new ArrayList<>(parserList));
                        goImportFileActivity();
                    }
                };
                popup.showPopupWindow();
            }
        } else {
            SonyAggregatorApi.getInstance().importPhoto(new ArrayList<>(parserList));
            goImportFileActivity();
        }
    }

    /**
     * Confirming here calls jumpImportedPage and imports nothing.
     */
    private void showLookImportedPop() {
        MediaPromptPopup popup = new MediaPromptPopup(mActivity, LazyUtils.getString(R.string.dialog_friendly_reminder), getString(R.string.media_all_image_import_start) + "\n" + getString(R.string.media_all_image_import_end), LazyUtils.getString(R.string.text_to_look), LazyUtils.getString(R.string.text_cancel)) {
            @Override
            public void confirm() {
                jumpImportedPage();
            }
        };
        popup.showPopupWindow();
    }

    /**
     * Clears every pick before opening ImportFileActivity. Both typed lists are unchecked, which
     * also covers allList since it holds the same objects. The adapter selection and parserList
     * are emptied, and the strip is redrawn.
     */
    private void goImportFileActivity() {
        binding.tvAllSelect.setText(R.string.title_all_select);
        isAllSelected = false;
        if (mp4List != null) {
            for (AggregatorFileObjectInfo object : mp4List) {
                object.setChecked(false);
            }
        }
        if (imageList != null) {
            for (AggregatorFileObjectInfo object : imageList) {
                object.setChecked(false);
            }
        }
        fileAdapter.setAllSelect(false);
        parserList.clear();
        cameraFileAdapter.notifyDataSetChanged();
        bindImportBtnView();
        ImportFileActivity.start(this);
    }

    private void jumpImportedPage() {
        // Posts MainIndexEvent(1) to subscribers, then starts MainActivity 200 ms later through
        // the back button's message queue.
        EventBus.getDefault().post(new MainIndexEvent(1));
        binding.imgBtnBack.postDelayed(() -> startActivity(new Intent(mActivity, MainActivity.class)), 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Connects drag selection to the grid adapter in ToggleAndUndo mode. Each range update changes
     * the adapter's selection first and then parserList through onSelectRange.
     */
    private void initDrag() {
        DragSelectionProcessor dragSelectionProcessor = new DragSelectionProcessor(new DragSelectionProcessor.ISelectionHandler() {
            @Override
            public HashSet<Integer> getSelection() {
                return fileAdapter.getSelection();
            }

            @Override
            public boolean isSelected(int index) {
                LogUtils.showLog("isSelected:" + index);
                return fileAdapter.getSelection().contains(index);
            }

            @Override
            public void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart) {
                LogUtils.showLog("updateSelection:" + start + " end:" + end + " isSelected:" + isSelected);
                fileAdapter.selectRange(start, end, isSelected);
                onSelectRange(start, end, isSelected);
            }
        }).withMode(DragSelectionProcessor.Mode.ToggleAndUndo);
        mDragSelectTouchListener = new DragSelectTouchListener().withSelectListener(dragSelectionProcessor);
        binding.rvFile.addOnItemTouchListener(mDragSelectTouchListener);
    }

    /**
     * If to lies past the last grid index, the method returns without touching parserList or the
     * import bar. Example: with 9 items, a range of 3..9 returns at once, while 3..8 adds items 3
     * through 8 unless they are already picked.
     */
    private void onSelectRange(int from, int to, boolean isSelected) {
        LogUtils.showLog("onSelectRange:" + from + " end:" + to + " isSelected:" + isSelected);
        if (fileAdapter.getData().size() <= to) return;
        if (cameraFileAdapter != null) {
            for (int i = from; i <= to; i++) {
                if (isSelected) {
                    if (!parserList.contains(fileAdapter.getData().get(i))) {
                        parserList.add(fileAdapter.getData().get(i));
                    }
                } else {
                    parserList.remove(fileAdapter.getData().get(i));
                }
                // The strip is refreshed once for every index in the range.
                cameraFileAdapter.setList(parserList);
            }
        }
        bindImportBtnView();
    }

    /**
     * Appends one page: images go to imageList and allList, videos go to mp4List and allList, and
     * anything else is skipped. The grid is then reset to the list of the current tab.
     */
    private void dealQryDataList(List<AggregatorFileObjectInfo> objectInfos) {
        for (AggregatorFileObjectInfo objectInfo : objectInfos) {
            if (objectInfo.isImage) {
                imageList.add(objectInfo);
                allList.add(objectInfo);
            } else if (objectInfo.isVideo) {
                mp4List.add(objectInfo);
                allList.add(objectInfo);
            }
        }
        if (type == 0) {
            fileAdapter.setList(allList);
        } else if (type == 1) {
            fileAdapter.setList(imageList);
        } else {
            fileAdapter.setList(mp4List);
        }
        // Pages hold 20 items, so a shorter page is taken as the last one. A page of 20 keeps
        // load-more open, while a page of 7 ends it.
        if (objectInfos.size() < 20) {//每页加载20个内容
            binding.srl.finishLoadMoreWithNoMoreData();
        } else {
            binding.srl.finishLoadMore();
        }
    }

    /**
     * Results may arrive off the main thread, so the work runs through runOnUiThread, and only
     * while the activity is still present and not finishing.
     */
    private void registerQryPhotoListener() {
        aggQryFileObjectInfoCallback = new AggQryFileObjectInfoCallback() {
            @Override
            public void onResult(boolean connectState, List<AggregatorFileObjectInfo> objectInfos) {
                if (weakReference.get() != null && !weakReference.get().isFinishing()) {
                    weakReference.get().runOnUiThread(() -> {
                        hideLoadView();
                        // Whichever loading state is active is ended before the result is checked,
                        // so a failed or empty page still stops the indicator.
                        if (binding.srl.isLoading()) {
                            binding.srl.finishLoadMore();
                        } else {
                            binding.srl.finishRefresh();
                        }
                        // On a failed connection a toast is shown and nothing is added to the
                        // lists.
                        if (!connectState) {
                            ToastUtil.showToast(getString(R.string.prompt_query_failure));
                            return;
                        }
                        if (objectInfos != null && objectInfos.size() > 0) {
                            dealQryDataList(objectInfos);
                        } else {
                            // An empty or null page marks the end of the folder.
                            binding.srl.finishLoadMoreWithNoMoreData();
                        }
                    });
                }
            }
        };
    }

    /**
     * Shows the loading view, which the callback hides again, and asks for the first page of the
     * folder.
     */
    private void qryFirstPhoto(AggregatorFolderInfo aggregatorFolderInfo) {
        showLoadView();
        SonyAggregatorApi.getInstance().aggQryFileObjectInfoList(false, aggregatorFolderInfo, aggQryFileObjectInfoCallback);
    }
}
