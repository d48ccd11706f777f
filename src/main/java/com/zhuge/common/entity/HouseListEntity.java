/*
 * Holds one house-list response as plain mutable state: an int code and a message beside a
 * DataEntity that gathers listing rows, borough summaries, card records, a HouseFilter, expert
 * entries, a search status and subscription info. Nothing here parses, validates or copies
 * anything: each getter returns the stored reference and each setter replaces it, so a caller that
 * edits a returned list edits this object. Every nested type is static, so each can be built on
 * its own, and every one implements Serializable. Java serialization of the whole graph still
 * needs each non-null object it reaches, including the imported model types, to be serializable as
 * well.
 */
package com.zhuge.common.entity;

import com.zhuge.common.bean.ExpertListBean;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.HouseFilter;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope whose code, message and data are set independently. No method here links
 * their values, so data may be null whatever code holds.
 */
public class HouseListEntity implements Serializable {


    /**
     * A primitive int, so it reads 0 when the setter has never run.
     */
    private int code;

    private String message;

    /**
     * Null until setData is called, so code reading getData must handle null before walking into
     * the payload.
     */
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Payload of the response. Its fields are declared in scattered places between the accessors,
     * which has no effect on behaviour. Every reference field stays null until its own setter
     * runs.
     */
    public static class DataEntity implements Serializable {


        /**
         * Holds BoroughBean rows just as list_bor does. The two lists are separate references, and
         * nothing here copies one into the other or keeps them in step.
         */
        private List<BoroughBean> rent_list_bor;

        /**
         * Subscription details live in their own SubInfo object, and getSubInfo returns null until
         * one is set.
         */
        private SubInfo subInfo;

        public List<BoroughBean> getRent_list_bor() {
            return rent_list_bor;
        }

        public void setRent_list_bor(List<BoroughBean> rent_list_bor) {
            this.rent_list_bor = rent_list_bor;
        }


        /**
         * card_data and card_data_jjr are independent fields, so setting one leaves the other
         * untouched and both may be present at once.
         */
        private CardDataBean card_data;
        private CardDataJjr card_data_jjr;

        /**
         * Kept as a String, so whatever text the setter receives is stored without parsing or
         * checking.
         */
        private String searchStatus;

        private List<BoroughBean> list_bor;

        private HouseFilter housefilter;

        public CardDataBean getCard_data() {
            return card_data;
        }

        public void setCard_data(CardDataBean card_data) {
            this.card_data = card_data;
        }

        public CardDataJjr getCard_data_jjr() {
            return card_data_jjr;
        }

        public void setCard_data_jjr(CardDataJjr card_data_jjr) {
            this.card_data_jjr = card_data_jjr;
        }

        public String getSearchStatus() {
            return searchStatus;
        }

        public void setSearchStatus(String searchStatus) {
            this.searchStatus = searchStatus;
        }

        public List<BoroughBean> getList_bor() {
            return list_bor;
        }

        public void setList_bor(List<BoroughBean> list_bor) {
            this.list_bor = list_bor;
        }


        /**
         * Main row list, typed with the model class Hourse. getList hands back this same list
         * instance, so changes made through it show up here.
         */
        private List<Hourse> list;


        public HouseFilter getHousefilter() {
            return housefilter;
        }

        public void setHousefilter(HouseFilter housefilter) {
            this.housefilter = housefilter;
        }

        /**
         * A String with no parsing or range check here, even if it holds an index.
         */
        private String descIndex;

        public String getDescIndex() {
            return descIndex;
        }

        public void setDescIndex(String descIndex) {
            this.descIndex = descIndex;
        }

        public List<Hourse> getList() {
            return list;
        }

        public void setList(List<Hourse> list) {
            this.list = list;
        }

        /**
         * Expert entries kept as a separate list from the house rows; no method here relates the
         * two.
         */
        private List<ExpertListBean> expert_list;

        public List<ExpertListBean> getExpert_list() {
            return expert_list;
        }

        public void setExpert_list(List<ExpertListBean> expert_list) {
            this.expert_list = expert_list;
        }

        public SubInfo getSubInfo() {
            return subInfo;
        }

        public void setSubInfo(SubInfo subInfo) {
            this.subInfo = subInfo;
        }

        /**
         * One card record. type and index are ints that read 0 until set. The other fields point
         * at nested types from other entities, so this class's shape follows theirs.
         * NewHouseEntity.DataBean reuses this class for its own card_data, so a change here
         * affects both responses.
         */
        public static class CardDataBean implements Serializable {
            private int type;
            private int index;

            public Object getBig_img() {
                return big_img;
            }

            public void setBig_img(Object big_img) {
                this.big_img = big_img;
            }

            /**
             * Reuses SearchOtherSeeEntity.DataBean as the tag element type rather than declaring
             * its own.
             */
            private List<SearchOtherSeeEntity.DataBean> card_tag;
            /**
             * Typed as Object, so it holds whatever the setter was given. Callers must check the
             * runtime type before casting.
             */
            private Object big_img;

            private CardBrokerBean card_broker;

            private HomeTopTopicEntity.DataBean card_hot_topic;

            public HomeTopTopicEntity.DataBean getCard_hot_topic() {
                return card_hot_topic;
            }

            public void setCard_hot_topic(HomeTopTopicEntity.DataBean card_hot_topic) {
                this.card_hot_topic = card_hot_topic;
            }

            public List<SearchOtherSeeEntity.DataBean> getCard_tag() {
                return card_tag;
            }

            public void setCard_tag(List<SearchOtherSeeEntity.DataBean> card_tag) {
                this.card_tag = card_tag;
            }

            public CardBrokerBean getCard_broker() {
                return card_broker;
            }

            public void setCard_broker(CardBrokerBean card_broker) {
                this.card_broker = card_broker;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }


            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            /**
             * String concatenation turns null fields into the text null. card_tag and the nested
             * beans print through their own toString, so the output grows with the length of
             * card_tag.
             */
            @Override
            public String toString() {
                return "CardDataBean{" +
                        "type=" + type +
                        ", index=" + index +
                        ", card_tag=" + card_tag +
                        ", big_img=" + big_img +
                        ", card_broker=" + card_broker +
                        ", card_hot_topic=" + card_hot_topic +
                        '}';
            }

            /**
             * Broker and source details for a card. It has thirteen String fields that are all
             * null until set, with no checks or conversions.
             */
            public static class CardBrokerBean implements Serializable {
                private String broker_id;
                private String source_logo;
                /**
                 * Unlike the other fields, it has no getter or setter in this class; toString is
                 * the only code here that reads it.
                 */
                private String small_logo_url;
                private String house_id;
                private String owner_phone;
                private String gov_id;
                private String city;
                /**
                 * Kept as a String here, while PushEntity keeps house_type as an int, so moving a
                 * value between them needs an explicit conversion.
                 */
                private String house_type;
                private String source;
                private String owner_name;
                private String source_name;
                private String house_source_desc;
                private String message_info;

                public String getSource_logo() {
                    return source_logo;
                }

                public void setSource_logo(String source_logo) {
                    this.source_logo = source_logo;
                }

                public String getMessage_info() {
                    return message_info;
                }

                public void setMessage_info(String message_info) {
                    this.message_info = message_info;
                }

                public String getBroker_id() {
                    return broker_id;
                }

                public void setBroker_id(String broker_id) {
                    this.broker_id = broker_id;
                }

                public String getHouse_id() {
                    return house_id;
                }

                public void setHouse_id(String house_id) {
                    this.house_id = house_id;
                }

                public String getOwner_phone() {
                    return owner_phone;
                }

                public void setOwner_phone(String owner_phone) {
                    this.owner_phone = owner_phone;
                }

                public String getGov_id() {
                    return gov_id;
                }

                public void setGov_id(String gov_id) {
                    this.gov_id = gov_id;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getHouse_type() {
                    return house_type;
                }

                public void setHouse_type(String house_type) {
                    this.house_type = house_type;
                }

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }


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

                public String getHouse_source_desc() {
                    return house_source_desc;
                }

                public void setHouse_source_desc(String house_source_desc) {
                    this.house_source_desc = house_source_desc;
                }


                /**
                 * Labels broker_id as brokerId and house_id as houseId; every other label matches
                 * its field name. Text searches over this output must use those two labels.
                 */
                @Override
                public String toString() {
                    return "CardBrokerBean{" +
                            "brokerId='" + broker_id + '\'' +
                            ", source_logo='" + source_logo + '\'' +
                            ", small_logo_url='" + small_logo_url + '\'' +
                            ", houseId='" + house_id + '\'' +
                            ", owner_phone='" + owner_phone + '\'' +
                            ", gov_id='" + gov_id + '\'' +
                            ", city='" + city + '\'' +
                            ", house_type='" + house_type + '\'' +
                            ", source='" + source + '\'' +
                            ", owner_name='" + owner_name + '\'' +
                            ", source_name='" + source_name + '\'' +
                            ", house_source_desc='" + house_source_desc + '\'' +
                            ", message_info='" + message_info + '\'' +
                            '}';
                }
            }


        }

        /**
         * One borough summary. The prices and averages are Strings, so any arithmetic needs the
         * caller to parse them and to handle null or non-numeric text.
         */
        public static class BoroughBean implements Serializable {
            private String id;

            public String getRoom1_price() {
                return room1_price;
            }

            public void setRoom1_price(String room1_price) {
                this.room1_price = room1_price;
            }

            public String getRoom2_price() {
                return room2_price;
            }

            public void setRoom2_price(String room2_price) {
                this.room2_price = room2_price;
            }

            /**
             * room1_price and room2_price are declared after their accessors; this placement
             * changes nothing at run time.
             */
            private String room1_price;

            private String room2_price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvg() {
                return avg;
            }

            public void setAvg(String avg) {
                this.avg = avg;
            }

            public String getAvg_up() {
                return avg_up;
            }

            public void setAvg_up(String avg_up) {
                this.avg_up = avg_up;
            }

            private String name;
            private String avg;
            private String avg_up;

            /**
             * Sources attached to this borough, returned by reference from getSource_list.
             */
            private List<SourceBean> source_list;


            public List<SourceBean> getSource_list() {
                return source_list;
            }

            public void setSource_list(List<SourceBean> source_list) {
                this.source_list = source_list;
            }

            /**
             * A source entry. Its only constructor takes logo_res, so code that builds one
             * directly must supply an int; there is no no-argument constructor.
             */
            public static class SourceBean implements Serializable {
                private String id;
                private String logo_url;

                public SourceBean(int logo_res) {
                    this.logo_res = logo_res;
                }

                public int getLogo_res() {
                    return logo_res;
                }

                public void setLogo_res(int logo_res) {
                    this.logo_res = logo_res;
                }

                /**
                 * Marked transient, so Java serialization skips it. Deserialization does not run
                 * this class's constructor, so a deserialized SourceBean reads 0 here even if it
                 * was built with another value.
                 */
                private transient int logo_res;

                public String getLogo_url() {
                    return logo_url;
                }

                public void setLogo_url(String logo_url) {
                    this.logo_url = logo_url;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                private String name;
                /**
                 * Sits beside logo_url as a second URL field; nothing here derives one from the
                 * other.
                 */
                private String small_logo_url;

                public String getSmall_logo_url() {
                    return small_logo_url;
                }

                public void setSmall_logo_url(String small_logo_url) {
                    this.small_logo_url = small_logo_url;
                }
            }
        }


        /**
         * Subscription state. sub_name stays null while status and ispush read 0 until their
         * setters run.
         */
        public static class SubInfo implements Serializable {

            private String sub_name;
            private int status;
            private int ispush;


            public String getSub_name() {
                return sub_name;
            }

            public void setSub_name(String sub_name) {
                this.sub_name = sub_name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getIspush() {
                return ispush;
            }

            public void setIspush(int ispush) {
                this.ispush = ispush;
            }
        }
    }
}
