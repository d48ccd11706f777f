/*
 * Holds the views of one item_profile_menu entry: an image icon, a text icon, a label and an extra
 * text. The inflate overloads create the view tree and delegate to bind. bind resolves the four
 * ids in a fixed order and either builds the binding or throws, naming the first id it could not
 * find. All fields are final and non-null once construction succeeds.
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
 * ItemProfileMenuBinding - 个人资料菜单项视图绑定
 * 
 * 对应布局文件: item_profile_menu.xml
 */
public final class ItemProfileMenuBinding implements ViewBinding {
    /**
     * Private; exposed only through getRoot. Typed as LinearLayout because bind casts the root
     * view to that type.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivMenuIcon;
    @NonNull
    public final TextView tvMenuExtra;
    @NonNull
    public final TextView tvMenuIcon;
    @NonNull
    public final TextView tvMenuLabel;

    private ItemProfileMenuBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivMenuIcon,
            @NonNull TextView tvMenuExtra,
            @NonNull TextView tvMenuIcon,
            @NonNull TextView tvMenuLabel) {
        this.rootView = rootView;
        this.ivMenuIcon = ivMenuIcon;
        this.tvMenuExtra = tvMenuExtra;
        this.tvMenuIcon = tvMenuIcon;
        this.tvMenuLabel = tvMenuLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): nothing is attached, and no parent
        // supplies layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. addView on parent runs only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_profile_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileMenuBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor and falls through to the throw.
        // Lookup order is iv_menu_icon, tv_menu_extra, tv_menu_icon, tv_menu_label. With only
        // tv_menu_label missing, the first three are found and the message names tv_menu_label.
        missingId: {
            id = R.id.iv_menu_icon;
            ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuIcon == null) {
                break missingId;
            }
            id = R.id.tv_menu_extra;
            TextView tvMenuExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuExtra == null) {
                break missingId;
            }
            id = R.id.tv_menu_icon;
            TextView tvMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuIcon == null) {
                break missingId;
            }
            id = R.id.tv_menu_label;
            TextView tvMenuLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuLabel == null) {
                break missingId;
            }

            // Every local passed here was checked for null above, which is what lets the fields
            // carry the non-null annotation.
            return new ItemProfileMenuBinding((LinearLayout) rootView, ivMenuIcon, tvMenuExtra, tvMenuIcon, tvMenuLabel);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
