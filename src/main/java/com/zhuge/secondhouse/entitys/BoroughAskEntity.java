package com.zhuge.secondhouse.entitys;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable page of question entries with a total kept as a string; each entry carries an id,
 * title, class name, creation time, answer count string and one Anwswer.
 */
public class BoroughAskEntity implements Serializable {
    private List<CmsComplexWendaData> list;
    /**
     * A string, so callers must parse it before any numeric use.
     */
    private String total;

    public List<CmsComplexWendaData> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public static class CmsComplexWendaData implements Serializable {
        private String class_name;
        private String id;
        private String title;
        /**
         * A single nested answer object, null when not filled.
         */
        private Anwswer anwswer;
        private String create_time;
        private String answer_num;

        public String getClass_name() {
            return class_name;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public Anwswer getAnwswer() {
            return anwswer;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAnswer_num() {
            return answer_num;
        }
    }
}
