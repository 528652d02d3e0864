/*
 * Lists the camera's folders, fetched through SonySocketApi.qryFoldPropList, and opens
 * SonyPhotoListActivity for the tapped one. init sets up the title bar, then the adapter, then
 * requests the data; the callback fills the adapter on the UI thread.
 */
package com.bralevio.sonyinput.demo_socket;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.sonyinput.R;
import com.bralevio.sonyinput.SonySocketApi;
import com.bralevio.sonyinput.bean.FolderInfo;
import com.bralevio.sonyinput.databinding.AdapterSonyDirBinding;
import com.bralevio.sonyinput.databinding.SonyActDirBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;

public class SonyDirActivity extends BaseViewBindingActivity<SonyActDirBinding> {
    public static void startThis(Context context) {
        context.startActivity(new Intent(context, SonyDirActivity.class));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {
        // initRv must run before getData, because the data callback writes into sonyDirAdapter.
        initTitle();
        initRv();
        getData();
    }

    /**
     * 初始化Title控制条
     */
    private void initTitle() {
        BarUtils.transparentStatusBar(getWindow());
        binding.top.imgBtnBack.setOnClickListener(v -> {
            finish();
        });
        binding.top.tvTitle.setText("媒体库");
    }

    /**
     * Created in initRv; package-private and read from the click and data callbacks.
     */
    SonyDirAdapter sonyDirAdapter;

    private void initRv() {
        sonyDirAdapter = new SonyDirAdapter(R.layout.adapter_sony_dir);
        binding.rvPhoto.setAdapter(sonyDirAdapter);
        // The tapped FolderInfo is looked up by position and handed to SonyPhotoListActivity.
        sonyDirAdapter.setOnItemClickListener(((adapter, view, position) -> {
            SonyPhotoListActivity.startThis(mContext, sonyDirAdapter.getItem(position));
        }));
    }

    private void getData() {
        SonySocketApi.getInstance().qryFoldPropList((result, folderList) -> {
            // A failed query, a null list or an empty list leaves the adapter unchanged and shows
            // no message.
            if (result && folderList != null && folderList.size() > 0) {
                // The list is only set while the activity is not finishing, and the update is
                // posted to the UI thread.
                if (mActivity != null && !mActivity.isFinishing()) {
                    mActivity.runOnUiThread(() -> sonyDirAdapter.setList(folderList));
                }
            }
        });
    }

    private static class SonyDirAdapter extends BaseQuickAdapter<FolderInfo, BaseViewHolder> {
        public SonyDirAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, FolderInfo bean) {
            // Binds the row through the view with id tv and shows the folder's folderName.
            AdapterSonyDirBinding binding = AdapterSonyDirBinding.bind(baseViewHolder.getView(R.id.tv));
            binding.tv.setText(bean.folderName);
        }
    }
}
