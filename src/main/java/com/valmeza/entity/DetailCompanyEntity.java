/*
 * Models a response whose payload is held as a plain Object, alongside nested types for a typed
 * view of it: DataBean carries a count, an OtherBean with two int totals and a list of
 * SourceListBean entries. No field of the outer class has type DataBean, so a caller that wants
 * the typed view must check and cast getData() or convert the value itself. Each accessor only
 * reads or replaces its field, with no validation or copying.
 */
package com.valmeza.entity;

import java.util.List;

public class DetailCompanyEntity {
    private int error;
    private int code;
    private String message;
    /**
     * Typed as Object, so setData accepts any value and getData returns it unchanged; for example,
     * ((DetailCompanyEntity.DataBean) entity.getData()).getSource_list() throws ClassCastException
     * when the stored value is some other type, so test with instanceof first.
     */
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Typed form of the payload; as a static nested class it is created with new
     * DetailCompanyEntity.DataBean() and holds no reference to an outer entity.
     */
    public static class DataBean {

        private OtherBean other;
        /**
         * Stored independently of source_list; nothing sets it from source_list.size(), so the two
         * can disagree, and a caller needing the list length should read it from the list.
         */
        private int source_num;
        private List<SourceListBean> source_list;

        public OtherBean getOther() {
            return other;
        }

        public void setOther(OtherBean other) {
            this.other = other;
        }

        public int getSource_num() {
            return source_num;
        }

        public void setSource_num(int source_num) {
            this.source_num = source_num;
        }

        public List<SourceListBean> getSource_list() {
            return source_list;
        }

        public void setSource_list(List<SourceListBean> source_list) {
            this.source_list = source_list;
        }

        /**
         * Holds two int totals that default to 0; like source_num, neither is derived from
         * source_list here.
         */
        public static class OtherBean {

            private int soucre_count;
            private int source_people_num;

            public int getSoucre_count() {
                return soucre_count;
            }

            public void setSoucre_count(int soucre_count) {
                this.soucre_count = soucre_count;
            }

            public int getSource_people_num() {
                return source_people_num;
            }

            public void setSource_people_num(int source_people_num) {
                this.source_people_num = source_people_num;
            }
        }

        /**
         * One entry of source_list; most fields are Strings, while house_type, source, reveive_num
         * and num are ints that read as 0 when never set.
         */
        public static class SourceListBean {

            private String broker_id;
            private String receive_status;
            private String house_id;
            private String owner_phone;
            private String gov_id;
            private String city;
            /**
             * house_type and source are int here, while DetailRecBrokerEntity.DataBean1 has String
             * fields of the same names, so moving a value between the two classes needs
             * Integer.parseInt or String.valueOf, and parseInt throws NumberFormatException on
             * null or non-numeric text.
             */
            private int house_type;
            private int source;
            private String owner_name;
            private String source_name;
            private String source_logo;
            private String service_phone;
            private String source_url;
            private String fee;
            private String house_price;
            private String house_source_desc;
            private String receive_time;
            private int reveive_num;
            private int num;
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

            public String getReceive_time() {
                return receive_time;
            }

            public void setReceive_time(String receive_time) {
                this.receive_time = receive_time;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getHouse_type() {
                return house_type;
            }

            public void setHouse_type(int house_type) {
                this.house_type = house_type;
            }

            public int getSource() {
                return source;
            }

            public void setSource(int source) {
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

            public String getService_phone() {
                return service_phone;
            }

            public void setService_phone(String service_phone) {
                this.service_phone = service_phone;
            }

            public String getSource_url() {
                return source_url;
            }

            public void setSource_url(String source_url) {
                this.source_url = source_url;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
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

            public int getReveive_num() {
                return reveive_num;
            }

            public void setReveive_num(int reveive_num) {
                this.reveive_num = reveive_num;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
