/*
 * Read-only Serializable pair of value and name strings, exposed through getters only.
 */
package com.galtavo.newhouse.entity.xiaokong;

import java.io.Serializable;

public class XiaoNameValueEntity implements Serializable {
    private String value;
    private String name;

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
