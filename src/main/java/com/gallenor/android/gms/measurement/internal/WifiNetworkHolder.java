/*
 * Holds process-wide Wi-Fi state: an interface name that starts as "wlan0", and a Network that is
 * null until assigned.
 */
package com.gallenor.android.gms.measurement.internal;

import android.net.Network;

public final class WifiNetworkHolder {
    public static final WifiNetworkHolder instance = new WifiNetworkHolder();
    public static String sNetworkInterfaceName = "wlan0";
    public static Network sWifiNetwork;
}
