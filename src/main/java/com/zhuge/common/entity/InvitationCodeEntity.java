/*
 * Holds a single invitation code string, read-only here and null until set from outside the class.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class InvitationCodeEntity implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }
}
