/*
 * Holds the guide question list. list holds the questions, and each ListBean holds its own id, its
 * title and a children list of answer choices, each with an id and a title.
 */
package com.pelraren.playmemorise.bean;

import java.util.List;

/**
 * The first-run guide's questions (guideInfo/getGuideInfoList), each with its answer choices.
 */
public class GuideDataBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String title;
        private List<ChildrenBean> children;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * ChildrenBean has the same id and title shape as ListBean but no children of its own, so
         * the tree is only two levels deep.
         */
        public static class ChildrenBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
