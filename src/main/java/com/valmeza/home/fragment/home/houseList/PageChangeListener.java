/*
 * Drives the auto-advance of a looping ViewPager inside the fragment, using state it shares with
 * that fragment: handler, mIsChanged, newSize and rvTags. A drag cancels pending handler messages.
 * When the pager settles back on the page where the drag began, a 3000 ms delayed message is
 * queued again. When a page is selected outside the range 1..newSize, the listener jumps to the
 * matching page at the other end without animation.
 */
package com.valmeza.home.fragment.home.houseList;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeSeconHouseFragment fragment;
    final boolean isOnlyOne;
    /**
     * Holds the page index captured when a drag starts, or -1 when no drag is in progress.
     */
    int itemTag;
    final ViewPager viewPager;

    PageChangeListener(HomeSeconHouseFragment fragment1, boolean flag, ViewPager mViewPager) {
        fragment = fragment1;
        isOnlyOne = flag;
        viewPager = mViewPager;
    }

    public void onPageScrollStateChanged(int i) {
        // State 1 is dragging and state 0 is idle. State 2 (settling) takes neither branch.
        if(i != 0) {
            if(i == 1) {
                itemTag = viewPager.getCurrentItem();
                fragment.handler.removeCallbacksAndMessages(null);
                fragment.mIsChanged = true;
            }
        } else {
            // The timer restarts here only if the drag ended on the same page. A real page change
            // restarts it in onPageSelected.
            if(itemTag == viewPager.getCurrentItem()) {
                if(!isOnlyOne) {
                    if(fragment.rvTags.isAttachedToWindow()) {
                        if(fragment.mIsChanged) {
                            fragment.mIsChanged = false;
                            fragment.handler.removeCallbacksAndMessages(null);
                            fragment.handler.sendEmptyMessageDelayed(0, 3000L);
                        }
                    } else {
                        // The tag list is no longer attached to a window, so pending messages are
                        // dropped and nothing is queued.
                        fragment.handler.removeCallbacksAndMessages(null);
                    }
                }
            }
            // Reset so that a later idle state without a drag cannot match a page index.
            itemTag = -1;
        }
    }

    public void onPageSelected(int i) {
         if(!isOnlyOne) {
            fragment.mIsChanged = true;
            // Wraps around at the ends. For example, with newSize 3: selecting 4 jumps to 1, and
            // selecting 0 jumps to 3. Only a page within 1..3 requeues the 3000 ms advance.
            if(i > fragment.newSize) {
                viewPager.setCurrentItem(1, false);
            } else if(i < 1) {
                viewPager.setCurrentItem(fragment.newSize, false);
            } else {
                fragment.handler.removeCallbacksAndMessages(null);
                fragment.handler.sendEmptyMessageDelayed(0, 3000L);
            }
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
