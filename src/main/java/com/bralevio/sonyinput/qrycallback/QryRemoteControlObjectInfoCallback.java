package com.bralevio.sonyinput.qrycallback;

/**
 * The picture just taken in remote control, saved to a file.
 */
public interface QryRemoteControlObjectInfoCallback {
    void onSuccess(String path);

    void onFail();
}
