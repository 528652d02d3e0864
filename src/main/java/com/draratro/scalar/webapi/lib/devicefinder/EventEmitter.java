package com.draratro.scalar.webapi.lib.devicefinder;

/**
 * Receives the finder's events: a device found, a device lost and a search that could not be
 * sent on a network interface.
 */
public interface EventEmitter {
    void onDiscovered(DeviceInfo info);

    void onFailedToSend(String ifName);

    void onLost(String uuid);
}
