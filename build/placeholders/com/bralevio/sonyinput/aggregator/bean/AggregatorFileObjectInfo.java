package com.bralevio.sonyinput.aggregator.bean;

import com.bralevio.sonyinput.bean.FileObjectInfo;
import com.bralevio.sonyinput.parser.CdsItemParser;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo until its part compiles; deleted then.
 */
public class AggregatorFileObjectInfo {

    public long size;
    public String fileName;
    public String videoDuration;
    public String formatStr;
    public boolean isImage;
    public boolean isVideo;
    public String mId;
    public String coverPath;
    public FileObjectInfo fileObjectInfo;
    public CdsItemParser cdsItemParser;
    public boolean socketModel;

    public boolean isChecked() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void setChecked(boolean checked) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public String getSavePath() {
        throw new UnsupportedOperationException("left out of the build for now");
    }
}
