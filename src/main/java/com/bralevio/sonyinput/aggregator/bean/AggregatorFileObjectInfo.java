/*
 * Holds one camera file for the aggregator: display fields and a selection flag, plus either a
 * socket FileObjectInfo or an HTTP CdsItemParser. getSavePath reads the location from whichever of
 * the two is set.
 */
package com.bralevio.sonyinput.aggregator.bean;

import com.bralevio.sonyinput.bean.FileObjectInfo;
import com.bralevio.sonyinput.parser.CdsItemParser;

/**
 * 聚合器fileobjectinfo
 */
public class AggregatorFileObjectInfo {


    /**
     * Starts unselected, with mId and mDate as empty strings rather than null.
     */
    public AggregatorFileObjectInfo() {
        isChecked = false;
        mId = "";
        mDate = "";
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public long size;
    public String fileName;//文件名
    public String videoDuration;//视频时长
    public String formatStr;//格式
    public boolean isImage;//是图片
    public boolean isVideo;//是视频
    public String mId;
    public String coverPath;//封面路径
    public String mDate;
    public FileObjectInfo fileObjectInfo;//socket参数对象
    public CdsItemParser cdsItemParser;//http参数对象

    public boolean socketModel;//是否是socket模式

    /**
     * When both backend objects are set, the HTTP path wins. When neither is set, the result is
     * null.
     */
    public String getSavePath() {
        if (cdsItemParser != null) {
            return cdsItemParser.getLocationPath();
        }
        if (fileObjectInfo != null) {
            return fileObjectInfo.getLocationPath();
        }
        return null;
    }


    /**
     * transient keeps the selection state out of Java serialization.
     */
    public transient boolean isChecked = false;
}
