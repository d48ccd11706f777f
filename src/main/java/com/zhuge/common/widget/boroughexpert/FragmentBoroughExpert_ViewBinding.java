/*
 * Connects FragmentBoroughExpert's view fields and its click handler to the views in a layout. The
 * constructor looks up each required view and throws if one is missing or has the wrong type. It
 * keeps the three clickable views in view2131298440, view2131298439 and view2131298438 so that
 * unbind can detach their listeners. unbind nulls the fragment's fields and listeners, and a
 * second call throws.
 */
package com.zhuge.common.widget.boroughexpert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.R;

public class FragmentBoroughExpert_ViewBinding implements Unbinder {
    private FragmentBoroughExpert target;

    /**
     * These keep the clicked views only so unbind can remove their listeners; the expert_phone
     * view has no fragment field of its own.
     */
    private View view2131298438;
    private View view2131298439;
    private View view2131298440;

    public FragmentBoroughExpert_ViewBinding(final FragmentBoroughExpert target, View source) {
        this.target = target;

        View view;
        // The text passed in names the field and method, and appears in the exception when the
        // view is absent or of another type.
        view = Utils.findRequiredView(source, R.id.expert_img, "field 'mExpertImg' and method 'onViewClickedExpert'");
        target.mExpertImg = Utils.castView(view, R.id.expert_img, "field 'mExpertImg'", ImageView.class);
        view2131298440 = view;
        // Each listener forwards to onViewClickedExpert, which tells the three views apart by
        // their id; the debouncing listener drops a repeat click while an earlier one is still
        // pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedExpert(p0);
            }
        });
        target.mExpertName = Utils.findRequiredViewAsType(source, R.id.expert_name, "field 'mExpertName'", TextView.class);
        target.mExpertSource = Utils.findRequiredViewAsType(source, R.id.expert_source, "field 'mExpertSource'", TextView.class);
        target.mConfirmTag = Utils.findRequiredViewAsType(source, R.id.confirm_tag, "field 'mConfirmTag'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.expert_msg, "field 'mExpertMsg' and method 'onViewClickedExpert'");
        target.mExpertMsg = Utils.castView(view, R.id.expert_msg, "field 'mExpertMsg'", ImageView.class);
        view2131298439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedExpert(p0);
            }
        });
        // expert_phone is looked up only to attach the listener; no target field receives it.
        view = Utils.findRequiredView(source, R.id.expert_phone, "method 'onViewClickedExpert'");
        view2131298438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedExpert(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentBoroughExpert target = this.target;
        // A cleared target means unbind already ran, so a second call fails instead of touching
        // nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExpertImg = null;
        target.mExpertName = null;
        target.mExpertSource = null;
        target.mConfirmTag = null;
        target.mExpertMsg = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous classes.
        view2131298440.setOnClickListener(null);
        view2131298440 = null;
        view2131298439.setOnClickListener(null);
        view2131298439 = null;
        view2131298438.setOnClickListener(null);
        view2131298438 = null;
    }
}
