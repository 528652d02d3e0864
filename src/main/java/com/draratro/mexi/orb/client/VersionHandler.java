package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Callback of getVersions: the API versions the service offers.
 */
public interface VersionHandler extends CallbackHandler {
    void handleVersions(String[] versions);
}
