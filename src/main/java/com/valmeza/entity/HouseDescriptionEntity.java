/*
 * Holds status fields (error, code, message) around one data payload, all as public fields with no
 * methods. The payload has a count held as text and a list of entries. Each entry nests its own
 * list of key and value pairs.
 */
package com.valmeza.entity;

import java.util.List;

/**
 * 房源描述
 */

public class HouseDescriptionEntity {

    public int error;
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        /**
         * Stored as a String and set on its own, so nothing here ties it to the size of
         * comments_list.
         */
        public String comments_num;
        public List<CommentsListBean> comments_list;

        public static class CommentsListBean {

            public String broker_id;
            public String broker_username;
            public String source_type;
            public String broker_pic;
            public String source_url;
            public String house_desc;
            public String broker_desc;
            public String real_name;
            public String company_name;
            public String company_id;
            public String title;
            public String create_time;
            public String pay_status;
            public String renzheng;
            public String gov_id;
            public List<DescriptionBean> comment_list;

            public static class DescriptionBean {

                public String key;
                public String value;
            }
        }
    }
}
