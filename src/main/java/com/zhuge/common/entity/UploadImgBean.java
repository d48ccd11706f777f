/*
 * Holds a list of strings that is returned by reference, so every caller shares the same list.
 */
package com.zhuge.common.entity;

import java.io.Serializable;
import java.util.List;

public class UploadImgBean implements Serializable {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
