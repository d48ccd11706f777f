/*
 * Read-only Serializable record of five strings: name, an is_h5 value kept as text, url, desc and
 * img_url, each reachable only through its getter.
 */
package com.galtavo.newhouse.entity.newhouse;

import java.io.Serializable;

public class CmsToolsEntity implements Serializable {
    private String name;
    private String is_h5;
    private String url;
    private String desc;
    private String img_url;

    public String getName() {
        return name;
    }

    public String getIs_h5() {
        return is_h5;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg_url() {
        return img_url;
    }
}
