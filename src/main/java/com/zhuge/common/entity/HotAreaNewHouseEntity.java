/*
 * Exposes a paged result as public fields with no accessors: code, error, page and a runtime
 * figure, plus a list of DataBean entries. Each DataBean describes one named area with ids, flags,
 * a sort key, a URL and int create and update times. Unset primitives read 0 or false.
 */
package com.zhuge.common.entity;

import java.util.List;

/**
 * 新房热门区域
 */
public class HotAreaNewHouseEntity {

    public int code;
    public int error;
    public int page;
    public double totalRuntime;
    public List<DataBean> data;

    public static class DataBean {

        public String area;
        public String attributes;
        public boolean checked;
        public int createTime;
        public String id;
        public String identifier;
        public boolean isDelete;
        public boolean issystem;
        public String name;
        public String oid;
        public String pid;
        public String sort;
        public String type;
        public int updateTime;
        public String url;
    }


}
