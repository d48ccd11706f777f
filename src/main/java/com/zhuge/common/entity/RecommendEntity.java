/*
 * Holds a list of recommended items in DataBean. Each ListBean carries article and ad fields side
 * by side, plus a Source_infoBean with the source's image and name. Unlike InformationEntity's
 * DataBean there is no count field, so the number of items is just the list's size. The outer
 * class has no fields, so a list is handled as a DataBean.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

public class RecommendEntity implements Serializable {
    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String is_ad;
            private String jump_url;
            private String pic;
            private String ad_title;
            private String ad_abstract;
            private String m_url;
            /**
             * Null when unset and possibly empty, so both cases must be checked before reading the
             * first thumbnail.
             */
            private List<String> thumb;
            private String title;
            private String description;
            private String author;
            /**
             * Returns null when unset, so chained calls on it need a null check first.
             */
            private DataBean.ListBean.Source_infoBean source_info;
            private String newsimgtype;
            /**
             * is_top is a String, so a caller checking it compares text; the class does not order
             * items by it.
             */
            private String is_top;
            private String inputtime;
            private String source;

            public String getIs_ad() {
                return is_ad;
            }

            public String getJump_url() {
                return jump_url;
            }

            public String getPic() {
                return pic;
            }

            public String getAd_title() {
                return ad_title;
            }

            public String getAd_abstract() {
                return ad_abstract;
            }

            public String getM_url() {
                return m_url;
            }

            public List<String> getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getAuthor() {
                return author;
            }

            public DataBean.ListBean.Source_infoBean getSource_info() {
                return source_info;
            }

            public String getNewsimgtype() {
                return newsimgtype;
            }

            public String getIs_top() {
                return is_top;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getSource() {
                return source;
            }

            /**
             * A type distinct from InformationEntity's Source_infoBean even though the fields
             * match, so the two cannot be assigned to each other.
             */
            public static class Source_infoBean implements Serializable {
                private String source_img;
                private String source_name;

                public String getSource_img() {
                    return source_img;
                }

                public String getSource_name() {
                    return source_name;
                }
            }
        }
    }
}
