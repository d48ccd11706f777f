/*
 * Serializable tree for a comment list: data holds a list, and each entry has a creation time,
 * content and a user with a head-image URL and nickname. Any level can be null, so callers walking
 * data, list and user must check each step.
 */
package com.zhuge.common.bean;

import java.io.Serializable;
import java.util.List;

public class CommentListEntity implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            /**
             * The full nested name DataBean.ListBean.UserBean refers to the UserBean declared
             * below.
             */
            private DataBean.ListBean.UserBean user;
            /**
             * Kept as a string; no date parsing happens here.
             */
            private String created_at;
            private String content;

            public DataBean.ListBean.UserBean getUser() {
                return user;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getContent() {
                return content;
            }

            public static class UserBean implements Serializable {
                private String headimgurl;
                private String nickname;

                public String getHeadimgurl() {
                    return headimgurl;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
