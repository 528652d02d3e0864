package com.belbeto.videolibray.bean;

import java.util.List;

/**
 * A video course. The detail call adds videoList (the episodes; one entry for a single video) and
 * relatedVideo; the lists carry only the video's own fields.
 */
public class VideoBean {

    private String id;
    private String itemId;
    private String title;
    private String dataType;
    private String imgUrl;
    private String videoUrl;
    private String duration;
    private int playNum;
    private String introduce;

    private boolean charge;
    private boolean collectState;
    /** Local selection in the lists; the server never sends it. */
    private boolean selected;

    private List<VideoBean> videoList;
    private List<VideoBean> relatedVideo;

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getDataType() {
        return dataType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getDuration() {
        return duration;
    }

    public int getPlayNum() {
        return playNum;
    }

    public String getIntroduce() {
        return introduce;
    }

    public boolean isCharge() {
        return charge;
    }

    public boolean isCollectState() {
        return collectState;
    }

    public void setCollectState(boolean collectState) {
        this.collectState = collectState;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<VideoBean> getVideoList() {
        return videoList;
    }

    public List<VideoBean> getRelatedVideo() {
        return relatedVideo;
    }
}
