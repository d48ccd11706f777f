/*
 * Holds only a marker annotation that is kept in source only.
 */
package com.valmeza.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HostType {

    @Retention(RetentionPolicy.SOURCE)
    public @interface HostTypeChecker {
    }
}
