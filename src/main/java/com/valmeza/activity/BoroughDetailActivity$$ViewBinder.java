/*
 * Binds every view field and click target of BoroughDetailActivity from the inflated layout, and
 * releases the fields again in unbind. bind calls the base binder first, then resolves each id in
 * turn with findRequiredView and, where the field has a narrower type, castView. Ten views get a
 * DebouncingOnClickListener, and each one forwards the clicked view to the single target.onClick
 * method. unbind nulls each field set here, in the same order. Listeners attached in bind are left
 * on their views.
 */
package com.valmeza.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.valmeza.R;
import com.valmeza.widget.ImageViewLoading;
import com.valmeza.widget.MyRecyclerView;
import com.valmeza.widget.ObservableScrollView;

public class BoroughDetailActivity$$ViewBinder<T extends BoroughDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base class's fields are bound before any of this activity's fields, so code reached
        // from later steps can rely on them.
        super.bind(finder, target, source);

        View view;
        // Field name and id differ (borough_item_describe versus tv_houselist_borough_describe).
        // The quoted description carries the field name into the exception message when the view
        // is absent or castView meets the wrong class.
        view = finder.findRequiredView(source, R.id.tv_houselist_borough_describe, "field 'borough_item_describe'");
        target.borough_item_describe = finder.castView(view, R.id.tv_houselist_borough_describe, "field 'borough_item_describe'");
        view = finder.findRequiredView(source, R.id.ll_agency, "field 'll_agency'");
        target.ll_agency = finder.castView(view, R.id.ll_agency, "field 'll_agency'");
        // The description names both the field and onClick because this one view feeds the field
        // and the click handler. A missing view reports both uses.
        view = finder.findRequiredView(source, R.id.rl_see_more_broker, "field 'rl_see_more_broker' and method 'onClick'");
        // Stored as a plain View, so no cast is needed, while the listener below still takes the
        // same view.
        target.rl_see_more_broker = view;
        // DebouncingOnClickListener drops a click that follows another handled click before the
        // main thread re-enables it, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click binding here calls the same target.onClick, so that method gets only
                // the view p0 and must tell the sources apart from it.
                target.onClick(p0);
            }
        });
        // tv_detail, like the other fields bound without castView, is typed as View.
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'");
        target.tv_detail = view;
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
        target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
        view = finder.findRequiredView(source, R.id.tv_borough, "field 'tv_borough'");
        target.tv_borough = view;
        // Here the field is cast to its declared type before the listener is attached. If the cast
        // throws, the view gets no listener.
        view = finder.findRequiredView(source, R.id.tv_more_company, "field 'tv_more_company' and method 'onClick'");
        target.tv_more_company = finder.castView(view, R.id.tv_more_company, "field 'tv_more_company'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_brokerCompany, "field 'rv_brokerCompany'");
        target.rv_brokerCompany = finder.castView(view, R.id.rv_brokerCompany, "field 'rv_brokerCompany'");
        // pie_chart is cast to the field's type, which the imports suggest is the charting
        // library's PieChart. A layout view of another class fails here.
        view = finder.findRequiredView(source, R.id.pie_chart, "field 'pieChart'");
        target.pieChart = finder.castView(view, R.id.pie_chart, "field 'pieChart'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'");
        target.tv_company = finder.castView(view, R.id.tv_company, "field 'tv_company'");
        view = finder.findRequiredView(source, R.id.ll_borough_inter_company, "field 'll_borough_inter_company'");
        target.ll_borough_inter_company = view;
        view = finder.findRequiredView(source, R.id.rv_borker, "field 'rv_borker'");
        target.rv_borker = finder.castView(view, R.id.rv_borker, "field 'rv_borker'");
        view = finder.findRequiredView(source, R.id.ll_Commissioned_intermediary, "field 'll_Commissioned_intermediary'");
        target.ll_Commissioned_intermediary = view;
        // imageview_loading is bound from the same id as in the other binders of this package, so
        // each activity's own layout must contain a view with that id.
        view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
        target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
        view = finder.findRequiredView(source, R.id.rl_pics, "field 'rl_pics'");
        target.rl_pics = view;
        view = finder.findRequiredView(source, R.id.ll_tab_layout, "field 'll_tab_layout'");
        target.ll_tab_layout = view;
        view = finder.findRequiredView(source, R.id.ll_finish_history, "field 'll_finish_history'");
        target.ll_finish_history = view;
        view = finder.findRequiredView(source, R.id.ll_analysis_quoted_text, "field 'll_analysis_quoted_text'");
        target.ll_analysis_quoted_text = view;
        view = finder.findRequiredView(source, R.id.ll_analysis_finish_chart, "field 'll_analysis_finish_chart'");
        target.ll_analysis_finish_chart = view;
        view = finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
        target.ll_tab = view;
        // The layout id address_text ends up in the field tv_address, so searching the layout by
        // field name will not find it.
        view = finder.findRequiredView(source, R.id.address_text, "field 'tv_address'");
        target.tv_address = finder.castView(view, R.id.address_text, "field 'tv_address'");
        // The id tv_company_analynis is bound to the field analysis_finish_text, so the names do
        // not match.
        view = finder.findRequiredView(source, R.id.tv_company_analynis, "field 'analysis_finish_text'");
        target.analysis_finish_text = finder.castView(view, R.id.tv_company_analynis, "field 'analysis_finish_text'");
        view = finder.findRequiredView(source, R.id.analysis_quoted_text, "field 'analysis_quoted_text'");
        target.analysis_quoted_text = finder.castView(view, R.id.analysis_quoted_text, "field 'analysis_quoted_text'");
        view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
        target.tv_des = finder.castView(view, R.id.tv_des, "field 'tv_des'");
        view = finder.findRequiredView(source, R.id.subway_text, "field 'subway_text'");
        target.subway_text = finder.castView(view, R.id.subway_text, "field 'subway_text'");
        // iv_display is cast and also clickable. Taps on it reach onClick with this view as p0.
        view = finder.findRequiredView(source, R.id.iv_display, "field 'iv_display' and method 'onClick'");
        target.iv_display = finder.castView(view, R.id.iv_display, "field 'iv_display'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_basic_info, "field 'lv_basic_info'");
        target.lv_basic_info = finder.castView(view, R.id.lv_basic_info, "field 'lv_basic_info'");
        view = finder.findRequiredView(source, R.id.gv_basic_info, "field 'gv_basic_info'");
        target.gv_basic_info = finder.castView(view, R.id.gv_basic_info, "field 'gv_basic_info'");
        view = finder.findRequiredView(source, R.id.layout_basic, "field 'layout_basic'");
        target.layout_basic = view;
        // The ObservableScrollView id observable_scrollview goes into mScrollView. castView throws
        // if the view at that id has a type that does not fit.
        view = finder.findRequiredView(source, R.id.observable_scrollview, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.observable_scrollview, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.image_container, "field 'imageContainer'");
        target.imageContainer = finder.castView(view, R.id.image_container, "field 'imageContainer'");
        view = finder.findRequiredView(source, R.id.image_current_desc, "field 'imageCurrentDesc'");
        target.imageCurrentDesc = finder.castView(view, R.id.image_current_desc, "field 'imageCurrentDesc'");
        view = finder.findRequiredView(source, R.id.price_text, "field 'priceText'");
        target.priceText = finder.castView(view, R.id.price_text, "field 'priceText'");
        view = finder.findRequiredView(source, R.id.monthly_text, "field 'monthlyText'");
        target.monthlyText = finder.castView(view, R.id.monthly_text, "field 'monthlyText'");
        // The two analysis charts are bound from ids that lack the hb_ prefix of their fields:
        // analysis_quoted_chart and analysis_finish_chart.
        view = finder.findRequiredView(source, R.id.analysis_quoted_chart, "field 'hb_analysisQuotedChart'");
        target.hb_analysisQuotedChart = finder.castView(view, R.id.analysis_quoted_chart, "field 'hb_analysisQuotedChart'");
        view = finder.findRequiredView(source, R.id.analysis_finish_chart, "field 'hb_analysisFinishChart'");
        target.hb_analysisFinishChart = finder.castView(view, R.id.analysis_finish_chart, "field 'hb_analysisFinishChart'");
        view = finder.findRequiredView(source, R.id.finish_history_text, "field 'finishHistoryText'");
        target.finishHistoryText = finder.castView(view, R.id.finish_history_text, "field 'finishHistoryText'");
        view = finder.findRequiredView(source, R.id.finish_history_list_view, "field 'finishHistoryListView'");
        target.finishHistoryListView = finder.castView(view, R.id.finish_history_list_view, "field 'finishHistoryListView'");
        view = finder.findRequiredView(source, R.id.rv_finish, "field 'rv_finish'");
        target.rv_finish = finder.castView(view, R.id.rv_finish, "field 'rv_finish'");
        // map_container is bound to contain_baidu_map by castView, so the field's declared type
        // decides which view classes are accepted.
        view = finder.findRequiredView(source, R.id.map_container, "field 'contain_baidu_map'");
        target.contain_baidu_map = finder.castView(view, R.id.map_container, "field 'contain_baidu_map'");
        view = finder.findRequiredView(source, R.id.neighborhood_name_text, "field 'neighborhoodNameText'");
        target.neighborhoodNameText = finder.castView(view, R.id.neighborhood_name_text, "field 'neighborhoodNameText'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        // The share view is bound and made clickable in one step. The id and field keep the
        // neigborhood spelling.
        view = finder.findRequiredView(source, R.id.neigborhood_share, "field 'neigborhoodShare' and method 'onClick'");
        target.neigborhoodShare = finder.castView(view, R.id.neigborhood_share, "field 'neigborhoodShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_finish_history is a plain View that is also a click source. Its field is set before
        // the listener is attached.
        view = finder.findRequiredView(source, R.id.rl_finish_history, "field 'rl_finish_history' and method 'onClick'");
        target.rl_finish_history = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // neigborhood_sub is clickable here, and BoroughDetailActivity$1 reads its isEnabled state
        // to build the is_sub result extra, so the two must agree on this view.
        view = finder.findRequiredView(source, R.id.neigborhood_sub, "field 'neigborhood_sub' and method 'onClick'");
        target.neigborhood_sub = finder.castView(view, R.id.neigborhood_sub, "field 'neigborhood_sub'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_consulte_broker, "field 'tv_consulte_broker' and method 'onClick'");
        target.tv_consulte_broker = finder.castView(view, R.id.tv_consulte_broker, "field 'tv_consulte_broker'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The description quotes ivSourceLogo and onClick together. castView uses only the field
        // part.
        view = finder.findRequiredView(source, R.id.iv_source_logo, "field 'ivSourceLogo' and method 'onClick'");
        target.ivSourceLogo = finder.castView(view, R.id.iv_source_logo, "field 'ivSourceLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_owner_name, "field 'tvOwnerName'");
        target.tvOwnerName = finder.castView(view, R.id.tv_owner_name, "field 'tvOwnerName'");
        view = finder.findRequiredView(source, R.id.tv_source_name, "field 'tvSourceName'");
        target.tvSourceName = finder.castView(view, R.id.tv_source_name, "field 'tvSourceName'");
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
        target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
        // The new-house adviser RecyclerView and its container use m-prefixed fields bound from
        // new_house_adviser_rv and new_house_adviser_ll.
        view = finder.findRequiredView(source, R.id.new_house_adviser_rv, "field 'mNewHouseAdviserRv'");
        target.mNewHouseAdviserRv = finder.castView(view, R.id.new_house_adviser_rv, "field 'mNewHouseAdviserRv'");
        view = finder.findRequiredView(source, R.id.new_house_adviser_ll, "field 'mNewHouseAdviserLl'");
        target.mNewHouseAdviserLl = finder.castView(view, R.id.new_house_adviser_ll, "field 'mNewHouseAdviserLl'");
        view = finder.findRequiredView(source, R.id.layout_avg_price_trend, "field 'layout_avg_price_trend'");
        target.layout_avg_price_trend = view;
        view = finder.findRequiredView(source, R.id.title_img, "field 'title_img'");
        target.title_img = finder.castView(view, R.id.title_img, "field 'title_img'");
        // top_backgroud and top_top are plain Views, assigned without a cast.
        view = finder.findRequiredView(source, R.id.top_backgroud, "field 'top_backgroud'");
        target.top_backgroud = view;
        view = finder.findRequiredView(source, R.id.top_top, "field 'top_top'");
        target.top_top = view;
        // rl_sideways is only a click source. No field holds it, so unbind has no reference to
        // clear for it.
        view = finder.findRequiredView(source, R.id.rl_sideways, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_borker, like rl_sideways, only gets a listener. It is a different id from rv_borker,
        // which is bound as a field earlier.
        view = finder.findRequiredView(source, R.id.rl_borker, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The base unbind runs before this class's fields are cleared, which is the reverse of
        // bind's order.
        super.unbind(target);

        // From here on, each field that bind set is nulled so the activity keeps no view
        // references after unbinding. Fields bound in bind need a matching line here.
        target.borough_item_describe = null;
        target.ll_agency = null;
        target.rl_see_more_broker = null;
        target.tv_detail = null;
        target.tv_all = null;
        target.tv_borough = null;
        target.tv_more_company = null;
        target.rv_brokerCompany = null;
        target.pieChart = null;
        target.tv_company = null;
        target.ll_borough_inter_company = null;
        target.rv_borker = null;
        target.ll_Commissioned_intermediary = null;
        target.imageview_loading = null;
        target.rl_pics = null;
        target.ll_tab_layout = null;
        target.ll_finish_history = null;
        target.ll_analysis_quoted_text = null;
        target.ll_analysis_finish_chart = null;
        target.ll_tab = null;
        target.tv_address = null;
        target.analysis_finish_text = null;
        target.analysis_quoted_text = null;
        target.tv_des = null;
        target.subway_text = null;
        target.iv_display = null;
        target.lv_basic_info = null;
        target.gv_basic_info = null;
        target.layout_basic = null;
        target.mScrollView = null;
        target.imageContainer = null;
        target.imageCurrentDesc = null;
        target.priceText = null;
        target.monthlyText = null;
        target.hb_analysisQuotedChart = null;
        target.hb_analysisFinishChart = null;
        target.finishHistoryText = null;
        target.finishHistoryListView = null;
        target.rv_finish = null;
        target.contain_baidu_map = null;
        target.neighborhoodNameText = null;
        target.tabLayout = null;
        target.neigborhoodShare = null;
        target.rl_finish_history = null;
        target.neigborhood_sub = null;
        target.tv_consulte_broker = null;
        target.ivSourceLogo = null;
        target.tvOwnerName = null;
        target.tvSourceName = null;
        target.bottomLayout = null;
        target.mNewHouseAdviserRv = null;
        target.mNewHouseAdviserLl = null;
        target.layout_avg_price_trend = null;
        target.title_img = null;
        target.top_backgroud = null;
        target.top_top = null;
    }
}
