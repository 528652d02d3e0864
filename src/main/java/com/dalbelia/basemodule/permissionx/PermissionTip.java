/*
 * Pairs a permission string with a display name and a description for the permission explanation
 * list. The one-argument constructor looks up both texts in string resources by permission
 * constant and puts the app name, taken through BaseApplication, before each description.
 * Permissions it does not list get empty strings. PermissionUtils uses the name as a
 * SharedPrefUtil key, and PermissionTipDialog compares it against a resource text. Permissions
 * that share a name therefore share that stored flag.
 */
package com.dalbelia.basemodule.permissionx;

import android.Manifest;

import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.utils.LazyUtils;

public class PermissionTip {
    private String permission;
    private String name;
    private String des;

    /**
     * Takes the texts as given, with no lookup. PermissionTipDialog calls equals on getName(), so
     * tips passed there need a non-null name.
     */
    public PermissionTip(String permission, String name, String des) {
        this.permission = permission;
        this.name = name;
        this.des = des;
    }

    /**
     * A switch on a String throws NullPointerException for a null permission. The lookups need
     * BaseApplication.getApp() to be ready.
     */
    public PermissionTip(String permission) {
        this.permission = permission;
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                name = LazyUtils.getString(R.string.permission_explain_location);
                des = LazyUtils.getAppName(BaseApplication.getApp()) + LazyUtils.getString(R.string.permission_explain_location_desc);
                break;
            // Read and write storage fall through to the same texts, so both tips get the same
            // name and share one stored never-ask flag.
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                name = LazyUtils.getString(R.string.permission_explain_extra_store);
                des = LazyUtils.getAppName(BaseApplication.getApp()) + LazyUtils.getString(R.string.permission_explain_extra_store_desc);
                break;
            case Manifest.permission.CAMERA:
                name = LazyUtils.getString(R.string.permission_explain_camera);
                des = LazyUtils.getAppName(BaseApplication.getApp()) + LazyUtils.getString(R.string.permission_explain_camera_desc);
                break;
            case Manifest.permission.RECORD_AUDIO:
                name = LazyUtils.getString(R.string.permission_explain_audio1);
                des = LazyUtils.getAppName(BaseApplication.getApp()) + LazyUtils.getString(R.string.permission_explain_audio1_desc);
                break;
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                name = LazyUtils.getString(R.string.permission_explain_manager_store);
                des = LazyUtils.getAppName(BaseApplication.getApp()) + LazyUtils.getString(R.string.permission_explain_manager_store_desc);
                break;
            case Manifest.permission.READ_MEDIA_IMAGES:
                name = LazyUtils.getString(R.string.permission_explain_image);
                des = LazyUtils.getAppName(BaseApplication.getApp()) + LazyUtils.getString(R.string.permission_explain_image_desc);
                break;
            case Manifest.permission.READ_MEDIA_VIDEO:
                name = LazyUtils.getString(R.string.permission_explain_video);
                des = LazyUtils.getAppName(BaseApplication.getApp()) + LazyUtils.getString(R.string.permission_explain_video_desc);
                break;
            case Manifest.permission.READ_MEDIA_AUDIO:
                name = LazyUtils.getString(R.string.permission_explain_audio);
                des = LazyUtils.getAppName(BaseApplication.getApp()) + LazyUtils.getString(R.string.permission_explain_audio_desc);
                break;
            // Unknown permissions get "" for both texts. PermissionUtils skips empty names when it
            // stores never-ask flags, and getPermissionName adds an empty segment for them.
            default:
                name = "";
                des = "";
                break;

        }

    }

    public String getPermission() {
        return permission;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }
}
