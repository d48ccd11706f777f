/*
 * Read-only Serializable pair of name and description strings, exposed through getters only.
 */
package com.galtavo.newhouse.entity.newhouse;

import java.io.Serializable;

public class MiaoshaEntity implements Serializable {
    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
