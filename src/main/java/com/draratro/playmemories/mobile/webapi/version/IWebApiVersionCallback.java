package com.draratro.playmemories.mobile.webapi.version;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

/**
 * Outcome of the version handshake: whether the camera's API version is supported, or why the
 * handshake failed.
 */
public interface IWebApiVersionCallback {
    void getVersionSucceeded(boolean supported);

    void getVersionFailed(EnumErrorCode errorCode);
}
