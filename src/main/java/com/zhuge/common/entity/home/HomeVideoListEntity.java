/*
 * Holds a list of DataBean video items. Each item has string id, title, url, video_time and
 * is_delete fields, an AuthorBean with head_pic and name, an int type and an int itemLayoutType.
 * itemLayoutType is the only field with a setter, so it can be assigned after the items are
 * loaded; HomeNewVideoListEntity reuses this same DataBean.
 */
package com.zhuge.common.entity.home;

import java.io.Serializable;
import java.util.List;

public class HomeVideoListEntity implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A String, not a boolean, so any check has to compare its text.
         */
        private String is_delete;
        private String id;
        private String type_text;
        private String video_url;
        private DataBean.AuthorBean author;
        private String title;
        private String video_time;
        /**
         * Starts at 0. setItemLayoutType overwrites it on an item already in the list, because
         * getData returns the stored list.
         */
        private int itemLayoutType;
        private String cover_url;
        private int type;

        public String getIs_delete() {
            return is_delete;
        }

        public String getId() {
            return id;
        }

        public String getType_text() {
            return type_text;
        }

        public String getVideo_url() {
            return video_url;
        }

        public DataBean.AuthorBean getAuthor() {
            return author;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo_time() {
            return video_time;
        }

        public int getItemLayoutType() {
            return itemLayoutType;
        }

        public void setItemLayoutType(int itemLayoutType) {
            this.itemLayoutType = itemLayoutType;
        }

        public String getCover_url() {
            return cover_url;
        }

        public int getType() {
            return type;
        }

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
