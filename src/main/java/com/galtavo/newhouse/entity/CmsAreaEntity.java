/*
 * Serializable response wrapper that pairs a list of CmsArea records with integer code and error
 * fields, all read-only.
 */
package com.galtavo.newhouse.entity;

import java.io.Serializable;
import java.util.List;

public class CmsAreaEntity implements Serializable {
    private List<CmsArea> data;
    private int code;
    private int error;

    public List<CmsArea> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public int getError() {
        return error;
    }
}
