/*
 * Declares an outer class and a nested serializable class, neither with fields or methods.
 */
package com.zhuge.common.entity;

import java.io.Serializable;

public class SpecialCityEntity implements Serializable {
    public static class DataBean implements Serializable {
    }
}
