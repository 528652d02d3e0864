/*
 * Holds the transfer-speed help. content is a single ContentDTO rather than a list, with one group
 * title and a list of ListDTO entries.
 */
package com.pelraren.playmemorise.bean;

import java.util.List;

/**
 * The help centre's transfer-speed tips: a group title and its entries, each with a title made of
 * (optionally coloured) pieces, tips, steps, a demo and a notice.
 */
public class HelpSpeedBean {

    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private String group;
        private List<ListDTO> list;

        public String getGroup() {
            return group;
        }

        public List<ListDTO> getList() {
            return list;
        }
    }

    public static class ListDTO {
        /**
         * The title is a list of TitleDTO pieces, each with its own text and color string.
         */
        private List<TitleDTO> title;
        private String tips;
        private String notice;
        private String stepTitle;
        /**
         * stepData and demoData are lists of strings, while stepTitle, demoTitle, tips and notice
         * are single strings.
         */
        private List<String> stepData;
        private String demoTitle;
        private List<String> demoData;

        public List<TitleDTO> getTitle() {
            return title;
        }

        public String getTips() {
            return tips;
        }

        public String getNotice() {
            return notice;
        }

        public String getStepTitle() {
            return stepTitle;
        }

        public List<String> getStepData() {
            return stepData;
        }

        public String getDemoTitle() {
            return demoTitle;
        }

        public List<String> getDemoData() {
            return demoData;
        }
    }

    /**
     * Unlike HelpConnectTitleBean, a piece here carries a color value instead of a style name.
     */
    public static class TitleDTO {
        private String text;
        private String color;

        public String getText() {
            return text;
        }

        public String getColor() {
            return color;
        }
    }
}
