/*
 * Binds the five view fields of MapSearchHouseSourceActivity to views in its layout, and clears
 * them again on unbind. Each lookup requires a view with that id and type, so a missing or
 * mismatched view fails while the binding is built.
 */
package com.galtavo.mapsearch.activitys.mapsearch;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhuge.common.widget.MySearchView;
import com.galtavo.mapsearch.R;

public class MapSearchHouseSourceActivity_ViewBinding implements Unbinder {
    private MapSearchHouseSourceActivity target;

    public MapSearchHouseSourceActivity_ViewBinding(MapSearchHouseSourceActivity target) {
        // With no explicit root, views are looked up from the window's decor view, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MapSearchHouseSourceActivity_ViewBinding(MapSearchHouseSourceActivity target,
            View source) {
        this.target = target;

        // The quoted field description is used in the error message when the id is absent or of
        // another type.
        target.searchCancle = Utils.findRequiredViewAsType(source, R.id.search_cancle, "field 'searchCancle'", TextView.class);
        target.map_search_view = Utils.findRequiredViewAsType(source, R.id.map_search_view, "field 'map_search_view'", MySearchView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.map_fragment_container_layout, "field 'relativeLayout'", RelativeLayout.class);
        target.guessListView = Utils.findRequiredViewAsType(source, R.id.map_guss_word_list, "field 'guessListView'", ListView.class);
        target.rlSearchNone = Utils.findRequiredViewAsType(source, R.id.rl_search_none, "field 'rlSearchNone'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MapSearchHouseSourceActivity target = this.target;
        // unbind may run only once: the target reference is dropped first, so a second call fails
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchCancle = null;
        target.map_search_view = null;
        target.relativeLayout = null;
        target.guessListView = null;
        target.rlSearchNone = null;
    }
}
