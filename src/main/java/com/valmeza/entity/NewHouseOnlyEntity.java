/*
 * Holds status fields, a page value as text and a data wrapper whose own data list holds the
 * records, so a record is reached as entity.data.data.get(i). All fields are public and there are
 * no methods. Each record has text details, an int status, two category items of one shared type
 * and a list of album items.
 */
package com.valmeza.entity;

import java.util.List;

/**
 * Description: 新房的Name
 */

public class NewHouseOnlyEntity {

    public int error;
    public int code;
    /**
     * Null until assigned, and its inner list may also be null, so check both levels before
     * indexing.
     */
    public DataBeans data;
    public String page;

    public static class DataBean {
        public String id;
        public String name;
        public String address;
        public String url;
        public String area;
        public String cateCircle;
        public String dj;
        /**
         * cateCircleParentItem and cateCircleItem share the CateCircleItemBean type, so both
         * expose the same fields.
         */
        public CateCircleItemBean cateCircleParentItem;
        public CateCircleItemBean cateCircleItem;
        public int cateStatus;
        public List<AlbumnumItemsBean> albumnumItems;

        public static class AlbumnumItemsBean {

            public boolean issystem;
            public int sort;
            public int uid;
            public int updateTime;
            public int createTime;
            public boolean isDelete;
            public String attributes;
            public int id;
            public int aid;
            public String identifier;
            public String models;
            public String name;
            public int cateAlbum;
            public String catePushs;
            public boolean checked;
            public String thumb;
        }

        public static class CateCircleItemBean {

            public boolean issystem;
            public int sort;
            public int updateTime;
            public int createTime;
            public boolean isDelete;
            public String attributes;
            public int id;
            public String identifier;
            public String name;
            public int oid;
            public boolean checked;
            public int area;
            public int pid;
        }
    }

    public static class DataBeans {

        public List<DataBean> data;
    }
}
