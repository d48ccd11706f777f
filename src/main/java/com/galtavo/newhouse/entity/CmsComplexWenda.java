/*
 * Serializable question-and-answer list for a complex. Each CmsComplexWendaData holds a title,
 * creation time and answer count as strings, plus one Anwswer for its answer text.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;
import java.util.List;

public class CmsComplexWenda implements Serializable {
    private List<CmsComplexWendaData> list;

    public List<CmsComplexWendaData> getList() {
        return list;
    }

    public static class CmsComplexWendaData implements Serializable {
        /**
         * A single Anwswer per question, even though answer_num reports how many answers exist.
         */
        private Anwswer answer;
        private String title;
        private String create_time;
        private String answer_num;

        public Anwswer getAnswer() {
            return answer;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAnswer_num() {
            return answer_num;
        }
    }
}
