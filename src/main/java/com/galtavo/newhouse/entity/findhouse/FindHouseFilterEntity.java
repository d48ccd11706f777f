package com.galtavo.newhouse.entity.findhouse;

import java.io.Serializable;
import java.util.List;

/**
 * One filter option: a display name, a single value and a list of keys; all are read-only, and the
 * key list may be null.
 */
public class FindHouseFilterEntity implements Serializable {
    private String name;
    private String value;
    private List<String> key;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public List<String> getKey() {
        return key;
    }
}
