/*
 * Binds and unbinds the text view of one popup list row. The constructor finds the required view
 * by id in the given root and stores it on the holder, and unbind clears it again. Unbind is
 * allowed once; a second call throws.
 */
package com.zhuge.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class CmsBaiduPopwindowAdapter$PopwindowViewHolder_ViewBinding implements Unbinder {
    private CmsBaiduPopwindowAdapter.PopwindowViewHolder target;

    @UiThread
    public CmsBaiduPopwindowAdapter$PopwindowViewHolder_ViewBinding(CmsBaiduPopwindowAdapter.PopwindowViewHolder target, View source) {
        this.target = target;

        target.mSortItemText = Utils.findRequiredViewAsType(source, R.id.sort_item_text, "field 'mSortItemText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CmsBaiduPopwindowAdapter.PopwindowViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field makes the check above fail on any later unbind.
        this.target = null;

        target.mSortItemText = null;
    }
}
