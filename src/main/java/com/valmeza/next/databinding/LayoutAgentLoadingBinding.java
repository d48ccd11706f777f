/*
 * Binds the layout_agent_loading view, whose only looked-up child is the loading message text. The
 * inflate overloads create it and call bind. bind returns a binding when tv_loading_message is
 * present and throws NullPointerException with its resource name when it is not.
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
 * LayoutAgentLoadingBinding - Agent 加载状态布局视图绑定
 * 
 * 对应布局文件: layout_agent_loading.xml
 */
public final class LayoutAgentLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvLoadingMessage;

    private LayoutAgentLoadingBinding(@NonNull LinearLayout rootView, 
            @NonNull TextView tvLoadingMessage) {
        this.rootView = rootView;
        this.tvLoadingMessage = tvLoadingMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAgentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAgentLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false in this call; addView attaches only when attachToParent is
        // true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_agent_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAgentLoadingBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only id a break can report is tv_loading_message.
        missingId: {
            id = R.id.tv_loading_message;
            TextView tvLoadingMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingMessage == null) {
                break missingId;
            }

            // Requires the inflated or supplied root to be a LinearLayout, or the cast throws
            // ClassCastException.
            return new LayoutAgentLoadingBinding((LinearLayout) rootView, tvLoadingMessage);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
