/*
 * Binds an item_thinking_step row: three dot views, the layout that holds the dots, and a step
 * text view. Inflation goes through bind, which looks up all five ids from the row root and
 * creates the binding only when each one is found. Otherwise it throws NullPointerException naming
 * the first missing id.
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
 * ItemThinkingStepBinding - 深度思考步骤项视图绑定
 * 
 * 对应布局文件: item_thinking_step.xml
 */
public final class ItemThinkingStepBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as plain View, like dot2 and dot3, so any view class with this id is accepted.
     */
    @NonNull
    public final View dot1;
    @NonNull
    public final View dot2;
    @NonNull
    public final View dot3;
    /**
     * Looked up by its own id from the row root, not used to find the dots; each dot is resolved
     * independently.
     */
    @NonNull
    public final LinearLayout layoutThinkingDots;
    @NonNull
    public final TextView tvThinkingStep;

    private ItemThinkingStepBinding(@NonNull LinearLayout rootView,
            @NonNull View dot1,
            @NonNull View dot2,
            @NonNull View dot3,
            @NonNull LinearLayout layoutThinkingDots,
            @NonNull TextView tvThinkingStep) {
        this.rootView = rootView;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.layoutThinkingDots = layoutThinkingDots;
        this.tvThinkingStep = tvThinkingStep;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThinkingStepBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching; the caller decides where the row goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThinkingStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and attaches through addView only when asked. A null parent
        // with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.item_thinking_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThinkingStepBinding bind(@NonNull View rootView) {
        int id;
        // Order is dot1, dot2, dot3, layout_thinking_dots, tv_thinking_step. If dot1 and dot2
        // exist but dot3 does not, id holds R.id.dot3 at the break, and the remaining two ids are
        // never looked up.
        missingId: {
            id = R.id.dot1;
            View dot1 = ViewBindings.findChildViewById(rootView, id);
            if (dot1 == null) {
                break missingId;
            }
            id = R.id.dot2;
            View dot2 = ViewBindings.findChildViewById(rootView, id);
            if (dot2 == null) {
                break missingId;
            }
            id = R.id.dot3;
            View dot3 = ViewBindings.findChildViewById(rootView, id);
            if (dot3 == null) {
                break missingId;
            }
            id = R.id.layout_thinking_dots;
            LinearLayout layoutThinkingDots = ViewBindings.findChildViewById(rootView, id);
            if (layoutThinkingDots == null) {
                break missingId;
            }
            id = R.id.tv_thinking_step;
            TextView tvThinkingStep = ViewBindings.findChildViewById(rootView, id);
            if (tvThinkingStep == null) {
                break missingId;
            }

            // All five references are non-null here. The cast requires the row root itself to be a
            // LinearLayout.
            return new ItemThinkingStepBinding((LinearLayout) rootView, dot1, dot2, dot3, layoutThinkingDots, tvThinkingStep);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
