package com.galtavo.newhouse.entity.guanying;

import java.io.Serializable;

/**
 * Describes one video with share url, image, title, video, id, source_id, point_count, a float
 * scale and a nested Kol_infoBean giving the author's thumbnail and name. Only scale and
 * point_count have setters, so these two can change after loading while the rest stay as received.
 */
public class GuanyingVideoEntity implements Serializable {
    private String share_url;
    private String image;
    private String title;
    /**
     * scale is 0.0f until set, so a caller reading it must handle that default.
     */
    private float scale;
    private Kol_infoBean kol_info;
    private String id;
    private String video;
    /**
     * point_count is text even though it can be set; callers change it by passing a new string.
     */
    private String point_count;
    private String source_id;

    public String getShare_url() {
        return share_url;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public Kol_infoBean getKol_info() {
        return kol_info;
    }

    public String getId() {
        return id;
    }

    public String getVideo() {
        return video;
    }

    public String getPoint_count() {
        return point_count;
    }

    public void setPoint_count(String point_count) {
        this.point_count = point_count;
    }

    public String getSource_id() {
        return source_id;
    }

    public static class Kol_infoBean implements Serializable {
        private String thumb;
        private String auth_name;

        public String getThumb() {
            return thumb;
        }

        public String getAuth_name() {
            return auth_name;
        }
    }
}
