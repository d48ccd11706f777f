/*
 * Finds each view the house detail screen uses by resource id in the given source, checks it has
 * the class of the matching field on the fragment, and stores it in that field. The ids that are
 * click targets also get a listener that passes the clicked view to the fragment's onViewClicked.
 * unbind clears the same fields again. bind has to run before the fragment reads any of these
 * fields, and unbind once their views are gone.
 */
package com.valmeza.renthouse.fragment.renthousedetail;

import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;

/**
 * T can be HouseDetailFragment or any subclass of it, because every field this binder touches is
 * declared on HouseDetailFragment itself.
 */
public class HouseDetailFragment$$ViewBinder<T extends HouseDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step is a lookup of one id in source followed by a checked cast into one target field. If
   * an id is missing or its view has the wrong class, ButterKnife throws, and the message names
   * the description string. Binding then stops at that point, so the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup. It only ever holds the view just found, and the
    // next cast or setOnClickListener call uses it.
    View view;
    // The fragment passes its freshly inflated root view as source, so only views inside that
    // layout can be found.
    view = (View) finder.findRequiredView(source, R.id.borough_title_tips, "field 'mBoroughTitleTips'");
    target.mBoroughTitleTips = (TextView) finder.castView(view, R.id.borough_title_tips, "field 'mBoroughTitleTips'");
    // This description names both the field and onViewClicked because the id is also a click
    // target. The string is used only in the error message.
    view = (View) finder.findRequiredView(source, R.id.tv_sub_status, "field 'tv_sub_status' and method 'onViewClicked'");
    target.tv_sub_status = (TextView) finder.castView(view, R.id.tv_sub_status, "field 'tv_sub_status'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a quick double tap does not start two screens. target is final so that this
    // anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable id hands over the clicked view itself. onViewClicked tells the targets
        // apart only by the id of that view.
        target.onViewClicked(clickedView);
      }
    });
    // The views from here to the next clickable id are plain lookups. They get no listener and are
    // only stored.
    view = (View) finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = (TextView) finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    view = (View) finder.findRequiredView(source, R.id.destail, "field 'mDestail'");
    target.mDestail = (TextView) finder.castView(view, R.id.destail, "field 'mDestail'");
    view = (View) finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mRatingBar = (AppCompatRatingBar) finder.castView(view, R.id.ratingBar, "field 'mRatingBar'");
    view = (View) finder.findRequiredView(source, R.id.rl_rating_bar, "field 'mRlRatingBar'");
    target.mRlRatingBar = (RelativeLayout) finder.castView(view, R.id.rl_rating_bar, "field 'mRlRatingBar'");
    view = (View) finder.findRequiredView(source, R.id.tv_subway_str, "field 'tv_subway_str'");
    target.tv_subway_str = (TextView) finder.castView(view, R.id.tv_subway_str, "field 'tv_subway_str'");
    view = (View) finder.findRequiredView(source, R.id.ll_borough, "field 'borough_layout'");
    target.borough_layout = (LinearLayout) finder.castView(view, R.id.ll_borough, "field 'borough_layout'");
    view = (View) finder.findRequiredView(source, R.id.contain_baidu_map, "field 'mContainBaiduMap'");
    target.mContainBaiduMap = (RelativeLayout) finder.castView(view, R.id.contain_baidu_map, "field 'mContainBaiduMap'");
    view = (View) finder.findRequiredView(source, R.id.rl_feature, "field 'mRlFeature'");
    target.mRlFeature = (RecyclerView) finder.castView(view, R.id.rl_feature, "field 'mRlFeature'");
    view = (View) finder.findRequiredView(source, R.id.ll_feature, "field 'mLlFeature'");
    target.mLlFeature = (LinearLayout) finder.castView(view, R.id.ll_feature, "field 'mLlFeature'");
    view = (View) finder.findRequiredView(source, R.id.ll_safe_hint, "field 'mLlSafeHint'");
    target.mLlSafeHint = (LinearLayout) finder.castView(view, R.id.ll_safe_hint, "field 'mLlSafeHint'");
    view = (View) finder.findRequiredView(source, R.id.tv_house_count, "field 'mTvHouseCount'");
    target.mTvHouseCount = (TextView) finder.castView(view, R.id.tv_house_count, "field 'mTvHouseCount'");
    // The listener goes on the view that was just found. That is the same object now held in
    // mTvAllHouse, so the field and the click target can't differ.
    view = (View) finder.findRequiredView(source, R.id.tv_allHouse, "field 'mTvAllHouse' and method 'onViewClicked'");
    target.mTvAllHouse = (TextView) finder.castView(view, R.id.tv_allHouse, "field 'mTvAllHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_apartment, "field 'mLlApartment'");
    target.mLlApartment = (LinearLayout) finder.castView(view, R.id.ll_apartment, "field 'mLlApartment'");
    view = (View) finder.findRequiredView(source, R.id.tv_see_more_src, "field 'mTvSeeMoreSrc'");
    target.mTvSeeMoreSrc = (TextView) finder.castView(view, R.id.tv_see_more_src, "field 'mTvSeeMoreSrc'");
    // The price-range row is clickable even though the fragment hides it for some house types. A
    // hidden view gets no clicks, so the listener is harmless then.
    view = (View) finder.findRequiredView(source, R.id.rl_house_src, "field 'mRlHouseSrc' and method 'onViewClicked'");
    target.mRlHouseSrc = (RelativeLayout) finder.castView(view, R.id.rl_house_src, "field 'mRlHouseSrc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_apartment, "field 'mRlApartment'");
    target.mRlApartment = (RecyclerView) finder.castView(view, R.id.rl_apartment, "field 'mRlApartment'");
    // tv_more_apertment is clickable. Which screen it opens depends on the house type the fragment
    // read from its arguments.
    view = (View) finder.findRequiredView(source, R.id.tv_more_apertment, "field 'tv_more_apertment' and method 'onViewClicked'");
    target.tv_more_apertment = (TextView) finder.castView(view, R.id.tv_more_apertment, "field 'tv_more_apertment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'");
    target.mTvAll = (TextView) finder.castView(view, R.id.tv_all, "field 'mTvAll'");
    view = (View) finder.findRequiredView(source, R.id.tv_disclaimer, "field 'mTvDisclaimer'");
    target.mTvDisclaimer = (TextView) finder.castView(view, R.id.tv_disclaimer, "field 'mTvDisclaimer'");
    // The disclaimer row is always clickable. The fragment only reacts once the disclaimer data
    // with a URL has arrived.
    view = (View) finder.findRequiredView(source, R.id.layout_disclaimer, "field 'mLayoutDisclaimer' and method 'onViewClicked'");
    target.mLayoutDisclaimer = (LinearLayout) finder.castView(view, R.id.layout_disclaimer, "field 'mLayoutDisclaimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_apartment_list, "field 'll_apartment_list'");
    target.ll_apartment_list = (LinearLayout) finder.castView(view, R.id.ll_apartment_list, "field 'll_apartment_list'");
    // The feedback row forwards its clicks too. The fragment hands over whatever feedback it has
    // received by then.
    view = (View) finder.findRequiredView(source, R.id.ll_userfeedback, "field 'll_userfeedback' and method 'onViewClicked'");
    target.ll_userfeedback = (LinearLayout) finder.castView(view, R.id.ll_userfeedback, "field 'll_userfeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_userfeedback_layout, "field 'll_userfeedback_layout'");
    target.ll_userfeedback_layout = (LinearLayout) finder.castView(view, R.id.ll_userfeedback_layout, "field 'll_userfeedback_layout'");
    view = (View) finder.findRequiredView(source, R.id.ll_smae_spread_house, "field 'll_smae_spread_house'");
    target.ll_smae_spread_house = (LinearLayout) finder.castView(view, R.id.ll_smae_spread_house, "field 'll_smae_spread_house'");
    view = (View) finder.findRequiredView(source, R.id.ll_subway_layout, "field 'll_subway_layout'");
    target.ll_subway_layout = (LinearLayout) finder.castView(view, R.id.ll_subway_layout, "field 'll_subway_layout'");
    view = (View) finder.findRequiredView(source, R.id.ll_location, "field 'll_location'");
    target.ll_location = (LinearLayout) finder.castView(view, R.id.ll_location, "field 'll_location'");
    view = (View) finder.findRequiredView(source, R.id.ll_spread_house, "field 'll_spread_house'");
    target.ll_spread_house = (LinearLayout) finder.castView(view, R.id.ll_spread_house, "field 'll_spread_house'");
    view = (View) finder.findRequiredView(source, R.id.tv_userfeedback, "field 'tv_userfeedback'");
    target.tv_userfeedback = (TextView) finder.castView(view, R.id.tv_userfeedback, "field 'tv_userfeedback'");
    view = (View) finder.findRequiredView(source, R.id.tv_apartment, "field 'tv_apartment'");
    target.tv_apartment = (TextView) finder.castView(view, R.id.tv_apartment, "field 'tv_apartment'");
    view = (View) finder.findRequiredView(source, R.id.iv_apartment_icon, "field 'iv_apartment_icon'");
    target.iv_apartment_icon = (ImageView) finder.castView(view, R.id.iv_apartment_icon, "field 'iv_apartment_icon'");
    // The same-price row and the four borough and area rows after it all route into the one
    // handler, which switches on the view id.
    view = (View) finder.findRequiredView(source, R.id.rl_same_spread_house, "field 'mRlSameSpreadHouse' and method 'onViewClicked'");
    target.mRlSameSpreadHouse = (RelativeLayout) finder.castView(view, R.id.rl_same_spread_house, "field 'mRlSameSpreadHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_borough_house, "field 'mRlBoroughHouse' and method 'onViewClicked'");
    target.mRlBoroughHouse = (RelativeLayout) finder.castView(view, R.id.rl_borough_house, "field 'mRlBoroughHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_same_borough_house, "field 'mRlSameBoroughHouse' and method 'onViewClicked'");
    target.mRlSameBoroughHouse = (RelativeLayout) finder.castView(view, R.id.rl_same_borough_house, "field 'mRlSameBoroughHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_cityarea_house, "field 'rl_cityarea_house' and method 'onViewClicked'");
    target.rl_cityarea_house = (RelativeLayout) finder.castView(view, R.id.rl_cityarea_house, "field 'rl_cityarea_house'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_same_cityarea_house, "field 'rl_same_cityarea_house' and method 'onViewClicked'");
    target.rl_same_cityarea_house = (RelativeLayout) finder.castView(view, R.id.rl_same_cityarea_house, "field 'rl_same_cityarea_house'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The four name labels are filled by the fragment. Which ones it fills depends on the house
    // type.
    view = (View) finder.findRequiredView(source, R.id.tv_borough_name, "field 'tv_borough_name'");
    target.tv_borough_name = (TextView) finder.castView(view, R.id.tv_borough_name, "field 'tv_borough_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_same_borough_name, "field 'tv_same_borough_name'");
    target.tv_same_borough_name = (TextView) finder.castView(view, R.id.tv_same_borough_name, "field 'tv_same_borough_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_same_cityarea_name, "field 'tv_same_cityarea_name'");
    target.tv_same_cityarea_name = (TextView) finder.castView(view, R.id.tv_same_cityarea_name, "field 'tv_same_cityarea_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_cityarea_name, "field 'tv_cityarea_name'");
    target.tv_cityarea_name = (TextView) finder.castView(view, R.id.tv_cityarea_name, "field 'tv_cityarea_name'");
    // v_more and view_more are declared as plain View, so the found view is stored directly.
    // castView is skipped, and no type check can fail for these two.
    view = (View) finder.findRequiredView(source, R.id.v_more, "field 'v_more'");
    target.v_more = view;
    view = (View) finder.findRequiredView(source, R.id.view_more, "field 'view_more'");
    target.view_more = view;
  }

  /**
   * Counterpart of bind. It sets every field that bind assigned back to null, so the fragment no
   * longer holds views from a torn-down hierarchy. Reading any of these fields afterwards gives
   * null. The fragment calls this from onDestroyView, after the map view has been destroyed.
   */
  @Override public void unbind(T target) {
    // The fields are cleared in the order bind assigned them, which makes it easy to check that
    // none is missed.
    target.mBoroughTitleTips = null;
    target.tv_sub_status = null;
    target.mTvLocation = null;
    target.mDestail = null;
    target.mRatingBar = null;
    target.mRlRatingBar = null;
    target.tv_subway_str = null;
    target.borough_layout = null;
    target.mContainBaiduMap = null;
    target.mRlFeature = null;
    target.mLlFeature = null;
    target.mLlSafeHint = null;
    target.mTvHouseCount = null;
    target.mTvAllHouse = null;
    target.mLlApartment = null;
    target.mTvSeeMoreSrc = null;
    target.mRlHouseSrc = null;
    target.mRlApartment = null;
    target.tv_more_apertment = null;
    target.mTvAll = null;
    target.mTvDisclaimer = null;
    target.mLayoutDisclaimer = null;
    target.ll_apartment_list = null;
    target.ll_userfeedback = null;
    target.ll_userfeedback_layout = null;
    target.ll_smae_spread_house = null;
    target.ll_subway_layout = null;
    target.ll_location = null;
    target.ll_spread_house = null;
    target.tv_userfeedback = null;
    target.tv_apartment = null;
    target.iv_apartment_icon = null;
    target.mRlSameSpreadHouse = null;
    target.mRlBoroughHouse = null;
    target.mRlSameBoroughHouse = null;
    target.rl_cityarea_house = null;
    target.rl_same_cityarea_house = null;
    target.tv_borough_name = null;
    target.tv_same_borough_name = null;
    target.tv_same_cityarea_name = null;
    target.tv_cityarea_name = null;
    target.v_more = null;
    target.view_more = null;
  }
}
