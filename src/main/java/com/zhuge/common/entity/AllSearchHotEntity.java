/*
 * Models hot-search results: the nested DataBean lists ListBean entries, each with house type, id,
 * title, fitler, pid and url as read-only strings. An entry can be attached to an AllSearchEntity
 * row through setBean, so these types must stay Serializable for such a row to serialize.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

public class AllSearchHotEntity implements Serializable {
    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String house_type;
            private String id;
            private String title;
            private String fitler;
            private String pid;
            private String url;

            public String getHouse_type() {
                return house_type;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getFitler() {
                return fitler;
            }

            public String getPid() {
                return pid;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
