/*
 * Mirrors a response envelope using public fields and no methods. Code, error and message sit
 * beside a DataBean holding a comment count and a list of CommentsListBean entries. Each entry
 * carries source, company and broker details plus key/value pairs. Every level is Serializable and
 * is changed by direct field access.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class HouseDescriptionEntity implements Serializable {


    public int code;
    public int error;
    public String message;
    public DataBean data;

    public static class DataBean implements Serializable {

        /**
         * comments_num is a String kept apart from comments_list, so nothing ties it to the list's
         * size; use the list itself when an exact count matters.
         */
        public String comments_num;
        public ArrayList<CommentsListBean> comments_list;

        public static class CommentsListBean implements Serializable {

            /**
             * 基础信息
             */
            public String source_type;//（经纪人 1  个人 2  客户 3）
            public String source_url;
            public String gov_id;
            public String company_id;
            public String company_name;//（中介品牌）
            public String show_phone;
            public String broker_id;
            public String broker_username;
            public String broker_pic;//（中介头像）
            public String real_name;
            public String broker_phone;
            public String pay_status;
            public String broker_desc;//（公司名称）
            public String house_desc;
            public String title;
            public String project_letter;
            public String create_time;
            public String credit_card_num;
            public String employment_license;
            public String broker_credit_card; //（头像信息大写V、绿色薰衣草的判断）
            public String broker_credit_card_num;
            public String business_pic_url;
            public String renzheng;

            /**
             * 详情描述key ，value
             */
            public ArrayList<DescriptionBean> comment_list;


            /**
             * One key/value line of an entry's detail description. Both parts are strings, and
             * comment_list is a plain ArrayList, so duplicate keys are kept as given.
             */
            public static class DescriptionBean implements Serializable {
                public String key;
                public String value;
            }
        }
    }
}
