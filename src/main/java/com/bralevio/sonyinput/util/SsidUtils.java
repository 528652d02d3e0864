/*
 * Reports the name of the connected Wi-Fi network through a callback, with quotes and angle
 * brackets removed. Up to Android 12 (API 31, S) it reads WifiManager directly and calls back at
 * once. On newer versions it registers a Wi-Fi network callback that requests location info, and
 * answers from the first capabilities update.
 */
package com.bralevio.sonyinput.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

public class SsidUtils {
    public static void getSSID(Context context, SsidUtilsCallback callback) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);

            String ssid = "";
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    ssid = wifiInfo.getSSID();
                    if (ssid != null) {
                        // Android wraps the SSID in double quotes and may report "<unknown ssid>",
                        // which this turns into "unknown ssid"; a null SSID is passed on as null.
                        ssid = ssid.replace("\"", "");
                        ssid = ssid.replace("<", "");
                        ssid = ssid.replace(">", "");
                    }
                }
            }
            callback.onResult(ssid);
        } else {
            getSSID_31(context, callback);
        }
    }

    private static void getSSID_31(Context context, SsidUtilsCallback callback) {
        NetworkRequest nr = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();

        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback(
                ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
            @Override
            public void onCapabilitiesChanged(
                    Network network,
                    NetworkCapabilities networkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities);

                String ssid = "";
                WifiInfo wifiInfo = (WifiInfo) networkCapabilities.getTransportInfo();
                if (wifiInfo != null) {
                    ssid = wifiInfo.getSSID();
                    if (ssid != null) {
                        ssid = ssid.replace("\"", "");
                        ssid = ssid.replace("<", "");
                        ssid = ssid.replace(">", "");
                    }
                }
                // Unregisters before reporting so that later capability changes do not call back
                // again; if no Wi-Fi network appears, the callback is never invoked.
                cm.unregisterNetworkCallback(this);
                callback.onResult(ssid);
            }
        };
        cm.registerNetworkCallback(nr, networkCallback);
    }

    public interface SsidUtilsCallback {
        void onResult(String ssid);
    }
}
