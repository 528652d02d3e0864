package com.draratro.playmemories.mobile.auth.webrequest.core.listener;

/**
 * Told when a web request starts and when it has ended (after its response).
 */
public interface IWebRequestListener {
    void onBeginRequest();

    void onEndRequest();
}
