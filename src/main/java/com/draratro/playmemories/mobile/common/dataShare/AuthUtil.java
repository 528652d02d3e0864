/*
 * Holds the app's sign-in tokens in mAuthInfo and drives the web requests that check service
 * availability, refresh tokens and fetch user details. Each request is built with a response
 * listener and submitted to mWebRequestManager's executor, so results arrive later through
 * callbacks rather than as return values. getAuthToken and isTokenAvailable first test the cached
 * access token, then fall back to a refresh through updateAuthToken when a usable refresh token
 * and an internet connection exist. Changes to mAuthInfo are reported through mListener, and the
 * persistent AccessTokenAuthError preference records whether the access token was last found
 * invalid.
 */
package com.draratro.playmemories.mobile.common.dataShare;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager;
import com.draratro.playmemories.mobile.auth.webrequest.core.context.GetAuthTokenContext;
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetAuthTokenListener;
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetServiceAvailabilityListener;
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetUserInfoListener;
import com.draratro.playmemories.mobile.auth.webrequest.core.request.GetAuthTokenRequest;
import com.draratro.playmemories.mobile.auth.webrequest.core.request.GetServiceAvailabilityRequest;
import com.draratro.playmemories.mobile.auth.webrequest.core.request.GetUserInfoRequest;
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetAuthTokenResult;
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetServiceAvailabilityResult;
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetUserInfoResult;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;

import jp.co.draratro.imagingedgemobile.library.datashare.EnumImagingEdgeApps;
import jp.co.draratro.imagingedgemobile.library.datashare.ImagingEdgeAppsLibrary;
import jp.co.draratro.imagingedgemobile.library.datashare.accessor.AuthInfoAccessor;
import jp.co.draratro.imagingedgemobile.library.datashare.pojo.AuthInfoHolder;

public final class AuthUtil {
    /**
     * Current tokens, TTLs and user details; updated in place by the response handlers and passed
     * whole to mListener.
     */
    public AuthInfoHolder mAuthInfo = new AuthInfoHolder();
    public GetAuthTokenResult mAuthTokenResult;
    /**
     * Must hold an AuthChangeListener before any token check, refresh, token clear or user-info
     * response runs, because it is cast without a check at each notification.
     */
    public OnAuthChangeListener mListener;
    public OnGetAuthTokenListener mOnGetAuthTokenListener;
    /**
     * Set per checkServiceAvailable call and cleared once its response is delivered.
     */
    public ServiceAvailableListener mServiceAvailableListener;
    /**
     * Every request below goes to this manager's mRequestExecutor after validateExecutor is called
     * on it.
     */
    public WebRequestManager mWebRequestManager = new WebRequestManager();
    /**
     * Shared instance created when the class loads.
     */
    public static final AuthUtil sAuthUtil = new AuthUtil();

    /**
     * Outcomes reported to ServiceAvailableListener; SERVER_ERROR also covers a successful
     * response saying the service is unavailable.
     */
    public enum ServiceAvailableStatus {
        SUCCEEDED,
        CONNECTION_ERROR,
        SERVER_ERROR,
        OTHER_ERROR
    }

    /**
     * Blanks all six token and user fields in the data-share library's stored auth info for this
     * app and writes them back; it does nothing when the library or its app info is null, and it
     * leaves this instance's mAuthInfo unchanged.
     */
    public static void clearAuthInfo() {
        if (DataShareLibraryUtil.sLibrary != null) {
            ImagingEdgeAppsLibrary imagingEdgeAppsLibrary = DataShareLibraryUtil.sLibrary;
            EnumImagingEdgeApps app = imagingEdgeAppsLibrary.mAppInfo;
            if (app != null) {
                AuthInfoAccessor authInfoAccessor = imagingEdgeAppsLibrary.mAuthInfoAccessor;
                AuthInfoHolder authInfo = authInfoAccessor.getAuthInfo(app);
                authInfo.accessToken = "";
                authInfo.accessTokenTTL = "";
                authInfo.refreshToken = "";
                authInfo.refreshTokenTTL = "";
                authInfo.userId = "";
                authInfo.userAccount = "";
                authInfoAccessor.updateAuthInfo(app, authInfo);
            }
        }
    }

    /**
     * Sends one service-availability request whose outcome arrives later through the listener
     * stored in mServiceAvailableListener. A second call before the response arrives replaces the
     * stored listener, so the earlier listener is never called.
     */
    public final void checkServiceAvailable(ServiceAvailableListener serviceAvailableListener) {
        this.mServiceAvailableListener = serviceAvailableListener;
        final WebRequestManager webRequestManager = this.mWebRequestManager;
        GetServiceAvailabilityListener listener = new GetServiceAvailabilityListener() {
            @Override // com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetServiceAvailabilityListener
            public final void onGetServiceAvailabilityResponse(WebRequestManager.ResponseStatus responseStatus, GetServiceAvailabilityResult getServiceAvailabilityResult) {
                ServiceAvailableStatus serviceAvailableStatus = ServiceAvailableStatus.SERVER_ERROR;
                if (AuthUtil.this.mServiceAvailableListener == null) {
                    return;
                }
                // A SUCCEEDED status gives SUCCEEDED only with a result saying available,
                // SERVER_ERROR when it says unavailable, and OTHER_ERROR when the result is null;
                // any status besides SERVER_ERROR and CONNECTION_ERROR also gives OTHER_ERROR.
                if (responseStatus == WebRequestManager.ResponseStatus.SUCCEEDED && getServiceAvailabilityResult != null) {
                    if (getServiceAvailabilityResult.mIsAvailable) {
                        AuthUtil.this.mServiceAvailableListener.onGetServiceAvailable(ServiceAvailableStatus.SUCCEEDED);
                    } else {
                        AuthUtil.this.mServiceAvailableListener.onGetServiceAvailable(serviceAvailableStatus);
                    }
                } else if (responseStatus == WebRequestManager.ResponseStatus.SERVER_ERROR) {
                    AuthUtil.this.mServiceAvailableListener.onGetServiceAvailable(serviceAvailableStatus);
                } else if (responseStatus == WebRequestManager.ResponseStatus.CONNECTION_ERROR) {
                    AuthUtil.this.mServiceAvailableListener.onGetServiceAvailable(ServiceAvailableStatus.CONNECTION_ERROR);
                } else {
                    AuthUtil.this.mServiceAvailableListener.onGetServiceAvailable(ServiceAvailableStatus.OTHER_ERROR);
                }
                // Clearing the field means a stored listener receives at most one result.
                AuthUtil.this.mServiceAvailableListener = null;
            }

            @Override
            public final void onBeginRequest() {
            }

            @Override
            public final void onEndRequest() {
            }
        };
        WebRequestManager.validateExecutor(webRequestManager.mRequestExecutor);
        // If submission throws, the exception is dropped and the listener is never called.
        try {
            webRequestManager.mRequestExecutor.submit(new GetServiceAvailabilityRequest(listener));
        } catch (Exception e) {
        }
    }

    /**
     * Marks the access token as failed in preferences and blanks the access token and its TTL,
     * keeping the refresh token so a later refresh can still be tried, then notifies mListener.
     */
    public final void clearAccessToken() {
        SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance).putBoolean(EnumSharedPreference.AccessTokenAuthError, true);
        AuthInfoHolder authInfoHolder = this.mAuthInfo;
        authInfoHolder.accessToken = "";
        authInfoHolder.accessTokenTTL = "";
        ((AuthChangeListener) this.mListener).onAuthUpdate(authInfoHolder);
    }

    /**
     * Delivers a usable access token: synchronously when the cached one is valid, synchronously
     * with (null, false) when there is no valid refresh token or no internet connection, otherwise
     * after a refresh request completes.
     */
    public final void getAuthToken(final GetAuthTokenCallback getAuthTokenCallback) {
        if (isAccessTokenAvailable()) {
            getAuthTokenCallback.onFinish(this.mAuthInfo.accessToken, true);
        } else if (!isRefreshTokenAvailable() || !NetworkUtil.mIsInternetConnected) {
            getAuthTokenCallback.onFinish(null, false);
        } else {
            updateAuthToken(new UpdateAuthTokenCallback() {
                @Override // com.draratro.playmemories.mobile.common.dataShare.AuthUtil.UpdateAuthTokenCallback
                public final void onError(GetAuthTokenResult.GetAuthTokenError getAuthTokenError) {
                    getAuthTokenCallback.onFinish(null, false);
                }

                @Override // com.draratro.playmemories.mobile.common.dataShare.AuthUtil.UpdateAuthTokenCallback
                public final void onSuccess() {
                    getAuthTokenCallback.onFinish(AuthUtil.this.mAuthInfo.accessToken, true);
                }
            });
        }
    }

    /**
     * Fetches the user id and email for the current access token and stores them in mAuthInfo. A
     * null token returns without any callback; the token is read once here, so a later refresh
     * does not change this request.
     */
    public final void getUserInfo(final OnGetAuthTokenListener onGetAuthTokenListener) {
        if (this.mAuthInfo.accessToken == null) {
            return;
        }
        final String accessToken = this.mAuthInfo.accessToken;
        final WebRequestManager webRequestManager = this.mWebRequestManager;
        final String requestAccessToken = this.mAuthInfo.accessToken;
        GetUserInfoListener listener = new GetUserInfoListener() {
            @Override // com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetUserInfoListener
            public final void onGetUserInfoResponse(WebRequestManager.ResponseStatus responseStatus, GetUserInfoResult getUserInfoResult) {
                // A SUCCEEDED status with a null result is also reported as an error, carrying the
                // raw status.
                if (responseStatus == WebRequestManager.ResponseStatus.SUCCEEDED && getUserInfoResult != null) {
                    AuthUtil.this.mAuthInfo.userId = getUserInfoResult.mUserId;
                    AuthUtil.this.mAuthInfo.userAccount = getUserInfoResult.mEmail;
                    ((AuthChangeListener) AuthUtil.this.mListener).onAuthUpdate(AuthUtil.this.mAuthInfo);
                    OnGetAuthTokenListener successListener = onGetAuthTokenListener;
                    if (successListener != null) {
                        successListener.onSuccess();
                    }
                } else {
                    OnGetAuthTokenListener errorListener = onGetAuthTokenListener;
                    if (errorListener != null) {
                        errorListener.onError(responseStatus);
                    }
                }
            }

            @Override
            public final void onBeginRequest() {
            }

            @Override
            public final void onEndRequest() {
            }
        };
        WebRequestManager.validateExecutor(webRequestManager.mRequestExecutor);
        try {
            webRequestManager.mRequestExecutor.submit(new GetUserInfoRequest(requestAccessToken, listener));
        } catch (Exception e) {
        }
    }

    /**
     * Besides returning validity, a valid token updates accessTokenLastValidityTime, notifies
     * mListener and clears the AccessTokenAuthError preference on every call.
     */
    public final boolean isAccessTokenAvailable() {
        AuthInfoHolder authInfoHolder = this.mAuthInfo;
        String accessToken = authInfoHolder.accessToken;
        String accessTokenTTL = authInfoHolder.accessTokenTTL;
        if (accessTokenTTL == null || TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(accessTokenTTL)) {
            // Authentication has not been completed yet
            return false;
        }
        try {
            // Tokens are treated as expired three minutes before their TTL
            if (System.currentTimeMillis() > Long.parseLong(accessTokenTTL) - 180000) {
                return false;
            }
            this.mAuthInfo.accessTokenLastValidityTime = System.currentTimeMillis();
            ((AuthChangeListener) this.mListener).onAuthUpdate(this.mAuthInfo);
            SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance).putBoolean(EnumSharedPreference.AccessTokenAuthError, false);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Check with no side effects: true only when the refresh token and its TTL are non-empty, the
     * TTL parses as a long and the current time is before TTL minus 180000 ms.
     */
    public final boolean isRefreshTokenAvailable() {
        long expiryThreshold;
        AuthInfoHolder authInfoHolder = this.mAuthInfo;
        String refreshToken = authInfoHolder.refreshToken;
        String refreshTokenTTL = authInfoHolder.refreshTokenTTL;
        if (refreshTokenTTL != null && !TextUtils.isEmpty(refreshToken) && !TextUtils.isEmpty(refreshTokenTTL)) {
            try {
                // Tokens are treated as expired three minutes before their TTL
                expiryThreshold = Long.parseLong(refreshTokenTTL) - 180000;
            } catch (NumberFormatException e) {
                return false;
            }
            if (System.currentTimeMillis() < expiryThreshold) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same three-way decision as getAuthToken but reports only availability; the error is non-null
     * only when a refresh request failed.
     */
    public final void isTokenAvailable(final CheckTokenAvailableCallback checkTokenAvailableCallback) {
        if (isAccessTokenAvailable()) {
            checkTokenAvailableCallback.onFinish(true, null);
        } else if (!isRefreshTokenAvailable() || !NetworkUtil.mIsInternetConnected) {
            checkTokenAvailableCallback.onFinish(false, null);
        } else {
            updateAuthToken(new UpdateAuthTokenCallback() {
                @Override // com.draratro.playmemories.mobile.common.dataShare.AuthUtil.UpdateAuthTokenCallback
                public final void onError(GetAuthTokenResult.GetAuthTokenError getAuthTokenError) {
                    checkTokenAvailableCallback.onFinish(false, getAuthTokenError);
                }

                @Override // com.draratro.playmemories.mobile.common.dataShare.AuthUtil.UpdateAuthTokenCallback
                public final void onSuccess() {
                    checkTokenAvailableCallback.onFinish(true, null);
                }
            });
        }
    }

    /**
     * Exchanges the refresh token for new tokens. With no refresh token the callback gets
     * onError(null) at once; while another refresh is in flight the call returns without invoking
     * the callback.
     */
    public final void updateAuthToken(final UpdateAuthTokenCallback updateAuthTokenCallback) {
        if (this.mAuthInfo.refreshToken == null || this.mAuthInfo.refreshToken.isEmpty()) {
            updateAuthTokenCallback.onError(null);
            return;
        }
        final String refreshToken = this.mAuthInfo.refreshToken;
        final WebRequestManager webRequestManager = this.mWebRequestManager;
        final String requestToken = this.mAuthInfo.refreshToken;
        GetAuthTokenListener listener = new GetAuthTokenListener() {
            @Override // com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetAuthTokenListener
            public final void onGetAuthTokenResponse(GetAuthTokenContext getAuthTokenContext, WebRequestManager.ResponseStatus responseStatus, GetAuthTokenResult getAuthTokenResult) {
                // A successful response replaces all four token fields, clears the
                // AccessTokenAuthError preference and notifies mListener before calling onSuccess.
                if (responseStatus == WebRequestManager.ResponseStatus.SUCCEEDED && getAuthTokenResult != null) {
                    AuthUtil.this.mAuthInfo.accessToken = getAuthTokenResult.mAccessToken;
                    AuthUtil.this.mAuthInfo.accessTokenTTL = getAuthTokenResult.mAccessTokenTTL;
                    AuthUtil.this.mAuthInfo.refreshToken = getAuthTokenResult.mRefreshToken;
                    AuthUtil.this.mAuthInfo.refreshTokenTTL = getAuthTokenResult.mRefreshTokenTTL;
                    SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance).putBoolean(EnumSharedPreference.AccessTokenAuthError, false);
                    ((AuthChangeListener) AuthUtil.this.mListener).onAuthUpdate(AuthUtil.this.mAuthInfo);
                    UpdateAuthTokenCallback successCallback = updateAuthTokenCallback;
                    if (successCallback != null) {
                        successCallback.onSuccess();
                    }
                } else {
                    // An expired-token response also blanks the access token through
                    // clearAccessToken before the error is reported.
                    if (responseStatus == WebRequestManager.ResponseStatus.TOKEN_EXPIRED) {
                        AuthUtil.this.clearAccessToken();
                    }
                    if (updateAuthTokenCallback != null) {
                        // Response status ordinals map to errors: 2 to CONNECT_ERROR, 6 to
                        // SERVER_ERROR, 7 to AUTH_ERROR, and any other to OTHER_ERROR.
                        int ordinal = responseStatus.ordinal();
                        if (ordinal != 2) {
                            if (ordinal != 6) {
                                if (ordinal != 7) {
                                    updateAuthTokenCallback.onError(GetAuthTokenResult.GetAuthTokenError.OTHER_ERROR);
                                } else {
                                    updateAuthTokenCallback.onError(GetAuthTokenResult.GetAuthTokenError.AUTH_ERROR);
                                }
                            } else {
                                updateAuthTokenCallback.onError(GetAuthTokenResult.GetAuthTokenError.SERVER_ERROR);
                            }
                        } else {
                            updateAuthTokenCallback.onError(GetAuthTokenResult.GetAuthTokenError.CONNECT_ERROR);
                        }
                    }
                }
            }

            @Override
            public final void onBeginRequest() {
            }

            @Override
            public final void onEndRequest() {
            }
        };
        WebRequestManager.validateExecutor(webRequestManager.mRequestExecutor);
        // Only one token refresh request may be in flight at a time
        if (CameraApp.mInstance.mIsAccessTokenUpdating) {
            return;
        }
        // Set before submitting, so a concurrent call sees a refresh in flight.
        CameraApp.mInstance.mIsAccessTokenUpdating = true;
        try {
            webRequestManager.mRequestExecutor.submit(new GetAuthTokenRequest(new GetAuthTokenContext(requestToken, false), listener));
        } catch (Exception e) {
            e.getMessage();
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // A failed submit resets the flag so a later call can try again; the callback is not
            // invoked.
            CameraApp.mInstance.mIsAccessTokenUpdating = false;
        }
    }

    /**
     * Receives the whole mAuthInfo after each change.
     */
    public interface OnAuthChangeListener {
        void onAuthUpdate(AuthInfoHolder authInfo);
    }

    /**
     * Outcome of getUserInfo; onError gets the response status unchanged.
     */
    public interface OnGetAuthTokenListener {
        void onError(WebRequestManager.ResponseStatus responseStatus);

        void onSuccess();
    }

    public interface ServiceAvailableListener {
        void onGetServiceAvailable(ServiceAvailableStatus serviceAvailableStatus);
    }

    /**
     * onError receives null when no refresh token exists, otherwise a category derived from the
     * response status.
     */
    public interface UpdateAuthTokenCallback {
        void onError(GetAuthTokenResult.GetAuthTokenError getAuthTokenError);

        void onSuccess();
    }

    /**
     * accessToken is null whenever success is false.
     */
    public interface GetAuthTokenCallback {
        void onFinish(String accessToken, boolean success);
    }

    /**
     * available is true when a valid access token exists or a refresh succeeded.
     */
    public interface CheckTokenAvailableCallback {
        void onFinish(boolean available, GetAuthTokenResult.GetAuthTokenError getAuthTokenError);
    }
}
