/*
 * Holds one suggested question of a skill, with its text kept non-null plus an int popup type and
 * a long sort key that both default to 0.
 */
package com.valmeza.next.model;

public class SkillQuestion {
    private String question = "";
    private int popupType;
    private long sort;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question == null ? "" : question;
    }

    public int getPopupType() {
        return popupType;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }
}
