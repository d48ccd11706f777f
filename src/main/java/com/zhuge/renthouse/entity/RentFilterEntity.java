/*
 * Models the filter options returned for rental listings: BaseEntity fields plus a data object
 * holding more, room and price lists. Room and price use the Pms type from FilterEntity, not the
 * Pms nested here, while the more options form a tree of MoreFilterBean nodes whose leaves are
 * selectable items with a mutable checked flag. DataExtBean and its own item type repeat the shape
 * of the more filters without the nested or ext fields.
 */
package com.zhuge.renthouse.entity;

import com.zhuge.common.entity.BaseEntity;
import com.zhuge.common.entity.FilterEntity;

import java.io.Serializable;
import java.util.List;

/**
 * filter 数据源
 */
public class RentFilterEntity extends BaseEntity{

    /**
     * Null until set, and getData returns null in that state.
     */
    private FilterDataBean data;

    public FilterDataBean getData() {
        return data;
    }

    public void setData(FilterDataBean data) {
        this.data = data;
    }

    public static class FilterDataBean {

        private List<MoreFilterBean> more;
        /**
         * Typed as FilterEntity.FilterDataBean.Pms from the common entity package, so the Pms
         * declared below inside this class is not what these lists hold.
         */
        private List<FilterEntity.FilterDataBean.Pms> room;
        private List<FilterEntity.FilterDataBean.Pms> price;

        public List<MoreFilterBean> getMore() {
            return more;
        }

        public void setMore(List<MoreFilterBean> more) {
            this.more = more;
        }

        public List<FilterEntity.FilterDataBean.Pms> getRoom() {
            return room;
        }

        public void setRoom(List<FilterEntity.FilterDataBean.Pms> room) {
            this.room = room;
        }

        public List<FilterEntity.FilterDataBean.Pms> getPrice() {
            return price;
        }

        public void setPrice(List<FilterEntity.FilterDataBean.Pms> price) {
            this.price = price;
        }

        @Override
        public String toString() {
            // Each list is printed through its own toString; MoreFilterBean defines none, so more
            // entries appear as class name and hash.
            return "FilterDataBean{" +
                    "more=" + more +
                    ", room=" + room +
                    ", price=" + price +
                    '}';
        }

        /**
         * A pair of a parameter string and a display title.
         */
        public static class Pms {

            private String pms;
            private String title;

            public String getPms() {
                return pms;
            }

            public void setPms(String pms) {
                this.pms = pms;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @Override
            public String toString() {
                // Null fields print as 'null' inside the quotes, since string concatenation
                // renders null that way.
                return "Pms{" +
                        "pms='" + pms + '\'' +
                        ", title='" + title + '\'' +
                        '}';
            }
        }

        /**
         * One filter group: a key and name, an is_checkbox flag as a string, its items in data,
         * and further groups in data_ext and apartment_type, which makes the type recursive.
         * Because it is Serializable, a whole group tree can go through Java serialization when
         * its list implementations are serializable too.
         */
        public static class MoreFilterBean implements Serializable {

            /**
             * A nested group of the same type, so a group can hold a sub-group; it is null when
             * absent.
             */
            private MoreFilterBean apartment_type;


            private List<MoreFileterItem> data;
            private List<MoreFilterBean> data_ext;
            private String key;
            private String name;
            /**
             * Kept as the raw string from the data; nothing here turns it into a boolean.
             */
            private String is_checkbox;

            public MoreFilterBean getApartment_type() {
                return apartment_type;
            }

            public void setApartment_type(MoreFilterBean apartment_type) {
                this.apartment_type = apartment_type;
            }

            public List<MoreFilterBean> getData_ext() {
                return data_ext;
            }

            public void setData_ext(List<MoreFilterBean> data_ext) {
                this.data_ext = data_ext;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Elements are MoreFilterBean.MoreFileterItem, the Serializable item with ext fields,
             * not the DataExtBean item of the same simple name.
             */
            public List<MoreFileterItem> getData() {
                return data;
            }

            public void setData(List<MoreFileterItem> data) {
                this.data = data;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getIs_checkbox() {
                return is_checkbox;
            }

            public void setIs_checkbox(String is_checkbox) {
                this.is_checkbox = is_checkbox;
            }

            public static class MoreFileterItem implements Serializable {

                /**
                 * Selection state held on the item itself; it starts false and changes only
                 * through setChecked.
                 */
                private boolean isChecked;
                private String value;
                private String key;


                /**
                 * An optional second key and value pair carried beside key and value; null when
                 * not set.
                 */
                private String key_ext;
                private String value_ext;

                public String getKey_ext() {
                    return key_ext;
                }

                public void setKey_ext(String key_ext) {
                    this.key_ext = key_ext;
                }

                public String getValue_ext() {
                    return value_ext;
                }

                public void setValue_ext(String value_ext) {
                    this.value_ext = value_ext;
                }

                public boolean isChecked() {
                    return isChecked;
                }

                /**
                 * JavaBean naming gives this pair, isChecked and setChecked, the property name
                 * checked.
                 */
                public void setChecked(boolean checked) {
                    isChecked = checked;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

            }
        }
        /**
         * Group holder with name, key, is_checkbox and items, but without apartment_type, data_ext
         * or the ext item fields, and not Serializable itself.
         */
        public static class DataExtBean implements Serializable {
            private String name;
            private String key;
            private String is_checkbox;
            /**
             * Inside DataExtBean the simple name MoreFileterItem resolves to
             * DataExtBean.MoreFileterItem, so these items carry no ext fields.
             */
            private List<MoreFileterItem> data;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<MoreFileterItem> getData() {
                return data;
            }

            public void setData(List<MoreFileterItem> data) {
                this.data = data;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getIs_checkbox() {
                return is_checkbox;
            }

            public void setIs_checkbox(String is_checkbox) {
                this.is_checkbox = is_checkbox;
            }

            @Override
            public String toString() {
                return "MoreFilterBean{" +
                        "name='" + name + '\'' +
                        ", key='" + key + '\'' +
                        ", is_checkbox='" + is_checkbox + '\'' +
                        ", data=" + data +
                        '}';
            }

            /**
             * Item with a key, a value and a checked flag; unlike the item in MoreFilterBean it is
             * not Serializable.
             */
            public static class MoreFileterItem {

                private boolean isChecked;
                private String value;
                private String key;

                public boolean isChecked() {
                    return isChecked;
                }

                public void setChecked(boolean checked) {
                    isChecked = checked;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                @Override
                public String toString() {
                    return "MoreFileterItem{" +
                            "isChecked=" + isChecked +
                            ", value='" + value + '\'' +
                            ", key='" + key + '\'' +
                            '}';
                }
            }
        }
    }
}
