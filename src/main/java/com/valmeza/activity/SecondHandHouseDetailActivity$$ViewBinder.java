/*
 * Connects a SecondHandHouseDetailActivity to the views in its layout, and later releases them.
 * bind lets the BaseActivity binder handle inherited fields first. It then finds each required
 * view by resource id in source, casts it to the field's declared type and stores it on target.
 * The last three lookups also attach click listeners built from this binder and the target. unbind
 * clears the same fields after the base binder has run, so every field assigned in bind needs a
 * matching null assignment there.
 */
package com.valmeza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.widget.ObservableScrollView;

/**
 * The bound T lets this binder serve the activity or any subclass, and extending the base binder
 * keeps the inherited view fields bound too.
 */
public class SecondHandHouseDetailActivity$$ViewBinder<T extends SecondHandHouseDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, so the layout must contain every id
   * listed here. The quoted description names the field or method in that failure message. Calling
   * super first sets the base fields before these.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // A single local is reused for each lookup; each cast reads only the value assigned just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.observable_scrollview, "field 'observable_scrollview'");
    target.observable_scrollview = finder.castView(view, R.id.observable_scrollview, "field 'observable_scrollview'");
    view = finder.findRequiredView(source, R.id.tv_house_source_title, "field 'hourseSourceTitle'");
    target.hourseSourceTitle = finder.castView(view, R.id.tv_house_source_title, "field 'hourseSourceTitle'");
    view = finder.findRequiredView(source, R.id.tv_matching, "field 'matching'");
    target.matching = finder.castView(view, R.id.tv_matching, "field 'matching'");
    view = finder.findRequiredView(source, R.id.image_current_desc, "field 'imageCurrentDesc'");
    target.imageCurrentDesc = finder.castView(view, R.id.image_current_desc, "field 'imageCurrentDesc'");
    view = finder.findRequiredView(source, R.id.tv_read_count, "field 'readCount'");
    target.readCount = finder.castView(view, R.id.tv_read_count, "field 'readCount'");
    view = finder.findRequiredView(source, R.id.tv_update_time, "field 'updateTime'");
    target.updateTime = finder.castView(view, R.id.tv_update_time, "field 'updateTime'");
    view = finder.findRequiredView(source, R.id.tv_hourse_source_price, "field 'housePrice'");
    target.housePrice = finder.castView(view, R.id.tv_hourse_source_price, "field 'housePrice'");
    view = finder.findRequiredView(source, R.id.tv_room_hall, "field 'roomHall'");
    target.roomHall = finder.castView(view, R.id.tv_room_hall, "field 'roomHall'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'area'");
    target.area = finder.castView(view, R.id.tv_area, "field 'area'");
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'tag_layout'");
    target.tag_layout = finder.castView(view, R.id.tag_layout, "field 'tag_layout'");
    view = finder.findRequiredView(source, R.id.lv_medium_info, "field 'mediumInfo'");
    target.mediumInfo = finder.castView(view, R.id.lv_medium_info, "field 'mediumInfo'");
    view = finder.findRequiredView(source, R.id.tv_unit_price, "field 'tv_unit_price'");
    target.tv_unit_price = finder.castView(view, R.id.tv_unit_price, "field 'tv_unit_price'");
    view = finder.findRequiredView(source, R.id.tv_first_pay, "field 'tv_first_pay'");
    target.tv_first_pay = finder.castView(view, R.id.tv_first_pay, "field 'tv_first_pay'");
    view = finder.findRequiredView(source, R.id.tv_floor_count, "field 'floorCount'");
    target.floorCount = finder.castView(view, R.id.tv_floor_count, "field 'floorCount'");
    view = finder.findRequiredView(source, R.id.tv_house_toward, "field 'houseToward'");
    target.houseToward = finder.castView(view, R.id.tv_house_toward, "field 'houseToward'");
    view = finder.findRequiredView(source, R.id.tv_decorate, "field 'decorate'");
    target.decorate = finder.castView(view, R.id.tv_decorate, "field 'decorate'");
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'houseType'");
    target.houseType = finder.castView(view, R.id.tv_house_type, "field 'houseType'");
    view = finder.findRequiredView(source, R.id.tv_house_year, "field 'houseYear'");
    target.houseYear = finder.castView(view, R.id.tv_house_year, "field 'houseYear'");
    view = finder.findRequiredView(source, R.id.tv_own_time, "field 'ownTime'");
    target.ownTime = finder.castView(view, R.id.tv_own_time, "field 'ownTime'");
    view = finder.findRequiredView(source, R.id.tv_subway, "field 'tvSubway'");
    target.tvSubway = finder.castView(view, R.id.tv_subway, "field 'tvSubway'");
    view = finder.findRequiredView(source, R.id.lv_review, "field 'review'");
    target.review = finder.castView(view, R.id.lv_review, "field 'review'");
    // This view serves both as a field and as a click target, which is why its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.details_collection, "field 'details_collection' and method 'onClick'");
    // The same view then gets a listener. The share view and the ai view are looked up only so
    // that listeners can be attached; neither is stored on target.
    target.details_collection = finder.castView(view, R.id.details_collection, "field 'details_collection'");
    ((View) view).setOnClickListener(
      new DetailsCollectClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.details_share, "method 'onClick'")).setOnClickListener(
      new ShareClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.ai, "method 'onClick'")).setOnClickListener(
      new AiClickListener2(this, target));
  }

  /**
   * Nulls every field that bind assigned, after the base binder clears its own fields. Listeners
   * attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.observable_scrollview = null;
    target.hourseSourceTitle = null;
    target.matching = null;
    target.imageCurrentDesc = null;
    target.readCount = null;
    target.updateTime = null;
    target.housePrice = null;
    target.roomHall = null;
    target.area = null;
    target.tag_layout = null;
    target.mediumInfo = null;
    target.tv_unit_price = null;
    target.tv_first_pay = null;
    target.floorCount = null;
    target.houseToward = null;
    target.decorate = null;
    target.houseType = null;
    target.houseYear = null;
    target.ownTime = null;
    target.tvSubway = null;
    target.review = null;
    target.details_collection = null;
  }
}
