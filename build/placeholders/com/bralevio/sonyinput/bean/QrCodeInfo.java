package com.bralevio.sonyinput.bean;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.bean.QrCodeInfo until its part compiles; deleted then.
 */
public class QrCodeInfo {

    public QrCodeInfo(String content) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public boolean isEmpty() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public String getSsid() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public String getPassword() {
        throw new UnsupportedOperationException("left out of the build for now");
    }
}
