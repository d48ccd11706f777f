/*
 * Binds the views and click handlers that CmsComplexBaseActivity declares with annotations, using
 * the activity's decor view as the root by default. The collect, share, platform and phone views
 * are required, so a missing one throws; the other views may end up null. All four clickable views
 * send debounced clicks to target.onClick. unbind clears the fields and listeners, and a second
 * call throws.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavo.newhouse.R;

public class CmsComplexBaseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and unbind treats that null as a sign that binding was already
     * cleared.
     */
    private CmsComplexBaseActivity target;

    /**
     * Each clickable view is kept so that unbind can detach its listener.
     */
    private View view2131558985;
    private View view2131558727;
    private View view2131558859;
    private View view2131558606;

    public CmsComplexBaseActivity_ViewBinding(CmsComplexBaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CmsComplexBaseActivity_ViewBinding(final CmsComplexBaseActivity target, View source) {
        this.target = target;

        // An optional lookup, so tvBottomTel is null when the layout lacks that view.
        target.tvBottomTel = Utils.findOptionalViewAsType(source, R.id.tv_bottom_tel, "field 'tvBottomTel'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_collection, "method 'onClick'");
        target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        view2131558985 = view;
        // The debouncing listener drops a second click that arrives before the first one is
        // handled, which keeps collect requests from doubling.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view2131558727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A plain lookup with no check, so layoutConsultant can be null and initBottomTel would
        // then fail on it.
        target.layoutConsultant = source.findViewById(R.id.layout_consultant);
        view = Utils.findRequiredView(source, R.id.layout_patform, "method 'onClick'");
        // No cast is needed, because the field is a plain View.
        target.layoutPatform = view;
        view2131558859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgMediumLogo = Utils.findOptionalViewAsType(source, R.id.img_medium_logo, "field 'imgMediumLogo'", ImageView.class);
        target.tvMediumName = Utils.findOptionalViewAsType(source, R.id.tv_medium_name, "field 'tvMediumName'", TextView.class);
        target.tvHourseSourcePrice = Utils.findOptionalViewAsType(source, R.id.tv_hourse_source_price, "field 'tvHourseSourcePrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.phone, "method 'onClick'");
        target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
        view2131558606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CmsComplexBaseActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBottomTel = null;
        target.ivCollection = null;
        target.ivShare = null;
        target.layoutConsultant = null;
        target.layoutPatform = null;
        target.imgMediumLogo = null;
        target.tvMediumName = null;
        target.tvHourseSourcePrice = null;
        target.phone = null;

        view2131558985.setOnClickListener(null);
        view2131558985 = null;
        view2131558727.setOnClickListener(null);
        view2131558727 = null;
        view2131558859.setOnClickListener(null);
        view2131558859 = null;
        view2131558606.setOnClickListener(null);
        view2131558606 = null;
    }
}
