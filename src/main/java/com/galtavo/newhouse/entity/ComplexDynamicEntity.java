package com.galtavo.newhouse.entity;

import java.io.Serializable;
import java.util.List;

public class ComplexDynamicEntity implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String building_time;
            private String building_title;
            private String building_content;
            public String update_time;
            public String name;
            public String content;

            public String getBuilding_time() {
                return building_time;
            }

            public String getBuilding_title() {
                return building_title;
            }

            public String getBuilding_content() {
                return building_content;
            }
        }
    }
}
