/*
 * Holds a list of entries, each pairing a thumb string with a URL; getList returns the stored list
 * itself, which stays null until something fills it.
 */
package com.zhuge.common.entity.personal_center;

import java.io.Serializable;
import java.util.List;

public class OperationalLocation implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String thumb;
        private String url;

        public String getThumb() {
            return thumb;
        }

        public String getUrl() {
            return url;
        }
    }
}
