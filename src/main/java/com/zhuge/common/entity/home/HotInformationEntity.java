/*
 * Describes an entry with url, title, thumb, share_content and c_name strings and an is_share int,
 * and it can nest further HotInformationEntity entries through list.
 */
package com.zhuge.common.entity.home;

import java.io.Serializable;
import java.util.List;

public class HotInformationEntity implements Serializable {
    /**
     * Self-typed, so nesting depth is unbounded; walks must stop at null or empty lists.
     */
    private List<HotInformationEntity> list;
    private String url;
    private String title;
    private String thumb;
    private String share_content;
    private int is_share;
    private String c_name;

    public List<HotInformationEntity> getList() {
        return list;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getShare_content() {
        return share_content;
    }

    public int getIs_share() {
        return is_share;
    }

    public String getC_name() {
        return c_name;
    }
}
