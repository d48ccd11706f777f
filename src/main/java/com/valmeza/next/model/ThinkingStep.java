/*
 * An immutable text-and-flag pair; null text is stored as "" at construction, and neither field
 * changes afterwards.
 */
package com.valmeza.next.model;

public final class ThinkingStep {
    private final String text;
    private final boolean active;

    public ThinkingStep(String text, boolean active) {
        this.text = text == null ? "" : text;
        this.active = active;
    }

    public String getText() {
        return text;
    }

    public boolean isActive() {
        return active;
    }
}
