/*
 * Serializable model whose only content is the nested DataBean, which describes one new-house
 * item. The outer class has no fields of its own, so it acts only as a namespace for DataBean and
 * StatusBean.
 */
package com.zhuge.secondhouse.entitys;

import java.io.Serializable;
import java.util.List;

public class InterestNewHouseBean implements Serializable {
    /**
     * One item: thumbnail, name, area name, kpdate, a list of string tags, a status badge, price
     * and id, plus an int is_ad flag. There are no setters, so values arrive by field filling, and
     * an unfilled is_ad reads as 0.
     */
    public static class DataBean implements Serializable {
        private String thumb;
        private int is_ad;
        private String name;
        private String area_name;
        private String kpdate;
        private List<String> tags;
        private DataBean.StatusBean cate_status;
        private String price;
        private String id;

        public String getThumb() {
            return thumb;
        }

        public int getIs_ad() {
            return is_ad;
        }

        public String getName() {
            return name;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getKpdate() {
            return kpdate;
        }

        public List<String> getTags() {
            return tags;
        }

        public DataBean.StatusBean getCate_status() {
            return cate_status;
        }

        public String getPrice() {
            return price;
        }

        public String getId() {
            return id;
        }

        /**
         * Status badge with a label and a background color string.
         */
        public static class StatusBean implements Serializable {
            private String name;
            private String bgColor;

            public String getName() {
                return name;
            }

            public String getBgColor() {
                return bgColor;
            }
        }
    }
}
