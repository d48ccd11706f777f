/*
 * Holds a count string and two lists inside DataBean: CodeBean entries with url and img, and
 * ListBean entries with type_name, url, name, img and a red_num boolean. Only red_num and name on
 * ListBean can be changed after construction; every other field has a getter alone.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

public class UserCenterEntity implements Serializable {
    public static class DataBean implements Serializable {
        /**
         * Named code, but it holds CodeBean objects, not a numeric status as the code fields do
         * elsewhere in this package.
         */
        private List<DataBean.CodeBean> code;
        private List<DataBean.ListBean> list;
        private String count;

        public List<DataBean.CodeBean> getCode() {
            return code;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public String getCount() {
            return count;
        }

        public static class ListBean implements Serializable {
            private String type_name;
            /**
             * A boolean that defaults to false. setRed_num changes it on an entry already held in
             * the list, because getList returns the stored list.
             */
            private boolean red_num;
            private String url;
            private String name;
            private String img;

            public String getType_name() {
                return type_name;
            }

            public boolean isRed_num() {
                return red_num;
            }

            public void setRed_num(boolean red_num) {
                this.red_num = red_num;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }
        }

        public static class CodeBean implements Serializable {
            private String url;
            private String img;

            public String getUrl() {
                return url;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
