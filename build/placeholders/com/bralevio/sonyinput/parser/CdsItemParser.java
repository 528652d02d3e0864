package com.bralevio.sonyinput.parser;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.parser.CdsItemParser until its part compiles; deleted then.
 */
public class CdsItemParser {

    public String mId;
    public String mTitle;

    public String getCover() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public String getVideoTime() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public ResTag getOriginalResTag() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public String getLocationPath() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public static class ResTag {
        public Long mSize;
    }
}
