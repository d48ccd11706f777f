/*
 * Models one house listing response. The top level carries code, error, message and a DataBean,
 * and DataBean holds the listing's title, layout, area, prices, location ids and names, contact
 * details and v_ fields. Only borough_sell_finish_list is typed with a nested class. house_thumb,
 * tag_list, abnormal, children, house_thumb_attr and borough_houseprcie are declared as Object, so
 * their shape depends on whatever was stored. The top level and DataBean have getters only, so
 * every value reads null or 0 until it is written from outside the class.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class HouseSourceInfoEntity implements Serializable {
    private DataBean data;
    /**
     * code and error are separate ints that both read 0 when unset; the class does not relate one
     * to the other.
     */
    private int code;
    private int error;
    /**
     * Returned as stored, and null when unset.
     */
    private String message;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Serializing DataBean writes every field, including any object held in the Object-typed
     * fields. It throws NotSerializableException if such an object does not implement
     * Serializable.
     */
    public static class DataBean implements Serializable {
        private String house_title;
        /**
         * house_room and house_hall are ints here, while BoroughSellFinishListBean keeps fields of
         * the same names as Strings. Values cannot be copied between the two without converting
         * them.
         */
        private int house_room;
        private int house_hall;
        /**
         * Area and every price field are Strings, and this class does no arithmetic on them. A
         * caller computing with them must parse them first; for example, "89.5" parsed with
         * Double.parseDouble gives 89.5.
         */
        private String house_totalarea;
        private String pay_type;
        /**
         * Declared as Object, so the getter returns whatever runtime type was stored; callers must
         * test it with instanceof before casting.
         */
        private Object house_thumb;
        private String min_price;
        /**
         * Each location level comes as a name and an id, both Strings, and the class does not
         * check that the two belong together.
         */
        private String cityarea2_name;
        private String cityarea2_id;
        private String cityarea_name;
        private String cityarea_id;
        private String id;
        private String borough_id;
        private String borough_name;
        private String house_toilet;
        private String house_kitchen;
        private String house_toward;
        private String house_fitment;
        private String house_floor;
        private String rent_type;
        private String house_price;
        /**
         * Object-typed like house_thumb, so its runtime type is whatever was stored, and it may be
         * null.
         */
        private Object tag_list;
        private String updated;
        private String recommend_count;
        private String created;
        /**
         * Object-typed; callers must check its runtime type before use.
         */
        private Object abnormal;
        private String tel_num;
        /**
         * children is Object rather than a list of ChildrenBean, so a caller expecting
         * ChildrenBean records must check the stored type before casting.
         */
        private Object children;
        /**
         * The v_ fields and the house_v_ fields are all plain Strings, returned unchanged by their
         * getters.
         */
        private String v_borough;
        private String v_number;
        private String v_totalarea;
        private String v_time;
        private String house_v_qr;
        private String house_v_address;
        private String house_v_url;
        private String beehooinfo_cnt;
        /**
         * Payment figures are kept as text, so they stay exactly as written and must be parsed
         * before any arithmetic.
         */
        private String downpayment_price;
        private String monthly_supply;
        private String house_topfloor;
        private String house_guided_price;
        private String house_total_price;
        private String price_replace;
        private String borough_ctype;
        private String unit_price;
        private String source_type;
        private Object house_thumb_attr;
        /**
         * Object-typed, not BoroughHouseprcieBean, so callers must check its runtime type before
         * casting.
         */
        private Object borough_houseprcie;
        /**
         * The only field here whose declared type is a nested class. Serializing DataBean
         * serializes this BoroughSellFinishListBean too, and a null here is written as null.
         */
        private DataBean.BoroughSellFinishListBean borough_sell_finish_list;

        public String getHouse_title() {
            return house_title;
        }

        public int getHouse_room() {
            return house_room;
        }

        public int getHouse_hall() {
            return house_hall;
        }

        public String getHouse_totalarea() {
            return house_totalarea;
        }

        public String getPay_type() {
            return pay_type;
        }

        public Object getHouse_thumb() {
            return house_thumb;
        }

        public String getMin_price() {
            return min_price;
        }

        public String getCityarea2_name() {
            return cityarea2_name;
        }

        public String getCityarea2_id() {
            return cityarea2_id;
        }

        public String getCityarea_name() {
            return cityarea_name;
        }

        public String getCityarea_id() {
            return cityarea_id;
        }

        public String getId() {
            return id;
        }

        public String getBorough_id() {
            return borough_id;
        }

        public String getBorough_name() {
            return borough_name;
        }

        public String getHouse_toilet() {
            return house_toilet;
        }

        public String getHouse_kitchen() {
            return house_kitchen;
        }

        public String getHouse_toward() {
            return house_toward;
        }

        public String getHouse_fitment() {
            return house_fitment;
        }

        public String getHouse_floor() {
            return house_floor;
        }

        public String getRent_type() {
            return rent_type;
        }

        public String getHouse_price() {
            return house_price;
        }

        public Object getTag_list() {
            return tag_list;
        }

        public String getUpdated() {
            return updated;
        }

        public String getRecommend_count() {
            return recommend_count;
        }

        public String getCreated() {
            return created;
        }

        public Object getAbnormal() {
            return abnormal;
        }

        public String getTel_num() {
            return tel_num;
        }

        public Object getChildren() {
            return children;
        }

        public String getV_borough() {
            return v_borough;
        }

        public String getV_number() {
            return v_number;
        }

        public String getV_totalarea() {
            return v_totalarea;
        }

        public String getV_time() {
            return v_time;
        }

        public String getHouse_v_qr() {
            return house_v_qr;
        }

        public String getHouse_v_address() {
            return house_v_address;
        }

        public String getHouse_v_url() {
            return house_v_url;
        }

        public String getBeehooinfo_cnt() {
            return beehooinfo_cnt;
        }

        public String getDownpayment_price() {
            return downpayment_price;
        }

        public String getMonthly_supply() {
            return monthly_supply;
        }

        public String getHouse_topfloor() {
            return house_topfloor;
        }

        public String getHouse_guided_price() {
            return house_guided_price;
        }

        public String getHouse_total_price() {
            return house_total_price;
        }

        public String getPrice_replace() {
            return price_replace;
        }

        public String getBorough_ctype() {
            return borough_ctype;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getSource_type() {
            return source_type;
        }

        public Object getHouse_thumb_attr() {
            return house_thumb_attr;
        }

        public Object getBorough_houseprcie() {
            return borough_houseprcie;
        }

        public DataBean.BoroughSellFinishListBean getBorough_sell_finish_list() {
            return borough_sell_finish_list;
        }

        /**
         * Five of the eight fields have setters. source, owner_phone and service_phone have
         * getters only, so they stay null unless written from outside the class.
         */
        public static class BrokerSourceListBean implements Serializable {
            private String owner_name;
            private String source_name;
            private String source;
            private String source_type;
            private String broker_id;
            private String source_logo;
            private String owner_phone;
            private String service_phone;

            public String getOwner_name() {
                return owner_name;
            }

            public void setOwner_name(String owner_name) {
                this.owner_name = owner_name;
            }

            public String getSource_name() {
                return source_name;
            }

            public void setSource_name(String source_name) {
                this.source_name = source_name;
            }

            public String getSource() {
                return source;
            }

            public String getSource_type() {
                return source_type;
            }

            public void setSource_type(String source_type) {
                this.source_type = source_type;
            }

            public String getBroker_id() {
                return broker_id;
            }

            public void setBroker_id(String broker_id) {
                this.broker_id = broker_id;
            }

            public String getSource_logo() {
                return source_logo;
            }

            public void setSource_logo(String source_logo) {
                this.source_logo = source_logo;
            }

            public String getOwner_phone() {
                return owner_phone;
            }

            public String getService_phone() {
                return service_phone;
            }
        }

        /**
         * Declares no fields of its own; it only encloses PriceArrDataBean, which holds a single
         * desc string.
         */
        public static class PriceArrBean implements Serializable {
            public static class PriceArrDataBean implements Serializable {
                private String desc;

                public String getDesc() {
                    return desc;
                }
            }
        }

        /**
         * img and type can be set, but url has only a getter. type is an int and reads 0 when
         * unset.
         */
        public static class HouseThumbAttrBean implements Serializable {
            private String img;
            private int type;
            private String url;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Read-only record of one source entry. Every field is a String except totalprice, which
         * is an int and reads 0 when unset.
         */
        public static class ChildrenBean implements Serializable {
            private String source_logo;
            private String source_name;
            private String owner_name;
            private String house_desc;
            private String created;
            private String receive_status;
            private String renzheng;
            private String house_source_desc;
            private String source_url;
            private String broker_id;
            private String source_type;
            /**
             * An int, unlike the String price fields of DataBean, so it cannot hold a value above
             * 2147483647 (Integer.MAX_VALUE).
             */
            private int totalprice;

            public String getSource_logo() {
                return source_logo;
            }

            public String getSource_name() {
                return source_name;
            }

            public String getOwner_name() {
                return owner_name;
            }

            public String getHouse_desc() {
                return house_desc;
            }

            public String getCreated() {
                return created;
            }

            public String getReceive_status() {
                return receive_status;
            }

            public String getRenzheng() {
                return renzheng;
            }

            public String getHouse_source_desc() {
                return house_source_desc;
            }

            public String getSource_url() {
                return source_url;
            }

            public String getBroker_id() {
                return broker_id;
            }

            public String getSource_type() {
                return source_type;
            }

            public int getTotalprice() {
                return totalprice;
            }
        }

        /**
         * All nine fields, counts and prices included, are Strings. Sorting them as text puts
         * "100" before "99", so they must be parsed before any numeric comparison.
         */
        public static class BoroughSellFinishListBean implements Serializable {
            private String finish_num;
            private String house_area;
            private String finish_time;
            private String company_name;
            private String data_from;
            private String house_room;
            private String house_hall;
            private String finish_price;
            private String finish_unit_price;

            public String getFinish_num() {
                return finish_num;
            }

            public String getHouse_area() {
                return house_area;
            }

            public String getFinish_time() {
                return finish_time;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getData_from() {
                return data_from;
            }

            public String getHouse_room() {
                return house_room;
            }

            public String getHouse_hall() {
                return house_hall;
            }

            public String getFinish_price() {
                return finish_price;
            }

            public String getFinish_unit_price() {
                return finish_unit_price;
            }
        }

        /**
         * Both prices are declared as Object. BaseBean, which pairs an int price with a date
         * string, is not the declared type of either field, so callers must check what is actually
         * stored.
         */
        public static class BoroughHouseprcieBean implements Serializable {
            private Object tagout_price;
            private Object done_price;

            public Object getTagout_price() {
                return tagout_price;
            }

            public Object getDone_price() {
                return done_price;
            }

            /**
             * price is an int and reads 0 when unset; date is text and is not parsed here.
             */
            public static class BaseBean implements Serializable {
                private int price;
                private String date;

                public int getPrice() {
                    return price;
                }

                public String getDate() {
                    return date;
                }
            }
        }
    }
}
