/*
 * Connects the video detail screen's layout to the activity. Each listed child view is found by id
 * under a root view, cast to its declared type and stored on an activity field. Thirteen views get
 * debounced click listeners, and each of them calls the activity's single onClick, passing the
 * clicked view. A view that is both a field and a click target is looked up once and cast, and the
 * binding also keeps its own reference to it. unbind nulls every activity field, detaches all
 * thirteen listeners and throws on a repeated call.
 */
package com.zhuge.common.activity.videodetail;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.R;
import com.zhuge.common.widget.CircleImageView;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until the first unbind, which nulls it
   * so that a second call throws.
   */
  private VideoDetailActivity target;

  /**
   * Each View field from here down holds a click target only so that unbind can later remove its
   * listener; the activity's own fields are cleared separately.
   */
  private View flVideoView;

  private View ivPhoneView;

  private View ivInforView;

  private View llLikeView;

  private View llWxShareView;

  private View llFriendsCircleView;

  private View evCommentView;

  private View evCommentCommitView;

  private View llCommentClickView;

  private View ivCollectView;

  private View ivShareView;

  private View llConsultantView;

  /**
   * The back button is bound for clicks only and has no activity field, so this is the only
   * reference to it that the binding keeps.
   */
  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so every id looked up below must be present
   * somewhere in the activity's view hierarchy, or the lookup throws.
   */
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first missing or wrong-typed view, leaving the
   * activity partly bound; target is final so the listener closures can call it.
   */
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, findRequiredView fetches the plain View
    // and castView checks its type, here FrameLayout. The same reference is then kept for unbind.
    view = Utils.findRequiredView(source, R.id.fl_video, "field 'flVideo' and method 'onClick'");
    target.flVideo = Utils.castView(view, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    flVideoView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the re-enable
    // posted by the previous click has run, then hands the clicked view to doClick, which forwards
    // it as p0 to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: findRequiredViewAsType finds and casts in one step and attaches no
    // listener, so unbind only nulls these fields.
    target.ivAuthorHeadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_author_head_photo, "field 'ivAuthorHeadPhoto'", CircleImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    // The phone and info icons repeat the find, cast, keep and listen sequence; onClick receives
    // each of them only as the p0 view.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_infor, "field 'ivInfor' and method 'onClick'");
    target.ivInfor = Utils.castView(view, R.id.iv_infor, "field 'ivInfor'", ImageView.class);
    ivInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    // The like row is the click target, while ivLike and tvLikeNum above are bound without
    // listeners.
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_share, "field 'llWxShare' and method 'onClick'");
    target.llWxShare = Utils.castView(view, R.id.ll_wx_share, "field 'llWxShare'", LinearLayout.class);
    llWxShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friends_circle, "field 'llFriendsCircle' and method 'onClick'");
    target.llFriendsCircle = Utils.castView(view, R.id.ll_friends_circle, "field 'llFriendsCircle'", LinearLayout.class);
    llFriendsCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The string passed with each lookup names the field in the exception raised when the id is
    // absent or the view has another type.
    target.tv_saletype = Utils.findRequiredViewAsType(source, R.id.tv_saletype, "field 'tv_saletype'", TextView.class);
    target.tf_new_layout = Utils.findRequiredViewAsType(source, R.id.tf_new_layout, "field 'tf_new_layout'", TagFlowLayout.class);
    target.tv_new_price = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tv_new_price'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tvBindHouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_bind_house_title, "field 'tvBindHouseTitle'", TextView.class);
    target.llBindHouse = Utils.findRequiredViewAsType(source, R.id.ll_bind_house, "field 'llBindHouse'", LinearLayout.class);
    target.ivVideoFirstPhoto = Utils.findRequiredViewAsType(source, R.id.iv_video_first_photo, "field 'ivVideoFirstPhoto'", ImageView.class);
    // The RecyclerViews bound here and further down get no adapter from this binding; it only
    // stores the references.
    target.rvRelatedVideo = Utils.findRequiredViewAsType(source, R.id.rv_related_video, "field 'rvRelatedVideo'", RecyclerView.class);
    target.rvSecond = Utils.findRequiredViewAsType(source, R.id.rv_second, "field 'rvSecond'", RecyclerView.class);
    target.rvNewHouse = Utils.findRequiredViewAsType(source, R.id.rv_new_house, "field 'rvNewHouse'", RecyclerView.class);
    // Although it is an EditText, the comment box is also a click target routed to onClick.
    view = Utils.findRequiredView(source, R.id.ev_comment, "field 'evComment' and method 'onClick'");
    target.evComment = Utils.castView(view, R.id.ev_comment, "field 'evComment'", EditText.class);
    evCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast is to TextView, so the layout may declare this commit control as any TextView
    // subclass and still pass the type check.
    view = Utils.findRequiredView(source, R.id.ev_comment_commit, "field 'evCommentCommit' and method 'onClick'");
    target.evCommentCommit = Utils.castView(view, R.id.ev_comment_commit, "field 'evCommentCommit'", TextView.class);
    evCommentCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_comment_click, "field 'llCommentClick' and method 'onClick'");
    target.llCommentClick = Utils.castView(view, R.id.ll_comment_click, "field 'llCommentClick'", LinearLayout.class);
    llCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flCommentClick = Utils.findRequiredViewAsType(source, R.id.fl_comment_click, "field 'flCommentClick'", LinearLayout.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
    target.llNewHouse = Utils.findRequiredViewAsType(source, R.id.ll_new_house, "field 'llNewHouse'", LinearLayout.class);
    target.rvRent = Utils.findRequiredViewAsType(source, R.id.rv_rent, "field 'rvRent'", RecyclerView.class);
    target.llSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
    target.llRent = Utils.findRequiredViewAsType(source, R.id.ll_rent, "field 'llRent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share and consultant controls, like collect above, repeat the field-plus-listener
    // pattern, each with its own stored View for unbind.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consultant, "field 'llConsultant' and method 'onClick'");
    target.llConsultant = Utils.castView(view, R.id.ll_consultant, "field 'llConsultant'", LinearLayout.class);
    llConsultantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // None of the remaining field lookups attaches a listener, so unbind only nulls these fields.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tv_housename = Utils.findRequiredViewAsType(source, R.id.tv_housename, "field 'tv_housename'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_second_title = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tv_second_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.hourse_item_img = Utils.findRequiredViewAsType(source, R.id.hourse_item_img, "field 'hourse_item_img'", ImageView.class);
    target.hourse_item_title = Utils.findRequiredViewAsType(source, R.id.hourse_item_title, "field 'hourse_item_title'", TextView.class);
    target.agengcy_layout = Utils.findRequiredViewAsType(source, R.id.agengcy_layout, "field 'agengcy_layout'", TextView.class);
    target.hourse_item_price = Utils.findRequiredViewAsType(source, R.id.hourse_item_price, "field 'hourse_item_price'", TextView.class);
    target.tv_about_recommend = Utils.findRequiredViewAsType(source, R.id.tv_about_recommend, "field 'tv_about_recommend'", TextView.class);
    target.rl_new_house = Utils.findRequiredViewAsType(source, R.id.rl_new_house, "field 'rl_new_house'", RelativeLayout.class);
    target.rl_second_house = Utils.findRequiredViewAsType(source, R.id.rl_second_house, "field 'rl_second_house'", RelativeLayout.class);
    target.ll_rent_house = Utils.findRequiredViewAsType(source, R.id.ll_rent_house, "field 'll_rent_house'", LinearLayout.class);
    target.tv_interest_new = Utils.findRequiredViewAsType(source, R.id.tv_interest_new, "field 'tv_interest_new'", TextView.class);
    target.tv_interest_second = Utils.findRequiredViewAsType(source, R.id.tv_interest_second, "field 'tv_interest_second'", TextView.class);
    target.tv_interest_rent = Utils.findRequiredViewAsType(source, R.id.tv_interest_rent, "field 'tv_interest_rent'", TextView.class);
    // Click target only: there is no activity field for the back view, so the lookup description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Works on a local copy because the binding's own reference is cleared before anything else.
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With this cleared first, a second unbind fails at the check above instead of touching
    // listener fields that are already null.
    this.target = null;

    // Dropping the activity's references leaves the views themselves unchanged; only the activity
    // stops reaching them through these fields.
    target.flVideo = null;
    target.ivAuthorHeadPhoto = null;
    target.tvAuthorName = null;
    target.ivPhone = null;
    target.ivInfor = null;
    target.tvTitle = null;
    target.ivLike = null;
    target.tvLikeNum = null;
    target.llLike = null;
    target.llWxShare = null;
    target.llFriendsCircle = null;
    target.tv_saletype = null;
    target.tf_new_layout = null;
    target.tv_new_price = null;
    target.tv_area = null;
    target.tvBindHouseTitle = null;
    target.llBindHouse = null;
    target.ivVideoFirstPhoto = null;
    target.rvRelatedVideo = null;
    target.rvSecond = null;
    target.rvNewHouse = null;
    target.evComment = null;
    target.evCommentCommit = null;
    target.llComment = null;
    target.llCommentClick = null;
    target.flCommentClick = null;
    target.rvCommentList = null;
    target.llNewHouse = null;
    target.rvRent = null;
    target.llSecond = null;
    target.llRent = null;
    target.ivCollect = null;
    target.ivShare = null;
    target.llConsultant = null;
    target.ivThumb = null;
    target.tv_housename = null;
    target.iv_icon = null;
    target.tv_second_title = null;
    target.tv_address = null;
    target.tv_price = null;
    target.hourse_item_img = null;
    target.hourse_item_title = null;
    target.agengcy_layout = null;
    target.hourse_item_price = null;
    target.tv_about_recommend = null;
    target.rl_new_house = null;
    target.rl_second_house = null;
    target.ll_rent_house = null;
    target.tv_interest_new = null;
    target.tv_interest_second = null;
    target.tv_interest_rent = null;

    // Each stored click target has its listener detached before its reference is dropped. Each
    // listener captures the activity, so leaving one on a surviving view would keep the activity
    // reachable.
    flVideoView.setOnClickListener(null);
    flVideoView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    ivInforView.setOnClickListener(null);
    ivInforView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llWxShareView.setOnClickListener(null);
    llWxShareView = null;
    llFriendsCircleView.setOnClickListener(null);
    llFriendsCircleView = null;
    evCommentView.setOnClickListener(null);
    evCommentView = null;
    evCommentCommitView.setOnClickListener(null);
    evCommentCommitView = null;
    llCommentClickView.setOnClickListener(null);
    llCommentClickView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llConsultantView.setOnClickListener(null);
    llConsultantView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
