/*
 * Holds a title plus two independent lists in DataBean. ListBean entries carry thumb, topics,
 * jump_type_name and url; ListnewsBean entries carry title, thumb and m_url. The two element types
 * share no base type, so each list needs its own handling.
 */
package com.zhuge.common.entity.home;

import java.io.Serializable;
import java.util.List;

public class HomeKolInfo implements Serializable {
    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;
        /**
         * Independent of list, so either one may be null or empty without affecting the other.
         */
        private List<DataBean.ListnewsBean> listnews;
        private String title;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public List<DataBean.ListnewsBean> getListnews() {
            return listnews;
        }

        public String getTitle() {
            return title;
        }

        public static class ListnewsBean implements Serializable {
            private String title;
            private String thumb;
            private String m_url;

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getM_url() {
                return m_url;
            }
        }

        public static class ListBean implements Serializable {
            private String thumb;
            private String topics;
            /**
             * A string taken as given; no field here maps it to any behavior.
             */
            private String jump_type_name;
            private String url;

            public String getThumb() {
                return thumb;
            }

            public String getTopics() {
                return topics;
            }

            public String getJump_type_name() {
                return jump_type_name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
