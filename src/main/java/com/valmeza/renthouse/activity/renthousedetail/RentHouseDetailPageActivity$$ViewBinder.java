/*
 * Connects a rent-house detail screen to its layout: bind looks up each widget by resource id in
 * the given source, casts it to the type of the matching field on the target, and stores it there,
 * while unbind sets those same fields back to null. The superclass binder runs first in both
 * methods, so views of the base screen are handled before this screen's own. Seven clickable
 * widgets (broker row, see-more-brokers, same-source comments, share, collection, reconnect icon
 * and consult button) get a debouncing listener, and every listener forwards the clicked View to
 * the target's single onViewClicked method. Every lookup is required, so the layout behind source
 * must contain each id, or bind fails before the screen is used.
 */
package com.valmeza.renthouse.activity.renthousedetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmeza.R;
import com.valmeza.activity.BaseActivity$$ViewBinder;

/**
 * T is bounded by the detail activity so each assignment below can reach that activity's fields
 * directly, and extending the base binder lets both layers bind into one target object.
 */
public class RentHouseDetailPageActivity$$ViewBinder<T extends RentHouseDetailPageActivity>
        extends BaseActivity$$ViewBinder<T> {
    /**
     * Call this only after the target's content layout exists, because each id is resolved through
     * finder against source at call time and a missing view is an error, not a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base-class fields and listeners are bound before any of this screen's own, so code that
        // runs after bind sees both layers filled.
        super.bind(finder, target, source);
        // Each plain field follows one pattern: findRequiredView resolves the id and raises an
        // error naming "field 'mTvUpdateTime'" if the layout lacks it, and castView then converts
        // the View to the field's declared type, reporting the same description if the widget has
        // a different class.
        target.mTvUpdateTime = finder.castView((View)finder.findRequiredView(source,
                R.id.tv_update_time, "field 'mTvUpdateTime'"), R.id.tv_update_time, "field 'mTvUpdateTime'");
        target.myScrollView = finder.castView((View)finder.findRequiredView(source,
                R.id.myScrollView, "field 'myScrollView'"), R.id.myScrollView, "field 'myScrollView'");
        // No castView step here, so this field takes the View exactly as found and any widget
        // class under top_backgroud fits.
        target.mTopBackgroud = finder.findRequiredView(source, R.id.top_backgroud, "field 'mTopBackgroud'");
        target.mTopHouseDetail = finder.castView((View)finder.findRequiredView(source,
                R.id.top_house_detail, "field 'mTopHouseDetail'"), R.id.top_house_detail, "field 'mTopHouseDetail'");
        target.mImageContainer = finder.castView((View)finder.findRequiredView(source,
                R.id.image_container, "field 'mImageContainer'"), R.id.image_container, "field 'mImageContainer'");
        target.rl_banner = finder.castView((View)finder.findRequiredView(source,
                R.id.rl_banner, "field 'rl_banner'"), R.id.rl_banner, "field 'rl_banner'");
        target.mImageCurrentDesc = finder.castView((View)finder.findRequiredView(source,
                R.id.image_current_desc, "field 'mImageCurrentDesc'"), R.id.image_current_desc, "field 'mImageCurrentDesc'");
        // The line break inside R.id only splits the expression; it is still the same
        // fl_houseDetail_titleInfo id used for the lookup.
        target.mFlHouseDetailTitleInfo = finder.castView((View)finder.findRequiredView(source,
                R.id.fl_houseDetail_titleInfo, "field 'mFlHouseDetailTitleInfo'"), R.id
                .fl_houseDetail_titleInfo, "field 'mFlHouseDetailTitleInfo'");
        target.mTvUnitPrice = finder.castView((View)finder.findRequiredView(source,
                R.id.tv_unit_price, "field 'mTvUnitPrice'"), R.id.tv_unit_price, "field 'mTvUnitPrice'");
        target.mTvFloorCount = finder.castView((View)finder.findRequiredView(source,
                R.id.tv_floor_count, "field 'mTvFloorCount'"), R.id.tv_floor_count, "field 'mTvFloorCount'");
        target.mTvDecorate = finder.castView((View)finder.findRequiredView(source,
                R.id.tv_decorate, "field 'mTvDecorate'"), R.id.tv_decorate, "field 'mTvDecorate'");
        target.mTvHouseYear = finder.castView((View)finder.findRequiredView(source,
                R.id.tv_house_year, "field 'mTvHouseYear'"), R.id.tv_house_year, "field 'mTvHouseYear'");
        target.mTvManner = finder.castView((View)finder.findRequiredView(source,
                R.id.tv_manner, "field 'mTvManner'"), R.id.tv_manner, "field 'mTvManner'");
        target.mTvHouseToward = finder.castView((View)finder.findRequiredView(source,
                R.id.tv_house_toward, "field 'mTvHouseToward'"), R.id.tv_house_toward, "field 'mTvHouseToward'");
        target.mTvFloorType = finder.castView((View)finder.findRequiredView(source,
                R.id.tv_floor_type, "field 'mTvFloorType'"), R.id.tv_floor_type, "field 'mTvFloorType'");
        target.mTvOwnTime = finder.castView((View)finder.findRequiredView(source,
                R.id.tv_own_time, "field 'mTvOwnTime'"), R.id.tv_own_time, "field 'mTvOwnTime'");
        target.mTvSubway = finder.castView((View)finder.findRequiredView(source,
                R.id.tv_subway, "field 'mTvSubway'"), R.id.tv_subway, "field 'mTvSubway'");
        target.mRlTv5 = finder.castView((View)finder.findRequiredView(source,
                R.id.rl_tv5, "field 'mRlTv5'"), R.id.rl_tv5, "field 'mRlTv5'");
        target.rl_abnormal = finder.castView((View)finder.findRequiredView(source,
                R.id.rl_abnormal, "field 'rl_abnormal'"), R.id.rl_abnormal, "field 'rl_abnormal'");
        target.mLlHouseDetail = finder.castView((View)finder.findRequiredView(source,
                R.id.ll_house_detail, "field 'mLlHouseDetail'"), R.id.ll_house_detail, "field 'mLlHouseDetail'");
        target.mLvHouseInfo = finder.castView((View)finder.findRequiredView(source,
                R.id.lv_houseInfo, "field 'mLvHouseInfo'"), R.id.lv_houseInfo, "field 'mLvHouseInfo'");
        target.mLlHouseInfo = finder.castView((View)finder.findRequiredView(source,
                R.id.ll_house_info, "field 'mLlHouseInfo'"), R.id.ll_house_info, "field 'mLlHouseInfo'");
        target.rv_rent_config = finder.castView((View)finder.findRequiredView(source,
                R.id.rv_rent_config, "field 'rv_rent_config'"), R.id.rv_rent_config, "field 'rv_rent_config'");
        target.mTvAllBorker = finder.castView((View)finder.findRequiredView(source,
                R.id.tv_allBorker, "field 'mTvAllBorker'"), R.id.tv_allBorker, "field 'mTvAllBorker'");
        // Clickable widgets go through a local variable because one found View is needed twice:
        // once for the cast into its field and once to attach the listener.
        View view;
        // The description names both the field and the handler, so if rl_borker is missing from
        // the layout the error message points at both bindings that depend on it.
        view = finder.findRequiredView(source, R.id.rl_borker, "field 'mRlBorker' and method 'onViewClicked'");
        // The field is stored before the listener is attached; both refer to the same View
        // instance that the lookup returned.
        target.mRlBorker = finder.castView(view, R.id.rl_borker, "field 'mRlBorker'");
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
        // click, from any of its listeners, is still being handled, and re-enables clicks on the
        // next main-thread pass, so a quick double tap reaches the target only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked View is passed through unchanged, so the same onViewClicked method
                // receives every bound click source with the view that fired it.
                target.onViewClicked(view);
            }
        });
        target.mRvBroker = finder.castView((View)finder.findRequiredView(source,
                R.id.rv_borker, "field 'mRvBroker'"), R.id.rv_borker, "field 'mRvBroker'");
        target.mTvHouselistBoroughDescribe = finder.castView((View)finder.findRequiredView(source,
                R.id.tv_houselist_borough_describe, "field 'mTvHouselistBoroughDescribe'"), R.id
                        .tv_houselist_borough_describe,
                "field 'mTvHouselistBoroughDescribe'");
        target.mLlAgency = finder.castView((View)finder.findRequiredView(source,
                R.id.ll_agency, "field 'mLlAgency'"), R.id.ll_agency, "field 'mLlAgency'");
        // Same field-plus-listener pattern as the broker row, using a fresh local so
        // ll_see_more_broker gets its own lookup and its own listener instance.
        View view1;
        view1 = finder.findRequiredView(source, R.id.ll_see_more_broker, "field 'mLlSeeMoreBroker' and " +
                "method 'onViewClicked'");
        target.mLlSeeMoreBroker = finder.castView(view1, R.id.ll_see_more_broker, "field 'mLlSeeMoreBroker'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mLlSafeHint = finder.castView((View)finder.findRequiredView(source,
                R.id.ll_safe_hint, "field 'mLlSafeHint'"), R.id.ll_safe_hint, "field 'mLlSafeHint'");
        target.mTvSeeAllDescription = finder.castView((View)finder.findRequiredView(source,
                R.id.tv_see_all_description, "field 'mTvSeeAllDescription'"), R.id.tv_see_all_description, "field " +
                "'mTvSeeAllDescription'");
        target.mMyRecViewHouseDescribe = finder.castView((View)finder.findRequiredView(source,
                R.id.myRecViewHouseDescribe, "field 'mMyRecViewHouseDescribe'"), R.id.myRecViewHouseDescribe,
                "field 'mMyRecViewHouseDescribe'");
        // The same-source comment row is both kept in a field and wired to onViewClicked, like the
        // broker widgets above.
        View view2;
        view2 = finder.findRequiredView(source, R.id.ll_same_source_comment, "field 'mLlSameSourceComment' and " +
                "method 'onViewClicked'");
        target.mLlSameSourceComment = finder.castView(view2, R.id.ll_same_source_comment, "field " +
                "'mLlSameSourceComment'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mFlHouseDetail = finder.castView((View)finder.findRequiredView(source,
                R.id.fl_house_detail, "field 'mFlHouseDetail'"), R.id.fl_house_detail, "field 'mFlHouseDetail'");
        // The share icon is bound the same way; its click also reaches onViewClicked through the
        // debouncing wrapper.
        View view3;
        view3 = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = finder.castView(view3, R.id.iv_share, "field 'mIvShare'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The collection icon follows the share icon and reports its clicks to the same handler.
        View view4;
        view4 = finder.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onViewClicked'");
        target.mIvCollection = finder.castView(view4, R.id.iv_collection, "field 'mIvCollection'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mTopLayout = finder.castView((View)finder.findRequiredView(source,
                R.id.top_layout, "field 'mTopLayout'"), R.id.top_layout, "field 'mTopLayout'");
        target.mImageviewLoading = finder.castView((View)finder.findRequiredView(source,
                R.id.imageview_loading, "field 'mImageviewLoading'"), R.id.imageview_loading, "field " +
                "'mImageviewLoading'");
        target.ll_see_all_content = finder.castView((View)finder.findRequiredView(source,
                R.id.ll_see_all_content, "field 'll_see_all_content'"), R.id.ll_see_all_content,
                "field 'll_see_all_content'");
        target.ll_house_introduce = finder.castView((View)finder.findRequiredView(source,
                R.id.ll_house_introduce, "field 'll_house_introduce'"), R.id.ll_house_introduce, "field " +
                "'ll_house_introduce'");
        target.ll_config = finder.castView((View)finder.findRequiredView(source,
                R.id.ll_config, "field 'll_config'"), R.id.ll_config, "field 'll_config'");
        target.tv_see_all_text = finder.castView((View)finder.findRequiredView(source,
                R.id.tv_see_all_text, "field 'tv_see_all_text'"), R.id.tv_see_all_text, "field 'tv_see_all_text'");
        target.iv_arrow = finder.castView((View)finder.findRequiredView(source,
                R.id.iv_arrow, "field 'iv_arrow'"), R.id.iv_arrow, "field 'iv_arrow'");
        target.ll_house_introduction = finder.castView((View)finder.findRequiredView(source,
                R.id.ll_house_introduction, "field 'll_house_introduction'"), R.id.ll_house_introduction, "field " +
                "'ll_house_introduction'");
        target.ll_houseInfo = finder.castView((View)finder.findRequiredView(source,
                R.id.ll_houseInfo, "field 'll_houseInfo'"), R.id.ll_houseInfo, "field 'll_houseInfo'");
        target.tv_see_all_info = finder.castView((View)finder.findRequiredView(source,
                R.id.tv_see_all_info, "field 'tv_see_all_info'"), R.id.tv_see_all_info, "field 'tv_see_all_info'");
        target.iv_house_info_arrow = finder.castView((View)finder.findRequiredView(source,
                R.id.iv_house_info_arrow, "field 'iv_house_info_arrow'"), R.id.iv_house_info_arrow, "field " +
                "'iv_house_info_arrow'");
        target.tv_house_introduction = finder.castView((View)finder.findRequiredView(source,
                R.id.tv_house_introduction, "field 'tv_house_introduction'"), R.id.tv_house_introduction, "field " +
                "'tv_house_introduction'");
        target.tv_house_introduction_btn = finder.castView((View)finder.findRequiredView(source,
                R.id.tv_house_introduction_btn, "field 'tv_house_introduction_btn'"), R.id.tv_house_introduction_btn,
                "field " +
                        "'tv_house_introduction_btn'");
        target.iv_house_introduction_arrow = finder.castView((View)finder.findRequiredView(source,
                R.id.iv_house_introduction_arrow, "field 'iv_house_introduction_arrow'"), R.id
                .iv_house_introduction_arrow, "field 'iv_house_introduction_arrow'");
        // The reconnect icon is kept as a field and also made clickable, so the target can change
        // it and react to taps through onViewClicked.
        View view5;
        view5 = finder.findRequiredView(source, R.id.iv_icon_reconnect, "field 'iv_icon_reconnect' and method " +
                "'onViewClicked'");
        target.iv_icon_reconnect = finder.castView(view5, R.id.iv_icon_reconnect, "field 'iv_icon_reconnect'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // mLlConsult is only stored; clicks for the consult area are bound on btn_consult just
        // below, not on this container.
        target.mLlConsult = finder.castView((View)finder.findRequiredView(source,
                R.id.ll_consult, "field 'mLlConsult'"), R.id.ll_consult, "field 'mLlConsult'");
        // The local from the broker row is reused here, which is fine because its earlier value
        // was already stored in mRlBorker. btn_consult has no field on the target, so the
        // description names only the method and the View is kept only by the listener and the view
        // tree.
        view = finder.findRequiredView(source, R.id.btn_consult, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Clears every field that bind filled, so the target keeps no references to the views after
     * this call; listeners attached in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        // The superclass clears its own fields first, mirroring the order used in bind.
        super.unbind(target);
        // The nulling order matches the assignment order in bind one for one, which makes it easy
        // to confirm that a field added to bind is also cleared here.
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
        target.mTvFloorType = null;
        target.mTvOwnTime = null;
        target.mTvSubway = null;
        target.mRlTv5 = null;
        target.rl_abnormal = null;
        target.mLlHouseDetail = null;
        target.mLvHouseInfo = null;
        target.mLlHouseInfo = null;
        target.rv_rent_config = null;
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
        target.mTopLayout = null;
        target.mImageviewLoading = null;
        target.ll_see_all_content = null;
        target.ll_house_introduce = null;
        target.ll_config = null;
        target.tv_see_all_text = null;
        target.iv_arrow = null;
        target.ll_house_introduction = null;
        target.ll_houseInfo = null;
        target.tv_see_all_info = null;
        target.iv_house_info_arrow = null;
        target.tv_house_introduction = null;
        target.tv_house_introduction_btn = null;
        target.iv_house_introduction_arrow = null;
        target.iv_icon_reconnect = null;
        target.mLlConsult = null;
    }
}
