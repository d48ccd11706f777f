package com.zhuge.common.entity;

import java.io.Serializable;

public class AllSearchHotEntity implements Serializable {
    public static class DataBean implements Serializable {
        private String list;

        public String getList() {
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
