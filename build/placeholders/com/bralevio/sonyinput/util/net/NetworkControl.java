package com.bralevio.sonyinput.util.net;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.util.net.NetworkControl until its part compiles; deleted then.
 */
public class NetworkControl {

    public static void init() {
        throw new UnsupportedOperationException("left out of the build for now");
    }
}
