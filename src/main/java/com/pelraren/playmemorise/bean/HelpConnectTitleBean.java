package com.pelraren.playmemorise.bean;

/**
 * One piece of a help text: plain (no style), "color" (highlighted) or "deleteIcon" (drawn as the
 * scan icon).
 */
public class HelpConnectTitleBean {

    private String style;
    private String text;

    public String getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }
}
