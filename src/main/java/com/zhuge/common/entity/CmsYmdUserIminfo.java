/*
 * Wraps a list of customers, each a CmsYmdUserImList with a name, head picture, phone, city code
 * and name, and company id and name. getCustomers returns the stored list itself rather than a
 * copy, so changes a caller makes to it show up in later calls.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

public class CmsYmdUserIminfo implements Serializable {
    private List<CmsYmdUserImList> customers;

    public List<CmsYmdUserImList> getCustomers() {
        return customers;
    }

    public static class CmsYmdUserImList implements Serializable {
        private String name;
        private String head_pic;
        private String phone;
        private String city;
        private String city_name;
        /**
         * company_id and company_name are independent strings; nothing here ties one to the other
         * or checks that both are present.
         */
        private String company_id;
        private String company_name;

        public String getName() {
            return name;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getPhone() {
            return phone;
        }

        public String getCity() {
            return city;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }
    }
}
