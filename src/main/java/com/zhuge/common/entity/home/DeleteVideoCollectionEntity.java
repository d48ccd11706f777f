/*
 * Carries only an int code, which reads 0 until assigned.
 */
package com.zhuge.common.entity.home;

import java.io.Serializable;

public class DeleteVideoCollectionEntity implements Serializable {
    private int code;

    public int getCode() {
        return code;
    }
}
