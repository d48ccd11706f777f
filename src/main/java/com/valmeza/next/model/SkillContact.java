/*
 * Holds one contact entry of a skill, with id, number and label kept non-null because each setter
 * turns null into "".
 */
package com.valmeza.next.model;

public class SkillContact {
    private String id = "";
    private String number = "";
    private String label = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number == null ? "" : number;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }
}
