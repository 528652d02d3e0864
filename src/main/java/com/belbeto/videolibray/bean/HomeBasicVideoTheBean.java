package com.belbeto.videolibray.bean;

import java.util.List;

/**
 * A section of the video home page: its title and its first videos.
 */
public class HomeBasicVideoTheBean {

    private String id;
    private String title;
    private List<VideoBean> list;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<VideoBean> getList() {
        return list;
    }
}
