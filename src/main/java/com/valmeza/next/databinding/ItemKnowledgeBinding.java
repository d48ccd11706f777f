/*
 * Wraps the inflated item_knowledge row so callers reach its icon, arrow, description, title and
 * divider views through final fields instead of repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves every child id once and creates the instance
 * through the private constructor. bind can also be called on a row view that was inflated
 * elsewhere. Each field is assigned once, so a binding stays tied to the single view tree it was
 * built from.
 */
package com.valmeza.next.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmeza.next.R;

/**
 * ItemKnowledgeBinding - 知识库列表项视图绑定
 * 
 * 对应布局文件: item_knowledge.xml
 */
public final class ItemKnowledgeBinding implements ViewBinding {
    /**
     * Root of the row, returned by getRoot. bind fills it by casting the given view to
     * LinearLayout, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivKbArrow;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewKbDivider;

    private ItemKnowledgeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivIcon,
            @NonNull ImageView ivKbArrow,
            @NonNull TextView tvDesc, 
            @NonNull TextView tvTitle,
            @NonNull View viewKbDivider) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivKbArrow = ivKbArrow;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.viewKbDivider = viewKbDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout attributes from the XML get no parent to build
        // layout params against until a container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only to build layout params, and attach is always false here; the view is
        // added by hand below. When attachToParent is true, parent must be non-null, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_knowledge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKnowledgeBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id currently being looked up, so a break leaves it on the first
        // missing view and the message names that one. For example, if iv_icon and iv_kb_arrow are
        // found but tv_desc is absent, the error names tv_desc and the later ids are never
        // checked.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.iv_kb_arrow;
            ImageView ivKbArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivKbArrow == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.view_kb_divider;
            View viewKbDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewKbDivider == null) {
                break missingId;
            }

            return new ItemKnowledgeBinding((LinearLayout) rootView, ivIcon, ivKbArrow, 
                tvDesc, tvTitle, viewKbDivider);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
