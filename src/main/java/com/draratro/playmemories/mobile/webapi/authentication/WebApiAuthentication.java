package com.draratro.playmemories.mobile.webapi.authentication;

import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;

import java.util.EnumSet;

/**
 * Authentication to a camera that lists the access control service. Enabling its private methods
 * takes a signature made with a developer key, which this program does not hold, so the attempt
 * ends as Failed and the camera is told so through the callback.
 */
public final class WebApiAuthentication {

    public enum State {
        Unknown,
        Succeeded,
        Failed,
        ErrorOccured
    }

    /**
     * The methods a camera keeps back until authentication: none are known here.
     */
    public static final EnumSet<EnumWebApi> sPrivateApis = EnumSet.noneOf(EnumWebApi.class);

    /**
     * When the first request began waiting for authentication; 0 until then.
     */
    public static long mWaitForAuthStartingTime;

    public volatile State mState = State.Unknown;
    /** The executer the authentication would go through; set once, by the camera. */
    public WebApiExecuter mExecuter;
    public IWebApiAuthenticationCallback mCallback;

    public final void authenticate(final IWebApiAuthenticationCallback callback) {
        this.mCallback = callback;
        this.mState = State.Failed;
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                IWebApiAuthenticationCallback current = WebApiAuthentication.this.mCallback;
                if (current != null) {
                    current.authenticationFailed(EnumErrorCode.Forbidden);
                }
            }
        });
    }

    public final void destory() {
        this.mCallback = null;
        this.mState = State.Unknown;
    }
}
