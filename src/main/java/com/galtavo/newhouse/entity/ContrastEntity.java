package com.galtavo.newhouse.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one row comparing a left side with a right side, in one of three shapes picked by the
 * constructor: two strings, two string lists, or two ids with an int contrastType. Fields of the
 * shapes not chosen stay null, and contrastType stays 0 outside the id form. Only the two colours
 * can be set after construction.
 */
public class ContrastEntity implements Serializable {
    private String leftColor;
    private String rightColor;
    private String contrast;
    private List<String> leftList;
    private List<String> rightList;
    private String left;
    private String right;
    private String leftId;
    private int contrastType;
    private String rightId;

    public ContrastEntity() {
    }

    /**
     * This and the id constructor both take two strings first; the third argument's type chooses
     * between them, so ("a","b","x") lands here while ("a","b",2) goes to the id form.
     */
    public ContrastEntity(String left, String right, String contrast) {
        this.left = left;
        this.right = right;
        this.contrast = contrast;
    }

    /**
     * The lists are stored as given, so changes the caller makes to them later show through
     * getLeftList and getRightList.
     */
    public ContrastEntity(List<String> leftList, List<String> rightList, String contrast) {
        this.leftList = leftList;
        this.rightList = rightList;
        this.contrast = contrast;
    }

    public ContrastEntity(String leftId, String rightId, int contrastType) {
        this.leftId = leftId;
        this.rightId = rightId;
        this.contrastType = contrastType;
    }

    public String getLeftColor() {
        return leftColor;
    }

    public void setLeftColor(String leftColor) {
        this.leftColor = leftColor;
    }

    public String getRightColor() {
        return rightColor;
    }

    public void setRightColor(String rightColor) {
        this.rightColor = rightColor;
    }

    public String getContrast() {
        return contrast;
    }

    public List<String> getLeftList() {
        return leftList;
    }

    public List<String> getRightList() {
        return rightList;
    }

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    public String getLeftId() {
        return leftId;
    }

    public int getContrastType() {
        return contrastType;
    }

    public String getRightId() {
        return rightId;
    }
}
