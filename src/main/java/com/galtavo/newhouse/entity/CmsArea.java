/*
 * Read-only serializable area record with an id, a name and a pid, all kept as strings.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;

public class CmsArea implements Serializable {
    private String pid;
    private String name;
    private String id;

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
