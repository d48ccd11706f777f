/*
 * Scroll listener for the home screen's nested scroll view. It shows or hides a bottom spacer
 * according to how many list rows are attached. It shows the pinned filter menu and back-to-top
 * button once a marker view reaches the menu's anchor. It reads the activity's package-visible
 * fields directly and reuses the activity's two position arrays on every scroll event.
 */
package com.valmeza.renthouse.activity.renthousehome;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

class RentHomeActivity$1 implements NestedScrollView.OnScrollChangeListener {

    final RentHomeActivity activity;

    RentHomeActivity$1(RentHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //列表子项较少时显示底部留白
        if (activity.houseListPage != null && activity.houseListPage.rv_houselist != null) {
            // getChildCount counts only attached child views; with 3 of them the spacer shows,
            // with 5 or more it hides.
            if (activity.houseListPage.rv_houselist.getChildCount() < 5) {
                activity.space_blank.setVisibility(View.VISIBLE);
            } else {
                activity.space_blank.setVisibility(View.GONE);
            }
        }

        // Writes x and y into the activity's arrays, which must hold at least two ints; index 1 is
        // the vertical screen coordinate compared below.
        activity.location_view.getLocationOnScreen(activity.locationViewPosition);
        activity.view_dropdownmenu_top.getLocationOnScreen(activity.dropDownMenuTopPosition);

        // For example, a marker at y=420 and an anchor at y=400 shows both views; a marker at
        // y=380 hides them.
        if (activity.locationViewPosition[1] >= activity.dropDownMenuTopPosition[1]) {
            activity.dropDownMenu.setVisibility(View.VISIBLE);
            activity.iv_back_top.setVisibility(View.VISIBLE);
        } else {
            activity.dropDownMenu.setVisibility(View.GONE);
            activity.iv_back_top.setVisibility(View.GONE);
        }


    }
}
