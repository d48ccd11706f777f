package com.galtavo.newhouse.entity;

import java.io.Serializable;

/**
 * Describes one shortcut with a name, a url, an image url, a key–value pair and is_h5. is_h5 is a
 * string, not a boolean, so callers must compare its text rather than test it directly.
 */
public class ShortCutentryEntity implements Serializable {
    private String is_h5;
    private String url;
    private String name;
    private String key;
    private String value;
    private String imgurl;

    public String getIs_h5() {
        return is_h5;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getImgurl() {
        return imgurl;
    }
}
