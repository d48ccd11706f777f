/*
 * Read-only holder for nickname, header_pic and username strings. With no setters, each field
 * stays null unless it is assigned reflectively or by deserialization.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {
    private String nickname;
    private String header_pic;
    private String username;

    public String getNickname() {
        return nickname;
    }

    public String getHeader_pic() {
        return header_pic;
    }

    public String getUsername() {
        return username;
    }
}
