/*
 * Models a response in which DetailRecBrokerEntity holds error, code and message beside a
 * DataBean, which in turn holds two lists of DataBean1 entries and a list of Strings; each
 * DataBean1 may point to one FeedbackBean. Accessors only read or replace fields, so lists are
 * shared with callers rather than copied. DataBean, DataBean1 and FeedbackBean implement
 * Serializable but the outer class does not, so a DataBean can be serialized on its own while the
 * top-level entity cannot.
 */
package com.valmeza.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Outer wrapper; entries are reached with getData().getData() or getData().getBroker_list(), and
 * either step may return null.
 */
public class DetailRecBrokerEntity {
    private int error;
    private int code;
    private String message;
    private DataBean data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable without a declared serialVersionUID, so the JVM derives one from the class
     * structure; adding, removing or retyping a field changes that id and makes previously
     * serialized instances fail to load with InvalidClassException. As a static nested class it
     * carries no hidden reference to the non-serializable outer entity.
     */
    public static class DataBean implements Serializable {

        /**
         * Declared as List, so serializing a DataBean succeeds only if the runtime list is itself
         * serializable; an ArrayList works, while a List implementation that does not implement
         * Serializable makes writeObject throw NotSerializableException.
         */
        private List<DataBean1> data;
        /**
         * Same element type as data but declared as ArrayList, so its setter takes only an
         * ArrayList; the two lists are separate fields and nothing here merges or syncs them.
         */
        private ArrayList<DataBean1> broker_list;
        private List<String> source_company_logos;

        public ArrayList<DataBean1> getBroker_list() {
            return broker_list;
        }

        public void setBroker_list(ArrayList<DataBean1> broker_list) {
            this.broker_list = broker_list;
        }

        public List<String> getSource_company_logos() {
            return source_company_logos;
        }

        public void setSource_company_logos(List<String> source_company_logos) {
            this.source_company_logos = source_company_logos;
        }

        public List<DataBean1> getData() {
            return data;
        }

        public void setData(List<DataBean1> data) {
            this.data = data;
        }

        /**
         * One entry in data or broker_list. Like DataBean it has no declared serialVersionUID, and
         * its fields are Strings, an int, a boolean, a List and a FeedbackBean, so serialization
         * also depends on the runtime list in feedback_content being serializable.
         */
        public static class DataBean1 implements Serializable {
            /**
             * Primitive boolean, so it starts false and cannot be null; its getter uses the get
             * prefix rather than the is form.
             */
            private boolean comfromBrokerRec;
            private String broker_id;
            private String receive_status;
            private String house_id;
            private String owner_phone;
            private String gov_id;
            private String city;
            /**
             * house_type and source are Strings here, unlike the int fields of the same names in
             * DetailCompanyEntity.SourceListBean.
             */
            private String house_type;
            private String source;
            private String owner_name;
            private String source_name;
            private String source_logo;
            private String source_url;
            private String service_phone;
            /**
             * fee and fee_new are separate Strings; nothing here derives one from the other or
             * picks between them.
             */
            private String fee;
            private String fee_new;
            private String header_pic;
            private String renzheng;
            private String small_logo_url;
            private String house_price;
            private String house_source_desc;
            /**
             * Kept apart from feedback and feedback_content; nothing here counts either of them to
             * fill it.
             */
            private String feedback_total;
            /**
             * The only public field in DataBean1, so it can be set directly or through
             * setFeedback, and both reach the same field. It may be null, and FeedbackBean must
             * stay Serializable or serializing a DataBean1 that holds one fails.
             */
            public FeedbackBean feedback;
            private List<String> feedback_content;
            private String cityName;
            private String pay_type;
            /**
             * An int that defaults to 0 when never set.
             */
            private int vip_agent;
            private String extension_Type;

            public String getExtension_Type() {
                return extension_Type;
            }

            public void setExtension_Type(String extension_Type) {
                this.extension_Type = extension_Type;
            }

            public int getVip_agent() {
                return vip_agent;
            }

            public void setVip_agent(int vip_agent) {
                this.vip_agent = vip_agent;
            }

            public String getHeader_pic() {
                return header_pic;
            }

            public void setHeader_pic(String header_pic) {
                this.header_pic = header_pic;
            }

            public String getPay_type() {
                return pay_type;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getFeedback_total() {
                return feedback_total;
            }

            public void setFeedback_total(String feedback_total) {
                this.feedback_total = feedback_total;
            }

            public List<String> getFeedback_content() {
                return feedback_content;
            }

            public void setFeedback_content(List<String> feedback_content) {
                this.feedback_content = feedback_content;
            }

            public FeedbackBean getFeedback() {
                return feedback;
            }

            public void setFeedback(FeedbackBean feedback) {
                this.feedback = feedback;
            }

            public String getFee_new() {
                return fee_new;
            }

            public void setFee_new(String fee_new) {
                this.fee_new = fee_new;
            }

            public boolean getComfromBrokerRec() {
                return comfromBrokerRec;
            }

            public void setComfromBrokerRec(boolean comfromBrokerRec) {
                this.comfromBrokerRec = comfromBrokerRec;
            }

            public String getBroker_id() {
                return broker_id;
            }

            public void setBroker_id(String broker_id) {
                this.broker_id = broker_id;
            }

            public String getReceive_status() {
                return receive_status;
            }

            public void setReceive_status(String receive_status) {
                this.receive_status = receive_status;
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

            public String getSource_logo() {
                return source_logo;
            }

            public void setSource_logo(String source_logo) {
                this.source_logo = source_logo;
            }

            public String getSource_url() {
                return source_url;
            }

            public void setSource_url(String source_url) {
                this.source_url = source_url;
            }

            public String getService_phone() {
                return service_phone;
            }

            public void setService_phone(String service_phone) {
                this.service_phone = service_phone;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getRenzheng() {
                return renzheng;
            }

            public void setRenzheng(String renzheng) {
                this.renzheng = renzheng;
            }

            public String getSmall_logo_url() {
                return small_logo_url;
            }

            public void setSmall_logo_url(String small_logo_url) {
                this.small_logo_url = small_logo_url;
            }

            public String getHouse_price() {
                return house_price;
            }

            public void setHouse_price(String house_price) {
                this.house_price = house_price;
            }

            public String getHouse_source_desc() {
                return house_source_desc;
            }

            public void setHouse_source_desc(String house_source_desc) {
                this.house_source_desc = house_source_desc;
            }


            /**
             * The fields have package access, so other classes in com.valmeza.entity can
             * bypass the accessors. date is kept as an unparsed String.
             */
            public static class FeedbackBean implements Serializable{
                /**
                 * None of these fields is transient, so all five are written when a FeedbackBean
                 * is serialized.
                 */
                String brokerContent;
                String houseContent;
                String img;
                String user;
                String date;

                public String getHouseContent() {
                    return houseContent;
                }

                public void setHouseContent(String houseContent) {
                    this.houseContent = houseContent;
                }

                public String getBrokerContent() {
                    return brokerContent;
                }

                public void setBrokerContent(String brokerContent) {
                    this.brokerContent = brokerContent;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getUser() {
                    return user;
                }

                public void setUser(String user) {
                    this.user = user;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }
            }
        }
    }
}
