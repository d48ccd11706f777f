/*
 * Keeps a ViewPager carousel looping and times its auto-advance through the fragment's handler.
 * Real pages are numbered 1 to fragment.newSize, and selecting a page outside that range jumps to
 * the page at the other end without animation. It reads and writes the fragment's mIsChanged flag
 * and handler and checks whether rvTags is attached. When isOnlyOne is true both callbacks do
 * nothing.
 */
package com.zhuge.secondhouse.fragment;

import androidx.viewpager.widget.ViewPager;

class LoopingPageChangeListener implements ViewPager.OnPageChangeListener {
    int itemTag;
    final HouseListModelFragment fragment;
    final boolean isOnlyOne;
    final ViewPager viewPager;

    LoopingPageChangeListener(HouseListModelFragment fragment, boolean isOnlyOne, ViewPager viewPager) {
        this.fragment = fragment;
        this.isOnlyOne = isOnlyOne;
        this.viewPager = viewPager;


    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        if (!this.isOnlyOne) {
            this.fragment.mIsChanged = true;
            if (position > this.fragment.newSize) {
                this.viewPager.setCurrentItem(1, false);
            } else if (position < 1) {
                this.viewPager.setCurrentItem(this.fragment.newSize, false);
            } else {
                this.fragment.handler.removeCallbacksAndMessages(null);
                this.fragment.handler.sendEmptyMessageDelayed(0, 3000L);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Dragging records the page where the drag began and cancels pending handler messages; the
        // settling state falls through both branches and changes nothing.
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                itemTag = viewPager.getCurrentItem();
                this.fragment.handler.removeCallbacksAndMessages(null);
            }
        } else {
            // Only when the drag ends on the page where it began is the timer considered: it is
            // restarted if a page change was flagged while rvTags is attached, and cancelled if
            // rvTags has left the window.
            if (itemTag == this.viewPager.getCurrentItem() && !this.isOnlyOne) {
                if (this.fragment.rvTags.isAttachedToWindow()) {
                    if (this.fragment.mIsChanged) {
                        this.fragment.mIsChanged = false;
                        this.fragment.handler.removeCallbacksAndMessages(null);
                        this.fragment.handler.sendEmptyMessageDelayed(0, 3000L);
                    }
                } else {
                    this.fragment.handler.removeCallbacksAndMessages(null);
                }
            }
            // Resetting to -1 means a later idle state with no drag before it cannot match a
            // current item, which is never negative.
            itemTag = -1;
        }
    }
}
