/*
 * Models one ad: image variants, click flag and target, house id and type, title, abstract text
 * and a type label. Only title and abstract have setters, and the other fields can only be read.
 */
package com.zhuge.common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdEntity implements Serializable {
    private ImageBean image;
    /**
     * click_able is a String, not a boolean, so callers compare its text.
     */
    private String click_able;
    private String redirect_platform;
    private String houseId;
    private String house_type;
    private String click;
    private String title;
    /**
     * The JSON key abstract is a Java keyword, so Gson maps it onto abstractX through this
     * annotation. Renaming the field keeps the mapping, but removing the annotation breaks it.
     */
    @SerializedName("abstract")
    private String abstractX;
    private String house_type_text;

    public ImageBean getImage() {
        return image;
    }

    public String getClick_able() {
        return click_able;
    }

    public String getRedirect_platform() {
        return redirect_platform;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouse_type() {
        return house_type;
    }

    public String getClick() {
        return click;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public String getHouse_type_text() {
        return house_type_text;
    }

    /**
     * Holds two image variants, common and special, each just a url. Either may be null, so check
     * it before calling getUrl().
     */
    public static class ImageBean implements Serializable {
        private ImageBean.CommonBean common;
        private ImageBean.SpecialBean special;

        public ImageBean.CommonBean getCommon() {
            return common;
        }

        public ImageBean.SpecialBean getSpecial() {
            return special;
        }

        public static class CommonBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class SpecialBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
