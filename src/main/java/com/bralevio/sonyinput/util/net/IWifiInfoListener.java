package com.bralevio.sonyinput.util.net;

/**
 * Result of one request to the camera; action is the SOAP action that was sent.
 */
public interface IWifiInfoListener {
    void success(String action, String result);

    void fail(String action, String message);
}
