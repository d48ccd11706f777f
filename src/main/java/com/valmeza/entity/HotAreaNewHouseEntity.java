/*
 * Holds a response as public fields with no accessors: error, code, page, totalRuntime and a list
 * of DataBean entries. Callers read and write every value directly, and fields never assigned keep
 * their Java defaults.
 */
package com.valmeza.entity;

import java.util.List;

public class HotAreaNewHouseEntity {

    public int error;
    public double totalRuntime;
    public int code;
    public int page;
    public List<DataBean> data;


    public static class DataBean {
        public String pid;
        public boolean issystem;
        public String attributes;
        public String name;
        public boolean checked;
        public String sort;
        public boolean isDelete;
        public int updateTime;
        public String type;
        public String oid;
        public String area;
        public int createTime;
        public String url;
        public String id;
        public String identifier;
    }
}
