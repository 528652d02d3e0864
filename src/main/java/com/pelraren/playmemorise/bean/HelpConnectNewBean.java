/*
 * Holds the connection-help entries as a list of ContentDTO. Each entry carries its text fields
 * plus an image list, steps, a note and a problem section of type HelpConnectProblemBean. Apart
 * from setDisplayState, every member is a getter, so displayState is the only value code can
 * change after loading.
 */
package com.pelraren.playmemorise.bean;

import java.util.List;

/**
 * The help centre's connection entries. displayState 2 shows an entry expanded, 0 folded.
 */
public class HelpConnectNewBean {

    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        /**
         * Read by getDisplayState and changed by setDisplayState, the bean's only setter, so an
         * entry's fold state can be flipped on the entry object itself.
         */
        private int displayState;
        private String group;
        private String header;
        private String title;
        private String content;
        /**
         * Uses ContentDTO.ListDTO, whose title is a plain String, not NoteDTO.ListDTO, which has
         * the same simple name.
         */
        private List<ListDTO> list;
        private List<StepListDTO> stepList;
        private NoteDTO note;
        private HelpConnectProblemBean problem;

        public int getDisplayState() {
            return displayState;
        }

        public void setDisplayState(int displayState) {
            this.displayState = displayState;
        }

        public String getGroup() {
            return group;
        }

        public String getHeader() {
            return header;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public List<StepListDTO> getStepList() {
            return stepList;
        }

        public NoteDTO getNote() {
            return note;
        }

        public HelpConnectProblemBean getProblem() {
            return problem;
        }

        public static class ListDTO {
            private String image;
            private String title;

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class NoteDTO {
            private String title;
            private List<ListDTO> list;

            public String getTitle() {
                return title;
            }

            public List<ListDTO> getList() {
                return list;
            }

            /**
             * Shares its simple name with ContentDTO.ListDTO but has a different shape: title here
             * is a list of styled HelpConnectTitleBean pieces, so references from outside must use
             * the qualified name to pick the right class.
             */
            public static class ListDTO {
                private List<HelpConnectTitleBean> title;
                private String image;

                public List<HelpConnectTitleBean> getTitle() {
                    return title;
                }

                public String getImage() {
                    return image;
                }
            }
        }

        public static class StepListDTO {
            private String title;
            private List<ContentListDTO> contentList;

            public String getTitle() {
                return title;
            }

            public List<ContentListDTO> getContentList() {
                return contentList;
            }

            public static class ContentListDTO {
                /**
                 * Like NoteDTO.ListDTO, a step item's title is built from HelpConnectTitleBean
                 * pieces, while images holds several image strings for one item.
                 */
                private List<HelpConnectTitleBean> title;
                private List<String> images;

                public List<HelpConnectTitleBean> getTitle() {
                    return title;
                }

                public List<String> getImages() {
                    return images;
                }
            }
        }
    }
}
