/*
 * Starts a manual Wi-Fi connection through SonyAggregatorApi, calling start first and then success
 * with the outcome.
 */
package com.pelraren.playmemorise.util;

import com.bralevio.sonyinput.SonyAggregatorApi;

public class StartConnectUtils {

    public static void startConnectWifi(String wifiName, String wifiPassword, ConnectCallback callback) {

        // The callback must not be null; start runs synchronously, before the request is issued.
        callback.start();

        SonyAggregatorApi.getInstance().startManualConnectWifi(wifiName, wifiPassword, callback::success);
    }

    public interface ConnectCallback {
        void start();

        void success(boolean isSuccess);
    }
}
