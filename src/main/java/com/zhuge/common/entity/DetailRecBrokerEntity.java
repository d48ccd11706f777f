/*
 * Holds a broker-recommendation response as a tree of plain value objects: the outer object
 * carries error, code and message next to one DataBean. DataBean holds the owner's listing as an
 * OwnerHouse, two lists of DataBean1 broker entries, company logo strings and contact display
 * data. No method does more than read or assign its own field, so all structure lies in the
 * nesting: readers walk getData(), then a DataBean getter, then a list or nested bean. Every type
 * declared here implements Serializable, so Java serialization of the tree works as long as each
 * referenced object's class does too.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**推荐经纪人头部*/
public class DetailRecBrokerEntity implements Serializable{


    /**
     * error and code are primitive ints, so an instance that was never filled reads 0 for both,
     * not null, and an absent value cannot be told apart from an explicit 0.
     */
    private int error;

    private int code;
    private String message;
    /**
     * The only link to the payload; it stays null until setData is called, so readers need a null
     * check before going down into DataBean.
     */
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
     * Payload of the response. It keeps two separate lists of the same element type, broker_list
     * and data, which are stored and returned independently; filling one never fills the other.
     */
    public static class DataBean implements Serializable{
        /**"联系TA" 展示文案及联系信息*/
        private String show_customer;
        /**
         * show_customer and customer_info are private and have getters but no setters, so code
         * outside this class can read them but not assign them, and they stay null unless filled
         * without a setter. Java serialization of a DataBean also writes customer_info, so a
         * non-null value needs a serializable class or writing fails with
         * NotSerializableException.
         */
        private HouseCustomerInfoEntity customer_info ;
        public String getShow_customer() {
            return show_customer;
        }

       public HouseCustomerInfoEntity getCustomer_info(){
           return customer_info;
       }


        /**业主房源信息*/
        private OwnerHouse owner_housing ;

      public OwnerHouse getOwner_housing() {
            return owner_housing;
        }

        public void setOwner_housing(OwnerHouse owner_housing) {
            this.owner_housing = owner_housing;
        }

        /**
         * Identity and contact strings for the listing's owner. Every field is a String, ids
         * included, so comparisons must use equals rather than ==. Seven of the eight fields have
         * a setter; name has only a getter.
         */
        public static class OwnerHouse implements Serializable{
            /**
             * Kept apart from owner_real_name; the two hold separate values and neither getter
             * falls back to the other when its own field is null.
             */
            private String owner_name;
            private String phone;
            /**
             * house_id and gov_id also exist on each DataBean1 as separate fields; the values here
             * are not linked to any broker entry, so changing one copy leaves the others as they
             * were.
             */
            private String house_id;
            private String gov_id;
            private String owner_real_name;
            private String head_pic;
            private String user_id;
            private String name;

            public String getOwner_name() {
                return owner_name;
            }

            public void setOwner_name(String owner_name) {
                this.owner_name = owner_name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHouse_id() {
                return house_id;
            }

            public void setHouse_id(String house_id) {
                this.house_id = house_id;
            }

            public String getGov_id() {
                return gov_id;
            }

            public void setGov_id(String gov_id) {
                this.gov_id = gov_id;
            }

            public String getOwner_real_name() {
                return owner_real_name;
            }

            public void setOwner_real_name(String owner_real_name) {
                this.owner_real_name = owner_real_name;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            /**
             * The only accessor for name. With no setter it returns whatever was placed in the
             * field, which is null by default.
             */
            public String getName() {
                return name;
            }
        }

        /**
         * List of DataBean1 entries; it may be null when never set, and an empty list is a
         * different case from null.
         */
        private ArrayList<DataBean1> broker_list;
        /**推荐来源公司 Logo*/
        private ArrayList<String> source_company_logos;

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this bean.
         */
        public ArrayList<DataBean1> getBroker_list() {
            return broker_list;
        }

        /**
         * Stores the given reference as is: passing null clears the list, and later changes to the
         * passed list are visible through getBroker_list.
         */
        public void setBroker_list(ArrayList<DataBean1> broker_list) {
            this.broker_list = broker_list;
        }

        public ArrayList<String> getSource_company_logos() {
            return source_company_logos;
        }

        public void setSource_company_logos(ArrayList<String> source_company_logos) {
            this.source_company_logos = source_company_logos;
        }

        /**
         * A second DataBean1 list, separate from broker_list; the bean keeps no relation between
         * the two, so code must read the one it needs.
         */
        private ArrayList<DataBean1> data;

        public ArrayList<DataBean1> getData() {
            return data;
        }

        public void setData(ArrayList<DataBean1> data) {
            this.data = data;
        }



        /**
         * One broker entry with listing, fee, certification, document and feedback values. Nearly
         * every value is a String, including code-like ones such as fee_new, renzheng and
         * sincerity_status, so checks on them compare text such as "0" rather than numbers.
         * vip_agent and comfromBrokerRec are the primitive fields and default to 0 and false.
         */
        public static class DataBean1 implements Serializable{

            private String source_type;

            public String getSource_type() {
                return source_type;
            }

            public void setSource_type(String source_type) {
                this.source_type = source_type;
            }

            public String getExtension_Type() {
                return extension_Type;
            }

            public void setExtension_Type(String extension_Type) {
                this.extension_Type = extension_Type;
            }

            /**
             * Declared below its accessors. This is legal Java, since member order does not affect
             * how methods reach a field.
             */
            private String extension_Type;

            /**
             * An int rather than a String, so an entry that never had it set reads 0, the same as
             * an explicit 0.
             */
            private int vip_agent;

            public int getVip_agent() {
                return vip_agent;
            }

            public void setVip_agent(int vip_agent) {
                this.vip_agent = vip_agent;
            }

            private String header_pic;

            public String getHeader_pic() {
                return header_pic;
            }

            public void setHeader_pic(String header_pic) {
                this.header_pic = header_pic;
            }

            /**
             * These owner and house values belong to this entry alone; they are not read from or
             * written to DataBean.owner_housing.
             */
            private String broker_id;
            private String house_id;
            private String owner_name;
            private String owner_phone;
            /**
             * "receive_status":开通表示接收，未开通表示不接收
             */
            private String receive_status;
            /**"pay_type": "付款方式",
             */
            private String pay_type ;





            /**
             * Held as a String, so any count arithmetic needs parsing first, and an unset value is
             * null rather than 0.
             */
            private String feedback_total ;

            public String getFeedback_total() {
                return feedback_total;
            }

            public void setFeedback_total(String feedback_total) {
                this.feedback_total = feedback_total;
            }

            /**
             * A list of plain strings, separate from the structured feedback field below; the two
             * are set independently and neither is built from the other.
             */
            private ArrayList<String> feedback_content;

            public ArrayList<String> getFeedback_content() {
                return feedback_content;
            }

            public void setFeedback_content(ArrayList<String> feedback_content) {
                this.feedback_content = feedback_content;
            }
            /**
             * The five values are declared on one line with package access, so code in
             * com.zhuge.common.entity can read or write them directly as well as through the
             * getters.
             */
            public static class  FeedbackBean implements Serializable {
                /**用户反馈：楼盘评价、经纪人回复、图片、用户、日期*/
                String houseContent,brokerContent,img,user,date;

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

            /**
             * Public and also wrapped by accessors, so any class can assign it directly without
             * going through setFeedback; both paths write the same field.
             */
            public FeedbackBean feedback ;

            public FeedbackBean getFeedback() {
                return feedback;
            }

            public void setFeedback(FeedbackBean feedback) {
                this.feedback = feedback;
            }

            /**
             * fee_new is text, so a commission-free check compares with "0" through equals; "0.0"
             * or " 0" would not match under String.equals, and null matches nothing.
             */
            public String getFee_new() {
                return fee_new;
            }

            public void setFee_new(String fee_new) {
                this.fee_new = fee_new;
            }

            /**
             * "fee_new":收费  0代表为免佣
             */
            private String fee_new;



            /**
             * Reached through both getComfromBrokerRec and isComfromBrokerRec, which return this
             * same field; it defaults to false.
             */
            private boolean comfromBrokerRec;

            public boolean getComfromBrokerRec() {
                return comfromBrokerRec;
            }

            public void setComfromBrokerRec(boolean comfromBrokerRec) {
                this.comfromBrokerRec = comfromBrokerRec;
            }

            /**
             * cityName and city, declared further down, are separate fields with separate
             * accessors; setting one leaves the other unchanged.
             */
            private String cityName ;

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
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

            /**
             * Declared after the accessors that use them higher up, which Java allows; placement
             * has no effect on their values.
             */
            private String gov_id;
            private String city;

            public String getHouse_source_desc() {
                return house_source_desc;
            }

            public void setHouse_source_desc(String house_source_desc) {
                this.house_source_desc = house_source_desc;
            }

            /**户型*/
            private String house_type;
            /**
             * Each source value is stored on its own. source_logo here belongs to one entry and is
             * separate from DataBean.source_company_logos.
             */
            private String source;
            private String source_name;
            private String source_logo;
            private String source_url;
            private String service_phone;
            /**佣金*/
            private String fee ;
            /**
             * 温馨提示
             */
            private String house_source_desc;

            /**认证 renzheng: 1 2 3级认证*/
            private  String renzheng;

            /**
             * A price kept as text; nothing here parses it, so sorting or arithmetic needs a
             * numeric conversion first, and lexical order puts "90" after "100".
             */
            private String house_price;
            private String small_logo_url;

            /**贴心的项目通*/
            private String project_letter;

            public String getProject_letter() {
                return project_letter;
            }

            public void setProject_letter(String project_letter) {
                this.project_letter = project_letter;
            }

            /**broker_credit_card&employment_license 公司法人&经纪人证件传url*/
            private String broker_credit_card;

            public String getEmployment_license() {
                return employment_license;
            }

            public void setEmployment_license(String employment_license) {
                this.employment_license = employment_license;
            }

            public String getCredit_card_num() {
                return credit_card_num;
            }

            public void setCredit_card_num(String credit_card_num) {
                this.credit_card_num = credit_card_num;
            }

            /**
             * credit_card_num, broker_credit_card_num and broker_credit_card are three distinct
             * fields with distinct accessors, so the similar names must not be swapped when
             * reading or filling them.
             */
            public String getBroker_credit_card_num() {
                return broker_credit_card_num;
            }

            public void setBroker_credit_card_num(String broker_credit_card_num) {
                this.broker_credit_card_num = broker_credit_card_num;
            }

            public String getBusiness_pic_url() {
                return business_pic_url;
            }

            public void setBusiness_pic_url(String business_pic_url) {
                this.business_pic_url = business_pic_url;
            }

            public String getBroker_credit_card() {
                return broker_credit_card;
            }

            public void setBroker_credit_card(String broker_credit_card) {
                this.broker_credit_card = broker_credit_card;
            }

            /**
             * "employment_license":"业务章",
             */
            private String employment_license;

            /**
             * "credit_card_num":"信用卡，正面",
             */
            private String credit_card_num;

            /**
             * "broker_credit_card_num":"信用卡，反面",
             */
            private String broker_credit_card_num;

            /**营业执照*/
            private String business_pic_url;

            /**
             * 诚意金状态 "sincerity_status":0无，1提交了诚意金，2同意，3退还
             */
            private String sincerity_status;

            /**职责，该字段为1时展示 "我的职责:"*/
            private String is_duty ;
            /**"执业证号：",*/
            private String  license_number;
            /**"备案号：",*/
            private String  institution_record_no;
            /**备案号链接*/
            private String institution_record_no_url;
            /**执业证号链接*/
            private String license_number_url;


            public String getPay_type() {
                return     pay_type;
            }

            public void setPay_type(String pay_type) {
                this.     pay_type = pay_type;
            }

            /**
             * Returns the same field as getComfromBrokerRec; there is one flag reached by two
             * method names.
             */
            public boolean isComfromBrokerRec() {
                return comfromBrokerRec;
            }

            /**
             * The status codes arrive as text, so a check for a submitted deposit compares with
             * "1" through equals; null means the value was never set, which differs from "0".
             */
            public String getSincerity_status() {
                return sincerity_status;
            }

            public void setSincerity_status(String sincerity_status) {
                this.sincerity_status = sincerity_status;
            }

            /**
             * Compare with "1" through equals; null and any other text, such as "0", count as not
             * set.
             */
            public String getIs_duty() {
                return is_duty;
            }

            public void setIs_duty(String is_duty) {
                this.is_duty = is_duty;
            }

            public String getLicense_number() {
                return license_number;
            }

            public void setLicense_number(String license_number) {
                this.license_number = license_number;
            }

            public String getInstitution_record_no() {
                return institution_record_no;
            }

            public void setInstitution_record_no(String institution_record_no) {
                this.institution_record_no = institution_record_no;
            }

            /**
             * Each link is stored apart from the number it goes with: license_number and
             * license_number_url, like the record number and its url, are set independently, so
             * one may be present without the other.
             */
            public String getInstitution_record_no_url() {
                return institution_record_no_url;
            }

            public void setInstitution_record_no_url(String institution_record_no_url) {
                this.institution_record_no_url = institution_record_no_url;
            }

            public String getLicense_number_url() {
                return license_number_url;
            }

            public void setLicense_number_url(String license_number_url) {
                this.license_number_url = license_number_url;
            }
        }
    }
}
