/*
 * Gives typed access to the title and description text views of one item_permission_row. Inflating
 * goes through bind, which looks up both ids under the root and fails fast when either is missing.
 * bind also accepts a row that was inflated elsewhere.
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
 * ItemPermissionRowBinding - 权限项视图绑定
 * 
 * 对应布局文件: item_permission_row.xml
 */
public final class ItemPermissionRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvPermissionDesc;
    @NonNull
    public final TextView tvPermissionTitle;

    private ItemPermissionRowBinding(@NonNull LinearLayout rootView, 
            @NonNull TextView tvPermissionDesc, 
            @NonNull TextView tvPermissionTitle) {
        this.rootView = rootView;
        this.tvPermissionDesc = tvPermissionDesc;
        this.tvPermissionTitle = tvPermissionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPermissionRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the caller adds getRoot() to a container
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPermissionRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout params, then attaches by hand when asked. A null
        // parent combined with attachToParent set to true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_permission_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPermissionRowBinding bind(@NonNull View rootView) {
        int id;
        // Looks up tv_permission_desc before tv_permission_title, so if both are absent, only the
        // description id appears in the exception message.
        missingId: {
            id = R.id.tv_permission_desc;
            TextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionDesc == null) {
                break missingId;
            }
            id = R.id.tv_permission_title;
            TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionTitle == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The cast requires the row root to be a
            // LinearLayout.
            return new ItemPermissionRowBinding((LinearLayout) rootView, tvPermissionDesc, tvPermissionTitle);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
