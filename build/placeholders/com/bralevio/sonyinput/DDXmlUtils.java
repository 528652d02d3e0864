package com.bralevio.sonyinput;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.DDXmlUtils until its part compiles; deleted then.
 */
public class DDXmlUtils {

    public static DDXmlUtils getInstance() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public String getmFriendlyName() {
        throw new UnsupportedOperationException("left out of the build for now");
    }
}
