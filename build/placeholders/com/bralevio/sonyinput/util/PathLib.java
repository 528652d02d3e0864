package com.bralevio.sonyinput.util;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.util.PathLib until its part compiles; deleted then.
 */
public class PathLib {

    public static String getInputDir() {
        throw new UnsupportedOperationException("left out of the build for now");
    }
}
