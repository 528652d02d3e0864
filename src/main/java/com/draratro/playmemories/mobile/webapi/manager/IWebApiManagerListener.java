package com.draratro.playmemories.mobile.webapi.manager;

/**
 * Told when the camera's web API clients are ready to use.
 */
public interface IWebApiManagerListener {
    void onWebApiEnabled();
}
