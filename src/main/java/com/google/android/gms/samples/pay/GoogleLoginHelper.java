/*
 * Drives Google Sign-In for an Activity and exchanges the account for an app login on the backend.
 * login reuses an account that is already signed in, or otherwise starts the sign-in screen. The
 * host Activity must pass its result to onActivityResult, which unpacks the account. Both paths
 * meet in onLoginResp, which sends the Google user id and display name through GoogleHttpRetrofit
 * and saves the returned LoginBean. Every outcome goes to the one static callback set by
 * setLoginSuccessCallback, and the sign-in client is also static, so all callers share both.
 */
package com.google.android.gms.samples.pay;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.samples.pay.http.GoogleHttpRetrofit;
import com.google.android.gms.tasks.Task;
import com.dalbelia.basemodule.listener.ResultDataCallback;
import com.dalbelia.basemodule.mode.LoginBean;
import com.google.android.gms.common.api.ApiException;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.lang.ref.WeakReference;

public class GoogleLoginHelper {
    //WEB服务器ID
    private static final String GOOGLE_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
    /**
     * Links startActivityForResult in login to the matching branch in onActivityResult. A result
     * with any other request code is reported as a failure.
     */
    private static final int RC_SIGN_IN = 1;

    /**
     * Receives result(true, "") after a backend login succeeds and result(false, reason)
     * otherwise. Each set replaces the previous listener; while it is null, outcomes are only
     * logged or toasted.
     */
    private static ResultDataCallback<String> resultCallback;
    /**
     * Held weakly, so the client can be collected. Users check get() and rebuild the client
     * through initGoogleSignInClient when it is gone.
     */
    private static WeakReference<GoogleSignInClient> mWeakGoogleSignInClient;

    public static void setLoginSuccessCallback(ResultDataCallback<String> resultCallback) {
        GoogleLoginHelper.resultCallback = resultCallback;
    }


    /**
     * 配置登录请求参数选项GoogleSignInOptions，请求用户的Email
     */
    public static void initGoogleSignInClient(Activity activity) {
        // A new client is built only when none exists or the reference was cleared; otherwise the
        // existing client is kept, even if it was made with another Activity.
        if (mWeakGoogleSignInClient == null || mWeakGoogleSignInClient.get() == null) {
            GoogleSignInOptions mOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                    .build();
            // 构建GoogleSignInClient对象
            mWeakGoogleSignInClient = new WeakReference<>(GoogleSignIn.getClient(activity, mOptions));

        }
    }

    /**
     * 用户已经登录过，则调到登录回调中统一处理，没有登录，则登录获取授权
     */
    public static void login(Activity activity) {
        initGoogleSignInClient(activity);
        //在登录之前首先检测用户是否已经给予过登录授权
        GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(activity.getApplicationContext());

        if (null == googleSignInAccount) {
            //没有google登录授权信息，需要加载web登录页面
            if (mWeakGoogleSignInClient == null || mWeakGoogleSignInClient.get() == null) return;
            Intent signInIntent = mWeakGoogleSignInClient.get().getSignInIntent();
            activity.startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            // An account that is already signed in goes straight to the backend login without
            // showing any sign-in screen.
            onLoginResp(googleSignInAccount);
        }
    }

    /**
     * Activity的回调中执行
     *
     * @param requestCode     请求码
     * @param resultCode      请求结果
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.showLog("requestCode:" + requestCode + " -> resultCode:" + resultCode);
        // Any non-OK result code, such as a cancel, is reported as "resultCode:" plus the code
        // before the request code is even checked.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_SIGN_IN) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    // getResult throws ApiException when the sign-in task failed; the catch below
                    // shows a toast and reports the exception message.
                    GoogleSignInAccount signInAccount = task.getResult(ApiException.class);
                    // An expired account is treated like a null one and never reaches the backend.
                    if (signInAccount != null && !signInAccount.isExpired()) {
                        LogUtils.showLog("onActivityResult != null" + signInAccount);
                        onLoginResp(signInAccount);
                    } else {
                        LogUtils.showLog("signInResult: null account or expired");
                        if (resultCallback != null) {
                            resultCallback.result(false, "signInResult: null account or expired");
                        }
                    }
                } catch (ApiException e) {
                    ToastUtil.showToast("signInResult:failed code=" + e);
                    e.printStackTrace();
                    if (resultCallback != null) {
                        resultCallback.result(false, "ApiException:" + e.getMessage());
                    }
                }
            } else {
                if (resultCallback != null) {
                    resultCallback.result(false, "requestCode:" + requestCode);
                }
            }
        } else {
            if (resultCallback != null) {
                resultCallback.result(false, "resultCode:" + resultCode);
            }
        }
    }

    /**
     * 退出Google登录
     */
    public static void signOut(Activity activity) {
        GoogleLoginHelper.initGoogleSignInClient(activity);
        if (mWeakGoogleSignInClient == null || mWeakGoogleSignInClient.get() == null) return;
        // Completion of sign-out is only logged; no callback is made.
        mWeakGoogleSignInClient.get().signOut()
                .addOnCompleteListener(activity,
                        task -> LogUtils.showLog("singOut"));
    }

    /**
     * 获取登录结果，是第一次登录还是之前登录过
     */
    private static void onLoginResp(GoogleSignInAccount googleSignInAccount) {
        // The ID token is read, but only whether it is present is logged; the backend login uses
        // just the user id and display name.
        String token = googleSignInAccount.getIdToken();
        String userId = googleSignInAccount.getId();
        String nickName = googleSignInAccount.getDisplayName();
        // A missing photo URL becomes an empty string, so the logging below does not call toString
        // on null.
        String photo = googleSignInAccount.getPhotoUrl() == null ? "" : googleSignInAccount.getPhotoUrl().toString(); // 头像url

        LogUtils.showLog("GoogleSignInAccount token present:" + (token != null));
        LogUtils.showLog("GoogleSignInAccount userid:" + userId);
        LogUtils.showLog("GoogleSignInAccount nickname:" + nickName);
        LogUtils.showLog("GoogleSignInAccount photo:" + photo);

        loginByGoogleUserId(userId, nickName);
    }

    private static void loginByGoogleUserId(String userId, String nickName) {
        GoogleHttpRetrofit.googleUserLogin(userId, nickName, new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                LogUtils.showLog(loginBean.isLogin() + "");
                // The LoginBean is saved before success is reported, so the stored token exists by
                // the time the callback runs.
                SharedPrefUtil.saveLoginToken(loginBean);
                if (resultCallback != null) {
                    resultCallback.result(true, "");
                }
            }

            @Override
            public void onFailure(int extraCode, Throwable t) {
                ToastUtil.showToast(t.getMessage());
                if (resultCallback != null) {
                    resultCallback.result(false, "onFailure-> code:" + extraCode + " msg:" + t.getMessage());
                }
            }
        });
    }

}
