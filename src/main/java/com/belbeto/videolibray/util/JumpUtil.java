/*
 * Decides which course page to open and puts login and VIP checks in front of it. Each gate either
 * runs the given runnable at once or opens the login or VIP page first, and runs the runnable only
 * when that page reports success. The gates nest: the login-and-VIP gate runs the VIP gate inside
 * the login callback. The article entry points pass every course to jumpArticleDetailActivityBase,
 * which handles article and image types itself and runs the video runnable for every other type.
 */
package com.belbeto.videolibray.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelraren.playmemorise.activity.LoginActivity;
import com.pelraren.playmemorise.activity.VipActivity;
import com.belbeto.videolibray.activity.CourseArticleCatalogActivity;
import com.belbeto.videolibray.activity.CourseArticleCatalogTabActivity;
import com.belbeto.videolibray.activity.CourseArticleDetailActivity;
import com.belbeto.videolibray.activity.CourseImageDetailActivity;
import com.belbeto.videolibray.activity.CourseVideoDetailActivity;
import com.belbeto.videolibray.bean.CourseDataBean;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

public class JumpUtil {
    
    /**
     * 跳转 登录和非游客版
     */
    public static void jumpActivityNeedLogin(Context context, Runnable jumpRunnable) {
        // Login is required only when the user is not logged in and the pay state is on; if either
        // is false the runnable runs at once. A failed or cancelled login runs nothing.
        if (!SharedPrefUtil.getLoginInfo().isLogin() && LazyUtils.isPayState()) {
            LoginActivity.start(context, isSuccess -> {
                if (isSuccess) {
                    jumpRunnable.run();
                }
            });
        } else {
            jumpRunnable.run();
        }
    }
    
    /**
     * 跳转 VIP
     */
    public static void jumpActivityNeedVip(Context context, boolean isCharge, Runnable jumpRunnable) {
        // Free content (isCharge false) and users who already have VIP power go straight through;
        // anyone else is sent to the VIP page first.
        if (isCharge) {
            if (!LazyUtils.hasVipPower()) {
                VipActivity.start(context, isSuccess -> {
                    if (isSuccess) {
                        jumpRunnable.run();
                    }
                });
            } else {
                jumpRunnable.run();
            }
        } else {
            jumpRunnable.run();
        }
    }
    
    /**
     * 跳转，需要跳转VIP会员
     */
    public static void jumpActivityNeedVipNew(Context context, boolean isCharge, Runnable jumpRunnable) {
        if (isCharge) {
            // 需要 vip
            if (!LazyUtils.hasVipPower()) {
                // A user without VIP power must pass the login gate first, and the super-VIP flag
                // is read inside that callback, so it reflects the login info stored after any
                // login there.
                jumpActivityNeedLogin(context, () -> {
                    // 校验是否是 超级vip
                    if (SharedPrefUtil.getLoginInfo().isVip()) {
                        // 超级vip
                        jumpRunnable.run();
                    } else {
                        // 不是超级vip
                        VipActivity.start(context, isSuccess -> {
                            if (isSuccess) {
                                jumpRunnable.run();
                            }
                        });
                    }
                });
            } else {
                // 是会员
                jumpRunnable.run();
            }
        } else {
            // 不需要vip
            jumpRunnable.run();
        }
    }
    
    /**
     * 跳转 登录和 vip
     */
    public static void jumpActivityNeedLoginAndVip(Context context, boolean isCharge, Runnable jumpRunnable) {
        // Login comes first; after it, VIP power skips the charge check, otherwise
        // jumpActivityNeedVip decides, so free content opens after login alone.
        jumpActivityNeedLogin(context, () -> {
            // 已登录
            if (LazyUtils.hasVipPower()) {
                // VIP
                jumpRunnable.run();
            } else {
                jumpActivityNeedVip(context, isCharge, jumpRunnable);
            }
        });
    }
    
    /**
     * 启动文章详情页面
     */
    public static void jumpArticleDetailActivity(Context context, CourseDataBean dataBean) {
        // Article and image types are routed by the base method; every other type opens the video
        // detail page by id behind the login and VIP gates.
        jumpArticleDetailActivityBase(context, dataBean, () -> {
            jumpActivityNeedLoginAndVip(context, dataBean.isCharge(), () -> {
                CourseVideoDetailActivity.start(context, dataBean.getId());
            });
        });
    }
    
    /**
     * 启动文章详情页面  用根据 itemID
     */
    public static void jumpArticleDetailActivityForItemID(Context context, CourseDataBean dataBean) {
        // Same routing as jumpArticleDetailActivity, but the video detail page is opened by item
        // id and title instead of id.
        jumpArticleDetailActivityBase(context, dataBean, () -> {
            jumpActivityNeedLoginAndVip(context, dataBean.isCharge(), () -> {
                CourseVideoDetailActivity.start(context, dataBean.getItemId(), dataBean.getTitle());
            });
        });
    }
    
    /**
     * The video runnable is used only for data types other than article, imageText and image;
     * those three are handled here and never pass the VIP gate.
     */
    private static void jumpArticleDetailActivityBase(Context context, CourseDataBean dataBean, Runnable jumpVideoRunnable) {
        if (TextUtils.equals(dataBean.getDataType(), "article")
                || TextUtils.equals(dataBean.getDataType(), "imageText")
                || TextUtils.equals(dataBean.getDataType(), "image")
        ) {
            // Children state 1 or 2 opens a catalog page with no login check; show type 5 picks
            // the tabbed catalog and any other show type the plain one.
            if (dataBean.getChildrenState() == 1 || dataBean.getChildrenState() == 2) {
                // 存在子目录，跳转到二级目录
                if(dataBean.getShowType() == 5){
                    CourseArticleCatalogTabActivity.start(context, dataBean.getTitle(), dataBean.getId(), dataBean.getChildrenState(), dataBean.getShowType());
                }else{
                    CourseArticleCatalogActivity.start(context, dataBean.getTitle(), dataBean.getId(), dataBean.getChildrenState(), dataBean.getShowType());
                }
            } else {
                // 不存在子目录，跳转普通 文章，或者 长图文
                if (!TextUtils.isEmpty(dataBean.getImageUrl())) {
                    // 如果有长图就图片详情
                    jumpActivityNeedLogin(context, () -> {
                        // A non-empty image URL opens the image detail page instead of the article
                        // page, both behind the login gate only.
                        CourseImageDetailActivity.start(context, dataBean.getTitle(), dataBean.getImageUrl(), dataBean.getThumbImage());
                    });
                } else {
                    //跳转文章
                    jumpActivityNeedLogin(context, () -> {
                        CourseArticleDetailActivity.start(context, dataBean.getTitle(), dataBean.getId());
                    });
                }
            }
        } else {
            // 跳转其他
            if (jumpVideoRunnable != null) {
                // The runnable may be null, in which case nothing is opened for these data types.
                jumpVideoRunnable.run();
            }
        }
    }
}
