package com.bralevio.sonyinput.aggregator.bean;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.aggregator.bean.AggregatorFolderInfo until its part compiles; deleted then.
 */
public class AggregatorFolderInfo {

    public String getmId() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public String getmTitle() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public String getCoverPath() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void setCoverPath(String coverPath) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void setCount(int count) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public int getCount() {
        throw new UnsupportedOperationException("left out of the build for now");
    }
}
