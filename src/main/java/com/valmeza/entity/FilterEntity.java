/*
 * Holds filter options on top of the inherited BaseEntity envelope. FilterDataBean groups a more
 * list of MoreFilterBean sections with room and price lists of Pms pairs. Each MoreFilterBean owns
 * a list of MoreFileterItem entries, whose isChecked flag is the only selection state that changes
 * after loading. The toString overrides chain through the lists, so printing a FilterDataBean
 * prints every nested entry.
 */
package com.valmeza.entity;

import java.io.Serializable;
import java.util.List;

public class FilterEntity extends BaseEntity {

    private FilterDataBean data;

    public FilterDataBean getData() {
        return data;
    }

    public void setData(FilterDataBean data) {
        this.data = data;
    }

    /**
     * Not Serializable itself, unlike MoreFilterBean and MoreFileterItem, so its more entries can
     * go through Java serialization one by one but the whole FilterDataBean cannot.
     */
    public static class FilterDataBean {
        @Override
        public String toString() {
            // List fields print through List.toString, which calls each element's toString, and a
            // null list prints as null; for example, room holding one Pms with pms "a" and title
            // "b" prints room=[Pms{pms='a', title='b'}].
            return "FilterDataBean{" +
                    "more=" + more +
                    ", room=" + room +
                    ", price=" + price +
                    '}';
        }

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
         * Plain two-string pair used for both the room and price lists; neither value is checked
         * or trimmed.
         */
        public static class Pms {
            @Override
            public String toString() {
                return "Pms{" +
                        "pms='" + pms + '\'' +
                        ", title='" + title + '\'' +
                        '}';
            }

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
        }

        /**
         * Serializable, so Java serialization writes name, key, is_checkbox and the data list with
         * every MoreFileterItem; this succeeds only if the List instance itself is serializable,
         * as an ArrayList is.
         */
        public static class MoreFilterBean implements Serializable {
            @Override
            public String toString() {
                return "MoreFilterBean{" +
                        "name='" + name + '\'' +
                        ", key='" + key + '\'' +
                        ", is_checkbox='" + is_checkbox + '\'' +
                        ", data=" + data +
                        '}';
            }

            private String name;
            private String key;
            /**
             * is_checkbox is kept as a String, so any test on it is a text comparison; nothing
             * here maps it to a boolean.
             */
            private String is_checkbox;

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

            public static class MoreFileterItem implements Serializable {
                /**
                 * Defaults to false; setChecked writes it and isChecked reads it, following the
                 * boolean bean naming pattern.
                 */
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
