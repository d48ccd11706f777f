/*
 * Carries one boolean, isSub, package-visible and through accessors; the no-argument constructor
 * leaves it false.
 */
package com.zhuge.common.event;

public class CityChangeEvent {
    boolean isSub ;

    public CityChangeEvent(boolean isSub) {
        this.isSub = isSub;
    }

    public CityChangeEvent() {
    }

    public boolean isSub() {
        return isSub;
    }

    public void setSub(boolean sub) {
        isSub = sub;
    }
}
