/*
 * Holds filter options: a BaseEntity response whose data carries three option groups, more, room
 * and price. room and price are flat lists of Pms values. Each MoreFilterBean in more has its own
 * MoreFileterItem list and can nest further MoreFilterBean values through data_ext and
 * apartment_type. Pms and MoreFileterItem each carry a mutable isChecked flag that starts false,
 * so the same objects hold both an option's values and a selection state that callers change with
 * setChecked.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

/**新房筛选*/
public class FilterEntity extends BaseEntity {


    private FilterDataBean data;

    public FilterDataBean getData() {
        return data;
    }

    public void setData(FilterDataBean data) {
        this.data = data;
    }

    /**
     * Any of the three lists may be null when unset; the getters return the stored lists
     * themselves, so changes made through them, such as toggling isChecked, stay in this bean.
     */
    public static class FilterDataBean {
        private List<MoreFilterBean> more;
        private List<Pms> room;
        private List<Pms> price;

        public List<MoreFilterBean> getMore() {
            return more;
        }

        public void setMore(List<MoreFilterBean> more) {
            this.more = more;
        }

        public List<Pms> getRoom() {
            return room;
        }

        public void setRoom(List<Pms> room) {
            this.room = room;
        }

        public List<Pms> getPrice() {
            return price;
        }

        public void setPrice(List<Pms> price) {
            this.price = price;
        }

        /**
         * String concatenation calls each list's toString, which calls each element's; a null list
         * prints as "null", so empty more with unset room and price gives FilterDataBean{more=[],
         * room=null, price=null}.
         */
        @Override
        public String toString() {
            return "FilterDataBean{" +
                    "more=" + more +
                    ", room=" + room +
                    ", price=" + price +
                    '}';
        }

        /**
         * Unlike MoreFilterBean and MoreFileterItem, this class does not implement Serializable.
         */
        public static class Pms {

            /**
             * pms : 1
             * title : 一居
             */

            private String pms;
            private String title;
            private String is_checkbox;
            /**
             * Defaults to false and is absent from toString, so it exists only in memory on this
             * object.
             */
            private boolean isChecked;

            public String getIs_checkbox() {
                return is_checkbox;
            }

            public void setIs_checkbox(String is_checkbox) {
                this.is_checkbox = is_checkbox;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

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

            /**
             * Prints only pms and title; the sample values in the field note give Pms{pms='1',
             * title='一居'}. is_checkbox and isChecked are left out, so two Pms with different check
             * states print alike.
             */
            @Override
            public String toString() {
                return "Pms{" +
                        "pms='" + pms + '\'' +
                        ", title='" + title + '\'' +
                        '}';
            }
        }

        /**
         * Recursive: data_ext is a list of MoreFilterBean and apartment_type is a single
         * MoreFilterBean, so a tree of any depth can be held; code that walks it must stop at null
         * children and empty lists.
         */
        public static class MoreFilterBean implements Serializable {

            /**
             * name : 楼盘物业
             * key : property
             * data : [{"value":"全部","key":"0"},{"value":"住宅","key":"1"}]
             * is_checkbox : no_item
             */


            private String name;
            private String key;
            private String is_checkbox;
            private List<MoreFileterItem> data;

            private List<MoreFilterBean> data_ext;

            public List<MoreFilterBean> getData_ext() {
                return data_ext;
            }

            public void setData_ext(List<MoreFilterBean> data_ext) {
                this.data_ext = data_ext;
            }

            private  MoreFilterBean apartment_type ;

            public  MoreFilterBean getApartment_type() {
                return apartment_type;
            }

            public void setApartment_type( MoreFilterBean apartment_type) {
                this.apartment_type = apartment_type;
            }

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

            /**
             * Prints name, key, is_checkbox and the item list but not data_ext or apartment_type,
             * so printing never goes into nested beans.
             */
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
             * One selectable value in a filter group. Serialization covers value, value_ext,
             * key_ext, type, key and the isChecked state.
             */
            public static class MoreFileterItem implements Serializable {
                private String value;
                /**装修状态*/
                private String value_ext;
                private String key_ext;

                public String getValue_ext() {
                    return value_ext;
                }

                public void setValue_ext(String value_ext) {
                    this.value_ext = value_ext;
                }

                public String getKey_ext() {
                    return key_ext;
                }

                public void setKey_ext(String key_ext) {
                    this.key_ext = key_ext;
                }



                public String getType() {
                    return type;
                }

                /**
                 * The only constructor, so the compiler supplies no no-arg one and every instance
                 * must be built with value, key and type; value_ext and key_ext start null and
                 * isChecked starts false.
                 */
                public  MoreFileterItem(String value , String key , String type) {
                    this.value =value;
                    this.key = key;
                    this.type = type ;
                }
                private String type ;

                private String key;
                private boolean isChecked;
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

                /**
                 * Leaves type, value_ext and key_ext out, so items that differ only in those print
                 * the same.
                 */
                @Override
                public String toString() {
                    return "MoreFileterItem{" +
                            "isChecked=" + isChecked +
                            ", value='" + value + '\'' +
                            ", key='" + key + '\'' +
                            '}';
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
