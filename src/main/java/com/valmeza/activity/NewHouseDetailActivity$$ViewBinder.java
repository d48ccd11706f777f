/*
 * Finds each required child view of NewHouseDetailActivity through ButterKnife's Finder and stores
 * it in a matching field of the activity. Many of those views also get a debounced click listener,
 * and every listener forwards to the same target.onClick(View). bind must run after the activity's
 * layout exists, because each lookup is required and fails at once if its view id is absent.
 * unbind later clears the same fields, so the two methods must list the same fields. Both methods
 * run the BaseActivity$$ViewBinder step first, so fields declared in the base activity are handled
 * there and not here.
 */
package com.valmeza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

/**
 * The bound T extends NewHouseDetailActivity, so a subclass of the activity can reuse this binder.
 * Every field and onClick it touches must be reachable from this package.
 */
public class NewHouseDetailActivity$$ViewBinder<T extends NewHouseDetailActivity>
    extends BaseActivity$$ViewBinder<T> {
  /**
   * finder decides how source is searched: for an Activity, source is usually the activity itself.
   * Each step runs findRequiredView and then, for typed fields, castView. Either call throws
   * IllegalStateException carrying the quoted description, which names the field or method that
   * needed the view. Steps run strictly in order, so a throw partway leaves earlier fields set and
   * later ones still unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first. If it throws, none of the fields below are assigned.
    super.bind(finder, target, source);

    // One local is reused for every lookup. Each click listener receives the clicked View as its
    // argument instead of capturing this variable, so reusing it is harmless.
    View view;
    // findRequiredView never returns null here. A missing id throws with the description text, so
    // a layout without img_medium_logo fails at bind time rather than later with a
    // NullPointerException.
    view = finder.findRequiredView(source, R.id.img_medium_logo, "field 'imgMediumLogo'");
    // castView converts the found View to the declared type of imgMediumLogo. If the layout holds
    // a different widget class under this id, it throws IllegalStateException instead of a bare
    // ClassCastException.
    target.imgMediumLogo = finder.castView(view, R.id.img_medium_logo, "field 'imgMediumLogo'");
    view = finder.findRequiredView(source, R.id.tv_medium_name, "field 'tvMediumName'");
    target.tvMediumName = finder.castView(view, R.id.tv_medium_name, "field 'tvMediumName'");
    view = finder.findRequiredView(source, R.id.tv_hourse_source_price, "field 'tvHourseSourcePrice'");
    target.tvHourseSourcePrice = finder.castView(view, R.id.tv_hourse_source_price, "field 'tvHourseSourcePrice'");
    // The description mentions both the field and onClick, so an error message points at both uses
    // of R.id.phone.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    // DebouncingOnClickListener drops a click that arrives before its re-enable runnable, posted
    // to the main thread, has run. A fast double tap therefore reaches onClick once. All of these
    // listeners call the one target.onClick, which has to branch on v.getId() to tell the views
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This field is assigned without castView, so its declared type must be View or a wider type.
    // Changing the field to a narrower widget type would also need a castView call here.
    view = finder.findRequiredView(source, R.id.layout_address, "field 'layout_address'");
    target.layout_address = view;
    view = finder.findRequiredView(source, R.id.layout_property_type, "field 'layout_property_type'");
    target.layout_property_type = view;
    view = finder.findRequiredView(source, R.id.layout_developer_name, "field 'layout_developer_name'");
    target.layout_developer_name = view;
    view = finder.findRequiredView(source, R.id.layout_property_company, "field 'layout_property_company'");
    target.layout_property_company = view;
    view = finder.findRequiredView(source, R.id.layout_earlist_opening, "field 'layout_earlist_opening'");
    target.layout_earlist_opening = view;
    view = finder.findRequiredView(source, R.id.layout_first_delivertime, "field 'layout_first_delivertime'");
    target.layout_first_delivertime = view;
    view = finder.findRequiredView(source, R.id.layout_main_houstype, "field 'layout_main_houstype'");
    target.layout_main_houstype = view;
    view = finder.findRequiredView(source, R.id.layout_suspension, "field 'layout_suspension'");
    target.layout_suspension = view;
    view = finder.findRequiredView(source, R.id.imageview_loading, "field 'imageview_loading'");
    target.imageview_loading = finder.castView(view, R.id.imageview_loading, "field 'imageview_loading'");
    // tv_detail follows the same pattern as phone: it is stored as a typed field and is also wired
    // to onClick.
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onClick'");
    target.tv_detail = finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dynamic, "field 'tv_dynamic' and method 'onClick'");
    target.tv_dynamic = finder.castView(view, R.id.tv_dynamic, "field 'tv_dynamic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_album, "field 'tv_album' and method 'onClick'");
    target.tv_album = finder.castView(view, R.id.tv_album, "field 'tv_album'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field tv_analysis is bound to the id R.id.tv_housetype. A missing view therefore
    // produces an error naming tv_analysis, and onClick sees this view's id as R.id.tv_housetype.
    view = finder.findRequiredView(source, R.id.tv_housetype, "field 'tv_analysis' and method 'onClick'");
    target.tv_analysis = finder.castView(view, R.id.tv_housetype, "field 'tv_analysis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_loc, "field 'tv_loc' and method 'onClick'");
    target.tv_loc = finder.castView(view, R.id.tv_loc, "field 'tv_loc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This lookup stores the scrolling container. No listener is attached to it here.
    view = finder.findRequiredView(source, R.id.myScrollView, "field 'myScrollView'");
    target.myScrollView = finder.castView(view, R.id.myScrollView, "field 'myScrollView'");
    // The field name contain_baidu_map differs from its id R.id.containt_baidu_map. The
    // description uses the field name, and the lookup uses the id.
    view = finder.findRequiredView(source, R.id.containt_baidu_map, "field 'contain_baidu_map'");
    target.contain_baidu_map = finder.castView(view, R.id.containt_baidu_map, "field 'contain_baidu_map'");
    view = finder.findRequiredView(source, R.id.top_backgroud, "field 'top_backgroud'");
    target.top_backgroud = view;
    view = finder.findRequiredView(source, R.id.location_layout, "field 'location_layout'");
    target.location_layout = view;
    view = finder.findRequiredView(source, R.id.location_address, "field 'location_address'");
    target.location_address = finder.castView(view, R.id.location_address, "field 'location_address'");
    // location_tab_layout and location_vp are typed through castView, so each must match the
    // widget class in the layout.
    view = finder.findRequiredView(source, R.id.location_tab_layout, "field 'location_tab_layout'");
    target.location_tab_layout = finder.castView(view, R.id.location_tab_layout, "field 'location_tab_layout'");
    view = finder.findRequiredView(source, R.id.location_vp, "field 'location_vp'");
    target.location_vp = finder.castView(view, R.id.location_vp, "field 'location_vp'");
    view = finder.findRequiredView(source, R.id.layout_comment, "field 'layout_comment'");
    target.layout_comment = view;
    view = finder.findRequiredView(source, R.id.rv_comment, "field 'rv_comment'");
    target.rv_comment = finder.castView(view, R.id.rv_comment, "field 'rv_comment'");
    view = finder.findRequiredView(source, R.id.rv_price_parity, "field 'rv_price_parity'");
    target.rv_price_parity = finder.castView(view, R.id.rv_price_parity, "field 'rv_price_parity'");
    view = finder.findRequiredView(source, R.id.price_parity_layout, "field 'price_parity_layout'");
    target.price_parity_layout = view;
    // price_parity_see_more is kept as a plain View yet still gets a listener. A field with no
    // cast can still be clickable.
    view = finder.findRequiredView(source, R.id.price_parity_see_more, "field 'price_parity_see_more' and method 'onClick'");
    target.price_parity_see_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.price_parity_title, "field 'price_parity_title'");
    target.price_parity_title = finder.castView(view, R.id.price_parity_title, "field 'price_parity_title'");
    view = finder.findRequiredView(source, R.id.price_parity_count, "field 'price_parity_count'");
    target.price_parity_count = finder.castView(view, R.id.price_parity_count, "field 'price_parity_count'");
    // tv_kefu is typed and clickable. As with the others, its click goes to onClick and is not
    // handled in this binder.
    view = finder.findRequiredView(source, R.id.tv_kefu, "field 'tv_kefu' and method 'onClick'");
    target.tv_kefu = finder.castView(view, R.id.tv_kefu, "field 'tv_kefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three price rows follow the same shape: layout, image, name, unit, with suffixes 1 to 3.
    // Adding a fourth row needs matching steps here, matching nulls in unbind, and the view ids in
    // the layout.
    view = finder.findRequiredView(source, R.id.price_layout1, "field 'price_layout1'");
    target.price_layout1 = view;
    view = finder.findRequiredView(source, R.id.price_parity_iv1, "field 'price_parity_iv1'");
    target.price_parity_iv1 = finder.castView(view, R.id.price_parity_iv1, "field 'price_parity_iv1'");
    view = finder.findRequiredView(source, R.id.price_parity_name1, "field 'price_parity_name1'");
    target.price_parity_name1 = finder.castView(view, R.id.price_parity_name1, "field 'price_parity_name1'");
    view = finder.findRequiredView(source, R.id.price_parity_unit1, "field 'price_parity_unit1'");
    target.price_parity_unit1 = finder.castView(view, R.id.price_parity_unit1, "field 'price_parity_unit1'");
    view = finder.findRequiredView(source, R.id.price_layout2, "field 'price_layout2'");
    target.price_layout2 = view;
    view = finder.findRequiredView(source, R.id.price_parity_iv2, "field 'price_parity_iv2'");
    target.price_parity_iv2 = finder.castView(view, R.id.price_parity_iv2, "field 'price_parity_iv2'");
    view = finder.findRequiredView(source, R.id.price_parity_name2, "field 'price_parity_name2'");
    target.price_parity_name2 = finder.castView(view, R.id.price_parity_name2, "field 'price_parity_name2'");
    view = finder.findRequiredView(source, R.id.price_parity_unit2, "field 'price_parity_unit2'");
    target.price_parity_unit2 = finder.castView(view, R.id.price_parity_unit2, "field 'price_parity_unit2'");
    view = finder.findRequiredView(source, R.id.price_layout3, "field 'price_layout3'");
    target.price_layout3 = view;
    view = finder.findRequiredView(source, R.id.price_parity_iv3, "field 'price_parity_iv3'");
    target.price_parity_iv3 = finder.castView(view, R.id.price_parity_iv3, "field 'price_parity_iv3'");
    view = finder.findRequiredView(source, R.id.price_parity_name3, "field 'price_parity_name3'");
    target.price_parity_name3 = finder.castView(view, R.id.price_parity_name3, "field 'price_parity_name3'");
    view = finder.findRequiredView(source, R.id.price_parity_unit3, "field 'price_parity_unit3'");
    target.price_parity_unit3 = finder.castView(view, R.id.price_parity_unit3, "field 'price_parity_unit3'");
    // The field updateTime is bound to R.id.tv_update_time. The quoted description names the
    // field, so the error text says updateTime.
    view = finder.findRequiredView(source, R.id.tv_update_time, "field 'updateTime'");
    target.updateTime = finder.castView(view, R.id.tv_update_time, "field 'updateTime'");
    view = finder.findRequiredView(source, R.id.house_type_layout, "field 'house_type_layout'");
    target.house_type_layout = view;
    view = finder.findRequiredView(source, R.id.layout_housetype_see_more, "field 'layout_housetype_see_more' and method 'onClick'");
    target.layout_housetype_see_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_housetype_count, "field 'tv_housetype_count'");
    target.tv_housetype_count = finder.castView(view, R.id.tv_housetype_count, "field 'tv_housetype_count'");
    // The field rv_analysis is bound to id R.id.rv_housetype. Any lookup failure reports
    // rv_analysis.
    view = finder.findRequiredView(source, R.id.rv_housetype, "field 'rv_analysis'");
    target.rv_analysis = finder.castView(view, R.id.rv_housetype, "field 'rv_analysis'");
    view = finder.findRequiredView(source, R.id.rv_compex_album, "field 'rv_compex_album'");
    target.rv_compex_album = finder.castView(view, R.id.rv_compex_album, "field 'rv_compex_album'");
    // complex_album_see_more is stored as a plain View and is clickable.
    view = finder.findRequiredView(source, R.id.complex_album_see_more, "field 'complex_album_see_more' and method 'onClick'");
    target.complex_album_see_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.complex_album_layout, "field 'complex_album_layout'");
    target.complex_album_layout = view;
    // Both tv_dynamic_see_more and layout_dynamic_see_more forward to onClick. A tap on either
    // reaches the same handler, told apart only by view id.
    view = finder.findRequiredView(source, R.id.tv_dynamic_see_more, "field 'tv_dynamic_see_more' and method 'onClick'");
    target.tv_dynamic_see_more = finder.castView(view, R.id.tv_dynamic_see_more, "field 'tv_dynamic_see_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_dynamic_see_more, "field 'layout_dynamic_see_more' and method 'onClick'");
    target.layout_dynamic_see_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_dynamic, "field 'rv_dynamic'");
    target.rv_dynamic = finder.castView(view, R.id.rv_dynamic, "field 'rv_dynamic'");
    view = finder.findRequiredView(source, R.id.dynamic_layout, "field 'dynamic_layout'");
    target.dynamic_layout = view;
    view = finder.findRequiredView(source, R.id.tv_detail_more, "field 'tv_detail_more' and method 'onClick'");
    target.tv_detail_more = finder.castView(view, R.id.tv_detail_more, "field 'tv_detail_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // fearture_layout is spelled the same in the field and the id, so renaming one side alone
    // breaks the lookup.
    view = finder.findRequiredView(source, R.id.fearture_layout, "field 'fearture_layout'");
    target.fearture_layout = view;
    view = finder.findRequiredView(source, R.id.rv_feature, "field 'rv_feature'");
    target.rv_feature = finder.castView(view, R.id.rv_feature, "field 'rv_feature'");
    view = finder.findRequiredView(source, R.id.tv_first_delivertime, "field 'tv_first_delivertime'");
    target.tv_first_delivertime = finder.castView(view, R.id.tv_first_delivertime, "field 'tv_first_delivertime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_alias, "field 'tv_alias'");
    target.tv_alias = finder.castView(view, R.id.tv_alias, "field 'tv_alias'");
    view = finder.findRequiredView(source, R.id.tv_dis, "field 'tv_dis'");
    target.tv_dis = finder.castView(view, R.id.tv_dis, "field 'tv_dis'");
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tv_house_type'");
    target.tv_house_type = finder.castView(view, R.id.tv_house_type, "field 'tv_house_type'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_property_type, "field 'tv_property_type'");
    target.tv_property_type = finder.castView(view, R.id.tv_property_type, "field 'tv_property_type'");
    view = finder.findRequiredView(source, R.id.tv_developer_name, "field 'tv_developer_name'");
    target.tv_developer_name = finder.castView(view, R.id.tv_developer_name, "field 'tv_developer_name'");
    view = finder.findRequiredView(source, R.id.tv_property_company, "field 'tv_property_company'");
    target.tv_property_company = finder.castView(view, R.id.tv_property_company, "field 'tv_property_company'");
    view = finder.findRequiredView(source, R.id.tv_earlist_opening, "field 'tv_earlist_opening'");
    target.tv_earlist_opening = finder.castView(view, R.id.tv_earlist_opening, "field 'tv_earlist_opening'");
    // tv_main_houstype is the only text field in the info block that gets a click listener. Its
    // sibling text fields are bound as display-only.
    view = finder.findRequiredView(source, R.id.tv_main_houstype, "field 'tv_main_houstype' and method 'onClick'");
    target.tv_main_houstype = finder.castView(view, R.id.tv_main_houstype, "field 'tv_main_houstype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_diver, "field 'bottom_diver'");
    target.bottom_diver = view;
    view = finder.findRequiredView(source, R.id.tv_bottom_tel, "field 'tv_bottom_tel'");
    target.tv_bottom_tel = finder.castView(view, R.id.tv_bottom_tel, "field 'tv_bottom_tel'");
    view = finder.findRequiredView(source, R.id.consultant_layout, "field 'consultant_layout'");
    target.consultant_layout = view;
    view = finder.findRequiredView(source, R.id.tv_consult_all, "field 'tv_consult_all' and method 'onClick'");
    target.tv_consult_all = finder.castView(view, R.id.tv_consult_all, "field 'tv_consult_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_consultant, "field 'rv_consultant'");
    target.rv_consultant = finder.castView(view, R.id.rv_consultant, "field 'rv_consultant'");
    // layout_patform is a plain View with a listener, so onClick receives it under id
    // R.id.layout_patform.
    view = finder.findRequiredView(source, R.id.layout_patform, "field 'layout_patform' and method 'onClick'");
    target.layout_patform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_consultant, "field 'layout_consultant'");
    target.layout_consultant = view;
    // The field mLinearDisclaimer is bound to id R.id.layout_disclaimer and cast to its declared
    // type. The cast throws if the layout uses another class.
    view = finder.findRequiredView(source, R.id.layout_disclaimer, "field 'mLinearDisclaimer' and method 'onClick'");
    target.mLinearDisclaimer = finder.castView(view, R.id.layout_disclaimer, "field 'mLinearDisclaimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_disclaimer, "field 'mTvDisclaimer'");
    target.mTvDisclaimer = finder.castView(view, R.id.tv_disclaimer, "field 'mTvDisclaimer'");
    view = finder.findRequiredView(source, R.id.title_img, "field 'title_img'");
    target.title_img = finder.castView(view, R.id.title_img, "field 'title_img'");
    // iv_share and iv_collection are typed and clickable, so both a wrong widget class and a
    // missing view fail at bind time.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'onClick'");
    target.iv_collection = finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.top_top, "field 'top_top'");
    target.top_top = view;
    // This step and the four below it keep no field, only a click listener. They are still
    // required lookups, so the layout must contain each id, yet unbind has nothing to null for
    // them.
    view = finder.findRequiredView(source, R.id.comment_see_more_bottom, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_see_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both location_see_more ids forward to the same onClick as the comment see-more views, so the
    // handler's id switch must cover all four.
    view = finder.findRequiredView(source, R.id.location_see_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.location_see_more_bottom, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last lookup. When it succeeds, every field listed in unbind has been assigned.
    view = finder.findRequiredView(source, R.id.iv_wantToBuy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every field that bind assigned, so the activity holds no view references after
   * unbinding. The click listeners set in bind stay on their views, because only the fields are
   * reset.
   */
  @Override public void unbind(T target) {
    // The base binder's unbind runs first, matching the order used in bind.
    super.unbind(target);

    // The nulls follow the same order as the assignments in bind. Any field added to or removed
    // from bind needs the same change here, or a view reference stays set after unbind.
    target.imgMediumLogo = null;
    target.tvMediumName = null;
    target.tvHourseSourcePrice = null;
    target.phone = null;
    target.layout_address = null;
    target.layout_property_type = null;
    target.layout_developer_name = null;
    target.layout_property_company = null;
    target.layout_earlist_opening = null;
    target.layout_first_delivertime = null;
    target.layout_main_houstype = null;
    target.layout_suspension = null;
    target.imageview_loading = null;
    target.tv_detail = null;
    target.tv_dynamic = null;
    target.tv_album = null;
    target.tv_analysis = null;
    target.tv_loc = null;
    target.tv_comment = null;
    target.myScrollView = null;
    target.contain_baidu_map = null;
    target.top_backgroud = null;
    target.location_layout = null;
    target.location_address = null;
    target.location_tab_layout = null;
    target.location_vp = null;
    target.layout_comment = null;
    target.rv_comment = null;
    target.rv_price_parity = null;
    target.price_parity_layout = null;
    target.price_parity_see_more = null;
    target.price_parity_title = null;
    target.price_parity_count = null;
    target.tv_kefu = null;
    target.price_layout1 = null;
    target.price_parity_iv1 = null;
    target.price_parity_name1 = null;
    target.price_parity_unit1 = null;
    target.price_layout2 = null;
    target.price_parity_iv2 = null;
    target.price_parity_name2 = null;
    target.price_parity_unit2 = null;
    target.price_layout3 = null;
    target.price_parity_iv3 = null;
    target.price_parity_name3 = null;
    target.price_parity_unit3 = null;
    target.updateTime = null;
    target.house_type_layout = null;
    target.layout_housetype_see_more = null;
    target.tv_housetype_count = null;
    target.rv_analysis = null;
    target.rv_compex_album = null;
    target.complex_album_see_more = null;
    target.complex_album_layout = null;
    target.tv_dynamic_see_more = null;
    target.layout_dynamic_see_more = null;
    target.rv_dynamic = null;
    target.dynamic_layout = null;
    target.tv_detail_more = null;
    target.fearture_layout = null;
    target.rv_feature = null;
    target.tv_first_delivertime = null;
    target.tv_name = null;
    target.tv_alias = null;
    target.tv_dis = null;
    target.tv_house_type = null;
    target.tv_price = null;
    target.tv_address = null;
    target.tv_property_type = null;
    target.tv_developer_name = null;
    target.tv_property_company = null;
    target.tv_earlist_opening = null;
    target.tv_main_houstype = null;
    target.bottom_diver = null;
    target.tv_bottom_tel = null;
    target.consultant_layout = null;
    target.tv_consult_all = null;
    target.rv_consultant = null;
    target.layout_patform = null;
    target.layout_consultant = null;
    target.mLinearDisclaimer = null;
    target.mTvDisclaimer = null;
    target.title_img = null;
    target.iv_share = null;
    target.iv_collection = null;
    // top_top is the last stored field from bind. The click-only views bound after it have no
    // field to clear.
    target.top_top = null;
  }
}
