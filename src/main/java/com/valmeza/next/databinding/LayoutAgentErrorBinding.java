/*
 * Binds the layout_agent_error view, exposing its retry control and error message text. Both
 * inflate overloads create the view and defer to bind. bind checks both ids in turn and returns a
 * binding or throws naming the missing one.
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
 * LayoutAgentErrorBinding - Agent 错误状态布局视图绑定
 * 
 * 对应布局文件: layout_agent_error.xml
 */
public final class LayoutAgentErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as TextView, so bind accepts any TextView subclass under the btn_retry id.
     */
    @NonNull
    public final TextView btnRetry;
    @NonNull
    public final TextView tvErrorMessage;

    private LayoutAgentErrorBinding(@NonNull LinearLayout rootView, 
            @NonNull TextView btnRetry, 
            @NonNull TextView tvErrorMessage) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.tvErrorMessage = tvErrorMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAgentErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the caller adds getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAgentErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attachment is the separate addView step, and it
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_agent_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAgentErrorBinding bind(@NonNull View rootView) {
        int id;
        // btn_retry is checked before tv_error_message, so a view missing both reports btn_retry.
        missingId: {
            id = R.id.btn_retry;
            TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }
            id = R.id.tv_error_message;
            TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the bound view is not a LinearLayout.
            return new LayoutAgentErrorBinding((LinearLayout) rootView, btnRetry, tvErrorMessage);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
