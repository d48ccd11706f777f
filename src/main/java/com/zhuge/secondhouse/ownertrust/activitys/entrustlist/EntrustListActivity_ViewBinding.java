/*
 * Connects EntrustListActivity's annotated fields and click handler to the views of its layout,
 * and undoes that link on unbind. The constructor looks up each required view by id, casts it to
 * the field's type and stores it on the target. The title-right text and the empty-state add
 * button both get a DebouncingOnClickListener that forwards to target.onClick. unbind may run only
 * once: it clears the target's fields and removes both listeners.
 */
package com.zhuge.secondhouse.ownertrust.activitys.entrustlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.secondhouse.R;

public class EntrustListActivity_ViewBinding implements Unbinder {

    private EntrustListActivity target;
    private View titleRightView;
    private View tvEmptyAddView;

    public EntrustListActivity_ViewBinding(EntrustListActivity target) {
        // Without an explicit source view, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public EntrustListActivity_ViewBinding(final EntrustListActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.title_right_textview, "field 'titleRightTextview' and method 'onClick'");
        target.titleRightTextview = Utils.castView(view, R.id.title_right_textview, "field 'titleRightTextview'", TextView.class);
        // Kept so that unbind can remove this view's listener later.
        titleRightView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvHouse = Utils.findRequiredViewAsType(source, R.id.rvHouse, "field 'rvHouse'", RecyclerView.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_empty_add, "method 'onClick'");
        tvEmptyAddView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EntrustListActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.titleRightTextview = null;
        target.rvHouse = null;
        target.srLayout = null;
        target.llEmpty = null;
        target.root = null;

        titleRightView.setOnClickListener(null);
        titleRightView = null;
        tvEmptyAddView.setOnClickListener(null);
        tvEmptyAddView = null;
    }
}
