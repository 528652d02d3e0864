/*
 * Lists the image or video files found in the input directory and the capture folder in a
 * three-column grid, and lets the user pick some and save them to the device's media store. The
 * "isImage" argument picks the media type. Each onResume runs getImportFile, which searches on a
 * background thread and hands the filtered list to the adapter on the UI thread. The
 * isImportAlbumState flag decides whether a tap opens a preview or toggles selection; entering
 * that mode posts ImportedStateEvent to the parent, which calls bindUnImportStateView to leave it.
 * Saving runs on a single-thread executor, and each saved file sends a message to mHandler, which
 * updates and finally closes the progress popup.
 */
package com.pelraren.playmemorise.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.activity.CameraDirActivity;
import com.pelraren.playmemorise.activity.VipActivity;
import com.pelraren.playmemorise.adapter.CameraImportAdapter;
import com.pelraren.playmemorise.databinding.FragmentImportedChildBinding;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.pelraren.playmemorise.drag.DragSelectTouchListener;
import com.pelraren.playmemorise.drag.DragSelectionProcessor;
import com.pelraren.playmemorise.event.FileRenameEvent;
import com.pelraren.playmemorise.event.ImportedStateEvent;
import com.pelraren.playmemorise.event.LoginEvent;
import com.pelraren.playmemorise.popup.ImportAlbumPopup;
import com.pelraren.playmemorise.util.AppUtils;
import com.pelraren.playmemorise.util.JumpUtil;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;
import com.bralevio.sonyinput.aggregator.callback.AggImportFileCallback;
import com.bralevio.sonyinput.demo_http.MediaShowActivity;
import com.bralevio.sonyinput.util.PathLib;
import com.bralevio.sonyinput.util.SonyFolderManager;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.mode.CameraConnectEvent;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.FileUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImportedChildFragment extends BaseViewBindingFragment<FragmentImportedChildBinding> implements AggImportFileCallback {
    /**
     * Message code that executor tasks use to report a saved file to mHandler.
     */
    private final int MSG_SAVE_MEDIA = 1;
    /**
     * Chooses both the file-extension pattern and the isImg() filter in getImportFile; initView
     * replaces it with the "isImage" argument.
     */
    private boolean mIsImage = true;    //默认是图片
    /**
     * Files saved so far in the current import; reset to 0 before each run and incremented on the
     * executor thread.
     */
    private int mImportToAlbumNum = 0;
    /**
     * Checked files counted when an import starts; the handler treats the message whose obj equals
     * this minus one as the last one.
     */
    private int mImportToAlbumCounter = 0;
    CameraImportAdapter importAdapter;
    /**
     * When true, a tap toggles selection and a long press starts drag selection; when false, a tap
     * opens the preview. resetView clears it on every refresh.
     */
    private boolean isImportAlbumState;//是否是导入状态
    /**
     * One worker thread, so files are saved one at a time in list order and the counter rises by
     * one per task.
     */
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();//单线程线程池
    /**
     * Created in initDrag; the long-press listener hands it the start position.
     */
    private DragSelectTouchListener mDragSelectTouchListener;

    //交给主线程去处理导入到相册的线程
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // This Handler has no explicit Looper, so it runs on the thread that built the
            // fragment; msg.obj holds the zero-based index of the file just saved.
            if (msg.what == MSG_SAVE_MEDIA) {
                LogUtils.showLog("MSG_SAVE_MEDIA:" + msg.obj);
                if (msg.obj instanceof Integer) {
                    int num = (int) msg.obj;
                    if (mImportAlbumPopup != null) {
                        // Shows the running total of saved files in the popup.
                        mImportAlbumPopup.setProgress(mImportToAlbumNum);
                    }
                    // Example: with 3 checked files the messages carry 0, 1 and 2, and the one
                    // carrying 2 (3 - 1) closes the popup and shows the finished toast.
                    if (num == mImportToAlbumCounter - 1) {
                        if (mImportAlbumPopup != null) {
                            mImportAlbumPopup.dismiss();
                        }
                        ToastUtil.showToast(mActivity.getString(R.string.text_download_finish));
                    }
                }
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    });
    /**
     * A new popup is built for each import; the handler reads this field to update or dismiss it.
     */
    private ImportAlbumPopup mImportAlbumPopup;

    /**
     * Stores the media type under "isImage"; initView reads it back and defaults to images when
     * the key is absent.
     */
    public static ImportedChildFragment newInstance(boolean isImage) {
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("isImage", isImage);
        ImportedChildFragment fragment = new ImportedChildFragment();
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View root) {
        // Matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        if (null != getArguments()) {
            mIsImage = getArguments().getBoolean("isImage", true);
        }
        // The empty-state button opens the camera folder screen behind the VIP gate when a camera
        // is connected, and the camera search page otherwise.
        binding.llSearchFailure.setOnClickListener(v -> {
            if (SonyAggregatorApi.getInstance().getCameraConnectState()) {
                JumpUtil.jumpCameraDirNeedVip(mActivity, () -> {
                    CameraDirActivity.start(mActivity);
                });
            } else {
                AppUtils.jumpCameraSearchPage(mActivity);
            }
        });
        // The adapter starts empty; getImportFile fills it on each resume.
        importAdapter = new CameraImportAdapter(mActivity, new ArrayList<>());
        binding.rvFile.setLayoutManager(new GridLayoutManager(mActivity, 3));//设置为3列
        SpacingItemDecoration mSpace = new SpacingItemDecoration(LazyUtils.dp2px(10), LazyUtils.dp2px(10));
        binding.rvFile.addItemDecoration(mSpace);
        importAdapter.setOnItemClickDataListener((view, i, fileBean) -> {
            if (isImportAlbumState) {
                importAdapter.toggleSelection(i);//选中状态取反
                bindImportBtnView();
            } else {
                JumpUtil.jumpActivityNeedVip(mActivity, () -> {
                    // Opens the preview for the file path at position i of the adapter's current
                    // data.
                    MediaShowActivity.start(mContext, importAdapter.getData().get(i).getFilePath());
                });
            }
        });
        //设置item 长按监听
        importAdapter.setOnLongClickListener((view, position) -> {
            // Drag selection can only start in import mode; returning false leaves the long press
            // unconsumed.
            if (isImportAlbumState && null != mDragSelectTouchListener) {
                mDragSelectTouchListener.startDragSelection(position);
            }
            return false;
        });
        binding.rvFile.setAdapter(importAdapter);
        //多选选择滑动的框
        initDrag();
        //导入
        binding.tvBottomImport.setOnClickListener(v -> {
            // Without VIP, the button only runs the VIP gate, then switches into import mode after
            // 200 ms. With VIP, the first tap enters import mode and the next tap saves the
            // checked files.
            if (!LazyUtils.hasVipPower()) {
                JumpUtil.jumpActivityNeedVip(mActivity, () -> {
                    LogUtils.showLog("tvBottomImport:" + System.currentTimeMillis());
                    binding.tvBottomImport.postDelayed(() -> {
                        isImportAlbumState = true;
                        bindImportStateView();
                    }, 200L);
                });
            } else {
                if (isImportAlbumState) {
                    importToAlbumLogic();   //开始导入到相册
                } else {
                    isImportAlbumState = true;
                    bindImportStateView();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.showLog("ImportedChildFragment: onResume");
        // Reloading on every resume picks up files added while the page was hidden; resetView
        // inside also leaves import mode.
        getImportFile();//相机导入相册-界面
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The import-callback methods do nothing in this class.
     */
    @Override
    public void progress(int percent, AggregatorFileObjectInfo fileObjectInfo) {
    }

    @Override
    public void success(AggregatorFileObjectInfo fileObjectInfo) {
    }

    @Override
    public void fail(int results, String msg, AggregatorFileObjectInfo fileObjectInfo) {
    }


    /**
     * 刷新事件
     */
    private void resetView() {
        // The empty-state text and button label depend on whether a camera is connected right now.
        if (SonyAggregatorApi.getInstance().getCameraConnectState()) {
            binding.tvSearchFailure.setText(getString(mIsImage ? R.string.imported_empty_import_picture : R.string.imported_empty_import_video));
            binding.goConnectTv.setText(R.string.importedt_text_go_import);
        } else {
            binding.tvSearchFailure.setText(R.string.imported_no_data);
            binding.goConnectTv.setText(R.string.imported_go_connect);
        }
        //重置状态
        isImportAlbumState = false;
        // The bottom button label depends on VIP status.
        binding.tvBottomImport.setText(LazyUtils.hasVipPower() ? getString(R.string.imported_save_to_album) : getString(R.string.imported_save_to_album_pro));
    }

    /**
     * 相机导入相册-界面
     * <p>
     * 搜索范围：input文件夹 + Capture文件夹
     */
    private void getImportFile() {
        // Skips the search when the activity is no longer usable or the view binding is gone.
        if (!LazyUtils.isValidActivity(mActivity)) {
            return;
        }
        if (null == binding) {
            return;
        }
        resetView();
        // The image pattern lists each extension in lower and upper case and includes RAW and HEIF
        // variants; the video pattern matches mp4 and mts.
        String vaildFormat = mIsImage
                ? "(.*)(\\.jpg|\\.jpeg|\\.png|\\.JPG|\\.JPEG|\\.PNG|\\.ARW|\\.arw|\\.HEIF|\\.heif|\\.HIF|\\.hif)$"
                : "(.*)(\\.mp4|\\.MP4|\\.mts|\\.MTS)$";
        // The search runs on a plain thread, and the results are moved back to the UI thread with
        // runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                // Searches two roots, the input directory with a trailing separator and the
                // capture folder, for names matching the pattern.
                FileUtils.searchFiles(
                        mActivity,
                        "",
                        vaildFormat,
                        Arrays.asList(PathLib.getInputDir() + File.separator, SonyFolderManager.getInstance().getFolder_Capture()),
                        new FileUtils.OnFileQryCallback() {
                            @Override
                            public void onComplete(List<FileBean> fileList) {
                                // Drops the results if the view has been torn down meanwhile.
                                if (null == binding) {
                                    return;
                                }
                                mActivity.runOnUiThread(() -> {
                                    if ((fileList == null) || fileList.isEmpty()) {
                                        bindNoDataGoConnectView();
                                    } else {
                                        // A second filter on isImg() keeps only entries of this
                                        // tab's media type, beyond the extension pattern.
                                        List<FileBean> filterList = new ArrayList<>();//筛选
                                        if (null != fileList) {
                                            for (FileBean fileBean : fileList) {
                                                if (mIsImage) {
                                                    if (fileBean.isImg()) {
                                                        filterList.add(fileBean);
                                                    }
                                                } else {
                                                    if (!fileBean.isImg()) {
                                                        filterList.add(fileBean);
                                                    }
                                                }
                                            }
                                        }

                                        importAdapter.setList(filterList, false);
                                        binding.llSearchFailure.setVisibility(View.GONE);
                                        // Example: on the image tab, a search that finds only .mp4
                                        // files leaves filterList empty, so the empty state shows.
                                        if (filterList.size() == 0) {//列表为空
                                            binding.llSearchFailure.setVisibility(View.VISIBLE);
                                            binding.rlBottom.setVisibility(View.GONE);
                                            binding.rvFile.setVisibility(View.GONE);
                                        } else {
                                            binding.llSearchFailure.setVisibility(View.GONE);
                                            binding.rlBottom.setVisibility(View.VISIBLE);
                                            binding.rvFile.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onPathComplete(String path, List<FileBean> value) {

                            }
                        }
                );
            }
        }.start();
    }


    /**
     * Shows the empty-state panel and hides both the grid and the bottom bar.
     */
    private void bindNoDataGoConnectView() {
        binding.llSearchFailure.setVisibility(View.VISIBLE);
        binding.rvFile.setVisibility(View.GONE);
        binding.rlBottom.setVisibility(View.GONE);
    }

    /**
     * {@link FileRenameEvent} 文件重命名
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FileRenameEvent event) {
        // Finds the first item whose path equals the old path, updates its path and name, and
        // redraws only that row; other items are left alone.
        if (null != event) {
            List<FileBean> fileList = importAdapter.getData();
            for (int i = 0; i < fileList.size(); i++) {
                FileBean bean = fileList.get(i);
                if (TextUtils.equals(bean.getFilePath(), event.getOldFilePath())) {
                    bean.setFilePath(event.getNewFilePath());
                    bean.setFileName(event.getNewFileName());
                    importAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * {@link CameraConnectEvent} 相机连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CameraConnectEvent event) {
        // Only updates the empty-state text, the button label and the import flag; the file list
        // itself reloads on resume.
        resetView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Lets the adapter redraw its items for the new VIP status after a login.
        if (null != event) {
            if (null != importAdapter) {
                importAdapter.refreshListByVip();
            }
        }
    }


    /**
     * 进入导入状态
     */
    private void bindImportStateView() {
        if (null == importAdapter) {
            return;
        }
        // With no files, import mode is never entered and no event is posted.
        if (importAdapter.getData().isEmpty()) {
            return;
        }
        isImportAlbumState = true;
        importAdapter.refreshByImportAlbumState(true);
        bindImportBtnView();
        // Tells the parent fragment to show its Cancel button.
        EventBus.getDefault().post(new ImportedStateEvent(true));
    }

    /**
     * Counts checked items for the button label; for example, 2 checked gives the formatted
     * confirm text with 2, and 0 gives the plain confirm text.
     */
    private void bindImportBtnView() {
        if (null == importAdapter) {
            binding.tvBottomImport.setText(R.string.text_confirm);
            return;
        }
        int counter = 0;
        for (FileBean fileBean : importAdapter.getData()) {
            if (fileBean.isCheck()) {
                counter++;
            }
        }
        if (counter > 0) {
            binding.tvBottomImport.setText(String.format(Locale.getDefault(), getString(R.string.imported_confirm_and_number), counter));
        } else {
            binding.tvBottomImport.setText(R.string.text_confirm);
        }
    }

    /**
     * 退出导入状态
     * <p>外部直接调用</p>
     */
    public void bindUnImportStateView() {
        // Called by the parent's Cancel button for each child; it posts no event, because the
        // parent hides Cancel itself.
        if (null == binding) {
            return;
        }
        if (null == importAdapter) {
            return;
        }
        if (importAdapter.getData().isEmpty()) {
            return;
        }
        isImportAlbumState = false;
        binding.tvBottomImport.setText(LazyUtils.hasVipPower() ? getString(R.string.imported_save_to_album) : getString(R.string.imported_save_to_album_pro));
        importAdapter.refreshByImportAlbumState(false);
    }


    /**
     * 导入到相册
     */
    public void importToAlbumLogic() {
        if (importAdapter == null) {
            return;
        }
        // Recounted on each call, including the retry after a VIP purchase.
        mImportToAlbumCounter = 0;
        // A new list, so a later setList on the adapter doesn't change which entries the queued
        // tasks index; the FileBean objects are still shared.
        List<FileBean> fileList = new ArrayList<>(importAdapter.getData());
        for (FileBean fileBean : fileList) {
            if (fileBean.isCheck()) {
                mImportToAlbumCounter++;
            }
        }
        //是否选择需要下载的图片
        if (mImportToAlbumCounter == 0) {
            ToastUtil.showToast(getString(R.string.prompt_you_want_download_photo));
            return;
        }
        //是否有VIP权限
        if (!LazyUtils.hasVipPower()) {
            // If VIP is granted, the whole method runs again from the top, recounting the
            // selection.
            VipActivity.start(mActivity, hasVipPower -> {
                if (hasVipPower) {
                    importToAlbumLogic();
                }
            });
            return;
        }
        //弹窗
        mImportAlbumPopup = new ImportAlbumPopup(mActivity);
        // The popup's total is the number of checked files counted above.
        mImportAlbumPopup.setTotal(mImportToAlbumCounter);
        mImportToAlbumNum = 0;
        mImportAlbumPopup.showPopupWindow();
        try {
            // One task is queued per list entry, and each task checks the entry's flag itself, so
            // unchecked entries send no message.
            for (int i = 0; i < fileList.size(); i++) {
                final int index = i;
                singleThreadExecutor.submit(() -> {
                    FileBean fileItem = fileList.get(index);
                    if (fileItem.isCheck()) {
                        AppUtils.saveToMedia(new File(fileItem.getFilePath()));//下载完成后插入图库
                        mImportToAlbumNum++;
                        // 使用 Message 对象传递数据
                        Message message = Message.obtain();
                        message.what = MSG_SAVE_MEDIA;
                        // Zero-based: the first saved file sends 0.
                        message.obj = mImportToAlbumNum - 1; // 已保存文件的序号
                        mHandler.sendMessage(message);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (null != mImportAlbumPopup) {
                mImportAlbumPopup.dismiss();
            }
            ToastUtil.showToast(getString(R.string.text_download_failure));
        }
    }


    private void initDrag() {
        //监听拖动选中事件的类，用于监听拖动过程中选中时间的变化
        //几个接口需要TouchListener提供，也是一个selection可以实现的地方
        DragSelectionProcessor dragSelectionProcessor = new DragSelectionProcessor(new DragSelectionProcessor.ISelectionHandler() {
            @Override
            public HashSet<Integer> getSelection() {
                return importAdapter.getSelection();
            }

            @Override
            public boolean isSelected(int index) {
                LogUtils.showLog("isSelected:" + index);
                return importAdapter.getSelection().contains(index);
            }

            @Override
            public void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart) {
                LogUtils.showLog("updateSelection:" + start + " end:" + end + " isSelected:" + isSelected);
                // Marks or clears the whole dragged range, then updates the count on the button
                // straight away.
                importAdapter.selectRange(start, end, isSelected);
                bindImportBtnView();//立即刷新
            }
        }).withMode(DragSelectionProcessor.Mode.ToggleAndUndo);//设置选择的方式 如更新，选择，反选等

        //mDragSelectTouchListener的初始化必须在rvFile被初始化之后，否则不生效
        mDragSelectTouchListener = new DragSelectTouchListener().withSelectListener(dragSelectionProcessor);
        binding.rvFile.addOnItemTouchListener(mDragSelectTouchListener);
    }


}
