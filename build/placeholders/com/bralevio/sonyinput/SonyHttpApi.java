package com.bralevio.sonyinput;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.SonyHttpApi until its part compiles; deleted then.
 */
public class SonyHttpApi {

    public static SonyHttpApi getInstance() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void setCameraConnected(boolean cameraConnected) {
        throw new UnsupportedOperationException("left out of the build for now");
    }
}
