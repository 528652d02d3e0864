/*
 * Holds one course item from the server as plain fields. Only collectState and selected have
 * setters, so they are the only values changed after the object is built.
 */
package com.belbeto.videolibray.bean;

/**
 * One course entry (article, image-text, image or video) as the server lists it. dataType names the
 * kind; childrenState 1 or 2 means it opens a catalog, and showType picks the catalog's layout.
 */
public class CourseDataBean {

    private String id;
    private String itemId;
    private String title;
    private String dataType;
    /**
     * Stays 0 unless the data sets it; per the class comment, only 1 and 2 open a catalog.
     */
    private int childrenState;
    private int showType;

    /**
     * Four image-address fields are kept as received, and no getter falls back to another, so a
     * reader must use whichever one is filled.
     */
    private String img;
    private String imgUrl;
    private String imageUrl;
    private String thumbImage;

    private String introduce;
    private int playNum;
    private String htmlUrl;
    private String textContent;
    /**
     * Shooting details are kept as text exactly as received, with no parsing or units added here.
     */
    private String iso;
    private String exposureTime;
    private String fnumber;
    private String lens;

    /**
     * Both flags default to false when the data leaves them out.
     */
    private boolean charge;
    private boolean collectState;
    /** Local selection in the collect and history lists; the server never sends it. */
    private boolean selected;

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

    public int getChildrenState() {
        return childrenState;
    }

    public int getShowType() {
        return showType;
    }

    public String getImg() {
        return img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getPlayNum() {
        return playNum;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getIso() {
        return iso;
    }

    public String getExposureTime() {
        return exposureTime;
    }

    public String getFnumber() {
        return fnumber;
    }

    public String getLens() {
        return lens;
    }

    public boolean isCharge() {
        return charge;
    }

    public boolean isCollectState() {
        return collectState;
    }

    /**
     * Changes only this object's copy; nothing in this class sends the value anywhere.
     */
    public void setCollectState(boolean collectState) {
        this.collectState = collectState;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
