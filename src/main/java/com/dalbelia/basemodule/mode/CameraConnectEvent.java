/*
 * Read-only event that reports whether a connection succeeded, along with the ssid and password
 * used; the no-argument constructor leaves it false with both strings null.
 */
package com.dalbelia.basemodule.mode;

public class CameraConnectEvent {
    private boolean isSuccess;
    private String ssid;
    private String password;


    public CameraConnectEvent() {
    }

    public CameraConnectEvent(boolean isSuccess, String ssid, String password) {
        this.isSuccess = isSuccess;
        this.ssid = ssid;
        this.password = password;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }
}
