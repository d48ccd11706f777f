package com.galtavo.newhouse.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an int code and two lists of the same DataBean type, data and moreData, which are filled
 * and read independently. Each entry carries broker fields behind getters plus public thumb and
 * name fields read directly, which have no link to the private ones.
 */
public class NewBorkerTelEntity implements Serializable {
    private int code;
    private List<DataBean> moreData;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getMoreData() {
        return moreData;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String username;
        private String logo_url;
        private String real_name;
        private String company_name;
        private String broker_id;
        public String thumb;
        public String name;

        public String getUsername() {
            return username;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getBroker_id() {
            return broker_id;
        }
    }
}
