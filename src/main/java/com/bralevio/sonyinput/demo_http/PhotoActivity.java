/*
 * Shows the items of one camera container in a three-column grid and imports the checked items.
 * The container arrives as JSON in an intent extra and is rebuilt with Gson in `init`; its title
 * becomes the page title. `qryPhoto` registers a listener on the shared `SonyHttpApi` singleton,
 * then requests the first page, and the results come back through that listener. `onDestroy`
 * clears the listener so the singleton no longer points at this activity.
 */
package com.bralevio.sonyinput.demo_http;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralevio.sonyinput.SonyHttpApi;
import com.bralevio.sonyinput.camera.CameraInputHelp;
import com.bralevio.sonyinput.camera.ICameraPhotoListener;
import com.bralevio.sonyinput.databinding.ActPhotoBinding;
import com.bralevio.sonyinput.parser.CdsContainerParser;
import com.bralevio.sonyinput.parser.CdsItemListParser;
import com.bralevio.sonyinput.parser.CdsItemParser;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseViewBindingActivity<ActPhotoBinding> {

    /**
     * Rebuilt once in `init`; `startInput` reuses it as the container for the import.
     */
    private CdsContainerParser parser;
    /**
     * A singleton, so the listener set in `qryPhoto` is shared state that `onDestroy` must clear.
     */
    private final SonyHttpApi cameraControl = SonyHttpApi.getInstance();
    private PhotoAdapter photoAdapter;

    /**
     * The container travels as a JSON string under a key that `init` reads back.
     */
    public static void start(Context context, CdsContainerParser parser) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("cdsContainerParser", GsonUtils.toJson(parser));
        context.startActivity(intent);
    }

    @Override
    public void init() {
        String cdsContainerParser = getIntent().getStringExtra("cdsContainerParser");
        parser = GsonUtils.fromJson(cdsContainerParser, CdsContainerParser.class);
        // Three columns per row.
        binding.rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        photoAdapter = new PhotoAdapter(cameraControl, new ArrayList<>());
        binding.rvPhoto.setAdapter(photoAdapter);

        binding.top.imgBtnBack.setOnClickListener(v -> onBackPressed());

        binding.top.tvTitle.setText(parser.mTitle);
        binding.top.tvRight.setText("导入");
        binding.top.tvRight.setOnClickListener(v -> {
            List<CdsItemParser> checkedItems = photoAdapter.getCheckedItems();
            if (checkedItems.size() == 0) {
                ToastUtil.showToast("请选择要导入的媒体文件");
                return;
            }
            startInput(checkedItems);
        });
        qryPhoto(parser);
    }

    private void qryPhoto(CdsContainerParser selectedItem) {
        showLoadView();
        // This replaces any listener already on the singleton, and it is set before the request
        // below so the result reaches this screen.
        cameraControl.setCameraPhotoListener(new ICameraPhotoListener() {
            @Override
            public void success(SonyHttpApi cameraControl, CdsItemListParser cdsItemListParser) {
                // Results are posted to the UI thread before the adapter is changed.
                runOnUiThread(() -> {
                    photoAdapter.addData(cdsItemListParser.getList());
                    hideLoadView();
                });
            }

            @Override
            public void fail(SonyHttpApi cameraControl, String errorInfo) {
                runOnUiThread(() -> {
                    ToastUtil.showToast("查询失败");
                    hideLoadView();
                });
            }
        });
        // Only the first page is requested; no further pages are loaded.
        cameraControl.qryPhotoFirstPage(selectedItem);
    }


    private void startInput(List<CdsItemParser> cdsItemParsers) {
        showLoadView("正在准备导入");
        CameraInputHelp cameraInputHelp = new CameraInputHelp();
        // The source container is passed along with the chosen items.
        cameraInputHelp.startInputMedia(parser, cdsItemParsers, new DownloadUtils.DownloadListCallback() {
            @Override
            public void progress(int current) {
                runOnUiThread(() -> showLoadView("正在导入..." + current + "%"));
            }

            @Override
            public void completeAll(List<DownloadUtils.DownloadSet> successList, List<DownloadUtils.DownloadSet> failList) {
                runOnUiThread(() -> {
                    hideLoadView();
                    // Only the success count is reported; the size of `failList` is not shown.
                    ToastUtil.showToast("成功导入" + successList.size() + "个媒体文件");
                    photoAdapter.setAllSelect(false);
                });
            }

            @Override
            public void complete(boolean isSuccess, String path, File file, DownloadUtils.DownloadSet downloadSet) {

            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cleared before `super.onDestroy()`, so a late reply no longer reaches this activity's
        // adapter.
        cameraControl.setCameraPhotoListener(null);
        super.onDestroy();
    }
}
