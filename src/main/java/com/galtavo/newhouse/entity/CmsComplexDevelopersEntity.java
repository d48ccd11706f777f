/*
 * Nests read-only serializable classes: CmsComplexDevelopersEntity holds DataBean, which holds
 * CurrentBean. Only CurrentBean has fields: name, cateType, price and address.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;

public class CmsComplexDevelopersEntity implements Serializable {
    public static class DataBean implements Serializable {
        /**
         * The outer classes declare no fields, so CurrentBean is only used on its own.
         */
        public static class CurrentBean implements Serializable {
            private String name;
            private String cateType;
            private String price;
            private String address;

            public String getName() {
                return name;
            }

            public String getCateType() {
                return cateType;
            }

            public String getPrice() {
                return price;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
