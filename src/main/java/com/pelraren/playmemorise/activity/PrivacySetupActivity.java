/*
 * Shows a privacy screen with four permission rows: storage, audio recording, camera and fine
 * location. Each title is filled in with the app name, and each row's state text says whether that
 * permission is granted. Every row opens this app's page in system settings, and the state texts
 * are refreshed in onResume, so they match any change the user made there.
 */
package com.pelraren.playmemorise.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.ActivityPrivacySetupBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LazyUtils;

public class PrivacySetupActivity extends BaseViewBindingActivity<ActivityPrivacySetupBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, PrivacySetupActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(view -> finish());
        // All four rows open the same system details page, where the user switches each permission
        // on or off.
        binding.llStore.setOnClickListener(view -> {
            goPrivacySetting();
        });
        binding.llRecord.setOnClickListener(view -> {
            goPrivacySetting();
        });
        binding.llCamera.setOnClickListener(view -> {
            goPrivacySetting();
        });
        binding.llLocation.setOnClickListener(view -> {
            goPrivacySetting();
        });
        bindView();
    }

    /**
     * State is read in onResume rather than initView, so it is correct again after returning from
     * system settings.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //存储
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            binding.tvStoreState.setText(isOpenPermission(Manifest.permission.READ_MEDIA_IMAGES) ? getString(R.string.text_yet_open) : getString(R.string.text_goto_setup));
        }else {
            binding.tvStoreState.setText(isOpenPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ? getString(R.string.text_yet_open) : getString(R.string.text_goto_setup));
        }

        //录制音频
        binding.tvRecordState.setText(isOpenPermission(Manifest.permission.RECORD_AUDIO) ? getString(R.string.text_yet_open) : getString(R.string.text_goto_setup));
        //相机功能
        binding.tvCameraState.setText(isOpenPermission(Manifest.permission.CAMERA) ? getString(R.string.text_yet_open) : getString(R.string.text_goto_setup));
        //位置信息
        binding.tvLocationState.setText(isOpenPermission(Manifest.permission.ACCESS_FINE_LOCATION) ? getString(R.string.text_yet_open) : getString(R.string.text_goto_setup));

    }

    @Override
    public void initData() {

    }


    private void bindView() {
        // Each title string resource has a placeholder that is filled with the app name.
        binding.tvStoreTitle.setText(String.format(getString(R.string.privacy_visit_store_permission), LazyUtils.getAppName(mActivity)));
        binding.tvRecordTitle.setText(String.format(getString(R.string.privacy_visit_record_permission), LazyUtils.getAppName(mActivity)));
        binding.tvCameraTitle.setText(String.format(getString(R.string.privacy_visit_camera_permission), LazyUtils.getAppName(mActivity)));
        binding.tvLocationTitle.setText(String.format(getString(R.string.privacy_visit_location_permission), LazyUtils.getAppName(mActivity)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The "package:" URI points the system settings screen at this app's details page.
     */
    private void goPrivacySetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Returns true only when the permission is currently granted; a denied permission shows the
     * go-to-setup text.
     */
    private boolean isOpenPermission(String permission) {
        int state = ActivityCompat.checkSelfPermission(this, permission);
        return state == PackageManager.PERMISSION_GRANTED;
    }
}
