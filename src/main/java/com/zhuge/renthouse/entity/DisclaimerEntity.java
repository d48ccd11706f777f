/*
 * Serializable type with an empty nested DataBean; neither declares fields.
 */
package com.zhuge.renthouse.entity;

import java.io.Serializable;

public class DisclaimerEntity implements Serializable {
    public static class DataBean implements Serializable {
    }
}
