/*
 * Models a video list response. The root holds one DataBean whose list holds ListBean items, each
 * a video with type text, url, title, type, a duration string and an author made of a head picture
 * and a name. Only getters exist, and getList returns the stored list itself, so edits a caller
 * makes to it change this bean.
 */
package com.zhuge.common.bean;

import java.io.Serializable;
import java.util.List;

public class VideolistEntity implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String id;
            private String type_text;
            private String video_url;
            private DataBean.ListBean.AuthorBean author;
            private String title;
            private String type;
            private String video_time;

            public String getType_text() {
                return type_text;
            }

            public String getVideo_url() {
                return video_url;
            }

            public DataBean.ListBean.AuthorBean getAuthor() {
                return author;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getVideo_time() {
                return video_time;
            }

            /**
             * A separate class from VideoDetailEntity's author types even though its two fields
             * match theirs, so values must be copied field by field between them.
             */
            public static class AuthorBean implements Serializable {
                private String head_pic;
                private String name;

                public String getHead_pic() {
                    return head_pic;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
