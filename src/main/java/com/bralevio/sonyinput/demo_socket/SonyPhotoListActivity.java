/*
 * Lists the media objects of one camera folder, lets the user tick rows, sends the ticked items to
 * SonySocketApi for import, and shows per-row import progress. startThis writes the folder as a
 * JSON extra, and initTitle parses it back. initTitle also registers an import callback with the
 * SonySocketApi singleton, which onDestroy unregisters. getData then queries the folder's objects
 * and puts the result into the adapter on the UI thread. Each row shows a cached cover file when
 * one exists and otherwise asks the API for a thumbnail.
 */
package com.bralevio.sonyinput.demo_socket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.sonyinput.R;
import com.bralevio.sonyinput.SonySocketApi;
import com.bralevio.sonyinput.bean.FileObjectInfo;
import com.bralevio.sonyinput.bean.FolderInfo;
import com.bralevio.sonyinput.databinding.SonyActPhotoBinding;
import com.bralevio.sonyinput.databinding.SonyItemPhotoBinding;
import com.bralevio.sonyinput.qrycallback.QryFileObjectInfoListCallback;
import com.bralevio.sonyinput.qrycallback.QryThumbnailCallback;
import com.bralevio.sonyinput.util.SonyFolderManager;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SonyPhotoListActivity extends BaseViewBindingActivity<SonyActPhotoBinding> {


    SonyPhotoListAdapter sonyPhotoListAdapter;
    private FolderInfo folderInfo;
    /**
     * Read only by the progress callback, which drops updates once the reference is cleared or the
     * activity is finishing.
     */
    private WeakReference<Activity> activityWeakReference;
    /**
     * Kept so onDestroy can unregister the same instance that was registered; it stays null when
     * initTitle returns early.
     */
    SonySocketApi.ImportCallback importCallback;

    public static void startThis(Context context, FolderInfo folderInfo) {
        Intent intent = new Intent(context, SonyPhotoListActivity.class);
        // The key "foldInfo" must match the one initTitle reads, or the screen toasts and
        // finishes.
        intent.putExtra("foldInfo", GsonUtils.toJson(folderInfo));
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // Order matters: initTitle fills folderInfo, which getData needs, and initRv creates the
        // adapter that the import button and the query result both use.
        initTitle();
        initRv();
        getData();
    }


    private void initTitle() {
        BarUtils.transparentStatusBar(getWindow());
        binding.top.imgBtnBack.setOnClickListener(v -> onBackPressed());
        try {
            // A parse failure is caught here, so folderInfo stays null and the branch below
            // handles it.
            folderInfo = GsonUtils.fromJson(getIntent().getStringExtra("foldInfo"), FolderInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no usable folder the callback is never registered; init still runs initRv and
        // getData, but getData returns at its own null check.
        if (folderInfo == null) {
            ToastUtil.showToast("查询失败");
            finish();
            return;
        }
        binding.top.tvTitle.setText(folderInfo.folderName);
        binding.top.tvRight.setText("导入");
        binding.top.tvRight.setOnClickListener(v -> {
            // The checked flags are set by each row's check icon; with nothing ticked the user
            // sees a toast and nothing is sent.
            List<FileObjectInfo> checkedList = sonyPhotoListAdapter.getCheckedList();
            if (checkedList.size() == 0) {
                ToastUtil.showToast("请选择内容~");
                return;
            }
            SonySocketApi.getInstance().importPhoto(checkedList);
        });
        registerDownLoadCallback();
    }

    private void initRv() {
        sonyPhotoListAdapter = new SonyPhotoListAdapter(mActivity, R.layout.sony_item_photo);
        binding.rvPhoto.setAdapter(sonyPhotoListAdapter);
        sonyPhotoListAdapter.setOnItemClickListener((adapter, view, position) -> SonyMediaShowActivity.start(mContext, sonyPhotoListAdapter.getItem(position)));
    }

    private void registerDownLoadCallback() {
        activityWeakReference = new WeakReference<>(mActivity);
        importCallback = new SonySocketApi.ImportCallback() {

            @Override
            public void success(FileObjectInfo fileObjectInfo) {

            }

            @Override
            public void progress(FileObjectInfo fileObjectInfo, int progress) {
                if (activityWeakReference.get() == null || activityWeakReference.get().isFinishing()) {
                    return;
                }
                // The row update is posted to the UI thread because it touches the adapter's list
                // and views.
                activityWeakReference.get().runOnUiThread(() -> {
                    List<FileObjectInfo> datas = sonyPhotoListAdapter.getData();
                    if (datas.size() == 0) {
                        return;
                    }
                    // Matches by equals and stops at the first hit. For example, if the item at
                    // index 3 matches, only row 3 gets the new progress and is redrawn.
                    for (int i = 0; i < datas.size(); i++) {
                        FileObjectInfo itemInfo = datas.get(i);
                        if (itemInfo.equals(fileObjectInfo)) {
                            itemInfo.setImportProgress(progress);
                            sonyPhotoListAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                });
            }

            @Override
            public void fail(int code, String msg, FileObjectInfo fileObjectInfo) {

            }
        };
        SonySocketApi.getInstance().registerImportCallback(importCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // importCallback is null when initTitle finished early, so there is nothing to unregister.
        if (importCallback != null) {
            SonySocketApi.getInstance().unregisterImportCallback(importCallback);
        }
    }

    private void getData() {
        if (folderInfo == null) {
            return;
        }
        // Queries the objects under the folder's handle. A null list is ignored and the current
        // rows stay; a failure only shows a toast.
        SonySocketApi.getInstance().qryFileObjectInfoList(false, folderInfo.folderHandle, new QryFileObjectInfoListCallback() {
            @Override
            public void success(List<FileObjectInfo> list) {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                if (list != null) {
                    mActivity.runOnUiThread(() -> sonyPhotoListAdapter.setList(list));
                }
            }

            @Override
            public void singleSuccess(FileObjectInfo fileObjectInfo) {

            }

            @Override
            public void fail(String msg) {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                mActivity.runOnUiThread(() -> ToastUtil.showToast("查询失败"));
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }


    /**
     * Each row is one FileObjectInfo. The checked flag and import progress are stored on the items
     * themselves, so they survive row recycling and are redrawn on every bind.
     */
    private static class SonyPhotoListAdapter extends BaseQuickAdapter<FileObjectInfo, BaseViewHolder> {

        private WeakReference<Activity> weakReference;

        /**
         * Scans every row in list order into a new list; if rows 0 and 2 are ticked, the result is
         * [item0, item2].
         */
        public List<FileObjectInfo> getCheckedList() {
            List<FileObjectInfo> result = new ArrayList<>();
            for (FileObjectInfo itemInfo : getData()) {
                if (itemInfo.isChecked()) {
                    result.add(itemInfo);
                }
            }
            return result;
        }

        public SonyPhotoListAdapter(Activity activity, int layoutResId) {
            super(layoutResId);
            // Held weakly so the thumbnail callbacks skip work once the activity is gone or
            // finishing.
            weakReference = new WeakReference<>(activity);
        }

        @Override
        protected void convert(BaseViewHolder helper, FileObjectInfo item) {
            SonyItemPhotoBinding binding = SonyItemPhotoBinding.bind(helper.getView(R.id.root_view));
            binding.tvTitle.setText(item.objectFileName);
            binding.tvFormat.setText(LazyUtils.parseMB(item.size));
            // Duration is divided by 1000 before formatting, so 65000 formats as 65. Non-video
            // rows get an empty string so a recycled view does not keep an old time.
            binding.tvTime.setText(item.isVideo() ? LazyUtils.parseHmsLongTime(item.duration / 1000) : "");
            // The placeholder is reset and the view is tagged with its current item; an async
            // thumbnail uses the tag to tell whether the view still shows that item.
            binding.imgPhoto.setImageResource(R.drawable.no_picture);
            binding.imgPhoto.setTag(R.id.root_view, item);
            //获取缓存目录
            String coverPath = SonyFolderManager.getInstance().GetCoverPath(item.getCreateTime());
            File cache = new File(coverPath);
            // The cover path is derived from the item's create time. An existing file there is
            // loaded directly; otherwise a thumbnail is requested from the API.
            if (cache.isFile() && cache.exists()) {
                Glide.with(getContext()).load(cache.getAbsolutePath()).error(R.drawable.no_picture).into(binding.imgPhoto);

            } else {
                SonySocketApi.getInstance().qryThumbnailGetter(item, new QryThumbnailCallback() {
                    @Override
                    public void onSuccess(File data) {
                        if (weakReference.get() == null || weakReference.get().isFinishing()) {
                            return;
                        }
                        weakReference.get().runOnUiThread(() -> {
                            // The view may have been rebound while the request was running. If a
                            // view bound to item A is scrolled and rebound to B, A's late result
                            // sees tag B and is skipped.
                            if (binding.imgPhoto.getTag(R.id.root_view) != item) {
                                return;
                            }
                            Glide.with(getContext()).load(data.getAbsolutePath()).error(R.drawable.no_picture).into(binding.imgPhoto);
                        });
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

            // Progress and the check icon are set on every bind because views are reused across
            // items.
            binding.pbPro.setProgress(item.getImportProgress());
            binding.imgCheck.setImageResource(item.checked ? R.drawable.check_yes : R.drawable.check_no);

            binding.imgCheck.setOnClickListener(v -> {
                // Flips the item's flag and redraws only the icon; getCheckedList later reads this
                // flag.
                item.setChecked(!item.checked);
                binding.imgCheck.setImageResource(item.checked ? R.drawable.check_yes : R.drawable.check_no);
            });
        }
    }


}
