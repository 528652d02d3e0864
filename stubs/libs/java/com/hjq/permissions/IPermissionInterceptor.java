package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/**
 * Stand-in for the XXPermissions library (com.hjq.permissions), which no reachable registry
 * serves: a hook around the system permission request. The default starts the request.
 */
public interface IPermissionInterceptor {

    default void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        PermissionFragment.launch(activity, allPermissions, callback);
    }
}
