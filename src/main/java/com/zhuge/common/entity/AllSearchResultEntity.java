/*
 * Holds three string values, complex, sell and rent, in a nested serializable bean. The outer
 * class declares no fields of its own, and no shown code assigns the nested ones.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class AllSearchResultEntity implements Serializable {
    public static class DataBean implements Serializable {
        private String complex;
        private String sell;
        private String rent;

        public String getComplex() {
            return complex;
        }

        public String getSell() {
            return sell;
        }

        public String getRent() {
            return rent;
        }
    }
}
