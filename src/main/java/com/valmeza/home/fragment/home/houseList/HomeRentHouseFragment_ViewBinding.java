/*
 * Binds the rent-house list fragment's views: the constructor looks up each view by id under the
 * source view and stores it in the fragment's fields, and it routes clicks on the sort image and
 * the back-to-top image to the fragment's onViewClicked. unbind reverses all of this. The two
 * clickable views are also kept here, so unbind can still remove their listeners after the
 * fragment's fields have been cleared. The constructor must run once before unbind, and unbind may
 * run only once.
 */
package com.valmeza.home.fragment.home.houseList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.valmeza.R;

public class HomeRentHouseFragment_ViewBinding implements Unbinder {
    private HomeRentHouseFragment target;

    /**
     * Kept apart from the fragment's fields so their click listeners can be removed in unbind.
     */
    private View sortImgView;
    private View ivBackTopView;

    public HomeRentHouseFragment_ViewBinding(final HomeRentHouseFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type. The
        // quoted text names the field in that error message.
        target.rvHouseList = Utils.findRequiredViewAsType(source, R.id.rv_houselist, "field 'rvHouseList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_house_list, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.imageViewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageViewLoading'", ImageViewLoading.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.sort_img, "field 'mSortImg' and method 'onViewClicked'");
        target.mSortImg = Utils.castView(view, R.id.sort_img, "field 'mSortImg'", ImageView.class);
        sortImgView = view;
        // ButterKnife's debouncing listener drops a click that comes right after another, so a
        // quick double tap reaches the fragment only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both views call the same handler and pass the clicked view, so the handler must
                // tell them apart by that view.
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'mIvBackTop' and method 'onViewClicked'");
        target.mIvBackTop = Utils.castView(view, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
        ivBackTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HomeRentHouseFragment target = this.target;
        // A second unbind finds target already null and throws, so a binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHouseList = null;
        target.refreshLayout = null;
        target.llSort = null;
        target.root = null;
        target.imageViewLoading = null;
        target.emptyLayout = null;
        target.mSortImg = null;
        target.mIvBackTop = null;

        // Removing the listener stops the view from holding a reference back to the fragment
        // through the anonymous class.
        sortImgView.setOnClickListener(null);
        sortImgView = null;

        ivBackTopView.setOnClickListener(null);
        ivBackTopView = null;
    }
}
