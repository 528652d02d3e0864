/*
 * Lists imported photos or imported videos in a three-column grid and lets the user select and
 * delete them. initView reads the image/video flag, builds the adapter with tap, long-press and
 * checkbox listeners, and attaches drag selection. initData then scans two folders on a background
 * thread and filters the results by that flag on the UI thread. Selection lives in the adapter's
 * index set, which taps and drags both change. After each change the host activity, when it is an
 * ImportedManagerActivity, is told whether everything is selected, and it drives select-all, clear
 * and delete through the public methods.
 */
package com.pelraren.playmemorise.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.activity.ImportedManagerActivity;
import com.pelraren.playmemorise.adapter.ImportedManagerAdapter;
import com.pelraren.playmemorise.databinding.FragmentImportedManagerBinding;
import com.pelraren.playmemorise.db.CdsItemHelper;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.pelraren.playmemorise.drag.DragSelectTouchListener;
import com.pelraren.playmemorise.drag.DragSelectionProcessor;
import com.pelraren.playmemorise.popup.CommonConfirmPopup;
import com.pelraren.playmemorise.util.PhotoImportUtils;
import com.bralevio.sonyinput.util.PathLib;
import com.bralevio.sonyinput.util.SonyFolderManager;
import com.dalbelia.basemodule.BaseViewBindingFragment;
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

public class ImportedManagerFragment extends BaseViewBindingFragment<FragmentImportedManagerBinding> {

    /**
     * Defaults to images and is replaced only when the arguments carry "isImage".
     */
    private boolean mIsImage = true;
    /**
     * Created in initView, so the public methods below check it for null in case they are called
     * before that.
     */
    ImportedManagerAdapter importAdapter;
    private DragSelectTouchListener mDragSelectTouchListener;

    /**
     * Puts the mode into the arguments bundle, which the framework keeps when it recreates the
     * fragment, rather than into a field.
     */
    public static ImportedManagerFragment newInstance(boolean isImage) {
        Bundle args = new Bundle();
        args.putBoolean("isImage", isImage);
        ImportedManagerFragment fragment = new ImportedManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View contentView) {
        if (getArguments() != null) {
            mIsImage = getArguments().getBoolean("isImage", true);
        }
        binding.emptyLayout.bindView(R.mipmap.empty_qs, "暂无相关文件哦~");
        importAdapter = new ImportedManagerAdapter(mActivity, new ArrayList<>());
        binding.rvFile.setLayoutManager(new GridLayoutManager(mActivity, 3));
        binding.rvFile.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(10f), LazyUtils.dp2px(10f)));
        // A tap toggles that position in the adapter's selection, then the activity's select-all
        // control is refreshed from the new state.
        importAdapter.setOnItemClickDataListener((view, position, fileBean) -> {
            importAdapter.toggleSelection(position);
            if (mActivity instanceof ImportedManagerActivity) {
                ((ImportedManagerActivity)mActivity).bindAllSelectedView(importAdapter.isAllSelectedState());
            }
        });
        importAdapter.setOnLongClickListener((view, position) -> {
            // The drag listener only exists once initDrag has run at the end of initView, hence
            // the null check.
            if (mDragSelectTouchListener != null)
                mDragSelectTouchListener.startDragSelection(position);
            return false;
        });
        importAdapter.setOnItemCheckListener((view, position, fileBean) -> {
            if (mActivity instanceof ImportedManagerActivity) {
                ((ImportedManagerActivity)mActivity).bindAllSelectedView(importAdapter.isAllSelectedState());
            }
        });
        binding.rvFile.setAdapter(importAdapter);
        // Must come after the adapter is created, because the drag handler reads and writes the
        // adapter's selection.
        initDrag();
    }

    @Override
    public void initData() {
        resetView();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.showLog("ImportedChildFragment: onResume");
    }

    private void resetView() {
        getImportFile();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void getImportFile() {
        // The file search runs on a plain thread to keep it off the UI thread. Views are then
        // touched only inside runOnUiThread, since Android allows view changes only on the main
        // thread.
        new Thread() {
            @Override
            public void run() {
                // Matching is case-sensitive, so each extension is listed in lower and upper case;
                // a mixed-case name such as "a.Jpg" would not match.
                String fileExt = "(.*)(\\.jpg|\\.jpeg|\\.png|\\.JPG|\\.JPEG|\\.PNG|\\.ARW|\\.arw|\\.HEIF|\\.heif|\\.HIF|\\.hif|\\.mp4|\\.MP4|\\.mts|\\.MTS)$";
                // Two roots are searched: the input directory, with a trailing separator, and the
                // capture folder.
                List<String> dirList = Arrays.asList(
                        PathLib.getInputDir() + File.separator,
                        SonyFolderManager.getInstance().getFolder_Capture()
                );
                // Only onComplete, with the full result list, is used; the per-path callback is
                // left empty.
                FileUtils.searchFiles(mActivity, "", fileExt, dirList, new FileUtils.OnFileQryCallback() {
                    @Override
                    public void onComplete(List<FileBean> list) {
                        mActivity.runOnUiThread(() -> {
                            if (list == null || list.isEmpty()) {
                                binding.emptyLayout.setVisibility(View.VISIBLE);
                                binding.rvFile.setVisibility(View.GONE);
                            } else {
                                List<FileBean> lstData = new ArrayList<>();
                                //! 区分图片 和 视频.
                                for (FileBean fileBean : list) {
                                    if (mIsImage) {
                                        if (fileBean.isImg())
                                            lstData.add(fileBean);
                                    } else {
                                        if (!fileBean.isImg())
                                            lstData.add(fileBean);
                                    }
                                }
                                // Replaces the adapter's whole list on each scan rather than
                                // appending to it.
                                importAdapter.setList(lstData);
                                binding.rvFile.setVisibility(View.VISIBLE);
                                // The scan can find files while the filter keeps none of them, so
                                // the empty state is checked again here.
                                if (lstData.size() == 0) {
                                    binding.emptyLayout.setVisibility(View.VISIBLE);
                                } else {
                                    binding.emptyLayout.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void onPathComplete(String path, List<FileBean> list) {

                    }
                });
            }
        }.start();
    }

    //! 是否全选状态
    public boolean isAllSelectedState() {
        // Returns false before initView has created the adapter.
        return importAdapter != null && importAdapter.isAllSelectedState();
    }

    //! 是否有数据
    public boolean hasData() {
        return importAdapter != null && importAdapter.hasData();
    }

    //! 全选
    public void onClickAllSelectBtn() {
        if (importAdapter == null)
            return;
        importAdapter.selectAll();
    }

    //! 取消全选
    public void onClickCancelSelectedBtn() {
        if (importAdapter == null)
            return;
        importAdapter.unselectAll();
    }

    //! 删除
    public void onClickDeleteBtn() {
        if (importAdapter == null)
            return;

        boolean hasCheck = false;
        // Stops at the first checked item; if nothing is checked, a toast is shown and no popup
        // opens.
        for (FileBean curBean : importAdapter.getData()) {
            if (curBean.isCheck()) {
                hasCheck = true;
                break;
            }
        }
        if (!hasCheck) {
            ToastUtil.showToast(getString(R.string.prompt_you_want_delete_photo));
            return;
        }
        new CommonConfirmPopup(mActivity,
                getString(R.string.common_confirm_dialog),
                getString(R.string.prompt_you_want_delete_selected_content)) {
            @Override
            public void onConfirm() {
                // Walks backwards so that remove(i) never shifts items not yet visited. With
                // [a,b,c] and b and c checked, index 2 goes first and then index 1, leaving [a];
                // walking forwards would skip c.
                for (int i = importAdapter.getData().size() - 1; i >= 0; i--) {
                    FileBean curBean = importAdapter.getData().get(i);
                    if (curBean.isCheck()) {
                        // Cache cleanup and logging run only for files that still existed on disk,
                        // and the transfer record is cleared only if the delete succeeded.
                        File f = new File(curBean.getFilePath());
                        if (f.exists()) {
                            boolean isDelete = f.delete();
                            //! 删除缓存
                            PhotoImportUtils.deleteCacheCompleteAggList(curBean);
                            LogUtils.showLog("onDelete file delete:" + isDelete);
                            if (isDelete) {
                                CdsItemHelper.deleteTransFinishDataOnFileDelete(curBean.getFileName());
                            }
                        }
                        // The row leaves the list even when the file was already missing or could
                        // not be deleted.
                        importAdapter.getData().remove(i);
                    }
                }
                // Every checked row is gone, so no position stays selected.
                importAdapter.getSelection().clear();
                // A full refresh, because the removed rows may be scattered through the list.
                importAdapter.notifyDataSetChanged();
                if (importAdapter.getData().isEmpty()) {
                    //! 切换空界面
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    // An emptied list also resets the activity's select-all view to not selected.
                    if (mActivity instanceof ImportedManagerActivity) {
                        ((ImportedManagerActivity) mActivity).bindAllSelectedView(false);
                    }
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                }
            }
        }.showPopupWindow();
    }


    /**
     * Connects drag gestures to the adapter in ToggleAndUndo mode. The processor reads the
     * adapter's selection set through the handler and writes ranges back through updateSelection.
     */
    private void initDrag() {
        DragSelectionProcessor dragSelectionProcessor = new DragSelectionProcessor(
                new DragSelectionProcessor.ISelectionHandler() {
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
                    public void updateSelection(int start, int end, boolean isSelected,
                                                boolean calledFromOnStart) {
                        LogUtils.showLog("updateSelection:" + start + " end:" + end + " isSelected:" + isSelected);
                        // A dragged range is applied to the adapter, then the activity is
                        // refreshed in the same way as after a tap.
                        importAdapter.selectRange(start, end, isSelected);
                        if (mActivity instanceof ImportedManagerActivity) {
                            ((ImportedManagerActivity) mActivity).bindAllSelectedView(importAdapter.isAllSelectedState());
                        }
                    }

                })
                .withMode(DragSelectionProcessor.Mode.ToggleAndUndo);
        // Kept in a field so the long-press listener can start a drag from the pressed item.
        mDragSelectTouchListener = new DragSelectTouchListener().withSelectListener(dragSelectionProcessor);
        binding.rvFile.addOnItemTouchListener(mDragSelectTouchListener);
    }
}
