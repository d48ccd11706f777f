/*
 * Binds the second-hand house list fragment's views by looking each id up under the source view
 * and storing the result in the fragment's fields. unbind clears those fields again. No listeners
 * are attached, so unbind has nothing to detach.
 */
package com.valmeza.home.fragment.home.houseList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.valmeza.R;

public class HomeSeconHouseFragment_ViewBinding implements Unbinder {
    private HomeSeconHouseFragment target;

    public HomeSeconHouseFragment_ViewBinding(HomeSeconHouseFragment target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent or the view has another type. The quoted text
        // goes into that error message.
        target.llFloating = Utils.findRequiredViewAsType(source, R.id.llFloating, "field 'llFloating'", LinearLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_house_list, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.rvHouselist = Utils.findRequiredViewAsType(source, R.id.rv_houselist, "field 'rvHouselist'", RecyclerView.class);
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.mImageViewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'mImageViewLoading'", ImageViewLoading.class);
        // Optional lookups leave the field null when the layout has no such id, so the fragment
        // must null-check mIvBackTop, mIvBrowseHistory and mSortImg.
        target.mIvBackTop = Utils.findOptionalViewAsType(source, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
        target.mIvBrowseHistory = Utils.findOptionalViewAsType(source, R.id.iv_browse_history, "field 'mIvBrowseHistory'", ImageView.class);
        target.mSortImg = Utils.findOptionalViewAsType(source, R.id.sort_img, "field 'mSortImg'", ImageView.class);
        // The id is spelled botton_view in the resources, and it fills the field sortBottomLayout.
        target.sortBottomLayout = Utils.findRequiredView(source, R.id.botton_view, "field 'sortBottomLayout'");
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeSeconHouseFragment target = this.target;
        // unbind nulls target first, so a second call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llFloating = null;
        target.mSmartRefreshLayout = null;
        target.rvHouselist = null;
        target.root = null;
        target.mImageViewLoading = null;
        target.mIvBackTop = null;
        target.mIvBrowseHistory = null;
        target.mSortImg = null;
        target.sortBottomLayout = null;
        target.emptyLayout = null;
    }
}
