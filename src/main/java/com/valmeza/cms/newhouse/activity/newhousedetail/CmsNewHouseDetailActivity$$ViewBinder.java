/*
 * Connects a CmsNewHouseDetailActivity to the views of its layout and sends their taps to a single
 * handler. bind first lets the base binder fill the inherited fields. It then looks up each view
 * by resource ID in source, casts it to the field's declared type and stores it on the target. For
 * tappable views it also installs a debouncing listener that forwards to target.onClick. unbind
 * undoes the field half: after the base binder runs, it sets every field that bind assigned back
 * to null, so bind must run before the activity reads these fields, and they read as null again
 * after unbind.
 */
package com.valmeza.cms.newhouse.activity.newhousedetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;
import com.valmeza.activity.BaseActivity$$ViewBinder;

/**
 * The type parameter lets the same binder serve CmsNewHouseDetailActivity or any subclass of it,
 * and passes that type on to the base binder so both halves write to one target object.
 */
public class CmsNewHouseDetailActivity$$ViewBinder<T extends CmsNewHouseDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * target is final because each anonymous click listener below captures it. source is whatever
   * the finder searches, such as the activity itself or a root view, and the finder decides how
   * lookups on it are resolved.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the inherited view fields are already set when this class
    // starts. If one of those views is missing, the exception leaves this class's fields
    // unassigned.
    super.bind(finder, target, source);

    // One scratch variable is reused for every view that needs both a field and a listener. Each
    // assignment replaces the previous view, so a listener must be attached before the next lookup
    // overwrites it.
    View view;
    // findRequiredView throws an IllegalStateException that includes the quoted description if no
    // view with this ID exists in source. castView then casts to the field's type and turns a
    // ClassCastException into an IllegalStateException that carries the same description. A layout
    // without this ID therefore fails at bind time rather than later with a null field. Fields
    // assigned before the failure stay set, and later ones stay unassigned.
    target.tv_location_title = finder.castView(finder.findRequiredView(source, R.id.tv_location_title, "field 'tv_location_title'"), R.id.tv_location_title, "field 'tv_location_title'");
    target.mTvDisclaimer = finder.castView(finder.findRequiredView(source, R.id.tv_disclaimer, "field 'mTvDisclaimer'"), R.id.tv_disclaimer, "field 'mTvDisclaimer'");
    // The description names both the field and the method. An error message then covers both
    // bindings that depend on this one view.
    view = finder.findRequiredView(source, R.id.layout_disclaimer, "field 'mLinearDisclaimer' and method 'onClick'");
    target.mLinearDisclaimer = finder.castView(view, R.id.layout_disclaimer, "field 'mLinearDisclaimer'");
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances. After a click
    // is delivered, clicks on any of these views are ignored until the flag is reset by a task
    // posted to the main thread. So two taps in the same frame, even on different views, reach
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every tappable view in this class forwards to this same method with the tapped view as
        // its argument. The activity therefore has to tell the views apart, for example by ID, and
        // a new tappable ID needs a case there as well as a listener here.
        target.onClick(p0);
      }
    });
    // From here, plain fields are bound with no listener. Each one still goes through the required
    // lookup and the typed cast, so a changed view type in the layout fails here.
    target.recycler_active_complex = finder.castView(finder.findRequiredView(source, R.id.recycler_active_complex, "field 'recycler_active_complex'"), R.id.recycler_active_complex, "field 'recycler_active_complex'");
    target.iv_active_info = finder.castView(finder.findRequiredView(source, R.id.iv_active_info, "field 'iv_active_info'"), R.id.iv_active_info, "field 'iv_active_info'");
    target.tv_active_title = finder.castView(finder.findRequiredView(source, R.id.tv_active_title, "field 'tv_active_title'"), R.id.tv_active_title, "field 'tv_active_title'");
    target.tv_active_content = finder.castView(finder.findRequiredView(source, R.id.tv_active_content, "field 'tv_active_content'"), R.id.tv_active_content, "field 'tv_active_content'");
    target.ll_active_info = finder.castView(finder.findRequiredView(source, R.id.ll_active_info, "field 'll_active_info'"), R.id.ll_active_info, "field 'll_active_info'");
    // tv_loc, tv_comment and ll_building_info follow the same pattern: stored as a field and also
    // routed to onClick.
    view = finder.findRequiredView(source, R.id.tv_loc, "field 'tv_loc' and method 'onClick'");
    target.tv_loc = finder.castView(view, R.id.tv_loc, "field 'tv_loc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_building_info, "field 'll_building_info' and method 'onClick'");
    target.ll_building_info = finder.castView(view, R.id.ll_building_info, "field 'll_building_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the resource ID differ here: updateTime is filled from
    // header_update_time. Renaming either one must keep this pairing in step.
    target.updateTime = finder.castView(finder.findRequiredView(source, R.id.header_update_time, "field 'updateTime'"), R.id.header_update_time, "field 'updateTime'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_alias = finder.castView(finder.findRequiredView(source, R.id.tv_alias, "field 'tv_alias'"), R.id.tv_alias, "field 'tv_alias'");
    target.tv_house_type = finder.castView(finder.findRequiredView(source, R.id.tv_house_type, "field 'tv_house_type'"), R.id.tv_house_type, "field 'tv_house_type'");
    target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.tv_offer_expiry = finder.castView(finder.findRequiredView(source, R.id.tv_offer_expiry, "field 'tv_offer_expiry'"), R.id.tv_offer_expiry, "field 'tv_offer_expiry'");
    target.tv_dis = finder.castView(finder.findRequiredView(source, R.id.tv_dis, "field 'tv_dis'"), R.id.tv_dis, "field 'tv_dis'");
    // Both notify rows are stored and made tappable. Their shared parent, notify_layout, is bound
    // just below as a plain field.
    view = finder.findRequiredView(source, R.id.rl_notify_price, "field 'rl_notify_price' and method 'onClick'");
    target.rl_notify_price = finder.castView(view, R.id.rl_notify_price, "field 'rl_notify_price'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_notify_complex, "field 'rl_notify_complex' and method 'onClick'");
    target.rl_notify_complex = finder.castView(view, R.id.rl_notify_complex, "field 'rl_notify_complex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These bindings, down to the scroll and refresh containers, give the activity typed handles
    // to set text, lists and visibility. No listener is attached to them here.
    target.notify_layout = finder.castView(finder.findRequiredView(source, R.id.notify_layout, "field 'notify_layout'"), R.id.notify_layout, "field 'notify_layout'");
    target.tv_phone_num = finder.castView(finder.findRequiredView(source, R.id.tv_phone_num, "field 'tv_phone_num'"), R.id.tv_phone_num, "field 'tv_phone_num'");
    target.tv_phone_rl = finder.castView(finder.findRequiredView(source, R.id.tv_phone_rl, "field 'tv_phone_rl'"), R.id.tv_phone_rl, "field 'tv_phone_rl'");
    target.tv_text = finder.castView(finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'"), R.id.tv_text, "field 'tv_text'");
    target.ll_new_active_complex = finder.castView(finder.findRequiredView(source, R.id.ll_new_active_complex, "field 'll_new_active_complex'"), R.id.ll_new_active_complex, "field 'll_new_active_complex'");
    target.rv_dynamic = finder.castView(finder.findRequiredView(source, R.id.rv_dynamic, "field 'rv_dynamic'"), R.id.rv_dynamic, "field 'rv_dynamic'");
    target.dynamic_layout = finder.castView(finder.findRequiredView(source, R.id.dynamic_layout, "field 'dynamic_layout'"), R.id.dynamic_layout, "field 'dynamic_layout'");
    target.iv_building = finder.castView(finder.findRequiredView(source, R.id.iv_building, "field 'iv_building'"), R.id.iv_building, "field 'iv_building'");
    target.rv_comment = finder.castView(finder.findRequiredView(source, R.id.rv_comment, "field 'rv_comment'"), R.id.rv_comment, "field 'rv_comment'");
    target.layout_comment = finder.castView(finder.findRequiredView(source, R.id.layout_comment, "field 'layout_comment'"), R.id.layout_comment, "field 'layout_comment'");
    target.iv_complex_test = finder.castView(finder.findRequiredView(source, R.id.iv_complex_test, "field 'iv_complex_test'"), R.id.iv_complex_test, "field 'iv_complex_test'");
    target.tv_complex_test_title = finder.castView(finder.findRequiredView(source, R.id.tv_complex_test_title, "field 'tv_complex_test_title'"), R.id.tv_complex_test_title, "field 'tv_complex_test_title'");
    target.tv_complex_test_content = finder.castView(finder.findRequiredView(source, R.id.tv_complex_test_content, "field 'tv_complex_test_content'"), R.id.tv_complex_test_content, "field 'tv_complex_test_content'");
    target.ll_complex_test_info = finder.castView(finder.findRequiredView(source, R.id.ll_complex_test_info, "field 'll_complex_test_info'"), R.id.ll_complex_test_info, "field 'll_complex_test_info'");
    target.rv_consultant = finder.castView(finder.findRequiredView(source, R.id.rv_consultant, "field 'rv_consultant'"), R.id.rv_consultant, "field 'rv_consultant'");
    target.tv_consult_all = finder.castView(finder.findRequiredView(source, R.id.tv_consult_all, "field 'tv_consult_all'"), R.id.tv_consult_all, "field 'tv_consult_all'");
    target.consultant_layout = finder.castView(finder.findRequiredView(source, R.id.consultant_layout, "field 'consultant_layout'"), R.id.consultant_layout, "field 'consultant_layout'");
    target.container_baidu_map = finder.castView(finder.findRequiredView(source, R.id.container_baidu_map, "field 'container_baidu_map'"), R.id.container_baidu_map, "field 'container_baidu_map'");
    target.location_address = finder.castView(finder.findRequiredView(source, R.id.location_address, "field 'location_address'"), R.id.location_address, "field 'location_address'");
    target.location_tab_layout = finder.castView(finder.findRequiredView(source, R.id.location_tab_layout, "field 'location_tab_layout'"), R.id.location_tab_layout, "field 'location_tab_layout'");
    target.location_vp = finder.castView(finder.findRequiredView(source, R.id.location_vp, "field 'location_vp'"), R.id.location_vp, "field 'location_vp'");
    target.location_layout = finder.castView(finder.findRequiredView(source, R.id.location_layout, "field 'location_layout'"), R.id.location_layout, "field 'location_layout'");
    target.layout_avg_price_complex = finder.castView(finder.findRequiredView(source, R.id.layout_avg_price_complex, "field 'layout_avg_price_complex'"), R.id.layout_avg_price_complex, "field 'layout_avg_price_complex'");
    target.ll_guess_like_layout = finder.castView(finder.findRequiredView(source, R.id.ll_guess_like_layout, "field 'll_guess_like_layout'"), R.id.ll_guess_like_layout, "field 'll_guess_like_layout'");
    target.recycler_complex_like = finder.castView(finder.findRequiredView(source, R.id.recycler_complex_like, "field 'recycler_complex_like'"), R.id.recycler_complex_like, "field 'recycler_complex_like'");
    // myScrollView and refreshLayout are cast to their own declared types. If the layout uses a
    // different class for these IDs, castView throws during bind.
    target.myScrollView = finder.castView(finder.findRequiredView(source, R.id.myScrollView, "field 'myScrollView'"), R.id.myScrollView, "field 'myScrollView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.top_backgroud = finder.castView(finder.findRequiredView(source, R.id.top_backgroud, "field 'top_backgroud'"), R.id.top_backgroud, "field 'top_backgroud'");
    // iv_share and iv_collection are the tappable views bound in the top area, and both route to
    // onClick like the rest.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'onClick'");
    target.iv_collection = finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // top_layout, title_img and layout_suspension are fields only. The three tabs between them
    // (tv_dynamic, tv_album, tv_housetype) also get listeners.
    target.top_layout = finder.castView(finder.findRequiredView(source, R.id.top_layout, "field 'top_layout'"), R.id.top_layout, "field 'top_layout'");
    target.title_img = finder.castView(finder.findRequiredView(source, R.id.title_img, "field 'title_img'"), R.id.title_img, "field 'title_img'");
    // Three tab-like text views are bound in turn: tv_dynamic, tv_album and tv_housetype. Each tap
    // arrives at onClick with its own view, so the handler tells them apart by that view.
    view = finder.findRequiredView(source, R.id.tv_dynamic, "field 'tv_dynamic' and method 'onClick'");
    target.tv_dynamic = finder.castView(view, R.id.tv_dynamic, "field 'tv_dynamic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_album, "field 'tv_album' and method 'onClick'");
    target.tv_album = finder.castView(view, R.id.tv_album, "field 'tv_album'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_housetype, "field 'tv_housetype' and method 'onClick'");
    target.tv_housetype = finder.castView(view, R.id.tv_housetype, "field 'tv_housetype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_suspension = finder.castView(finder.findRequiredView(source, R.id.layout_suspension, "field 'layout_suspension'"), R.id.layout_suspension, "field 'layout_suspension'");
    target.rv_basic_info = finder.castView(finder.findRequiredView(source, R.id.rv_basic_info, "field 'rv_basic_info'"), R.id.rv_basic_info, "field 'rv_basic_info'");
    // No castView step here, because the field takes the lookup result directly as a plain View.
    // The required lookup still throws if the ID is absent.
    target.house_type_layout = finder.findRequiredView(source, R.id.house_type_layout, "field 'house_type_layout'");
    // The view is stored as is and made tappable. With no cast, any view class at this ID is
    // accepted.
    view = finder.findRequiredView(source, R.id.layout_housetype_see_more, "field 'layout_housetype_see_more' and method 'onClick'");
    target.layout_housetype_see_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_housetype_count = finder.castView(finder.findRequiredView(source, R.id.tv_housetype_count, "field 'tv_housetype_count'"), R.id.tv_housetype_count, "field 'tv_housetype_count'");
    // The field rv_analysis is filled from the ID rv_housetype, not an ID of its own name. Code
    // that reads rv_analysis gets the view with ID rv_housetype.
    target.rv_analysis = finder.castView(finder.findRequiredView(source, R.id.rv_housetype, "field 'rv_analysis'"), R.id.rv_housetype, "field 'rv_analysis'");
    target.rv_price_parity = finder.castView(finder.findRequiredView(source, R.id.rv_price_parity, "field 'rv_price_parity'"), R.id.rv_price_parity, "field 'rv_price_parity'");
    // Stored uncast, like house_type_layout above. price_parity_see_more, just below, is also
    // uncast but is tappable.
    target.price_parity_layout = finder.findRequiredView(source, R.id.price_parity_layout, "field 'price_parity_layout'");
    view = finder.findRequiredView(source, R.id.price_parity_see_more, "field 'price_parity_see_more' and method 'onClick'");
    target.price_parity_see_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.price_parity_title = finder.castView(finder.findRequiredView(source, R.id.price_parity_title, "field 'price_parity_title'"), R.id.price_parity_title, "field 'price_parity_title'");
    target.price_parity_count = finder.castView(finder.findRequiredView(source, R.id.price_parity_count, "field 'price_parity_count'"), R.id.price_parity_count, "field 'price_parity_count'");
    target.tv_kefu = finder.castView(finder.findRequiredView(source, R.id.tv_kefu, "field 'tv_kefu'"), R.id.tv_kefu, "field 'tv_kefu'");
    // tv_price_parity is both stored and tappable. The two labels and tv_kefu bound just before it
    // are fields only.
    view = finder.findRequiredView(source, R.id.tv_price_parity, "field 'tv_price_parity' and method 'onClick'");
    target.tv_price_parity = finder.castView(view, R.id.tv_price_parity, "field 'tv_price_parity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_consultant is stored as a plain View. The tappable layout_patform that follows is
    // stored the same way, with no cast.
    target.layout_consultant = finder.findRequiredView(source, R.id.layout_consultant, "field 'layout_consultant'");
    view = finder.findRequiredView(source, R.id.layout_patform, "field 'layout_patform' and method 'onClick'");
    target.layout_patform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imageview_loading and the root view activity_new_house_detail are the last stored fields.
    // Everything after this only wires taps.
    target.imageview_loading = finder.castView(finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'"), R.id.imageview_loading, "field 'imageview_loading'");
    target.activity_new_house_detail = finder.castView(finder.findRequiredView(source, R.id.activity_new_house_detail, "field 'activity_new_house_detail'"), R.id.activity_new_house_detail, "field 'activity_new_house_detail'");
    // From here on the views are looked up only to attach a listener and are never stored. The
    // description names just the method, and unbind has nothing to clear for them. Their listeners
    // stay in place and keep forwarding to target.onClick as long as the views exist.
    view = finder.findRequiredView(source, R.id.tv_complex_detail_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_complex_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_dynamic_see_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_detail and rl_see_all_active_info are required for their click alone. Removing either ID
    // from the layout makes bind throw even though no field uses it.
    view = finder.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_see_all_active_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tapping the card and tapping its see-all row both end in the same onClick. Any difference in
    // what they do has to come from the view passed in.
    view = finder.findRequiredView(source, R.id.active_info_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // comment_see_more and comment_see_more_bottom are two separate required views, one for each
    // of the two comment see-more links.
    view = finder.findRequiredView(source, R.id.comment_see_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_see_more_bottom, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_see_all_complex_test, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_consultant_see_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // location_see_more and location_see_more_bottom, bound at the end, form a second top and
    // bottom pair, like the comment links above.
    view = finder.findRequiredView(source, R.id.location_see_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dynamic_see_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup. A failure here leaves every field and listener above already in
    // place on the target.
    view = finder.findRequiredView(source, R.id.location_see_more_bottom, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the view fields; it detaches no listeners. A tap that is still queued can reach
   * onClick after this, when these fields are null.
   */
  @Override public void unbind(T target) {
    // The base binder clears the inherited fields first, matching the order of bind, where the
    // base class also went first.
    super.unbind(target);

    // Every field assigned in bind is set to null here, in the same order. A field added to bind
    // needs a matching line in this list, or the target keeps its reference after unbind.
    target.tv_location_title = null;
    target.mTvDisclaimer = null;
    target.mLinearDisclaimer = null;
    target.recycler_active_complex = null;
    target.iv_active_info = null;
    target.tv_active_title = null;
    target.tv_active_content = null;
    target.ll_active_info = null;
    target.tv_loc = null;
    target.tv_comment = null;
    target.ll_building_info = null;
    target.updateTime = null;
    target.tv_name = null;
    target.tv_alias = null;
    target.tv_house_type = null;
    target.tv_price = null;
    target.tv_offer_expiry = null;
    target.tv_dis = null;
    target.rl_notify_price = null;
    target.rl_notify_complex = null;
    target.notify_layout = null;
    target.tv_phone_num = null;
    target.tv_phone_rl = null;
    target.tv_text = null;
    target.ll_new_active_complex = null;
    target.rv_dynamic = null;
    target.dynamic_layout = null;
    target.iv_building = null;
    target.rv_comment = null;
    target.layout_comment = null;
    target.iv_complex_test = null;
    target.tv_complex_test_title = null;
    target.tv_complex_test_content = null;
    target.ll_complex_test_info = null;
    target.rv_consultant = null;
    target.tv_consult_all = null;
    target.consultant_layout = null;
    target.container_baidu_map = null;
    target.location_address = null;
    target.location_tab_layout = null;
    target.location_vp = null;
    target.location_layout = null;
    target.layout_avg_price_complex = null;
    target.ll_guess_like_layout = null;
    target.recycler_complex_like = null;
    target.myScrollView = null;
    target.refreshLayout = null;
    target.top_backgroud = null;
    target.iv_share = null;
    target.iv_collection = null;
    target.top_layout = null;
    target.title_img = null;
    target.tv_dynamic = null;
    target.tv_album = null;
    target.tv_housetype = null;
    target.layout_suspension = null;
    target.rv_basic_info = null;
    target.house_type_layout = null;
    target.layout_housetype_see_more = null;
    target.tv_housetype_count = null;
    target.rv_analysis = null;
    target.rv_price_parity = null;
    target.price_parity_layout = null;
    target.price_parity_see_more = null;
    target.price_parity_title = null;
    target.price_parity_count = null;
    target.tv_kefu = null;
    target.tv_price_parity = null;
    target.layout_consultant = null;
    target.layout_patform = null;
    target.imageview_loading = null;
    // Views bound only for their click listener were never stored, so they have no line in this
    // list.
    target.activity_new_house_detail = null;
  }
}
