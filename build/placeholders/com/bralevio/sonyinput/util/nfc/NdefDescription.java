package com.bralevio.sonyinput.util.nfc;

import android.content.Intent;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.util.nfc.NdefDescription until its part compiles; deleted then.
 */
public class NdefDescription {

    public static NdefDescription getInstance() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public String getPassword(Intent intent) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public String getSSID(Intent intent) {
        throw new UnsupportedOperationException("left out of the build for now");
    }
}
