/*
 * Looks up RHModuleHolder's icon ImageView and title TextView in the row view and stores them in
 * the holder. Unbind clears both; because target is nulled first, a second call throws.
 */
package com.zhuge.renthouse.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class RHModuleHolder_ViewBinding implements Unbinder {
    private RHModuleHolder target;

    public RHModuleHolder_ViewBinding(RHModuleHolder target, View source) {
        this.target = target;

        // The quoted field name appears only in the exception thrown when the view is missing or
        // of another type.
        target.mIvChannels = Utils.findRequiredViewAsType(source, R.id.iv_channels, "field 'mIvChannels'", ImageView.class);
        target.mTvTitleChannels = Utils.findRequiredViewAsType(source, R.id.tv_title_channels, "field 'mTvTitleChannels'", TextView.class);
    }

    @Override
    public void unbind() {
        RHModuleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvChannels = null;
        target.mTvTitleChannels = null;
    }
}
