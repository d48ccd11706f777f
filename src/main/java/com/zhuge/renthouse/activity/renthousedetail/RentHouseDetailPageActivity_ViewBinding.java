/*
 * Binds the rent-house detail screen's views to fields of RentHouseDetailPageActivity and routes
 * their clicks back into it. The constructor finds each view by resource id under one root view,
 * casts it, and writes it into the activity. Eleven clickable views also get a debouncing listener
 * that sends every click to the activity's single onViewClicked method, so that method must tell
 * the sources apart itself. Those clickable views are also kept in this object's own fields so
 * unbind can detach their listeners. unbind clears all bound activity fields and listeners, and
 * can run only once.
 */
package com.zhuge.renthouse.activity.renthousedetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.renthouse.R;

public class RentHouseDetailPageActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private RentHouseDetailPageActivity target;

  /**
   * Views that got click listeners, kept here so unbind can remove them. Some of them, such as
   * btnConsultView, are stored nowhere on the activity, so this object holds their only reference.
   */
  private View mRlBorkerView;
  private View mLlSeeMoreBrokerView;
  private View mLlSameSourceCommentView;
  private View mIvShareView;
  private View mIvCollectionView;
  private View tvConsulteChatBrokerView;
  private View ivCheckNumQrcodeView;
  private View btnConsultView;
  private View ivIconReconnectView;
  private View tvConsulteBrokerView;
  private View tvCheckQrCodeView;

  /**
   * Uses the activity window's decor view as the lookup root, so every id below must exist
   * somewhere in the window's hierarchy. Call this only after the activity's content view is set,
   * otherwise the required lookups fail.
   */
  public RentHouseDetailPageActivity_ViewBinding(RentHouseDetailPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written and each one is required. If an id is absent from source, or
   * the view is not of the requested class, ButterKnife's Utils throws an IllegalStateException
   * whose message includes the quoted description string. Binding stops at the first missing view.
   */
  public RentHouseDetailPageActivity_ViewBinding(final RentHouseDetailPageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvUpdateTime=Utils.findRequiredViewAsType(source,R.id.tv_update_time,"field 'mTvUpdateTime'",TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", NestedScrollView.class);
    // Bound as a plain View with no cast, so any widget type under top_backgroud is accepted.
    target.mTopBackgroud = Utils.findRequiredView(source, R.id.top_backgroud, "field 'mTopBackgroud'");
    target.mTopHouseDetail = Utils.findRequiredViewAsType(source, R.id.top_house_detail, "field 'mTopHouseDetail'", TextView.class);
    //初始化轮播图控件
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'mImageContainer'", RelativeLayout.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.mImageCurrentDesc = Utils.findRequiredViewAsType(source,
        R.id.image_current_desc, "field 'mImageCurrentDesc'", TextView.class);
    //初始化公共头部控件
    target.mFlHouseDetailTitleInfo = Utils.findRequiredViewAsType(source, R.id.fl_houseDetail_titleInfo, "field 'mFlHouseDetailTitleInfo'", FrameLayout.class);
    target.mTvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'mTvUnitPrice'", TextView.class);
    target.mTvFloorCount = Utils.findRequiredViewAsType(source, R.id.tv_floor_count, "field 'mTvFloorCount'", TextView.class);
    target.mTvDecorate = Utils.findRequiredViewAsType(source, R.id.tv_decorate, "field 'mTvDecorate'", TextView.class);
    target.mTvHouseYear = Utils.findRequiredViewAsType(source, R.id.tv_house_year, "field 'mTvHouseYear'", TextView.class);
    target.mTvManner = Utils.findRequiredViewAsType(source, R.id.tv_manner, "field 'mTvManner'", TextView.class);
    target.mTvHouseToward = Utils.findRequiredViewAsType(source, R.id.tv_house_toward, "field 'mTvHouseToward'", TextView.class);
    target.topTopView = Utils.findRequiredView(source, R.id.top_top, "field 'topTopView'");
    target.mTvFloorType = Utils.findRequiredViewAsType(source, R.id.tv_floor_type, "field 'mTvFloorType'", TextView.class);
    target.mTvOwnTime = Utils.findRequiredViewAsType(source, R.id.tv_own_time, "field 'mTvOwnTime'", TextView.class);
    target.mTvSubway = Utils.findRequiredViewAsType(source, R.id.tv_subway, "field 'mTvSubway'", TextView.class);
    target.mRlTv5 = Utils.findRequiredViewAsType(source, R.id.rl_tv5, "field 'mRlTv5'", RelativeLayout.class);
    target.rlAbnormal = Utils.findRequiredViewAsType(source, R.id.rl_abnormal, "field 'rlAbnormal'", RelativeLayout.class);
    //初始化房源详情模块
    target.mLlHouseDetail = Utils.findRequiredViewAsType(source, R.id.ll_house_detail, "field 'mLlHouseDetail'", LinearLayout.class);
    target.mLvHouseInfo = Utils.findRequiredViewAsType(source, R.id.lv_houseInfo, "field 'mLvHouseInfo'", MyRecyclerView.class);
    //租房配置
    target.mLlHouseInfo = Utils.findRequiredViewAsType(source, R.id.ll_house_info, "field 'mLlHouseInfo'", LinearLayout.class);
    target.rvRentConfig = Utils.findRequiredViewAsType(source, R.id.rv_rent_config, "field 'rvRentConfig'", MyRecyclerView.class);
    target.mTvAllBorker = Utils.findRequiredViewAsType(source, R.id.tv_allBorker, "field 'mTvAllBorker'", TextView.class);
    // A view that is both a field and a click source is looked up once into the shared local. It
    // is then cast for the field and kept for unbind. The description names the method as well, so
    // a failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.rl_borker, "field 'mRlBorker' and method 'onViewClicked'");
    target.mRlBorker = Utils.castView(view, R.id.rl_borker, "field 'mRlBorker'", RelativeLayout.class);
    mRlBorkerView = view;
    // ButterKnife's debouncing listener drops clicks that arrive too soon after an accepted one,
    // so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself. One handler serves all eleven click sources, so it has
        // to distinguish them, for example by p0.getId().
        target.onViewClicked(p0);
      }
    });
    target.mRvBroker = Utils.findRequiredViewAsType(source, R.id.rv_borker, "field 'mRvBroker'", MyRecyclerView.class);
    target.mTvHouselistBoroughDescribe = Utils.findRequiredViewAsType(source, R.id.tv_houselist_borough_describe, "field 'mTvHouselistBoroughDescribe'", TextView.class);
    target.mLlAgency = Utils.findRequiredViewAsType(source, R.id.ll_agency, "field 'mLlAgency'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_see_more_broker, "field 'mLlSeeMoreBroker' and method 'onViewClicked'");
    target.mLlSeeMoreBroker = Utils.castView(view, R.id.ll_see_more_broker, "field 'mLlSeeMoreBroker'", LinearLayout.class);
    mLlSeeMoreBrokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    //安心看房模块
    target.mLlSafeHint = Utils.findRequiredViewAsType(source, R.id.ll_safe_hint, "field 'mLlSafeHint'", LinearLayout.class);
    //房源描述模块
    target.mTvSeeAllDescription = Utils.findRequiredViewAsType(source, R.id.tv_see_all_description, "field 'mTvSeeAllDescription'", TextView.class);
    target.mMyRecViewHouseDescribe = Utils.findRequiredViewAsType(source, R.id.myRecViewHouseDescribe, "field 'mMyRecViewHouseDescribe'", MyRecyclerView.class);
    //同源点评模块
    view = Utils.findRequiredView(source, R.id.ll_same_source_comment, "field 'mLlSameSourceComment' and method 'onViewClicked'");
    target.mLlSameSourceComment = Utils.castView(view, R.id.ll_same_source_comment, "field 'mLlSameSourceComment'", LinearLayout.class);
    mLlSameSourceCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlHouseDetail = Utils.findRequiredViewAsType(source, R.id.fl_house_detail, "field 'mFlHouseDetail'", FrameLayout.class);
    //底部分享
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    mIvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    //底部收藏
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onViewClicked'");
    target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    mIvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageviewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'mImageviewLoading'", ImageViewLoading.class);
    target.llSeeAllContent = Utils.findRequiredViewAsType(source, R.id.ll_see_all_content, "field 'llSeeAllContent'", LinearLayout.class);
    target.llHouseIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_house_introduce, "field 'llHouseIntroduce'", LinearLayout.class);
    target.llConfig = Utils.findRequiredViewAsType(source, R.id.ll_config, "field 'llConfig'", LinearLayout.class);
    target.tvSeeAllText = Utils.findRequiredViewAsType(source, R.id.tv_see_all_text, "field 'tvSeeAllText'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llHouseIntroduction = Utils.findRequiredViewAsType(source, R.id.ll_house_introduction, "field 'llHouseIntroduction'", LinearLayout.class);
    target.llHouseinfo = Utils.findRequiredViewAsType(source, R.id.ll_houseInfo, "field 'llHouseinfo'", LinearLayout.class);
    target.tvSeeAllInfo = Utils.findRequiredViewAsType(source, R.id.tv_see_all_info, "field 'tvSeeAllInfo'", TextView.class);
    target.ivHouseInfoArrow = Utils.findRequiredViewAsType(source, R.id.iv_house_info_arrow, "field 'ivHouseInfoArrow'", ImageView.class);
    target.tvHouseIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_house_introduction, "field 'tvHouseIntroduction'", TextView.class);
    target.tvHouseIntroductionBtn = Utils.findRequiredViewAsType(source, R.id.tv_house_introduction_btn, "field 'tvHouseIntroductionBtn'", TextView.class);
    target.ivHouseIntroductionArrow = Utils.findRequiredViewAsType(source, R.id.iv_house_introduction_arrow, "field 'ivHouseIntroductionArrow'", ImageView.class);

    // Bottom consult bar views. The result of each lookup is cast to the given class, so the
    // activity's fields must have that type or a supertype of it.
    target.mLlConsult=Utils.findRequiredViewAsType(source,R.id.ll_consult,"field 'mLlConsult'",LinearLayout.class);
    target.llDetailsBottomLayout=Utils.findRequiredViewAsType(source,R.id.ll_details_bottom_layout,"field 'llDetailsBottomLayout'",LinearLayout.class);
    target.ivConsultSourceLogo=Utils.findRequiredViewAsType(source,R.id.iv_source_logo,"field 'ivConsultSourceLogo'",ImageView.class);
    target.tvOwnerName=Utils.findRequiredViewAsType(source,R.id.tv_owner_name,"field 'tvOwnerName'",TextView.class);
    target.tvSourceName=Utils.findRequiredViewAsType(source,R.id.tv_source_name,"field 'tvSourceName'",TextView.class);
    target.titleImg=Utils.findRequiredViewAsType(source,R.id.title_img,"field 'titleImg'",ImageView.class);

    // Same field-plus-listener pattern as the broker row above: one lookup, a cast for the field,
    // and a reference kept for unbind.
    view=Utils.findRequiredView(source,R.id.tv_consulte_chat_broker,"field 'tvConsulteChatBroker' and method 'onViewClicked'");
    target.tvConsulteChatBroker=Utils.castView(view,R.id.tv_consulte_chat_broker,"field 'tvConsulteChatBroker'",TextView.class);
    tvConsulteChatBrokerView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rlCheck'", LinearLayout.class);
    target.tvCheckno = Utils.findRequiredViewAsType(source, R.id.tv_checkno, "field 'tvCheckno'", TextView.class);
    // tvCheckNumTitle is bound to R.id.tv_check. Renaming that layout id means changing this
    // lookup, not one named after the field.
    target.tvCheckNumTitle =  Utils.findRequiredViewAsType(source, R.id.tv_check,"field 'tvCheckNumTitle'",TextView.class);
    view=Utils.findRequiredView(source,R.id.iv_checkno_qrcode,"field 'ivCheckNumQrcode' and method 'onViewClicked'");
    target.ivCheckNumQrcode=Utils.castView(view,R.id.iv_checkno_qrcode,"field 'ivCheckNumQrcode'",ImageView.class);
    ivCheckNumQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Bound untyped, like top_backgroud, so the service layout's root can be any View subclass.
    target.layoutServiceBottom = Utils.findRequiredView(source, R.id.details_bottom_service_layout, "field 'layoutServiceBottom'");//底部服务布局
    target.layoutServiceTel = Utils.findRequiredView(source, R.id.service_tel_layout, "field 'layoutServiceTel'");
    target.ivServiceAvatar = Utils.findRequiredViewAsType(source, R.id.service_iv_avatar, "field 'ivServiceAvatar'", ImageView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.service_tv_name, "field 'tvServiceName'", TextView.class);
    //立即咨询
    btnConsultView = Utils.findRequiredView(source, R.id.btn_consult, "method 'onViewClicked'");
    btnConsultView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    //点击失败，重新刷新
    ivIconReconnectView = Utils.findRequiredView(source, R.id.iv_icon_reconnect, "method 'onViewClicked'");
    ivIconReconnectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    //底部文字-联系带看
    tvConsulteBrokerView = Utils.findRequiredView(source, R.id.tv_consulte_broker, "method 'onViewClicked'");
    tvConsulteBrokerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    //点击查看二维码
    tvCheckQrCodeView = Utils.findRequiredView(source, R.id.tv_check_qr_code, "method 'onViewClicked'");
    tvCheckQrCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field. The rest of the method can still reach
    // the activity, while a repeated call sees null and throws.
    RentHouseDetailPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity so it no longer holds these views. Any activity code
    // that touches these fields after unbind will meet null.
    target.mTvUpdateTime = null;
    target.myScrollView = null;
    target.mTopBackgroud = null;
    target.mTopHouseDetail = null;
    target.mImageContainer = null;
    target.rl_banner = null;
    target.mImageCurrentDesc = null;
    target.mFlHouseDetailTitleInfo = null;
    target.mTvUnitPrice = null;
    target.mTvFloorCount = null;
    target.mTvDecorate = null;
    target.mTvHouseYear = null;
    target.mTvManner = null;
    target.mTvHouseToward = null;
    target.topTopView = null;
    target.mTvFloorType = null;
    target.mTvOwnTime = null;
    target.mTvSubway = null;
    target.mRlTv5 = null;
    target.rlAbnormal = null;
    target.mLlHouseDetail = null;
    target.mLvHouseInfo = null;
    target.mLlHouseInfo = null;
    target.rvRentConfig = null;
    target.mTvAllBorker = null;
    target.mRlBorker = null;
    target.mRvBroker = null;
    target.mTvHouselistBoroughDescribe = null;
    target.mLlAgency = null;
    target.mLlSeeMoreBroker = null;
    target.mLlSafeHint = null;
    target.mTvSeeAllDescription = null;
    target.mMyRecViewHouseDescribe = null;
    target.mLlSameSourceComment = null;
    target.mFlHouseDetail = null;
    target.mIvShare = null;
    target.mIvCollection = null;
    target.mImageviewLoading = null;
    target.llSeeAllContent = null;
    target.llHouseIntroduce = null;
    target.llConfig = null;
    target.tvSeeAllText = null;
    target.ivArrow = null;
    target.llHouseIntroduction = null;
    target.llHouseinfo = null;
    target.tvSeeAllInfo = null;
    target.ivHouseInfoArrow = null;
    target.tvHouseIntroduction = null;
    target.tvHouseIntroductionBtn = null;
    target.ivHouseIntroductionArrow = null;

    target.mLlConsult=null;
    target.llDetailsBottomLayout=null;
    target.ivConsultSourceLogo=null;
    target.tvOwnerName=null;
    target.tvSourceName=null;
    target.titleImg=null;
    target.tvConsulteChatBroker=null;

    target.rlCheck = null;
    target.tvCheckno = null;
    target.tvCheckNumTitle =null;
    target.ivCheckNumQrcode=null;

    target.layoutServiceBottom = null;
    target.layoutServiceTel = null;
    target.ivServiceAvatar = null;
    target.tvServiceName = null;

    // Each listener is detached before its reference is dropped, because the anonymous listener
    // holds the activity through the captured target. These references are non-null here, since
    // the constructor throws on any missing view.
    mRlBorkerView.setOnClickListener(null);
    mRlBorkerView = null;
    mLlSeeMoreBrokerView.setOnClickListener(null);
    mLlSeeMoreBrokerView = null;
    mLlSameSourceCommentView.setOnClickListener(null);
    mLlSameSourceCommentView = null;
    mIvShareView.setOnClickListener(null);
    mIvShareView = null;
    mIvCollectionView.setOnClickListener(null);
    mIvCollectionView = null;
    tvConsulteChatBrokerView.setOnClickListener(null);
    tvConsulteChatBrokerView = null;
    ivCheckNumQrcodeView.setOnClickListener(null);
    ivCheckNumQrcodeView = null;
    btnConsultView.setOnClickListener(null);
    btnConsultView = null;
    ivIconReconnectView.setOnClickListener(null);
    ivIconReconnectView = null;
    tvConsulteBrokerView.setOnClickListener(null);
    tvConsulteBrokerView = null;
    tvCheckQrCodeView.setOnClickListener(null);
    tvCheckQrCodeView = null;
  }
}
