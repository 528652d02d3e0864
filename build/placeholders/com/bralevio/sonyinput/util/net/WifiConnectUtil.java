package com.bralevio.sonyinput.util.net;

import android.content.Context;
import android.net.wifi.ScanResult;
import java.util.List;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.util.net.WifiConnectUtil until its part compiles; deleted then.
 */
public class WifiConnectUtil {

    public static WifiConnectUtil getInstance() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public boolean isWifiEnabled() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void startScanWifi(Context context, ScanWifiListener listener) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public interface ScanWifiListener {
        void result(List<ScanResult> results);

        void error(String msg);
    }
}
