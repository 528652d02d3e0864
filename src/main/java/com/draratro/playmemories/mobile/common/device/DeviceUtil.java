/*
 * Static helpers that report device conditions: whether the storage for the chosen saving
 * destination is in a given state, an OS label, a per-install UUID kept in shared preferences, and
 * whether GPS is on.
 */
package com.draratro.playmemories.mobile.common.device;

import android.location.LocationManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.dalbelia.basemodule.BaseApplication;

import java.io.File;
import java.util.UUID;

public final class DeviceUtil
{
    /**
     * Compares against mounted, which is expected to be an Environment state string such as
     * MEDIA_MOUNTED. With the storage-access-framework destination it checks the saved SD card
     * path and returns false when none is saved; otherwise it checks primary external storage.
     */
    public static boolean getExternalMemoryState(final String mounted)
    {
        boolean isSame = false;
        if (SavingDestinationSettingUtil.getInstance().getSavingDestination() == EnumSavingDestination.StorageAccessFramework)
        {
            AdbLog.debug();
            final String sdCardPath = SavingDestinationSettingUtil.getInstance().getSdCardPath();
            // SDカードが見つからない場合.
            if (TextUtils.isEmpty(sdCardPath))
            {
                return isSame;
            }
            isSame = Environment.getExternalStorageState(new File(sdCardPath)).equals(mounted);
        }
        else
        {
            AdbLog.debug();
            isSame = Environment.getExternalStorageState().equals(mounted);
        }
        return isSame;
    }

    // OS情報を取得する
    public static String getOsInfo() {
        // SDK level 33 gives "Android33".
        return "Android" + Build.VERSION.SDK_INT;
    }

    // 保存済みのUUIDがなければランダムなUUIDを作成し、SharedPreferenceに保存する
    public static String getUuid() {
        String uuid = SharedPreferenceReaderWriter.getInstance(BaseApplication.getApp()).getString(EnumSharedPreference.Uuid, null);
        // The first call stores a random UUID; later calls return that stored value for as long as
        // the preference holds it.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            SharedPreferenceReaderWriter.getInstance(BaseApplication.getApp()).putString(EnumSharedPreference.Uuid, uuid);
        }
        return uuid;
    }

    // GPSが有効かチェックする
    public static boolean isGpsEnabled() {
        // "location" and "gps" are the values of Context.LOCATION_SERVICE and
        // LocationManager.GPS_PROVIDER.
        return ((LocationManager) BaseApplication.getApp().getSystemService("location")).isProviderEnabled("gps");
    }
}
