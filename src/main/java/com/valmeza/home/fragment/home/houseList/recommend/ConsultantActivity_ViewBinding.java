/*
 * Binds the consultant list activity's views: it looks up each id under a root view and assigns
 * the result to the activity's fields, and unbind clears those fields. No listeners are attached,
 * so unbind only nulls fields.
 */
package com.valmeza.home.fragment.home.houseList.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.widget.ImageViewLoading;
import com.valmeza.R;

public class ConsultantActivity_ViewBinding implements Unbinder {
    private ConsultantActivity target;

    public ConsultantActivity_ViewBinding(ConsultantActivity target) {
        // For an activity, the root is its window's decor view, so every id is searched across the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ConsultantActivity_ViewBinding(ConsultantActivity target, View source) {
        this.target = target;

        // Required lookups throw if an id is missing or a view has the wrong type. The quoted text
        // names the field in that error.
        target.refresh_nh_collection = Utils.findRequiredViewAsType(source, R.id.refresh_browse_house, "field 'refresh_nh_collection'", SmartRefreshLayout.class);
        target.imageview_loading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageview_loading'", ImageViewLoading.class);
        target.tv_see_to = Utils.findRequiredViewAsType(source, R.id.tv_see_to, "field 'tv_see_to'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'rv'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    }

    @Override
    public void unbind() {
        ConsultantActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_nh_collection = null;
        target.imageview_loading = null;
        target.tv_see_to = null;
        target.rv = null;
        target.ll_empty = null;
    }
}
