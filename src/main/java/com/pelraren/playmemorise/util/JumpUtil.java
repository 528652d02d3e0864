/*
 * Gates an action behind login and VIP checks, running the given Runnable only once the gate is
 * passed. The plain login and VIP gates hand off to the library helper of the same simple name.
 * The remote and camera gates first require login, then check VIP status inside that callback. A
 * non-VIP gets one free run per feature when the shared-preference switch is on, recorded in a
 * per-feature counter; otherwise the VIP page opens and the action runs only if it reports a true
 * result.
 */
package com.pelraren.playmemorise.util;

import android.content.Context;

import com.pelraren.playmemorise.activity.VipActivity;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

public class JumpUtil {
    public static void jumpActivityNeedLogin(Context context, Runnable runnable) {
        // The fully qualified name is needed because this class shares the library class's simple
        // name.
        com.belbeto.videolibray.util.JumpUtil.jumpActivityNeedLogin(context, runnable);
    }

    public static void jumpActivityNeedVip(Context context, Runnable runnable) {
        com.belbeto.videolibray.util.JumpUtil.jumpActivityNeedLoginAndVip(context, true, runnable);
    }

    /**
     * 遥控器需要登录和VIP         （判断试用次数）
     */
    public static void jumpRemoteNeedVip(Context context, Runnable runnable) {
        jumpActivityNeedLogin(context, () -> {
            // Evaluated inside the login callback, so the VIP check sees the account state after
            // any login that just happened.
            if (!LazyUtils.hasVipPower()) {
                // 非VIP
                if (SharedPrefUtil.getBoolean("firstFreeSwitch")) {
                    // 首次登录有一次免费使用
                    if (SharedPrefUtil.getInt("free_use_remote_count") > 0) {
                        // 免费使用过了 跳转VipActivity页面
                        VipActivity.start(context, result -> {
                            // A false result from the VIP page drops the action entirely.
                            if (result) {
                                runnable.run();
                            }
                        });
                    } else {
                        // 保存免费使用标记
                        SharedPrefUtil.saveInt("free_use_remote_count", 1);
                        runnable.run();
                    }
                } else {
                    // 没有免费试用权力
                    VipActivity.start(context, result -> {
                        // Without the free-use switch a non-VIP never gets a free run; the action
                        // waits on the VIP page's result.
                        if (result) {
                            runnable.run();
                        }
                    });
                }
            } else {
                // VIP直接跳出去
                runnable.run();
            }
        });
    }

    /**
     * 拍照需要登录和VIP         （判断相机免费使用次数）
     */
    public static void jumpCameraDirNeedVip(Context context, Runnable runnable) {
        jumpActivityNeedLogin(context, () -> {
            if (!LazyUtils.hasVipPower()) {
                // 非VIP
                if (SharedPrefUtil.getBoolean("firstFreeSwitch")) {
                    // 首次登录有一次免费使用
                    if (SharedPrefUtil.getInt("free_use_connect_camera_count") > 0) {
                        // 免费使用过了 跳转VipActivity页面
                        VipActivity.start(context, result -> {
                            if (result) {
                                runnable.run();
                            }
                        });
                    } else {
                        // 保存免费使用标记
                        SharedPrefUtil.saveInt("free_use_connect_camera_count", 1);
                        runnable.run();
                    }
                } else {
                    // 没有免费试用权力
                    VipActivity.start(context, result -> {
                        if (result) {
                            runnable.run();
                        }
                    });
                }
            } else {
                // VIP直接跳出去
                runnable.run();
            }
        });
    }
}
