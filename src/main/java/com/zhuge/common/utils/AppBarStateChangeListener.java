/*
 * Turns AppBarLayout offset callbacks into one of three states and calls onStateChanged only when
 * the state changes. mCurrentState starts at IDLE, so the first callback reports only if the bar
 * is already fully expanded or fully collapsed.
 */
package com.zhuge.common.utils;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Reports an AppBarLayout's state only when it changes between fully expanded, fully collapsed
 * and in between.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
