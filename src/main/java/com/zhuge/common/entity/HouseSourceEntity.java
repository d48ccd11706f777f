/*
 * Wraps a response made of int code and error values and a SixHouseSource payload. The payload
 * groups a date with two lists of HouseSource entries, each holding source, name and num. Callers
 * go from getData to the lists, and each level can be null when unset.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

public class HouseSourceEntity implements Serializable {
    /**
     * Primitive ints read 0 when unset, which cannot be told apart from a real zero.
     */
    private int code;
    private int error;
    private SixHouseSource data;

    public int getCode() {
        return code;
    }

    public int getError() {
        return error;
    }

    public SixHouseSource getData() {
        return data;
    }

    public static class HouseSource implements Serializable {
        private String source;
        private String name;
        /**
         * num is text, so a caller needing a count must parse it first.
         */
        private String num;

        public String getSource() {
            return source;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }
    }

    public static class SixHouseSource implements Serializable {
        private String date;
        private List<HouseSource> six_new_house_source;
        private List<HouseSource> last_other;

        public String getDate() {
            return date;
        }

        public List<HouseSource> getSix_new_house_source() {
            return six_new_house_source;
        }

        public List<HouseSource> getLast_other() {
            return last_other;
        }
    }
}
