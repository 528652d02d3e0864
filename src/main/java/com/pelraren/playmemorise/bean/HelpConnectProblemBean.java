/*
 * Holds the problem section of a connection-help entry as a three-level tree. The bean has a title
 * and a contentList; each ContentListDTO has a title and a list of ListDTO solutions; each ListDTO
 * has step, tip and demo fields.
 */
package com.pelraren.playmemorise.bean;

import java.util.List;

/**
 * The problems part of a connection-help entry: a title and its problems, each with its solutions
 * (steps, a tip and a demo).
 */
public class HelpConnectProblemBean {

    private String title;
    private List<ContentListDTO> contentList;

    public String getTitle() {
        return title;
    }

    public List<ContentListDTO> getContentList() {
        return contentList;
    }

    public static class ContentListDTO {
        private String title;
        private List<ListDTO> list;

        public String getTitle() {
            return title;
        }

        public List<ListDTO> getList() {
            return list;
        }
    }

    /**
     * Declared at the bean's top level rather than inside ContentListDTO, though in this class
     * only ContentListDTO.list refers to it.
     */
    public static class ListDTO {
        private String title;
        private String stepTitle;
        private List<String> stepTextList;
        private String stepTip;
        private String demoTitle;
        private String demoDesc;
        private List<String> demoImageList;

        public String getTitle() {
            return title;
        }

        public String getStepTitle() {
            return stepTitle;
        }

        public List<String> getStepTextList() {
            return stepTextList;
        }

        public String getStepTip() {
            return stepTip;
        }

        public String getDemoTitle() {
            return demoTitle;
        }

        public String getDemoDesc() {
            return demoDesc;
        }

        public List<String> getDemoImageList() {
            return demoImageList;
        }
    }
}
