/*
 * Holds a setting-mode flag and the application object for a privacy-policy request.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.context;

import android.app.Application;

import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestContext;
import com.dalbelia.basemodule.BaseApplication;

public final class GetPrivacyPolicyNotAuthContext extends WebRequestContext {
    public final Application context;
    public final boolean isSettingMode;

    public GetPrivacyPolicyNotAuthContext(boolean isSettingMode) {
        super();
        // The application is read once, at construction, from BaseApplication.getApp(), so callers
        // never have to pass a context in.
        this.context = BaseApplication.getApp();
        this.isSettingMode = isSettingMode;
    }
}
