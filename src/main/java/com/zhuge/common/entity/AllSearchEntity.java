/*
 * Models search-suggestion results. The nested DataBean holds a list of ListBean rows, each a
 * matched keyword with house type, filter strings, area names, counts, prices, aliases, tags and a
 * location. Besides these fields, a row carries values set through setters: allSearch, status, a
 * linked hot-search bean, and housetype, which getShowContent joins to the keyword.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

public class AllSearchEntity implements Serializable {
    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            /**
             * house_type and housetype are independent fields. getShowContent needs both to be
             * non-empty before it adds a suffix, and the suffix it prints is housetype.
             */
            private String house_type;
            private String fitler;
            private String keyword;
            private String other_id;
            private String pid;
            private String cityarea_name;
            private String type_name;
            private String cms_filter;
            private String cityarea2_name;
            private String housetype;
            private String house_count;
            /**
             * Primitive fields, so a new row starts with allSearch false and status 0.
             */
            private boolean allSearch;
            private int status;
            /**
             * Links a hot-search entry to this row. Serializing the row serializes this value too,
             * so AllSearchHotEntity's nested types must stay Serializable.
             */
            private AllSearchHotEntity.DataBean.ListBean bean;
            private String complex_price;
            private String property_list;
            /**
             * alias_name and tag_arr are returned as stored, not copied, and stay null when unset.
             */
            private List<String> alias_name;
            private String sell_price;
            private String borough_count;
            private List<String> tag_arr;
            /**
             * lat and lon inside are primitive doubles, so a location object never filled reads
             * 0.0, 0.0, whereas a missing location is null.
             */
            private DataBean.ListBean.LocationBean location;

            public String getHouse_type() {
                return house_type;
            }

            public void setHouse_type(String house_type) {
                this.house_type = house_type;
            }

            public String getFitler() {
                return fitler;
            }

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public String getOther_id() {
                return other_id;
            }

            public String getPid() {
                return pid;
            }

            public String getCityarea_name() {
                return cityarea_name;
            }

            public String getType_name() {
                return type_name;
            }

            public String getCms_filter() {
                return cms_filter;
            }

            public String getCityarea2_name() {
                return cityarea2_name;
            }

            public String getHousetype() {
                return housetype;
            }

            public void setHousetype(String housetype) {
                this.housetype = housetype;
            }

            public String getHouse_count() {
                return house_count;
            }

            public void setHouse_count(String house_count) {
                this.house_count = house_count;
            }

            /**
             * The entry's text as the search history shows it, and what tells entries apart: the keyword alone where
             * the row shows it alone (no house_type: a searched word, a hot word, a result row of a search), else the
             * keyword with its house type where there is one (国贸天阶-新房).
             */
            public String getShowContent() {
                // Both house_type and housetype must be non-empty for the suffix. With keyword 望京,
                // house_type "2" and housetype 二手房, the result is 望京-二手房. If either is null or "",
                // the result is just 望京, or null when keyword is null. With both set and a null
                // keyword, concatenation gives "null-二手房".
                if (house_type == null || house_type.isEmpty() || housetype == null || housetype.isEmpty()) {
                    return keyword;
                }
                return keyword + "-" + housetype;
            }

            public boolean isAllSearch() {
                return allSearch;
            }

            public void setAllSearch(boolean allSearch) {
                this.allSearch = allSearch;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public AllSearchHotEntity.DataBean.ListBean getBean() {
                return bean;
            }

            public void setBean(AllSearchHotEntity.DataBean.ListBean bean) {
                this.bean = bean;
            }

            public String getComplex_price() {
                return complex_price;
            }

            public String getProperty_list() {
                return property_list;
            }

            public List<String> getAlias_name() {
                return alias_name;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getBorough_count() {
                return borough_count;
            }

            public List<String> getTag_arr() {
                return tag_arr;
            }

            public DataBean.ListBean.LocationBean getLocation() {
                return location;
            }

            public static class LocationBean implements Serializable {
                private double lat;
                private double lon;

                public double getLat() {
                    return lat;
                }

                public double getLon() {
                    return lon;
                }
            }

            public static class Tag_arrBean implements Serializable {
            }
        }
    }
}
