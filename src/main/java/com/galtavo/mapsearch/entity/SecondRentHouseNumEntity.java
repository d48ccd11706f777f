/*
 * Holds a list of key and doc_count pairs. Both values are kept as strings and can only be read
 * here, so doc_count must be parsed before it can be used as a number.
 */
package com.galtavo.mapsearch.entity;

import java.io.Serializable;
import java.util.List;

public class SecondRentHouseNumEntity implements Serializable {
    private List<SecondRentHouseNumList> list;

    public List<SecondRentHouseNumList> getList() {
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
}
