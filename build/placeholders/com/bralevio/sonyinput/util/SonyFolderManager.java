package com.bralevio.sonyinput.util;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.util.SonyFolderManager until its part compiles; deleted then.
 */
public class SonyFolderManager {

    public static SonyFolderManager getInstance() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public String getFolder_Capture() {
        throw new UnsupportedOperationException("left out of the build for now");
    }
}
