/*
 * Neither the outer class nor DataBean declares a field, so both serialize with no state.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class GuesswordOnlyNewHouseEntity implements Serializable {
    public static class DataBean implements Serializable {
    }
}
