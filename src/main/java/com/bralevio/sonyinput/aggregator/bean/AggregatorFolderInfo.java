/*
 * Holds one camera folder for the aggregator: id, title, cover path and item count, plus the
 * backend object it was built from. That is a CdsContainerParser for HTTP or a FolderInfo for
 * socket, and only the matching one is set.
 */
package com.bralevio.sonyinput.aggregator.bean;

import com.bralevio.sonyinput.bean.FolderInfo;
import com.bralevio.sonyinput.parser.CdsContainerParser;

/**
 * 聚合器
 */
public class AggregatorFolderInfo {

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * For HTTP this is the container id. For socket, SonyAggregatorApi stores the folder handle as
     * a decimal string.
     */
    private String mId;
    private String mTitle;
    private String coverPath;
    private int count;//照片总数   socket模式不用关注

    public CdsContainerParser getCdsContainerParser() {
        return cdsContainerParser;
    }

    public void setCdsContainerParser(CdsContainerParser cdsContainerParser) {
        this.cdsContainerParser = cdsContainerParser;
    }

    public FolderInfo getFolderInfo() {
        return folderInfo;
    }

    public void setFolderInfo(FolderInfo folderInfo) {
        this.folderInfo = folderInfo;
    }

    /**
     * aggQryNextPageFileObjectInfo reads this to page through HTTP folders. It stays null on
     * folders built by the socket branch.
     */
    private CdsContainerParser cdsContainerParser;//http模式
    private FolderInfo folderInfo;//socket模式

}
