package com.zhuge.secondhouse.entitys;

import java.io.Serializable;

/**
 * Holds only the nested DataBean, which carries an oid and a notice string. Both are read-only and
 * stay null until filled.
 */
public class TurstSucceedInfo implements Serializable {
    public static class DataBean implements Serializable {
        private String oid;
        private String notice;

        public String getOid() {
            return oid;
        }

        public String getNotice() {
            return notice;
        }
    }
}
