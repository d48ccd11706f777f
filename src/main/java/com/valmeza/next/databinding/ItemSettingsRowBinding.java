/*
 * Binds an item_settings_row, holding its arrow image, label text and extra text. The inflate
 * overloads produce the row and call bind. bind may also be used directly on an existing row view.
 * bind looks up the three ids in a fixed order and returns a binding only if all resolve. The
 * first missing one turns into a NullPointerException carrying its resource name.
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
 * ItemSettingsRowBinding - 设置项视图绑定
 * 
 * 对应布局文件: item_settings_row.xml
 */
public final class ItemSettingsRowBinding implements ViewBinding {
    /**
     * Backing field for getRoot; assigned from the view handed to bind after casting it to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivSettingsArrow;
    @NonNull
    public final TextView tvSettingsExtra;
    @NonNull
    public final TextView tvSettingsLabel;

    private ItemSettingsRowBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSettingsArrow,
            @NonNull TextView tvSettingsExtra,
            @NonNull TextView tvSettingsLabel) {
        this.rootView = rootView;
        this.ivSettingsArrow = ivSettingsArrow;
        this.tvSettingsExtra = tvSettingsExtra;
        this.tvSettingsLabel = tvSettingsLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the view is neither attached
        // nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflater call; attachment, when requested, happens through
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_settings_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsRowBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run as iv_settings_arrow, tv_settings_extra, tv_settings_label. A break at any
        // step leaves id on the failed lookup. For example, a row with the arrow but no extra text
        // reports tv_settings_extra and never checks the label.
        missingId: {
            id = R.id.iv_settings_arrow;
            ImageView ivSettingsArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingsArrow == null) {
                break missingId;
            }
            id = R.id.tv_settings_extra;
            TextView tvSettingsExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsExtra == null) {
                break missingId;
            }
            id = R.id.tv_settings_label;
            TextView tvSettingsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsLabel == null) {
                break missingId;
            }

            // Reached only after all three lookups return non-null views.
            return new ItemSettingsRowBinding((LinearLayout) rootView, ivSettingsArrow, tvSettingsExtra, tvSettingsLabel);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
