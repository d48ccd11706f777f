/*
 * Carries one user URL string given at construction; the field is public and can be reassigned.
 */
package com.valmeza.entity;

public class UpdateUserInfoEvent {
    public String userUrl;

    public UpdateUserInfoEvent(String userUrl) {
        this.userUrl = userUrl;
    }

    public String getUserUrl() {
        return userUrl;
    }
}
