/*
 * Carries a single has_preference flag, which stays false unless it is set from outside, because
 * there is no setter.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class BuyPreferenceEntity implements Serializable {
    private boolean has_preference;

    public boolean isHas_preference() {
        return has_preference;
    }
}
