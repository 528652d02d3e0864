package com.draratro.scalar.webapi.lib.devicefinder;

/**
 * Receives each SSDP message SsdpIO accepts: an alive device with its max-age, or a byebye.
 */
interface StatusProxy {
    void onDiscovered(DeviceInfo deviceInfo, int maxAge, String rawString);

    void onLost(String uuid, String data);
}
