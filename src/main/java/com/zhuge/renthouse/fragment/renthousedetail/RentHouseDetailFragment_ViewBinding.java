/*
 * Connects a RentHouseDetailFragment to the views of its inflated layout. The constructor looks up
 * each required view by resource id inside the given root and stores it in the fragment's fields.
 * Twelve of those views also get debounced click listeners, and every one of them forwards to the
 * fragment's single onViewClicked handler. Those twelve views are kept in this object's own fields
 * so that unbind can detach their listeners later. unbind is meant to run once after construction:
 * it nulls every fragment field set here, removes the listeners, and throws if called again.
 */
package com.zhuge.renthouse.fragment.renthousedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.renthouse.R;

/**
 * Holds two kinds of state: the fragment being bound, and the views whose listeners must be
 * removed on unbind.
 */
public class RentHouseDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is the only marker that the bindings
   * were already cleared.
   */
  private RentHouseDetailFragment target;

  /**
   * The listener-bearing views are kept here, apart from the fragment's fields. unbind nulls the
   * fragment's fields before it removes listeners, so it needs these references to reach the
   * views.
   */
  private View subStatusClickView;
  private View allHouseClickView;
  private View houseSrcClickView;
  private View moreApertmentClickView;
  private View userfeedbackClickView;
  private View sameSpreadHouseClickView;
  private View boroughHouseClickView;
  private View sameBoroughHouseClickView;
  private View cityareaHouseClickView;
  private View sameCityareaHouseClickView;
  private View allreadClickView;
  private View seeAllreadClickView;

  /**
   * Every id listed below must exist in source with a compatible type. Otherwise the Utils lookup
   * or cast fails with an exception whose message includes the quoted field description, so the
   * bind stops partway.
   */
  public RentHouseDetailFragment_ViewBinding(final RentHouseDetailFragment target, View source) {
    this.target = target;

    // This is reused for each clickable view because the same object must be cast into the
    // fragment field, given a listener and saved for unbind.
    View view;
    target.mBoroughTitleTips = Utils.findRequiredViewAsType(source, R.id.borough_title_tips, "field 'mBoroughTitleTips'", TextView.class);
    // The untyped lookup comes first and the cast second. That way one View reference serves the
    // typed field, the listener and the saved click view.
    view = Utils.findRequiredView(source, R.id.tv_sub_status, "field 'tvSubStatus' and method 'onViewClicked'");
    target.tvSubStatus = Utils.castView(view, R.id.tv_sub_status, "field 'tvSubStatus'", TextView.class);
    subStatusClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previously
    // dispatched click has been re-enabled on the main thread. This guards against double taps
    // firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked must tell the twelve sources apart by the view
        // it receives. All listeners in this constructor route to this same method.
        target.onViewClicked(p0);
      }
    });
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mDestail = Utils.findRequiredViewAsType(source, R.id.destail, "field 'mDestail'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", AppCompatRatingBar.class);
    target.mRlRatingBar = Utils.findRequiredViewAsType(source, R.id.rl_rating_bar, "field 'mRlRatingBar'", RelativeLayout.class);
    target.tvSubwayStr = Utils.findRequiredViewAsType(source, R.id.tv_subway_str, "field 'tvSubwayStr'", TextView.class);
    target.boroughLayout = Utils.findRequiredViewAsType(source, R.id.ll_borough, "field 'boroughLayout'", LinearLayout.class);
    target.mContainBaiduMap = Utils.findRequiredViewAsType(source, R.id.contain_baidu_map, "field 'mContainBaiduMap'", RelativeLayout.class);
    // The cast is to RecyclerView, so the fragment's field and the layout element must both be
    // RecyclerView-compatible whatever the name suggests.
    target.mRlFeature = Utils.findRequiredViewAsType(source, R.id.rl_feature, "field 'mRlFeature'", RecyclerView.class);
    target.mLlFeature = Utils.findRequiredViewAsType(source, R.id.ll_feature, "field 'mLlFeature'", LinearLayout.class);
    target.mLlSafeHint = Utils.findRequiredViewAsType(source, R.id.ll_safe_hint, "field 'mLlSafeHint'", LinearLayout.class);
    target.mTvHouseCount = Utils.findRequiredViewAsType(source, R.id.tv_house_count, "field 'mTvHouseCount'", TextView.class);
    // A clickable view: bound into the fragment field and also given the shared click handler.
    view = Utils.findRequiredView(source, R.id.tv_allHouse, "field 'mTvAllHouse' and method 'onViewClicked'");
    target.mTvAllHouse = Utils.castView(view, R.id.tv_allHouse, "field 'mTvAllHouse'", TextView.class);
    allHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlApartment = Utils.findRequiredViewAsType(source, R.id.ll_apartment, "field 'mLlApartment'", LinearLayout.class);
    target.mTvSeeMoreSrc = Utils.findRequiredViewAsType(source, R.id.tv_see_more_src, "field 'mTvSeeMoreSrc'", TextView.class);
    // Here the whole RelativeLayout row is the click target rather than a text view, so a tap
    // anywhere inside it reaches onViewClicked unless a child consumes it.
    view = Utils.findRequiredView(source, R.id.rl_house_src, "field 'mRlHouseSrc' and method 'onViewClicked'");
    target.mRlHouseSrc = Utils.castView(view, R.id.rl_house_src, "field 'mRlHouseSrc'", RelativeLayout.class);
    houseSrcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is also cast to RecyclerView, so a layout change to another view type at rl_apartment
    // would make the bind fail here.
    target.mRlApartment = Utils.findRequiredViewAsType(source, R.id.rl_apartment, "field 'mRlApartment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_apertment, "field 'tvMoreApertment' and method 'onViewClicked'");
    target.tvMoreApertment = Utils.castView(view, R.id.tv_more_apertment, "field 'tvMoreApertment'", TextView.class);
    moreApertmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'mTvDisclaimer'", TextView.class);
    target.mLayoutDisclaimer = Utils.findRequiredViewAsType(source, R.id.layout_disclaimer, "field 'mLayoutDisclaimer'", LinearLayout.class);
    target.llApartmentList = Utils.findRequiredViewAsType(source, R.id.ll_apartment_list, "field 'llApartmentList'", LinearLayout.class);
    // The LinearLayout itself is the click target, which lets a tap on the whole block reach the
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_userfeedback, "field 'llUserfeedback' and method 'onViewClicked'");
    target.llUserfeedback = Utils.castView(view, R.id.ll_userfeedback, "field 'llUserfeedback'", LinearLayout.class);
    userfeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUserfeedbackLayout = Utils.findRequiredViewAsType(source, R.id.ll_userfeedback_layout, "field 'llUserfeedbackLayout'", LinearLayout.class);
    target.llSmaeSpreadHouse = Utils.findRequiredViewAsType(source, R.id.ll_smae_spread_house, "field 'llSmaeSpreadHouse'", LinearLayout.class);
    target.llSubwayLayout = Utils.findRequiredViewAsType(source, R.id.ll_subway_layout, "field 'llSubwayLayout'", LinearLayout.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.llSpreadHouse = Utils.findRequiredViewAsType(source, R.id.ll_spread_house, "field 'llSpreadHouse'", LinearLayout.class);
    target.tvUserfeedback = Utils.findRequiredViewAsType(source, R.id.tv_userfeedback, "field 'tvUserfeedback'", TextView.class);
    target.tvApartment = Utils.findRequiredViewAsType(source, R.id.tv_apartment, "field 'tvApartment'", TextView.class);
    target.ivApartmentIcon = Utils.findRequiredViewAsType(source, R.id.iv_apartment_icon, "field 'ivApartmentIcon'", ImageView.class);
    // The four rows that follow, and the two text views after them, each repeat the same pattern:
    // typed field, saved click view, listener forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_same_spread_house, "field 'mRlSameSpreadHouse' and method 'onViewClicked'");
    target.mRlSameSpreadHouse = Utils.castView(view, R.id.rl_same_spread_house, "field 'mRlSameSpreadHouse'", RelativeLayout.class);
    sameSpreadHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_borough_house, "field 'mRlBoroughHouse' and method 'onViewClicked'");
    target.mRlBoroughHouse = Utils.castView(view, R.id.rl_borough_house, "field 'mRlBoroughHouse'", RelativeLayout.class);
    boroughHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_same_borough_house, "field 'mRlSameBoroughHouse' and method 'onViewClicked'");
    target.mRlSameBoroughHouse = Utils.castView(view, R.id.rl_same_borough_house, "field 'mRlSameBoroughHouse'", RelativeLayout.class);
    sameBoroughHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cityarea_house, "field 'rlCityareaHouse' and method 'onViewClicked'");
    target.rlCityareaHouse = Utils.castView(view, R.id.rl_cityarea_house, "field 'rlCityareaHouse'", RelativeLayout.class);
    cityareaHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_same_cityarea_house, "field 'rlSameCityareaHouse' and method 'onViewClicked'");
    target.rlSameCityareaHouse = Utils.castView(view, R.id.rl_same_cityarea_house, "field 'rlSameCityareaHouse'", RelativeLayout.class);
    sameCityareaHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBoroughName = Utils.findRequiredViewAsType(source, R.id.tv_borough_name, "field 'tvBoroughName'", TextView.class);
    target.tvSameBoroughName = Utils.findRequiredViewAsType(source, R.id.tv_same_borough_name, "field 'tvSameBoroughName'", TextView.class);
    target.tvSameCityareaName = Utils.findRequiredViewAsType(source, R.id.tv_same_cityarea_name, "field 'tvSameCityareaName'", TextView.class);
    target.tvCityareaName = Utils.findRequiredViewAsType(source, R.id.tv_cityarea_name, "field 'tvCityareaName'", TextView.class);
    // No type is checked or cast here, so the fragment field only needs to accept a plain View.
    target.vMore = Utils.findRequiredView(source, R.id.v_more, "field 'vMore'");
    target.viewMore = Utils.findRequiredView(source, R.id.view_more, "field 'viewMore'");
    target.llExpertRead = Utils.findRequiredViewAsType(source, R.id.ll_expert_read, "field 'llExpertRead'", LinearLayout.class);
    // Two separate views, tv_allread and tv_see_allread, both reach the same handler. The handler
    // must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_allread, "field 'tvAllread' and method 'onViewClicked'");
    target.tvAllread = Utils.castView(view, R.id.tv_allread, "field 'tvAllread'", TextView.class);
    allreadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_allread, "field 'tvSeeAllread' and method 'onViewClicked'");
    target.tvSeeAllread = Utils.castView(view, R.id.tv_see_allread, "field 'tvSeeAllread'", TextView.class);
    seeAllreadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The element at expert_read_rv must be a MyRecyclerView or a subclass of it, or the cast
    // fails. It is the last binding, so a failure earlier leaves it unset.
    target.rvExpertRead = Utils.findRequiredViewAsType(source, R.id.expert_read_rv, "field 'rvExpertRead'", MyRecyclerView.class);
  }

  /**
   * Releases everything bound in the constructor. The fragment's fields are cleared first, then
   * the listeners.
   */
  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled, so the remaining statements can still reach
    // the fragment.
    RentHouseDetailFragment target = this.target;
    // A second call finds target already null and fails here. Callers must therefore pair each
    // binding with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as released even though the field and listener cleanup
    // is still running below.
    this.target = null;

    // After this block, fragment code that touches any of these fields gets null. Such code has to
    // check for null or avoid running once unbound.
    target.mBoroughTitleTips = null;
    target.tvSubStatus = null;
    target.mTvLocation = null;
    target.mDestail = null;
    target.mRatingBar = null;
    target.mRlRatingBar = null;
    target.tvSubwayStr = null;
    target.boroughLayout = null;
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
    target.tvMoreApertment = null;
    target.mTvAll = null;
    target.mTvDisclaimer = null;
    target.mLayoutDisclaimer = null;
    target.llApartmentList = null;
    target.llUserfeedback = null;
    target.llUserfeedbackLayout = null;
    target.llSmaeSpreadHouse = null;
    target.llSubwayLayout = null;
    target.llLocation = null;
    target.llSpreadHouse = null;
    target.tvUserfeedback = null;
    target.tvApartment = null;
    target.ivApartmentIcon = null;
    target.mRlSameSpreadHouse = null;
    target.mRlBoroughHouse = null;
    target.mRlSameBoroughHouse = null;
    target.rlCityareaHouse = null;
    target.rlSameCityareaHouse = null;
    target.tvBoroughName = null;
    target.tvSameBoroughName = null;
    target.tvSameCityareaName = null;
    target.tvCityareaName = null;
    target.vMore = null;
    target.viewMore = null;
    target.llExpertRead = null;
    target.tvAllread = null;
    target.tvSeeAllread = null;
    target.rvExpertRead = null;

    // Each anonymous listener captures the fragment through the final constructor parameter.
    // Setting the listener to null removes the view's reference to the fragment.
    subStatusClickView.setOnClickListener(null);
    // Dropping the saved reference as well means this object keeps none of the views once unbind
    // has finished.
    subStatusClickView = null;
    allHouseClickView.setOnClickListener(null);
    allHouseClickView = null;
    houseSrcClickView.setOnClickListener(null);
    houseSrcClickView = null;
    moreApertmentClickView.setOnClickListener(null);
    moreApertmentClickView = null;
    userfeedbackClickView.setOnClickListener(null);
    userfeedbackClickView = null;
    sameSpreadHouseClickView.setOnClickListener(null);
    sameSpreadHouseClickView = null;
    boroughHouseClickView.setOnClickListener(null);
    boroughHouseClickView = null;
    sameBoroughHouseClickView.setOnClickListener(null);
    sameBoroughHouseClickView = null;
    cityareaHouseClickView.setOnClickListener(null);
    cityareaHouseClickView = null;
    sameCityareaHouseClickView.setOnClickListener(null);
    sameCityareaHouseClickView = null;
    allreadClickView.setOnClickListener(null);
    allreadClickView = null;
    seeAllreadClickView.setOnClickListener(null);
    // The last click view is released. From here on, this object holds no view and no fragment
    // reference.
    seeAllreadClickView = null;
  }
}
