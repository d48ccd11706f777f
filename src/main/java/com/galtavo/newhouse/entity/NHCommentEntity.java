package com.galtavo.newhouse.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a page of comments: an int code, then data with a list of ListBean entries and a total
 * kept as a string. Each entry has two separate groups of fields: private comment_* fields read
 * through getters, and public content, source, nickename and create_time read directly with no
 * getter.
 */
public class NHCommentEntity implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;
        /**
         * total is text, so a caller wanting a count must parse it and handle null.
         */
        private String total;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public String getTotal() {
            return total;
        }

        public static class ListBean implements Serializable {
            private String comment_url;
            private String comment_content;
            private String comment_user;
            private String comment_source;
            private String comment_showtime;
            /**
             * These public fields are not linked to the comment_* fields above; filling one group
             * leaves the other null.
             */
            public String content;
            public String source;
            public String nickename;
            public String create_time;

            public String getComment_url() {
                return comment_url;
            }

            public String getComment_content() {
                return comment_content;
            }

            public String getComment_user() {
                return comment_user;
            }

            public String getComment_source() {
                return comment_source;
            }

            public String getComment_showtime() {
                return comment_showtime;
            }
        }
    }
}
