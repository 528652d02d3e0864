/*
 * Mutable holder of an ssid, a password and two connection flags, all as public fields.
 * Constructors that omit a flag leave it false, so the two-argument form reports neither a
 * successful connection nor a system Wi-Fi connection.
 */
package com.dalbelia.basemodule.mode;

public class CameraInfoBean {
    public String ssid;
    public String password;
    public boolean isConnectSuccessState;
    public boolean isSystemWifiConnect;

    public CameraInfoBean(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    public CameraInfoBean(String ssid, String password, boolean isConnectSuccessState) {
        this.ssid = ssid;
        this.password = password;
        this.isConnectSuccessState = isConnectSuccessState;
    }

    /**
     * This form takes isSystemWifiConnect first, ahead of the strings, unlike the other
     * constructors.
     */
    public CameraInfoBean(boolean isSystemWifiConnect, String ssid, String password, boolean isConnectSuccessState) {
        this.isSystemWifiConnect = isSystemWifiConnect;
        this.ssid = ssid;
        this.password = password;
        this.isConnectSuccessState = isConnectSuccessState;
    }

    public boolean isSystemWifiConnect() {
        return isSystemWifiConnect;
    }

    @Override
    public String toString() {
        // Prints all four fields, including the password in plain text, so any log of this object
        // shows it.
        return "CameraInfoBean{" +
                "ssid='" + ssid + '\'' +
                ", password='" + password + '\'' +
                ", isConnectSuccessState=" + isConnectSuccessState +
                ", isSystemWifiConnect=" + isSystemWifiConnect +
                '}';
    }
}
