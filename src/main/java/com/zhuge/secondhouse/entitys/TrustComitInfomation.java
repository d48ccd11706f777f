package com.zhuge.secondhouse.entitys;

import java.io.Serializable;

/**
 * Holds only the nested DataBean, which carries a single oid string read through getOid.
 */
public class TrustComitInfomation implements Serializable {
    public static class DataBean implements Serializable {
        private String oid;

        public String getOid() {
            return oid;
        }
    }
}
