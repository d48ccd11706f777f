package com.galtavo.newhouse.entity;

import java.io.Serializable;

/**
 * Declares only an empty nested DataBean with no fields or methods.
 */
public class Collectinitiali implements Serializable {
    public static class DataBean implements Serializable {
    }
}
