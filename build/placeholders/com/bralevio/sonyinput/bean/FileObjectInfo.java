package com.bralevio.sonyinput.bean;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.bean.FileObjectInfo until its part compiles; deleted then.
 */
public class FileObjectInfo {

    public String getLocationPath() {
        throw new UnsupportedOperationException("left out of the build for now");
    }
}
