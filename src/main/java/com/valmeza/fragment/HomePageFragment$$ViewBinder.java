/*
 * Connects HomePageFragment to its inflated layout. Each field gets the view with its id, and
 * eleven views get a click listener that forwards to the fragment's single OnClick method, which
 * has to tell them apart by the view passed in. Some views are both stored in a field and
 * clickable. Others, such as the average-price, index, search, new, up, down and broker rows, are
 * only clickable and have no field. unbind clears exactly the set of fields that bind fills.
 */
package com.valmeza.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is missing, so every id
        // here must exist in the layout. castView then casts the view to the field's declared
        // type.
        target.city_gv = finder.castView((View) finder.findRequiredView(source, R.id.city_gv, "field 'city_gv'"), R.id.city_gv, "field 'city_gv'");
        target.tv_full_net = finder.castView((View) finder.findRequiredView(source, R.id.tv_full_net, "field 'tv_full_net'"), R.id.tv_full_net, "field 'tv_full_net'");
        // Assigned without castView, so this field must accept a plain View.
        target.iv_full_net = (View) finder.findRequiredView(source, R.id.iv_full_net, "field 'iv_full_net'");
        target.tv_rec = finder.castView((View) finder.findRequiredView(source, R.id.tv_rec, "field 'tv_rec'"), R.id.tv_rec, "field 'tv_rec'");
        target.iv_rec = (View) finder.findRequiredView(source, R.id.iv_rec, "field 'iv_rec'");
        target.tab_layout = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
        target.rv_hot_topic = finder.castView((View) finder.findRequiredView(source, R.id.rv_hot_topic, "field 'rv_hot_topic'"), R.id.rv_hot_topic, "field 'rv_hot_topic'");
        target.tv_full_boroker_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_full_boroker_title, "field 'tv_full_boroker_title'"), R.id.tv_full_boroker_title, "field 'tv_full_boroker_title'");
        target.tv_full_boroker_title_des = finder.castView((View) finder.findRequiredView(source, R.id.tv_full_boroker_title_des, "field 'tv_full_boroker_title_des'"), R.id.tv_full_boroker_title_des, "field 'tv_full_boroker_title_des'");
        target.full_net_select_layout = (View) finder.findRequiredView(source, R.id.full_net_select_layout, "field 'full_net_select_layout'");
        // The field name differs from the id: tv_avg holds the view with id
        // char_fragment_price_desc.
        target.tv_avg = finder.castView((View) finder.findRequiredView(source, R.id.char_fragment_price_desc, "field 'tv_avg'"), R.id.char_fragment_price_desc, "field 'tv_avg'");
        target.view_price_room_area = (View) finder.findRequiredView(source, R.id.view_price_room_area, "field 'view_price_room_area'");
        target.rv_price_room_area = finder.castView((View) finder.findRequiredView(source, R.id.rv_price_room_area, "field 'rv_price_room_area'"), R.id.rv_price_room_area, "field 'rv_price_room_area'");
        target.search_bottom = (View) finder.findRequiredView(source, R.id.search_bottom, "field 'search_bottom'");
        target.chart_fragment_desc_title = finder.castView((View) finder.findRequiredView(source, R.id.chart_fragment_desc_title, "field 'chart_fragment_desc_title'"), R.id.chart_fragment_desc_title, "field 'chart_fragment_desc_title'");
        // scrollView is bound to the id scroll_view.
        target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
        target.refresh_layout_home = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout_home, "field 'refresh_layout_home'"), R.id.refresh_layout_home, "field 'refresh_layout_home'");
        target.riseNumber_average = finder.castView((View) finder.findRequiredView(source, R.id.riseNumber_average, "field 'riseNumber_average'"), R.id.riseNumber_average, "field 'riseNumber_average'");
        // The down and up counters use the ids price_down_riseNumber and price_up_riseNumber,
        // which put the words in a different order from their field names.
        target.riseNumber_down = finder.castView((View) finder.findRequiredView(source, R.id.price_down_riseNumber, "field 'riseNumber_down'"), R.id.price_down_riseNumber, "field 'riseNumber_down'");
        target.riseNumber_up = finder.castView((View) finder.findRequiredView(source, R.id.price_up_riseNumber, "field 'riseNumber_up'"), R.id.price_up_riseNumber, "field 'riseNumber_up'");
        target.riseNumber_new = finder.castView((View) finder.findRequiredView(source, R.id.new_riseNumber, "field 'riseNumber_new'"), R.id.new_riseNumber, "field 'riseNumber_new'");
        // The same view is both stored in a field and given a click listener, so the description
        // names both uses. The field header_select_city_suspen holds the view with id tv_city.
        View view = (View) finder.findRequiredView(source, R.id.tv_city, "field 'header_select_city_suspen' and method 'OnClick'");
        target.header_select_city_suspen = finder.castView(view, R.id.tv_city, "field 'header_select_city_suspen'");
        // ButterKnife's DebouncingOnClickListener blocks further clicks on all debounced views
        // until a posted runnable enables them again, then calls doClick. Here doClick forwards
        // the clicked view to target.OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // header_select_city and tv_city both reach OnClick, so that method sees two different
        // city views.
        view = (View) finder.findRequiredView(source, R.id.header_select_city, "field 'headerSelectCity' and method 'OnClick'");
        target.headerSelectCity = finder.castView(view, R.id.header_select_city, "field 'headerSelectCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Each list in rv_full and rv_broker has matching layout and empty views bound just below
        // it.
        target.rv_full = finder.castView((View) finder.findRequiredView(source, R.id.rv_full, "field 'rv_full'"), R.id.rv_full, "field 'rv_full'");
        target.rv_broker = finder.castView((View) finder.findRequiredView(source, R.id.rv_broker, "field 'rv_broker'"), R.id.rv_broker, "field 'rv_broker'");
        target.layout_broker = (View) finder.findRequiredView(source, R.id.layout_broker, "field 'layout_broker'");
        target.empty_broker = (View) finder.findRequiredView(source, R.id.empty_broker, "field 'empty_broker'");
        target.layout_full = (View) finder.findRequiredView(source, R.id.layout_full, "field 'layout_full'");
        target.empty_full = (View) finder.findRequiredView(source, R.id.empty_full, "field 'empty_full'");
        target.layout_zhuge_data = finder.castView((View) finder.findRequiredView(source, R.id.layout_zhuge_data, "field 'layout_zhuge_data'"), R.id.layout_zhuge_data, "field 'layout_zhuge_data'");
        target.hot_topic_layout = finder.castView((View) finder.findRequiredView(source, R.id.hot_topic_layout, "field 'hot_topic_layout'"), R.id.hot_topic_layout, "field 'hot_topic_layout'");
        // view is reused for each click binding, and each listener captures target, not view, so
        // reassigning view does not change earlier listeners.
        view = (View) finder.findRequiredView(source, R.id.full_net_layout, "field 'full_net_layout' and method 'OnClick'");
        target.full_net_layout = finder.castView(view, R.id.full_net_layout, "field 'full_net_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Both a field and a click listener again, with the same id on both calls.
        view = (View) finder.findRequiredView(source, R.id.header_title_layout, "field 'header_title_layout' and method 'OnClick'");
        target.header_title_layout = finder.castView(view, R.id.header_title_layout, "field 'header_title_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // layout_hot_banner is looked up and stored, but it gets no listener here.
        target.layout_hot_banner = (View) finder.findRequiredView(source, R.id.layout_hot_banner, "field 'layout_hot_banner'");
        target.rl_encyclopedia = finder.castView((View) finder.findRequiredView(source, R.id.rl_encyclopedia, "field 'rl_encyclopedia'"), R.id.rl_encyclopedia, "field 'rl_encyclopedia'");
        // A method-only binding: the view gets a click listener but is stored in no field, so
        // unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.rl_average_price_layout, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Like the row above, this is bound only for clicks.
        view = (View) finder.findRequiredView(source, R.id.rl_zhugeIndex, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_header_search_house, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_new, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_up, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_down, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The eleventh listener; broker_rec_layout clicks reach the same OnClick as the other ten.
        view = (View) finder.findRequiredView(source, R.id.broker_rec_layout, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Sets all 35 fields from bind to null so the fragment stops pointing at destroyed views. The
     * click listeners stay on the views and still hold target.
     */
    @Override
    public void unbind(T target) {
        target.city_gv = null;
        target.tv_full_net = null;
        target.iv_full_net = null;
        target.tv_rec = null;
        target.iv_rec = null;
        target.tab_layout = null;
        target.rv_hot_topic = null;
        target.tv_full_boroker_title = null;
        target.tv_full_boroker_title_des = null;
        target.full_net_select_layout = null;
        target.tv_avg = null;
        target.view_price_room_area = null;
        target.rv_price_room_area = null;
        target.search_bottom = null;
        target.chart_fragment_desc_title = null;
        target.scrollView = null;
        target.refresh_layout_home = null;
        target.riseNumber_average = null;
        target.riseNumber_down = null;
        target.riseNumber_up = null;
        target.riseNumber_new = null;
        target.header_select_city_suspen = null;
        target.headerSelectCity = null;
        target.rv_full = null;
        target.rv_broker = null;
        target.layout_broker = null;
        target.empty_broker = null;
        target.layout_full = null;
        target.empty_full = null;
        target.layout_zhuge_data = null;
        target.hot_topic_layout = null;
        target.full_net_layout = null;
        target.header_title_layout = null;
        target.layout_hot_banner = null;
        target.rl_encyclopedia = null;
    }
}
