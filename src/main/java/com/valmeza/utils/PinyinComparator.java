/*
 * Orders city entries by their sort letter. Equal letters compare as equal. "@" sorts before
 * everything, "#" sorts after everything, and all other letters use plain String order.
 */
package com.valmeza.utils;

import com.valmeza.model.CitySortModel;

import java.util.Comparator;

/**
 * 根据首字母ABCDEFG...来排序，"@"排在最前，"#"排在最后
 */
public class PinyinComparator implements Comparator<CitySortModel> {

    @Override
    public int compare(CitySortModel o1, CitySortModel o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        }
        if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            // Example: "@" against "A" gives -1, and "B" against "#" also gives -1.
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
