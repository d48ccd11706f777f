/*
 * Groups several content blocks in one DataBean: a NewsDataBean with title, created_at and img, a
 * HotSubDataBean with name and img, a list of AdEntity, a banner list of strings and an int type.
 * Each block is a separate field, so any mix of them may be present at once, and any that are
 * absent read null.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZhuGeNewsEntity implements Serializable {
    public static class DataBean implements Serializable {
        private DataBean.NewsDataBean newsData;
        private DataBean.HotSubDataBean hotSubData;
        private List<AdEntity> imgData;
        /**
         * Declared as ArrayList rather than List, so only an ArrayList or a subclass of it can be
         * stored here.
         */
        private ArrayList<String> banner;
        /**
         * Reads 0 when unassigned.
         */
        private int type;

        public DataBean.NewsDataBean getNewsData() {
            return newsData;
        }

        public DataBean.HotSubDataBean getHotSubData() {
            return hotSubData;
        }

        public List<AdEntity> getImgData() {
            return imgData;
        }

        public ArrayList<String> getBanner() {
            return banner;
        }

        public int getType() {
            return type;
        }

        public static class NewsDataBean implements Serializable {
            private String title;
            private String created_at;
            private String img;

            public String getTitle() {
                return title;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getImg() {
                return img;
            }
        }

        public static class HotSubDataBean implements Serializable {
            private String name;
            private String img;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
