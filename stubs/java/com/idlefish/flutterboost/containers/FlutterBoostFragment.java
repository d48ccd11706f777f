// Stand-in for the FlutterBoost 3.x fragment container (com.idlefish.flutterboost.containers), not served by any registry.
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** A plain fragment in place of a Flutter page: no engine runs, so it shows the page name. */
public class FlutterBoostFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView page = new TextView(inflater.getContext());
        page.setGravity(Gravity.CENTER);
        Bundle args = getArguments();
        page.setText(args == null ? null : args.getString(FlutterBoostActivity.EXTRA_URL));
        return page;
    }
}
