package com.draratro.playmemories.mobile.webapi.authentication;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

/**
 * Told how authenticating to the camera's access control service ended.
 */
public interface IWebApiAuthenticationCallback {
    void authenticationSucceeded();

    void authenticationFailed(EnumErrorCode errorCode);
}
