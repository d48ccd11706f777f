/*
 * Binds an item_profile_tab row, exposing its label text and its indicator view. Inflation routes
 * through bind, which checks both ids and returns a binding only when both are present. Otherwise
 * it throws with the resource name of the missing one.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

/**
 * ItemProfileTabBinding - 个人资料标签项视图绑定
 * 
 * 对应布局文件: item_profile_tab.xml
 */
public final class ItemProfileTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTabLabel;
    /**
     * Typed as plain View, so bind accepts any view class under the view_tab_indicator id.
     */
    @NonNull
    public final View viewTabIndicator;

    private ItemProfileTabBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTabLabel,
            @NonNull View viewTabIndicator) {
        this.rootView = rootView;
        this.tvTabLabel = tvTabLabel;
        this.viewTabIndicator = viewTabIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach fixed to false; the addView below handles attachment, and it needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_profile_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileTabBinding bind(@NonNull View rootView) {
        int id;
        // Checks tv_tab_label first and view_tab_indicator second. On a break, id still holds the
        // id that failed, and the throw below turns it into a readable resource name.
        missingId: {
            id = R.id.tv_tab_label;
            TextView tvTabLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTabLabel == null) {
                break missingId;
            }
            id = R.id.view_tab_indicator;
            View viewTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewTabIndicator == null) {
                break missingId;
            }

            return new ItemProfileTabBinding((LinearLayout) rootView, tvTabLabel, viewTabIndicator);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
