/*
 * Carries a single public boolean, isReset, which is set in the constructor and can still be
 * changed afterwards.
 */
package com.galtavo.newhouse.entity.newhouse;

public class ResetEvent {

    public boolean isReset;

    public ResetEvent(boolean isReset) {
        this.isReset = isReset;
    }
}
