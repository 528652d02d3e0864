/*
 * Runs runtime permission requests through XXPermissions and stores, in SharedPrefUtil under each
 * tip's name, whether the user denied it with never-ask. requestPermission turns strings into tips
 * and clears the flag of each granted tip. It then does one of three things: reports success at
 * once, goes straight to the settings prompt when every denied tip is flagged, or hands over to
 * requestPermissionNotTip. That method shows PermissionTipDialog from an interceptor when the
 * request launches. Its result callbacks store never-ask flags, may offer the settings page,
 * report to PermissionCallback and dismiss the tip dialog.
 */
package com.dalbelia.basemodule.permissionx;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.TextUtils;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtils {

    /**
     * 动态权限申请——弹窗提示可修改
     *
     * @param activity
     * @param permission
     * @param permissionCallback
     */
    public static void requestPermission(Activity activity, PermissionCallback permissionCallback, String... permission) {
        // This overload always passes true for isNeedShowNeverDialog. Each string becomes a tip
        // through the lookup constructor.
        PermissionTip[] tips = new PermissionTip[permission.length];
        for (int i = 0; i < permission.length; i++) {
            tips[i] = new PermissionTip(permission[i]);
        }
        requestPermission(activity, permissionCallback, true, tips);
    }

    public static void requestPermission(Activity activity, PermissionCallback permissionCallback, boolean isNeedShowNeverDialog, String... permission) {
        PermissionTip[] tips = new PermissionTip[permission.length];
        for (int i = 0; i < permission.length; i++) {
            tips[i] = new PermissionTip(permission[i]);
        }
        requestPermission(activity, permissionCallback, isNeedShowNeverDialog, tips);
    }

    /**
     * 动态权限申请——弹窗提示可修改
     *
     * @param activity
     * @param tipList
     * @param permissionCallback
     */
    public static void requestPermission(Activity activity, PermissionCallback permissionCallback, boolean isNeedShowNeverDialog, PermissionTip... tipList) {
        // A granted tip has its flag cleared, so if the permission is later revoked, the system
        // prompt is used again instead of the settings dialog.
        List<PermissionTip> deniedTipList = new ArrayList<>();
        for (PermissionTip tip : tipList) {
            if (!XXPermissions.isGranted(activity, tip.getPermission())) {
                deniedTipList.add(tip);
            } else {
                SharedPrefUtil.saveBoolean(tip.getName(), false);
            }
        }
        // An empty tip array also lands here and reports true.
        if (deniedTipList.size() == 0) {
            LogUtils.showLog("已拥有权限全部权限");
            if (permissionCallback != null) {
                permissionCallback.callback(true);
            }
            return;
        }
        WeakReference mActivity = new WeakReference(activity);
        // Holds every requested permission, granted ones included; this full array goes to the
        // system request and the settings dialog. deniedTipList only drives the explanation rows
        // and the flag count.
        String[] permissions = new String[tipList.length];
        List<String> permissionTipList = new ArrayList<>();
        for (int i = 0; i < tipList.length; i++) {
            permissions[i] = tipList[i].getPermission();
            permissionTipList.add(tipList[i].getPermission());
        }
        // Example: two denied tips, both flagged, gives count 2 == size, so no system request runs
        // and the result is false. With only one flagged, count 1 != 2, so the request goes ahead.
        int count = 0;
        for (int i = 0; i < deniedTipList.size(); i++) {
            if (SharedPrefUtil.getBoolean(deniedTipList.get(i).getName())) {
                count++;
            }
        }
        //如果数量相等列表全是不在提示的动态权限
        if (count == deniedTipList.size()) {
            if (isNeedShowNeverDialog) {
                //弹窗前往设置打开权限
                showGoAppSettingPageDialog(activity, Arrays.asList(permissions), getPermissionName(permissionTipList));
            }
            if (permissionCallback != null) {
                permissionCallback.callback(false);
            }
        } else {
            requestPermissionNotTip((Activity) mActivity.get(), permissionCallback, deniedTipList, isNeedShowNeverDialog, permissions);
        }
    }

    /**
     * 前往App设置页面
     *
     * @param activity
     */
    private static void showGoAppSettingPageDialog(Activity activity, List<String> permissionList, String permissionName) {
        // Cannot be dismissed by back or an outside touch. Confirm opens the permission settings
        // for the listed permissions, and cancel only closes the dialog. Neither button reports a
        // result, because callers report false themselves.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(LazyUtils.getString(R.string.text_reminder))
                .setMessage(LazyUtils.getString(R.string.permission_go_setting_start) + permissionName + LazyUtils.getString(R.string.text_permission))
                .setPositiveButton(LazyUtils.getString(R.string.text_confirm), (dialogInterface, which) -> {
                    XXPermissions.startPermissionActivity(activity, permissionList);
                })
                .setNegativeButton(LazyUtils.getString(R.string.text_cancel), (dialogInterface, which) -> dialogInterface.dismiss())
                .show();
        // Recoloured after show(), because AlertDialog returns its buttons only once the dialog is
        // shown.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#0081FF"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0081FF"));
    }

    /**
     * 动态权限申请
     *
     * @param records
     * @param permissionCallback
     */
    public static void requestPermissionNotTip(Activity mActivity, final PermissionCallback permissionCallback, List<PermissionTip> deniedTipList, boolean isNeedShowNeverDialog, String... records) {
        // A one-element array lets the interceptor store the dialog where the later result
        // callbacks can reach it and dismiss it, since an anonymous class cannot reassign a
        // captured local variable.
        final PermissionTipDialog[] tipDialog = new PermissionTipDialog[1];
        XXPermissions.with(mActivity)
                // 申请权限
                .permission(records)
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                        // Built when XXPermissions launches the request. The default launch below
                        // still runs whether or not the dialog is shown.
                        tipDialog[0] = new PermissionTipDialog(mActivity, new PermissionTipDialog.PermissionListener() {
                            @Override
                            public void requestPermission(boolean isReady) {
                            }
                        }, deniedTipList);
                        // The same count as in requestPermission, repeated because this public
                        // method can also be called directly. The dialog is shown only when at
                        // least one denied tip is not flagged.
                        int count = 0;
                        for (int i = 0; i < deniedTipList.size(); i++) {
                            if (SharedPrefUtil.getBoolean(deniedTipList.get(i).getName())) {
                                count++;
                            }
                        }
                        if (count != deniedTipList.size()) {
                            tipDialog[0].show();
                        }
                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                    }
                })
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Success is reported only when every permission is granted.
                        if (permissionCallback != null && all) {
                            // After a partial grant all is false and onDenied follows, which
                            // reports the result instead.
                            permissionCallback.callback(all);
                        }
                        if (tipDialog[0] != null) {
                            tipDialog[0].dismiss();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Never-ask denial: each permission with a non-empty tip name is flagged,
                        // so the next requestPermission call skips the system prompt for it.
                        if (never) {
                            String mPermissionName = getPermissionName(permissions);
                            if (permissions != null && permissions.size() > 0) {
                                for (String permission : permissions) {
                                    PermissionTip tip = new PermissionTip(permission);
                                    if (!TextUtils.isEmpty(tip.getName())) {
                                        SharedPrefUtil.saveBoolean(tip.getName(), true);
                                    }
                                }
                            }
                            if (isNeedShowNeverDialog) {
                                //弹窗前往设置打开权限
                                showGoAppSettingPageDialog(mActivity, permissions, mPermissionName);
                            }
                            if (permissionCallback != null) {
                                permissionCallback.callback(false);
                            }
                        } else {
                            if (permissionCallback != null) {
                                permissionCallback.callback(false);
                            }
                        }
                        if (tipDialog[0] != null) {
                            tipDialog[0].dismiss();
                        }
                    }

                });
    }

    public static List<String> checkPermission(Activity activity, String... records) {
        return XXPermissions.getDenied(activity, records);
    }

    /**
     * 获取权限名称
     *
     * @param permissions
     * @return
     */
    public static String getPermissionName(List<String> permissions) {
        // Strips at most one suffix from each name, trying end_all before end, and joins the
        // results with "、". Example: names A+end_all and B give "A、B". An unlisted permission adds
        // an empty segment, and a null or empty list gives "".
        StringBuilder permissionName = new StringBuilder();
        if (permissions != null && permissions.size() > 0) {
            List<String> newPermissions = new ArrayList<>();
            for (String permission : permissions) {
                PermissionTip tip = new PermissionTip(permission);
                String permissionTipEnd = LazyUtils.getString(R.string.permission_use_explain_end_all);
                String name = tip.getName();
                if (name.endsWith(permissionTipEnd)) {
                    name = name.substring(0, name.length() - permissionTipEnd.length());
                } else if (name.endsWith(LazyUtils.getString(R.string.permission_use_explain_end))) {
                    name = name.substring(0, name.length() - LazyUtils.getString(R.string.permission_use_explain_end).length());
                }
                newPermissions.add(name);
            }
            for (int i = 0; i < newPermissions.size(); i++) {
                if (i > 0) {
                    permissionName.append("、");
                }
                permissionName.append(newPermissions.get(i));
            }
        }
        return permissionName.toString();
    }

    /**
     * Receives true when all permissions were already granted or onGranted reports all. Every
     * other path passes false.
     */
    public interface PermissionCallback {
        void callback(boolean result);

    }


}
