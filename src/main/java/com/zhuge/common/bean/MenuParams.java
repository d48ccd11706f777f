/*
 * Holds the settings for one menu tab: its position, text colour, the icons for its unselected and
 * selected states, its label, its kind and a view height. It is a plain mutable bean with no
 * checks, and it implements Serializable so the whole object can be serialized.
 */
package com.zhuge.common.bean;

import java.io.Serializable;

public class MenuParams implements Serializable {

    /**
     * The five constants are the values tabType is meant to take, but setTabType does not check
     * that it receives one of them.
     */
    public static final int AREA = 1;
    public static final int PRICE = 2;
    public static final int ROOM = 3;
    public static final int MORE = 4;
    public static final int SORT = 5;

    private int tabPosition;
    private int textColor;
    private int unSelectedIcon;
    private int selectedIcon;
    private String tabText;
    /**
     * Every new instance reports AREA (1) as its type until setTabType is called, whichever
     * constructor built it.
     */
    private int tabType = AREA;
    private int viewHeight;

    public MenuParams(){}

    /**
     * Sets only the text colour and the unselected icon; selectedIcon, tabPosition and viewHeight
     * stay 0, and tabText stays null.
     */
    public MenuParams(int textColor, int unSelectedIcon){
        this.textColor = textColor;
        this.unSelectedIcon = unSelectedIcon;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }


    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getUnSelectedIcon() {
        return unSelectedIcon;
    }

    public void setUnSelectedIcon(int unSelectedIcon) {
        this.unSelectedIcon = unSelectedIcon;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public String getTabText() {
        return tabText;
    }

    public void setTabText(String tabText) {
        this.tabText = tabText;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }
}
