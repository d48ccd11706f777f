/*
 * Holds a title and one nested ListBean. The ListBean's String fields carry price and count text,
 * and its two lists carry SearchType items. A further nested FilterBean wraps a TagBean of two
 * strings. Every member is a field with a plain getter and setter, so data enters only through the
 * setters and leaves unchanged through the getters. The outer class and ListBean implement
 * Serializable; FilterBean and TagBean do not.
 */
package com.zhuge.common.entity.home;

import com.zhuge.common.model.SearchType;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeZhugeEntity implements Serializable{
    private String title;
    /**
     * This is one ListBean object, not a collection. It stays null until setList is called, so
     * getList().getHouse_rise_count() throws NullPointerException before then.
     */
    private ListBean list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Counts and prices are kept as Strings, so any arithmetic needs parsing first. For example,
     * Integer.parseInt("12") gives 12, while null or "" throws NumberFormatException.
     */
    public static class ListBean implements Serializable {
        private String sell_city_price_average;
        private String sell_city_price_percentage;
        private String sell_city_price_title;
        private String sell_city_price_description;
        private String house_rise_count;
        private String house_rise_title;
        private String house_drop_count;
        private String house_drop_title;
        /**
         * Both filter lists hold SearchType items. Their getters return the stored list itself, so
         * edits a caller makes change this bean.
         */
        private ArrayList<SearchType> filter_house_drop;
        private ArrayList<SearchType> filter_house_rise;

        public ArrayList<SearchType> getFilter_house_drop() {
            return filter_house_drop;
        }

        public void setFilter_house_drop(ArrayList<SearchType> filter_house_drop) {
            this.filter_house_drop = filter_house_drop;
        }

        public ArrayList<SearchType> getFilter_house_rise() {
            return filter_house_rise;
        }

        public void setFilter_house_rise(ArrayList<SearchType> filter_house_rise) {
            this.filter_house_rise = filter_house_rise;
        }

        public String getSell_city_price_average() {
            return sell_city_price_average;
        }

        public void setSell_city_price_average(String sell_city_price_average) {
            this.sell_city_price_average = sell_city_price_average;
        }

        public String getSell_city_price_percentage() {
            return sell_city_price_percentage;
        }

        public void setSell_city_price_percentage(String sell_city_price_percentage) {
            this.sell_city_price_percentage = sell_city_price_percentage;
        }

        public String getSell_city_price_title() {
            return sell_city_price_title;
        }

        public void setSell_city_price_title(String sell_city_price_title) {
            this.sell_city_price_title = sell_city_price_title;
        }

        public String getSell_city_price_description() {
            return sell_city_price_description;
        }

        public void setSell_city_price_description(String sell_city_price_description) {
            this.sell_city_price_description = sell_city_price_description;
        }

        public String getHouse_rise_count() {
            return house_rise_count;
        }

        public void setHouse_rise_count(String house_rise_count) {
            this.house_rise_count = house_rise_count;
        }

        public String getHouse_rise_title() {
            return house_rise_title;
        }

        public void setHouse_rise_title(String house_rise_title) {
            this.house_rise_title = house_rise_title;
        }

        public String getHouse_drop_count() {
            return house_drop_count;
        }

        public void setHouse_drop_count(String house_drop_count) {
            this.house_drop_count = house_drop_count;
        }

        public String getHouse_drop_title() {
            return house_drop_title;
        }

        public void setHouse_drop_title(String house_drop_title) {
            this.house_drop_title = house_drop_title;
        }


        /**
         * Nested inside ListBean, so its full name is HomeZhugeEntity.ListBean.FilterBean. It does
         * not implement Serializable, so Java serialization of any object graph that reaches it
         * throws NotSerializableException.
         */
        public static class FilterBean {

            private TagBean tag;

            public TagBean getTag() {
                return tag;
            }

            public void setTag(TagBean tag) {
                this.tag = tag;
            }

            /**
             * Holds two independent strings, name and content. Like FilterBean it is static, so it
             * can be created without an enclosing instance.
             */
            public static class TagBean {

                private String name;
                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
        }
    }
