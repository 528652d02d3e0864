/*
 * Turns system Wi-Fi broadcasts into callbacks on every registered WifiChangeCallBack. A radio
 * state change fires onClose while Wi-Fi is being disabled and onOpen once it is enabled. A
 * connectivity change fires onConnected or onDisConnected, but only for Wi-Fi networks that
 * reached CONNECTED or DISCONNECTED. The listener list is static, so every receiver instance
 * registers into, and notifies, the same list.
 */
package com.bralevio.sonyinput.util.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

public class WifiChangeReceiver extends BroadcastReceiver {

    private String TAG = "WifiChangeReceiver";

    /**
     * Shared by all instances; callbacks run in registration order and keep receiving events until
     * unregisterListener removes them.
     */
    private static final List<WifiChangeCallBack> wifiChangeCallBackList = new ArrayList<>();

    public void registerListener(WifiChangeCallBack callBack) {
        // There is no duplicate check: a callback added twice is notified twice per event, and
        // each unregisterListener call removes only one of its entries.
        wifiChangeCallBackList.add(callBack);
    }

    public void unregisterListener(WifiChangeCallBack callBack) {
        wifiChangeCallBackList.remove(callBack);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            // Only DISABLING and ENABLED notify anyone; DISABLED, ENABLING and UNKNOWN fall
            // through to default and are ignored.
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLING:
                    for (WifiChangeCallBack wifiChangeCallBack : wifiChangeCallBackList) {
                        wifiChangeCallBack.onClose();
                    }
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    for (WifiChangeCallBack wifiChangeCallBack : wifiChangeCallBackList) {
                        wifiChangeCallBack.onOpen();
                    }
                    break;
                default:
                    break;
            }
        }

        // Checked independently of the Wi-Fi state block, so every intent is matched against both
        // actions.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (networkInfo != null) {
                // Other states, such as CONNECTING or SUSPENDED, notify nobody, and non-Wi-Fi
                // networks such as mobile data are skipped in both branches.
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        for (WifiChangeCallBack wifiChangeCallBack : wifiChangeCallBackList) {
                            wifiChangeCallBack.onConnected(networkInfo);
                        }
                    }
                }

                if (networkInfo.getState() == NetworkInfo.State.DISCONNECTED) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        for (WifiChangeCallBack wifiChangeCallBack : wifiChangeCallBackList) {
                            wifiChangeCallBack.onDisConnected(networkInfo);
                        }
                    }
                }
            }
        }

    }
}
