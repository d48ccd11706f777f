/*
 * Carries a list of items, each with an id, a title and a checked flag, and the flag is the only
 * value that can be changed after the object exists.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportFeedbackEntity implements Serializable {
    private ArrayList<ListBean> list;

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this entity.
     */
    public ArrayList<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * Reads false until setChecked is called.
         */
        private boolean checked;
        private String id;
        private String title;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
