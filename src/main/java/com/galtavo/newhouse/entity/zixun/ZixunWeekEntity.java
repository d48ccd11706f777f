/*
 * Serializable holder of a week string and a list of WeekList entries, each with its own week,
 * start_time and end_time strings.
 */
package com.galtavo.newhouse.entity.zixun;

import java.io.Serializable;
import java.util.List;

public class ZixunWeekEntity implements Serializable {
    private String week;
    /**
     * The getter returns this list itself, so edits made through it change this object.
     */
    private List<WeekList> week_list;

    public String getWeek() {
        return week;
    }

    public List<WeekList> getWeek_list() {
        return week_list;
    }

    public static class WeekList implements Serializable {
        private String week;
        private String start_time;
        private String end_time;

        public String getWeek() {
            return week;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
