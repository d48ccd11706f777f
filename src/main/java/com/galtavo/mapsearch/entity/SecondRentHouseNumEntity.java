package com.galtavo.mapsearch.entity;

import java.io.Serializable;
import java.util.List;

public class SecondRentHouseNumEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class SecondRentHouseNumList implements Serializable {
        private String key;
        private String doc_count;

        public String getKey() {
            return key;
        }

        public String getDoc_count() {
            return doc_count;
        }
    }

    public static class ListBean implements Serializable {
    }
}
