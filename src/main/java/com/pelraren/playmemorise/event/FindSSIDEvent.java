/*
 * Holds one SSID string, set in the constructor and read through getSsid.
 */
package com.pelraren.playmemorise.event;

public class FindSSIDEvent {
    private String ssid;

    public FindSSIDEvent(String ssid) {
        this.ssid = ssid;
    }

    public String getSsid() {
        return ssid;
    }

}
