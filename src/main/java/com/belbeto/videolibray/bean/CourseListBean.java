package com.belbeto.videolibray.bean;

import java.util.List;

/**
 * A section of the image-text or article home page: its title and its first entries.
 */
public class CourseListBean {

    private String id;
    private String title;
    private List<CourseDataBean> list;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<CourseDataBean> getList() {
        return list;
    }
}
