// Stand-in for RongCloud IMKit's ProviderContainerView (io.rong.imkit.widget), not served by any registry: holds the view a message template made for a row.
package io.rong.imkit.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.HashMap;
import java.util.Map;

public class ProviderContainerView extends FrameLayout {
    private final Map<IContainerItemProvider<?>, View> views = new HashMap<>();
    private View current;

    public ProviderContainerView(Context context) {
        super(context);
    }

    /** Shows the view of this template (made once per template) and returns it. */
    public View inflate(IContainerItemProvider<?> provider) {
        View view = views.get(provider);
        if (view == null) {
            view = provider.newView(getContext(), this);
            views.put(provider, view);
        }
        if (view != current) {
            removeAllViews();
            addView(view);
            current = view;
        }
        return view;
    }

    public View getCurrentInflateView() {
        return current;
    }
}
