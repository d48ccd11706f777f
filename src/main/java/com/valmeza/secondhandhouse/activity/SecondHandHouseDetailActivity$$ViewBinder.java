/*
 * Connects SecondHandHouseDetailActivity to its layout. bind looks up each view by resource id in
 * source and stores it in a field on the activity. For some of those views, and for others kept in
 * no field, bind also attaches a click listener that forwards to the activity's single
 * onClick(View) handler. In both directions the base binder runs first, so inherited fields are
 * handled before this class's own. Every lookup uses findRequiredView, so the layout has to
 * contain all of these ids. unbind clears the fields this class assigned.
 */
package com.valmeza.secondhandhouse.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.valmeza.R;
import com.valmeza.activity.BaseActivity$$ViewBinder;
import com.valmeza.widget.ImageViewLoading;
import com.valmeza.widget.MyRecyclerView;
import com.valmeza.widget.PriceIntervalView;

/**
 * T is bounded by the activity type, so this binder serves the activity and any subclass of it.
 * Each target.field assignment below writes the activity's fields directly from another class in
 * the same package, so those fields cannot be private.
 */
@SuppressWarnings("unchecked") public class SecondHandHouseDetailActivity$$ViewBinder<T extends SecondHandHouseDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * finder decides how source is searched for ids, and target receives the results. The bindings
   * run one after another. If a required view is missing, or has the wrong type, the exception
   * stops the method, and only the fields bound before that point are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binding the parent's fields first means that a failed inherited lookup throws before any
    // field of this class is touched.
    super.bind(finder, target, source);

    // One local is reused for every view that gets a click listener. Each listener is therefore
    // attached to exactly the instance that was just found, and the same object goes into the
    // field where there is one.
    View view;
    // The description names both the field and the method this view feeds. ButterKnife puts it
    // into the exception message when the id is absent from the layout, so keep it in step if the
    // field or handler is renamed.
    view = finder.findRequiredView(source, R.id.layout_disclaimer, "field 'layout_disclaimer' and method 'onClick'");
    // The result is assigned uncast, so this field must be declared as View or a supertype of it.
    target.layout_disclaimer = view;
    // DebouncingOnClickListener drops a click that arrives right after another debounced click,
    // until it re-enables itself on a later main-thread pass. A rapid double tap therefore reaches
    // onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // All sixteen listeners in this method call this same handler with the clicked view, so
          // that view is the only thing that tells the sources apart. The anonymous class captures
          // target, which is why the parameter is final.
          target.onClick(p0);
        }
      });
    // castView casts the found view to the field's declared type, which is inferred from the
    // assignment. If the layout holds a view of another class, it throws with this description
    // instead of a bare ClassCastException.
    target.tv_disclaimer = finder.castView(finder.findRequiredView(source, R.id.tv_disclaimer, "field 'tv_disclaimer'"), R.id.tv_disclaimer, "field 'tv_disclaimer'");
    target.tv_com = finder.castView(finder.findRequiredView(source, R.id.tv_com, "field 'tv_com'"), R.id.tv_com, "field 'tv_com'");
    target.top_backgroud = finder.findRequiredView(source, R.id.top_backgroud, "field 'top_backgroud'");
    // The field name and the resource id differ here: iv_certified feeds iv_consult_certified. The
    // same holds for many lines below, such as tv_house_min_price feeding housePrice. Renaming
    // either side means changing the id, the field and the description text together.
    target.iv_consult_certified = finder.castView(finder.findRequiredView(source, R.id.iv_certified, "field 'iv_consult_certified'"), R.id.iv_certified, "field 'iv_consult_certified'");
    view = finder.findRequiredView(source, R.id.rl_see_more_broker, "field 'rl_see_more_broker' and method 'onClick'");
    target.rl_see_more_broker = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.ll_agency = finder.castView(finder.findRequiredView(source, R.id.ll_agency, "field 'll_agency'"), R.id.ll_agency, "field 'll_agency'");
    target.bottom_diver = finder.findRequiredView(source, R.id.bottom_diver, "field 'bottom_diver'");
    target.details_bottom_layout = finder.findRequiredView(source, R.id.details_bottom_layout, "field 'details_bottom_layout'");
    target.borough_item_describe = finder.castView(finder.findRequiredView(source, R.id.tv_houselist_borough_describe, "field 'borough_item_describe'"), R.id.tv_houselist_borough_describe, "field 'borough_item_describe'");
    // When a view gets both a field and a listener, it is looked up only once. That single View
    // object is then cast for the field and also given the listener, so both refer to the same
    // instance.
    view = finder.findRequiredView(source, R.id.iv_source_logo, "field 'iv_consult_source_logo' and method 'onClick'");
    target.iv_consult_source_logo = finder.castView(view, R.id.iv_source_logo, "field 'iv_consult_source_logo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.tv_consulte_sourc_name = finder.castView(finder.findRequiredView(source, R.id.tv_source_name, "field 'tv_consulte_sourc_name'"), R.id.tv_source_name, "field 'tv_consulte_sourc_name'");
    target.tv_consulte_owner_name = finder.castView(finder.findRequiredView(source, R.id.tv_owner_name, "field 'tv_consulte_owner_name'"), R.id.tv_owner_name, "field 'tv_consulte_owner_name'");
    // top_layout goes through castView, while top_backgroud and tag_layout are assigned raw. That
    // tells you which fields are declared as a specific widget class and which as plain View.
    target.top_layout = finder.castView(finder.findRequiredView(source, R.id.top_layout, "field 'top_layout'"), R.id.top_layout, "field 'top_layout'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'onClick'");
    target.iv_collection = finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.tv_recommend_count = finder.castView(finder.findRequiredView(source, R.id.tv_recommend_count, "field 'tv_recommend_count'"), R.id.tv_recommend_count, "field 'tv_recommend_count'");
    target.tag_layout = finder.findRequiredView(source, R.id.tag_layout, "field 'tag_layout'");
    target.recycleview_feature = finder.castView(finder.findRequiredView(source, R.id.recycleview_feature, "field 'recycleview_feature'"), R.id.recycleview_feature, "field 'recycleview_feature'");
    target.ll_same_source_comment = finder.findRequiredView(source, R.id.ll_same_source_comment, "field 'll_same_source_comment'");
    target.image_container = finder.castView(finder.findRequiredView(source, R.id.image_container, "field 'image_container'"), R.id.image_container, "field 'image_container'");
    target.imageview_loading = finder.castView(finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'"), R.id.imageview_loading, "field 'imageview_loading'");
    target.tv_price_analysis_fragemnt = finder.castView(finder.findRequiredView(source, R.id.tv_price_analysis_fragemnt, "field 'tv_price_analysis_fragemnt'"), R.id.tv_price_analysis_fragemnt, "field 'tv_price_analysis_fragemnt'");
    target.tv_created_time = finder.castView(finder.findRequiredView(source, R.id.tv_created_time, "field 'tv_created_time'"), R.id.tv_created_time, "field 'tv_created_time'");
    // castView checks the runtime class of the view. Changing the widget class used for this id in
    // the layout therefore requires changing the field's type too, or bind fails at this line.
    target.myScrollView = finder.castView(finder.findRequiredView(source, R.id.myScrollView, "field 'myScrollView'"), R.id.myScrollView, "field 'myScrollView'");
    target.hourseSourceTitle = finder.castView(finder.findRequiredView(source, R.id.tv_house_source_title, "field 'hourseSourceTitle'"), R.id.tv_house_source_title, "field 'hourseSourceTitle'");
    target.matching = finder.castView(finder.findRequiredView(source, R.id.tv_matching, "field 'matching'"), R.id.tv_matching, "field 'matching'");
    target.imageCurrentDesc = finder.castView(finder.findRequiredView(source, R.id.image_current_desc, "field 'imageCurrentDesc'"), R.id.image_current_desc, "field 'imageCurrentDesc'");
    target.rl_tv5 = finder.findRequiredView(source, R.id.rl_tv5, "field 'rl_tv5'");
    target.readCount = finder.castView(finder.findRequiredView(source, R.id.tv_read_count, "field 'readCount'"), R.id.tv_read_count, "field 'readCount'");
    target.updateTime = finder.castView(finder.findRequiredView(source, R.id.tv_update_time, "field 'updateTime'"), R.id.tv_update_time, "field 'updateTime'");
    target.housePrice = finder.castView(finder.findRequiredView(source, R.id.tv_house_min_price, "field 'housePrice'"), R.id.tv_house_min_price, "field 'housePrice'");
    target.roomHall = finder.castView(finder.findRequiredView(source, R.id.tv_room_hall, "field 'roomHall'"), R.id.tv_room_hall, "field 'roomHall'");
    target.area = finder.castView(finder.findRequiredView(source, R.id.tv_area, "field 'area'"), R.id.tv_area, "field 'area'");
    view = finder.findRequiredView(source, R.id.iv_view_price_analysis, "field 'iv_view_price_analysis' and method 'onClick'");
    target.iv_view_price_analysis = finder.castView(view, R.id.iv_view_price_analysis, "field 'iv_view_price_analysis'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.tv_unit_price = finder.castView(finder.findRequiredView(source, R.id.tv_unit_price, "field 'tv_unit_price'"), R.id.tv_unit_price, "field 'tv_unit_price'");
    target.tv_first_pay = finder.castView(finder.findRequiredView(source, R.id.tv_first_pay, "field 'tv_first_pay'"), R.id.tv_first_pay, "field 'tv_first_pay'");
    target.floorCount = finder.castView(finder.findRequiredView(source, R.id.tv_floor_count, "field 'floorCount'"), R.id.tv_floor_count, "field 'floorCount'");
    target.houseToward = finder.castView(finder.findRequiredView(source, R.id.tv_house_toward, "field 'houseToward'"), R.id.tv_house_toward, "field 'houseToward'");
    target.tv_house_type_value = finder.castView(finder.findRequiredView(source, R.id.tv_house_type_value, "field 'tv_house_type_value'"), R.id.tv_house_type_value, "field 'tv_house_type_value'");
    target.tv_house_acreage_value = finder.castView(finder.findRequiredView(source, R.id.tv_house_acreage_value, "field 'tv_house_acreage_value'"), R.id.tv_house_acreage_value, "field 'tv_house_acreage_value'");
    target.decorate = finder.castView(finder.findRequiredView(source, R.id.tv_decorate, "field 'decorate'"), R.id.tv_decorate, "field 'decorate'");
    target.houseYear = finder.castView(finder.findRequiredView(source, R.id.tv_house_year, "field 'houseYear'"), R.id.tv_house_year, "field 'houseYear'");
    target.ownTime = finder.castView(finder.findRequiredView(source, R.id.tv_own_time, "field 'ownTime'"), R.id.tv_own_time, "field 'ownTime'");
    target.tvSubway = finder.castView(finder.findRequiredView(source, R.id.tv_subway, "field 'tvSubway'"), R.id.tv_subway, "field 'tvSubway'");
    target.iv_hourse_item_status_img = finder.castView(finder.findRequiredView(source, R.id.hourse_item_status_img, "field 'iv_hourse_item_status_img'"), R.id.hourse_item_status_img, "field 'iv_hourse_item_status_img'");
    target.iv_hourse_item_status_area_img = finder.castView(finder.findRequiredView(source, R.id.hourse_item_status_area_img, "field 'iv_hourse_item_status_area_img'"), R.id.hourse_item_status_area_img, "field 'iv_hourse_item_status_area_img'");
    target.myRecViewHouseDescribe = finder.castView(finder.findRequiredView(source, R.id.myRecViewHouseDescribe, "field 'myRecViewHouseDescribe'"), R.id.myRecViewHouseDescribe, "field 'myRecViewHouseDescribe'");
    target.tv_all = finder.castView(finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'"), R.id.tv_all, "field 'tv_all'");
    target.lv_timeMachine = finder.castView(finder.findRequiredView(source, R.id.lv_timeMachine, "field 'lv_timeMachine'"), R.id.lv_timeMachine, "field 'lv_timeMachine'");
    target.tv_com_unit = finder.castView(finder.findRequiredView(source, R.id.tv_com_unit, "field 'tv_com_unit'"), R.id.tv_com_unit, "field 'tv_com_unit'");
    target.tv_com_price = finder.castView(finder.findRequiredView(source, R.id.tv_com_price, "field 'tv_com_price'"), R.id.tv_com_price, "field 'tv_com_price'");
    view = finder.findRequiredView(source, R.id.tv_see_all_description, "field 'tv_see_all_description' and method 'onClick'");
    target.tv_see_all_description = finder.castView(view, R.id.tv_see_all_description, "field 'tv_see_all_description'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.tv_com_dec = finder.castView(finder.findRequiredView(source, R.id.tv_com_dec, "field 'tv_com_dec'"), R.id.tv_com_dec, "field 'tv_com_dec'");
    target.layout_avg_price_trend = finder.findRequiredView(source, R.id.layout_avg_price_trend, "field 'layout_avg_price_trend'");
    target.tv_residential_transaction_history = finder.castView(finder.findRequiredView(source, R.id.tv_residential_transaction_history, "field 'tv_residential_transaction_history'"), R.id.tv_residential_transaction_history, "field 'tv_residential_transaction_history'");
    target.root = finder.findRequiredView(source, R.id.root, "field 'root'");
    // The three chart fields bind ids of the same names. castView checks each one against its
    // field's type, so a mismatched chart kind in the layout fails here at bind time rather than
    // later, when the chart is first used.
    target.chart0 = finder.castView(finder.findRequiredView(source, R.id.chart0, "field 'chart0'"), R.id.chart0, "field 'chart0'");
    target.ll_match_second_hand = finder.castView(finder.findRequiredView(source, R.id.ll_match_second_hand, "field 'll_match_second_hand'"), R.id.ll_match_second_hand, "field 'll_match_second_hand'");
    target.ll_house_time_machine = finder.castView(finder.findRequiredView(source, R.id.ll_house_time_machine, "field 'll_house_time_machine'"), R.id.ll_house_time_machine, "field 'll_house_time_machine'");
    target.priceInterval = finder.castView(finder.findRequiredView(source, R.id.house_price_interval, "field 'priceInterval'"), R.id.house_price_interval, "field 'priceInterval'");
    target.price_interval_layout = finder.castView(finder.findRequiredView(source, R.id.price_interval_layout, "field 'price_interval_layout'"), R.id.price_interval_layout, "field 'price_interval_layout'");
    target.contain_baidu_map = finder.castView(finder.findRequiredView(source, R.id.contain_baidu_map, "field 'contain_baidu_map'"), R.id.contain_baidu_map, "field 'contain_baidu_map'");
    target.rl_rating_bar = finder.castView(finder.findRequiredView(source, R.id.rl_rating_bar, "field 'rl_rating_bar'"), R.id.rl_rating_bar, "field 'rl_rating_bar'");
    target.chart2 = finder.castView(finder.findRequiredView(source, R.id.chart2, "field 'chart2'"), R.id.chart2, "field 'chart2'");
    target.ll_boroughCompeledHistory = finder.castView(finder.findRequiredView(source, R.id.ll_boroughCompeledHistory, "field 'll_boroughCompeledHistory'"), R.id.ll_boroughCompeledHistory, "field 'll_boroughCompeledHistory'");
    target.chart3 = finder.castView(finder.findRequiredView(source, R.id.chart3, "field 'chart3'"), R.id.chart3, "field 'chart3'");
    target.neighbor_name = finder.castView(finder.findRequiredView(source, R.id.neighbor_name, "field 'neighbor_name'"), R.id.neighbor_name, "field 'neighbor_name'");
    target.tv_neigh_address = finder.castView(finder.findRequiredView(source, R.id.tv_neigh_address, "field 'tv_neigh_address'"), R.id.tv_neigh_address, "field 'tv_neigh_address'");
    target.tv_tel_num = finder.castView(finder.findRequiredView(source, R.id.tv_telephoneCount, "field 'tv_tel_num'"), R.id.tv_telephoneCount, "field 'tv_tel_num'");
    target.tv_borough_basic = finder.castView(finder.findRequiredView(source, R.id.tv_borough_basic, "field 'tv_borough_basic'"), R.id.tv_borough_basic, "field 'tv_borough_basic'");
    // rv_borker binds a field only. The similarly named rl_borker further down is a separate id
    // that gets only a click listener.
    target.rv_borker = finder.castView(finder.findRequiredView(source, R.id.rv_borker, "field 'rv_borker'"), R.id.rv_borker, "field 'rv_borker'");
    target.ratingBar = finder.castView(finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'"), R.id.ratingBar, "field 'ratingBar'");
    target.matchDesc = finder.castView(finder.findRequiredView(source, R.id.match_desc, "field 'matchDesc'"), R.id.match_desc, "field 'matchDesc'");
    target.house_price_desc = finder.castView(finder.findRequiredView(source, R.id.house_price_desc, "field 'house_price_desc'"), R.id.house_price_desc, "field 'house_price_desc'");
    // sub_status is another clickable view kept as a plain View field. Its listener forwards to
    // the same onClick as the others.
    view = finder.findRequiredView(source, R.id.sub_status, "field 'sub_status' and method 'onClick'");
    target.sub_status = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.ll_Commissioned_intermediary = finder.findRequiredView(source, R.id.ll_Commissioned_intermediary, "field 'll_Commissioned_intermediary'");
    target.top_top = finder.findRequiredView(source, R.id.top_top, "field 'top_top'");
    target.top_house_detail = finder.castView(finder.findRequiredView(source, R.id.top_house_detail, "field 'top_house_detail'"), R.id.top_house_detail, "field 'top_house_detail'");
    view = finder.findRequiredView(source, R.id.rl_borough_basic, "field 'rl_borough_basic' and method 'onClick'");
    target.rl_borough_basic = finder.castView(view, R.id.rl_borough_basic, "field 'rl_borough_basic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.map_and_neigh = finder.castView(finder.findRequiredView(source, R.id.map_and_neigh, "field 'map_and_neigh'"), R.id.map_and_neigh, "field 'map_and_neigh'");
    target.segmenting = finder.findRequiredView(source, R.id.segmenting, "field 'segmenting'");
    target.borough_title_tips = finder.castView(finder.findRequiredView(source, R.id.borough_title_tips, "field 'borough_title_tips'"), R.id.borough_title_tips, "field 'borough_title_tips'");
    // From here to the end of bind, eight views get only a click listener and no field, so their
    // descriptions mention only the method. They are still required lookups, so removing any of
    // these ids from the layout makes bind throw.
    view = finder.findRequiredView(source, R.id.ai, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Each remaining block repeats the same pattern: find the view by id, then forward its clicks
    // through a new debounced listener.
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_see_more_history, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This id is distinct from rv_borker above. Only its clicks are wired, and the activity keeps
    // no reference to it.
    view = finder.findRequiredView(source, R.id.rl_borker, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_borough, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_consulte_broker, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_consulte_chat_broker, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This is the last binding. When bind returns normally, every field of this class holds a view
    // and all sixteen listeners are attached.
    view = finder.findRequiredView(source, R.id.iv_wantToBuy, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Reverses the field assignments of bind for this class only, setting each one to null so the
   * activity stops referencing these views. The click listeners attached in bind are left on the
   * views themselves, because only fields are cleared here.
   */
  @Override public void unbind(T target) {
    // The parent's fields are cleared first, mirroring the order used in bind.
    super.unbind(target);

    // Writing null to a field that is already null has no effect, so repeating these lines is
    // harmless. A new field added to bind needs its own null assignment here as well.
    target.layout_disclaimer = null;
    target.tv_disclaimer = null;
    target.tv_com = null;
    target.top_backgroud = null;
    target.iv_consult_certified = null;
    target.rl_see_more_broker = null;
    target.ll_agency = null;
    target.bottom_diver = null;
    target.details_bottom_layout = null;
    target.borough_item_describe = null;
    target.iv_consult_source_logo = null;
    target.tv_consulte_sourc_name = null;
    target.tv_consulte_owner_name = null;
    target.top_layout = null;
    target.iv_collection = null;
    target.tv_recommend_count = null;
    target.tag_layout = null;
    target.recycleview_feature = null;
    target.ll_same_source_comment = null;
    target.image_container = null;
    target.imageview_loading = null;
    target.tv_price_analysis_fragemnt = null;
    target.tv_created_time = null;
    target.myScrollView = null;
    target.hourseSourceTitle = null;
    target.matching = null;
    target.imageCurrentDesc = null;
    target.rl_tv5 = null;
    target.readCount = null;
    target.updateTime = null;
    target.housePrice = null;
    target.roomHall = null;
    target.area = null;
    target.iv_view_price_analysis = null;
    target.tv_unit_price = null;
    target.tv_first_pay = null;
    target.floorCount = null;
    target.houseToward = null;
    target.tv_house_type_value = null;
    target.tv_house_acreage_value = null;
    target.decorate = null;
    target.houseYear = null;
    target.ownTime = null;
    target.tvSubway = null;
    target.iv_hourse_item_status_img = null;
    target.iv_hourse_item_status_area_img = null;
    target.myRecViewHouseDescribe = null;
    target.tv_all = null;
    target.lv_timeMachine = null;
    target.tv_com_unit = null;
    target.tv_com_price = null;
    target.tv_see_all_description = null;
    target.tv_com_dec = null;
    target.layout_avg_price_trend = null;
    target.tv_residential_transaction_history = null;
    target.root = null;
    target.chart0 = null;
    target.ll_match_second_hand = null;
    target.ll_house_time_machine = null;
    target.priceInterval = null;
    target.price_interval_layout = null;
    target.contain_baidu_map = null;
    target.rl_rating_bar = null;
    target.chart2 = null;
    target.ll_boroughCompeledHistory = null;
    target.chart3 = null;
    target.neighbor_name = null;
    target.tv_neigh_address = null;
    target.tv_tel_num = null;
    target.tv_borough_basic = null;
    target.rv_borker = null;
    target.ratingBar = null;
    target.matchDesc = null;
    target.house_price_desc = null;
    target.sub_status = null;
    target.ll_Commissioned_intermediary = null;
    target.top_top = null;
    target.top_house_detail = null;
    target.rl_borough_basic = null;
    target.map_and_neigh = null;
    target.segmenting = null;
    // Views that were registered only for clicks have no field, so nothing about them is cleared
    // here.
    target.borough_title_tips = null;
  }
}
