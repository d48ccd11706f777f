/*
 * Orders city entries by their sort letters: "@" entries come first, "#" entries last, and all
 * other letters in String order.
 */
package com.zhuge.common.utils;

import com.zhuge.common.model.CitySortModel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CitySortModel>{

    @Override
    public int compare(CitySortModel lhs, CitySortModel rhs) {
        // 这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
        if (("@".equals(lhs.getSortLetters()) || "#".equals(lhs.getSortLetters()))
                && lhs.getSortLetters().equals(rhs.getSortLetters())) {
            return 0;
        } else if ("@".equals(lhs.getSortLetters()) || "#".equals(rhs.getSortLetters())) {
            return -1;
        } else if ("#".equals(lhs.getSortLetters()) || "@".equals(rhs.getSortLetters())) {
            return 1;
        } else {
            return lhs.getSortLetters().compareTo(rhs.getSortLetters());
        }
    }
}
