/*
 * Wires and releases the five views of HouseIntroductionAdapter.ViewHolder under ButterKnife's
 * Unbinder contract: the constructor fills the holder's fields from the row view, and unbind
 * clears them again.
 */
package com.zhuge.renthouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.renthouse.R;

public class HouseIntroductionAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards, which marks the binding as cleared.
     */
    private HouseIntroductionAdapter.ViewHolder target;

    public HouseIntroductionAdapter$ViewHolder_ViewBinding(HouseIntroductionAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the message
        // names the field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        target.ll_see_all_content = Utils.findRequiredViewAsType(source, R.id.ll_see_all_content, "field 'll_see_all_content'", LinearLayout.class);
        target.tv_see_all_text = Utils.findRequiredViewAsType(source, R.id.tv_see_all_text, "field 'tv_see_all_text'", TextView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        HouseIntroductionAdapter.ViewHolder target = this.target;
        // A second unbind call is rejected instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the holder from pointing at the views of a discarded row.
        target.tv_title = null;
        target.tv_msg = null;
        target.ll_see_all_content = null;
        target.tv_see_all_text = null;
        target.iv_arrow = null;
    }
}
