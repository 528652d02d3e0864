/*
 * Lists the camera's media directories in a vertical list and imports the directories the user
 * checks. `init` builds the adapter on an empty list, shows a loading view and asks
 * `SonyHttpApi.qryMediaMenu` for the directories. Its callbacks post their UI work through
 * `runOnUiThread` and drop results once the activity is finishing. The "导入" button passes the
 * adapter's checked directories to `startInput`, which shows percentage progress, reports success
 * and failure counts, then clears the selection.
 */
package com.bralevio.sonyinput.demo_http;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralevio.sonyinput.SonyHttpApi;
import com.bralevio.sonyinput.camera.CameraInputHelp;
import com.bralevio.sonyinput.camera.ICameraMenuListener;
import com.bralevio.sonyinput.databinding.ActMenuBinding;
import com.bralevio.sonyinput.parser.CdsContainerListParser;
import com.bralevio.sonyinput.parser.CdsContainerParser;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MenuActivity extends BaseViewBindingActivity<ActMenuBinding> {

    /**
     * Created in `init` before the query starts, so the callbacks and the import button always
     * find it set.
     */
    private MenuAdapter menuAdapter;

    public static void startThis(Context context) {
        Intent intent = new Intent(context, MenuActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // The shared singleton is also handed to the adapter.
        SonyHttpApi cameraControl = SonyHttpApi.getInstance();

        binding.rvMenu.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        menuAdapter = new MenuAdapter(cameraControl, new ArrayList<>());
        binding.rvMenu.setAdapter(menuAdapter);

        showLoadView();
        // Emptied before the query, so the list holds only this query's results.
        menuAdapter.getData().clear();
        cameraControl.qryMediaMenu(new ICameraMenuListener() {
            @Override
            public void success(CdsContainerListParser parser) {
                // A reply that arrives while the activity is finishing is dropped, so the adapter
                // is not touched.
                if (isFinishing()) {
                    return;
                }
                runOnUiThread(() -> {
                    menuAdapter.addData(parser.getList());
                    hideLoadView();
                });
            }

            @Override
            public void fail(String errorInfo) {
                if (isFinishing()) {
                    return;
                }
                runOnUiThread(() -> {
                    hideLoadView();
                    // The toast asks the user to check that the phone is on the camera's Wi-Fi.
                    ToastUtil.showToast("查询媒体文件失败，请确定是否连接的相机WIFI");
                });
            }
        });

        binding.top.imgBtnBack.setOnClickListener(v -> onBackPressed());
        binding.top.tvTitle.setText("媒体列表");
        binding.top.tvRight.setText("导入");
        binding.top.tvRight.setOnClickListener(v -> {
            ArrayList<CdsContainerParser> checkedItems = menuAdapter.getCheckedItems();
            // An empty selection only shows a toast, and no import starts.
            if (checkedItems.size() == 0) {
                ToastUtil.showToast("请选择要导入的媒体目录");
                return;
            }
            startInput(checkedItems);
        });
    }


    /**
     * Each import uses a new helper; `progress` values are shown as a percentage in the loading
     * text.
     */
    private void startInput(List<CdsContainerParser> list) {
        showLoadView("正在准备导入");
        CameraInputHelp cameraInputHelp = new CameraInputHelp();
        cameraInputHelp.startInputMenu(list, new DownloadUtils.DownloadListCallback() {
            @Override
            public void progress(int current) {
                runOnUiThread(() -> showLoadView("正在导入..." + current + "%"));
            }

            @Override
            public void completeAll(List<DownloadUtils.DownloadSet> successList, List<DownloadUtils.DownloadSet> failList) {
                runOnUiThread(() -> {
                    hideLoadView();
                    // The failure count appears only when it is nonzero; for example, 5 successes
                    // and 2 failures show "成功导入5个文件, 导入失败2个文件".
                    if (failList.size() > 0) {
                        ToastUtil.showToast("成功导入" + successList.size() + "个文件, 导入失败" + failList.size() + "个文件");
                    } else {
                        ToastUtil.showToast("成功导入" + successList.size() + "个媒体文件");
                    }
                    // The selection is cleared after every finished import, even one with
                    // failures.
                    menuAdapter.setAllSelect(false);
                });
            }

            // Per-file results are ignored; only the totals in `completeAll` reach the user.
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
}
