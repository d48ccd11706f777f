/*
 * Binds CmsHTDetailActivity's layout views to its fields and sends the clicks of twelve views to
 * its onViewClicked method, then undoes both on unbind. The constructor looks up each view by
 * resource id under one root view and assigns typed references into the activity. For clickable
 * views it also keeps its own reference, so unbind can later detach the listener. unbind may run
 * only once: it clears the activity fields, removes every listener and drops this binding's view
 * references.
 */
package com.galtavo.newhouse.activity.cmshtdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.widget.ImageViewLoading;
import com.galtavo.newhouse.R;

/**
 * The target reference stays set until unbind, so it also marks whether the bindings are still
 * active.
 */
public class CmsHTDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null value means the bindings were already cleared, and a second
     * unbind then throws.
     */
    private CmsHTDetailActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners; from view12b7
     * onward the activity has no field for them, so these fields are the only references held.
     */
    private View view18af;
    private View view13f0;
    private View view12b7;
    private View view12e1;
    private View view16ad;
    private View view1678;
    private View view1961;
    private View view129c;
    private View view1937;
    private View view13dc;
    private View view13ee;
    private View view1a73;

    /**
     * Uses the activity window's decor view as the search root, so ids are resolved across the
     * whole window; call it after the content view is set, or the required lookups fail.
     */
    public CmsHTDetailActivity_ViewBinding(CmsHTDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup against source is required, so a missing view or a view of the wrong class
     * throws here, with the quoted field or method description in the message.
     */
    public CmsHTDetailActivity_ViewBinding(final CmsHTDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found untyped first, so the same instance
        // can be cast into a field and then given a listener.
        View view;
        // Views without a click handler are assigned directly with a typed lookup and need no
        // reference in this binding.
        target.imageviewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageviewLoading'", ImageViewLoading.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.imageCurrentDesc = Utils.findRequiredViewAsType(source, R.id.image_current_desc, "field 'imageCurrentDesc'", TextView.class);
        target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", RelativeLayout.class);
        target.llHouseType = Utils.findRequiredViewAsType(source, R.id.ll_house_type, "field 'llHouseType'", LinearLayout.class);
        target.rvAnalysis = Utils.findRequiredViewAsType(source, R.id.rv_housetype, "field 'rvAnalysis'", RecyclerView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        target.tvDisclare = Utils.findRequiredViewAsType(source, R.id.tv_disclare, "field 'tvDisclare'", TextView.class);
        target.etZixun = Utils.findRequiredViewAsType(source, R.id.et_zixun, "field 'etZixun'", EditText.class);
        target.rlGuwen = Utils.findRequiredViewAsType(source, R.id.rl_guwen, "field 'rlGuwen'", RelativeLayout.class);
        target.rvGuwen = Utils.findRequiredViewAsType(source, R.id.rv_guwen, "field 'rvGuwen'", RecyclerView.class);
        target.tvGuwen = Utils.findRequiredViewAsType(source, R.id.tv_guwen, "field 'tvGuwen'", TextView.class);
        target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
        target.tvLp = Utils.findRequiredViewAsType(source, R.id.tv_lp, "field 'tvLp'", TextView.class);
        target.tvToward = Utils.findRequiredViewAsType(source, R.id.tv_toward, "field 'tvToward'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
        target.tvAreatitle = Utils.findRequiredViewAsType(source, R.id.tv_areatitle, "field 'tvAreatitle'", TextView.class);
        target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        // A view that is both a field and clickable is fetched once, cast to the field type,
        // stored for unbind and then given a listener, in that order.
        view = Utils.findRequiredView(source, R.id.tv_bianjia_nf, "field 'tvBianjiaNf' and method 'onViewClicked'");
        target.tvBianjiaNf = Utils.castView(view, R.id.tv_bianjia_nf, "field 'tvBianjiaNf'", TextView.class);
        view18af = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, and
        // the enabled flag is shared by all such listeners, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twelve listeners call the same onViewClicked, so the activity must tell the
                // views apart by the id of v.
                target.onViewClicked(v);
            }
        });
        target.ivRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_redpoint, "field 'ivRedpoint'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_zixun, "field 'llZixun' and method 'onViewClicked'");
        target.llZixun = Utils.castView(view, R.id.ll_zixun, "field 'llZixun'", LinearLayout.class);
        view13f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlOnekeyzixun = Utils.findRequiredViewAsType(source, R.id.rl_onekeyzixun, "field 'rlOnekeyzixun'", RelativeLayout.class);
        // From here on the views are bound for clicks only: the description names just the method,
        // and no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
        view12b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        view12e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_loupan, "method 'onViewClicked'");
        view16ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
        view1678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_im_huxing, "method 'onViewClicked'");
        view1961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_im_huxing, "method 'onViewClicked'");
        view129c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_guwenall, "method 'onViewClicked'");
        view1937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_store, "method 'onViewClicked'");
        view13dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhidian, "method 'onViewClicked'");
        view13ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last click binding; a new clickable view needs a field above, a lookup here
        // and a matching clear in unbind.
        view = Utils.findRequiredView(source, R.id.tv_zixunim, "method 'onViewClicked'");
        view1a73 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the nulling below still reaches
        // the activity while a repeat call sees null and throws.
        CmsHTDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned, so the activity no longer holds these views
        // after teardown, and reading them afterwards gives null.
        target.imageviewLoading = null;
        target.tvName = null;
        target.tvStatus = null;
        target.imageCurrentDesc = null;
        target.imageContainer = null;
        target.llHouseType = null;
        target.rvAnalysis = null;
        target.tvPrice = null;
        target.ivStore = null;
        target.tvStore = null;
        target.tvDisclare = null;
        target.etZixun = null;
        target.rlGuwen = null;
        target.rvGuwen = null;
        target.tvGuwen = null;
        target.tvDizhi = null;
        target.tvLp = null;
        target.tvToward = null;
        target.tvArea = null;
        target.tvRoom = null;
        target.tvAreatitle = null;
        target.tvYue = null;
        target.tvUnit = null;
        target.tvBianjiaNf = null;
        target.ivRedpoint = null;
        target.llZixun = null;
        target.rlOnekeyzixun = null;

        // Each listener is removed before its reference is dropped; the listener captures target,
        // so leaving it set would keep the activity reachable from the view.
        view18af.setOnClickListener(null);
        view18af = null;
        view13f0.setOnClickListener(null);
        view13f0 = null;
        view12b7.setOnClickListener(null);
        view12b7 = null;
        view12e1.setOnClickListener(null);
        view12e1 = null;
        view16ad.setOnClickListener(null);
        view16ad = null;
        view1678.setOnClickListener(null);
        view1678 = null;
        view1961.setOnClickListener(null);
        view1961 = null;
        view129c.setOnClickListener(null);
        view129c = null;
        view1937.setOnClickListener(null);
        view1937 = null;
        view13dc.setOnClickListener(null);
        view13dc = null;
        view13ee.setOnClickListener(null);
        view13ee = null;
        view1a73.setOnClickListener(null);
        view1a73 = null;
    }
}
