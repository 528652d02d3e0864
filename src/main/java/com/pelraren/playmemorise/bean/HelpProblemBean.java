package com.pelraren.playmemorise.bean;

import java.util.List;

/**
 * The help centre's common problems: a title and its answer lines each.
 */
public class HelpProblemBean {

    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String title;
        private List<String> content;

        public String getTitle() {
            return title;
        }

        public List<String> getContent() {
            return content;
        }
    }
}
