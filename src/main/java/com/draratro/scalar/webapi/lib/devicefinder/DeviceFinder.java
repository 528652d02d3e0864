package com.draratro.scalar.webapi.lib.devicefinder;

import java.util.Map;

/**
 * Finds devices on the local network. Devices come and go through the EventEmitter given to the
 * implementation; getOnlineDevices lists those seen and not yet lost, by uuid.
 */
public interface DeviceFinder {
    void clearCache();

    void discard(String uuid);

    Map<String, DeviceInfo> getOnlineDevices();

    Properties getProperties();

    void release();

    void reset();

    void search();

    void setProperties(Properties properties);
}
