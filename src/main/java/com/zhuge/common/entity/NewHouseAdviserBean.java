/*
 * Describes an adviser and a housing complex. DataBean keeps broker_info and complex_info as plain
 * Strings, while BrokerInfoBean and ComplexInfoBean are separate nested classes with structured
 * fields. Nothing in this file turns the strings into those beans, and DataBean stores only the
 * strings.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

public class NewHouseAdviserBean implements Serializable {
    public static class DataBean implements Serializable {
        /**
         * A String, not a BrokerInfoBean, so getBroker_info returns the raw text exactly as
         * stored.
         */
        private String broker_info;
        private String complex_info;

        public String getBroker_info() {
            return broker_info;
        }

        public String getComplex_info() {
            return complex_info;
        }

        /**
         * Four read-only broker strings, each null until set from outside the class.
         */
        public static class BrokerInfoBean implements Serializable {
            private String broker_id;
            private String source_logo;
            private String real_name;
            private String source_name;

            public String getBroker_id() {
                return broker_id;
            }

            public String getSource_logo() {
                return source_logo;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getSource_name() {
                return source_name;
            }
        }

        /**
         * Read-only complex record. complex_tag is its only list field and may be null or empty
         * when read.
         */
        public static class ComplexInfoBean implements Serializable {
            private String complex_id;
            /**
             * Sale status is text, so callers compare string values rather than an enum.
             */
            private String sale_status;
            private String cityarea_name;
            private String cityarea2_name;
            private String complex_name;
            private List<String> complex_tag;
            private String pic_url;
            /**
             * Returned as stored; the class does not format or parse it.
             */
            private String developer_offer;

            public String getComplex_id() {
                return complex_id;
            }

            public String getSale_status() {
                return sale_status;
            }

            public String getCityarea_name() {
                return cityarea_name;
            }

            public String getCityarea2_name() {
                return cityarea2_name;
            }

            public String getComplex_name() {
                return complex_name;
            }

            public List<String> getComplex_tag() {
                return complex_tag;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getDeveloper_offer() {
                return developer_offer;
            }
        }
    }
}
