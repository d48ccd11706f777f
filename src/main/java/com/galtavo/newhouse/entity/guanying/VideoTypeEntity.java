/*
 * Serializable id-and-name pair with a getter and setter for each; both fields start null and
 * accept any string, null included.
 */
package com.galtavo.newhouse.entity.guanying;

import java.io.Serializable;

public class VideoTypeEntity implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
