/*
 * Carries a category string, set only through its constructor.
 */
package com.galtavo.newhouse.entity.guanying;

public class RefreshDianzanEvent {

    public String category;
    public RefreshDianzanEvent(String category) {
        this.category = category;
    }
}
