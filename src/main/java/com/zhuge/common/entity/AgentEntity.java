/*
 * Models an agent list response. The root's DataBean holds a list of ListBean entries, each an
 * agent with avatar, name, is_auth, house, weixin, id and phone. All values are strings with
 * getters only, and getList returns the stored list itself, so edits a caller makes to it change
 * this bean.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

public class AgentEntity implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String avatar;
            private String name;
            /**
             * is_auth is a String, so checks compare its text rather than test a boolean.
             */
            private String is_auth;
            private String house;
            private String weixin;
            private String id;
            private String phone;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getIs_auth() {
                return is_auth;
            }

            public String getHouse() {
                return house;
            }

            public String getWeixin() {
                return weixin;
            }

            public String getId() {
                return id;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
