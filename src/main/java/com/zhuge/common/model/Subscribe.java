/*
 * Serializable data holders for one subscription entry. The outer class has no state of its own
 * and only groups DataBean, which holds the entry's fields together with two lists of FilterAnBean
 * items. Every member is exposed through a getter only, so nothing in this code changes an object
 * once it is filled. Each nested type is Serializable as well, so a whole DataBean can go through
 * Java serialization with its lists intact.
 */
package com.zhuge.common.model;

import java.io.Serializable;
import java.util.List;

public class Subscribe implements Serializable {
    public static class DataBean implements Serializable {
        /**
         * Two separate lists of the same item type. Either one is null if it was never filled, and
         * the getter returns the stored list itself, so a caller's edits to it show up in this
         * object.
         */
        private List<DataBean.FilterAnBean> rent_filter_an;
        private List<DataBean.FilterAnBean> filter_an;
        private String house_type;
        private String city;
        private String sub_id;
        private String img;
        private String sub_tag;
        /**
         * Boxed Integer, unlike the int fields around it, so it can be null when no value was set.
         * Unboxing it into an int in that case throws NullPointerException.
         */
        private Integer ispush;
        /**
         * Like is_subscribe and news_num, this is a primitive int and reads as 0 when no value was
         * set.
         */
        private int type;
        private String sub_name;
        private String description;
        private int is_subscribe;
        private int news_num;

        public List<DataBean.FilterAnBean> getRent_filter_an() {
            return rent_filter_an;
        }

        public List<DataBean.FilterAnBean> getFilter_an() {
            return filter_an;
        }

        public String getHouse_type() {
            return house_type;
        }

        public String getCity() {
            return city;
        }

        public String getSub_id() {
            return sub_id;
        }

        public String getImg() {
            return img;
        }

        public String getSub_tag() {
            return sub_tag;
        }

        public Integer getIspush() {
            return ispush;
        }

        public int getType() {
            return type;
        }

        public String getSub_name() {
            return sub_name;
        }

        public String getDescription() {
            return description;
        }

        public int getIs_subscribe() {
            return is_subscribe;
        }

        public int getNews_num() {
            return news_num;
        }

        /**
         * One filter entry made of five strings. Any of them may be null, since nothing here
         * checks them.
         */
        public static class FilterAnBean implements Serializable {
            private String key;
            private String name;
            private String content;
            private String parentName;
            private String pid;

            public String getKey() {
                return key;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getParentName() {
                return parentName;
            }

            public String getPid() {
                return pid;
            }
        }
    }
}
