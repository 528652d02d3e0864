package com.pelraren.playmemorise.bean;

import java.util.List;

/**
 * The help centre's camera-model entries: a title and its text each.
 */
public class HelpModelBean {

    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
