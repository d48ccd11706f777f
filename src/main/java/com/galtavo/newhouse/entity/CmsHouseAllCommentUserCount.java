/*
 * Read-only record of a user id, portrait and count as strings, nesting a list of its own type;
 * getIntCount turns count into a number.
 */
package com.galtavo.newhouse.entity;

import java.util.List;

public class CmsHouseAllCommentUserCount {

    private String c_uid;
    private String c_portrait;
    private String count;
    private List<CmsHouseAllCommentUserCount> list;

    public String getC_uid() {
        return c_uid;
    }

    public String getC_portrait() {
        return c_portrait;
    }

    public String getCount() {
        return count;
    }

    /**
     * Returns 0 when count is null, not numeric, or too big for an int; for example, "12" gives
     * 12.
     */
    public int getIntCount() {
        try {
            return Integer.parseInt(count);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public List<CmsHouseAllCommentUserCount> getList() {
        return list;
    }

}
