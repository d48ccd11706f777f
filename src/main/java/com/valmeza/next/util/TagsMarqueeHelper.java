package com.valmeza.next.util;

import java.util.ArrayList;
import java.util.List;

/** 标签排版：按容器宽度换行，或分成两行跑马灯。widths 与 tags 一一对应，gap 为标签间距。 */
public final class TagsMarqueeHelper {

    private TagsMarqueeHelper() {
    }

    public static int countWrapRows(List<String> tags, List<Integer> widths, int containerWidth, int gap) {
        return splitTagsIntoWrapRows(tags, widths, containerWidth, gap).size();
    }

    /**
     * Greedy wrap: a tag joins the current row while the row still fits containerWidth; a tag
     * wider than the container gets a row of its own.
     */
    public static List<List<String>> splitTagsIntoWrapRows(List<String> tags, List<Integer> widths,
                                                           int containerWidth, int gap) {
        List<List<String>> rows = new ArrayList<>();
        List<String> row = new ArrayList<>();
        int used = 0;
        for (int i = 0; i < tags.size(); i++) {
            int width = widths.get(i);
            int needed = row.isEmpty() ? width : used + gap + width;
            if (!row.isEmpty() && needed > containerWidth) {
                rows.add(row);
                row = new ArrayList<>();
                needed = width;
            }
            row.add(tags.get(i));
            used = needed;
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }
        return rows;
    }

    /** Two rows of about equal width: each tag, in order, goes to the currently shorter row. */
    public static List<List<String>> splitTagsForMarquee(List<String> tags, List<Integer> widths, int gap) {
        List<List<String>> rows = new ArrayList<>();
        rows.add(new ArrayList<String>());
        rows.add(new ArrayList<String>());
        int[] used = new int[2];
        for (int i = 0; i < tags.size(); i++) {
            int target = used[1] < used[0] ? 1 : 0;
            used[target] += (rows.get(target).isEmpty() ? 0 : gap) + widths.get(i);
            rows.get(target).add(tags.get(i));
        }
        return rows;
    }
}
