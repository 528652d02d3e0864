/*
 * Listener for Wi-Fi radio switching and Wi-Fi connection changes, fed by a broadcast receiver.
 */
package com.bralevio.sonyinput.util.net;

import android.net.NetworkInfo;

public interface WifiChangeCallBack {
    void onClose();

    void onOpen();

    void onConnected(NetworkInfo info);

    void onDisConnected(NetworkInfo info);
}
