/*
 * Serializable list of SellControlInfo entries. Each entry describes one listing through strings
 * (thumb, name, address, door, jianmian_taonei, video_type, id), a nested PriceBean and a list of
 * TagInfo. Only getters exist, and the object and list getters return the stored references.
 * PriceBean is a static nested class of SellControlInfo, while TagInfo sits directly in the outer
 * class. Both are Serializable, so they serialize along with their parent.
 */
package com.galtavo.newhouse.entity.xiaokong;

import java.io.Serializable;
import java.util.List;

public class SellControlListEntity implements Serializable {
    private List<SellControlInfo> data;

    public List<SellControlInfo> getData() {
        return data;
    }

    public static class SellControlInfo implements Serializable {
        private String thumb;
        private String name;
        private SellControlInfo.PriceBean price;
        private String address;
        private String door;
        private String jianmian_taonei;
        private String video_type;
        private List<TagInfo> tag;
        private String id;

        public String getThumb() {
            return thumb;
        }

        public String getName() {
            return name;
        }

        public SellControlInfo.PriceBean getPrice() {
            return price;
        }

        public String getAddress() {
            return address;
        }

        public String getDoor() {
            return door;
        }

        public String getJianmian_taonei() {
            return jianmian_taonei;
        }

        public String getVideo_type() {
            return video_type;
        }

        public List<TagInfo> getTag() {
            return tag;
        }

        public String getId() {
            return id;
        }

        public static class PriceBean implements Serializable {
            private String unit;
            /**
             * All three price parts are plain strings; none is computed from another, so each must
             * be supplied on its own.
             */
            private String nounit_price;
            private String price;

            public String getUnit() {
                return unit;
            }

            public String getNounit_price() {
                return nounit_price;
            }

            public String getPrice() {
                return price;
            }
        }
    }

    public static class TagInfo implements Serializable {
        private String ename;
        private String title_color;
        private String bg_color;
        private String name;
        /**
         * title_color and titleColor are separate fields with separate getters; a value in one
         * leaves the other untouched.
         */
        private String titleColor;

        public String getEname() {
            return ename;
        }

        public String getTitle_color() {
            return title_color;
        }

        public String getBg_color() {
            return bg_color;
        }

        public String getName() {
            return name;
        }

        public String getTitleColor() {
            return titleColor;
        }
    }
}
