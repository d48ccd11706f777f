/*
 * Binds the views of the new-house detail screen into fields of the activity and connects every
 * clickable one to the activity's single onClick handler, in ButterKnife style. All lookups happen
 * once, during construction, against one root view, which is the window's decor view by default. A
 * required id that is absent or of the wrong type fails immediately. Each clickable view is also
 * kept in a private field here, so that unbind can later detach its listener. unbind reverses
 * everything, leaving the activity's bound fields null, and it may be called only once.
 */
package com.galtavo.newhouse.activity.newhousedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zhuge.common.widget.CircleImageView;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.common.widget.NoScrollViewPager;
import com.galtavo.newhouse.R;

/**
 * 新房详情页的视图绑定类
 */
public class NewHouseDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. It is set in the constructor and cleared by unbind,
     * where a null value marks the binding as already released.
     */
    private NewHouseDetailActivity target;

    /**
     * Views that received a click listener, kept so unbind can remove each one. There are 25, one
     * for each setOnClickListener call in the constructor. The last five, from
     * commentSeeMoreBottomView onward, belong to views that are never stored on the activity.
     */
    private View phoneClickView;
    private View tvDetailClickView;
    private View tvDynamicClickView;
    private View tvAlbumClickView;
    private View tvAnalysisClickView;
    private View tvLocClickView;
    private View tvCommentClickView;
    private View priceParitySeeMoreClickView;
    private View tvKefuClickView;
    private View layoutHousetypeSeeMoreClickView;
    private View complexAlbumSeeMoreClickView;
    private View tvDynamicSeeMoreClickView;
    private View layoutDynamicSeeMoreClickView;
    private View tvDetailMoreClickView;
    private View tvMainHoustypeClickView;
    private View tvConsultAllClickView;
    private View layoutPatformClickView;
    private View layoutDisclaimerClickView;
    private View ivShareClickView;
    private View ivCollectionClickView;
    private View commentSeeMoreBottomView;
    private View commentSeeMoreView;
    private View locationSeeMoreView;
    private View locationSeeMoreBottomView;
    private View ivWantToBuyView;

    /**
     * Binds against the activity's decor view. It must therefore run after the content view is
     * set; otherwise the required lookups find nothing and throw.
     */
    public NewHouseDetailActivity_ViewBinding(NewHouseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every view once, in source order, under the given root. The first missing or
     * mistyped view aborts construction with an exception that names the field, but fields
     * assigned before that point stay set on the target.
     */
    public NewHouseDetailActivity_ViewBinding(final NewHouseDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType both locates and casts the view. The quoted description is used
        // only in the error message, when the id is absent or the view is not the requested class.
        target.imgMediumLogo = Utils.findRequiredViewAsType(source, R.id.img_medium_logo, "field 'imgMediumLogo'", ImageView.class);
        target.tvMediumName = Utils.findRequiredViewAsType(source, R.id.tv_medium_name, "field 'tvMediumName'", TextView.class);
        target.tvHourseSourcePrice = Utils.findRequiredViewAsType(source, R.id.tv_hourse_source_price, "field 'tvHourseSourcePrice'", TextView.class);
        // Clickable fields use the two-step form, findRequiredView then castView. This keeps the
        // raw View for later listener removal while the activity gets the typed reference.
        View phone = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
        target.phone = Utils.castView(phone, R.id.phone, "field 'phone'", TextView.class);
        phoneClickView = phone;
        // DebouncingOnClickListener ignores clicks that arrive before the library re-enables
        // clicking on a later main-thread pass, so a rapid double tap reaches onClick once. Every
        // listener in this class forwards to the same target.onClick, which must tell the views
        // apart by id.
        phone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the clicked view itself, the same object stored in phoneClickView, so
                // onClick can compare its id with R.id.phone.
                target.onClick(v);
            }
        });
        // These containers are assigned as plain View with no cast, so the matching activity
        // fields only need to accept a View. Apart from being found, no type check is made.
        target.layout_address = Utils.findRequiredView(source, R.id.layout_address, "field 'layout_address'");
        target.layout_property_type = Utils.findRequiredView(source, R.id.layout_property_type, "field 'layout_property_type'");
        target.layout_developer_name = Utils.findRequiredView(source, R.id.layout_developer_name, "field 'layout_developer_name'");
        target.layout_property_company = Utils.findRequiredView(source, R.id.layout_property_company, "field 'layout_property_company'");
        target.layout_earlist_opening = Utils.findRequiredView(source, R.id.layout_earlist_opening, "field 'layout_earlist_opening'");
        target.layout_first_delivertime = Utils.findRequiredView(source, R.id.layout_first_delivertime, "field 'layout_first_delivertime'");
        target.layout_main_houstype = Utils.findRequiredView(source, R.id.layout_main_houstype, "field 'layout_main_houstype'");
        target.layout_suspension = Utils.findRequiredView(source, R.id.layout_suspension, "field 'layout_suspension'");
        // ImageViewLoading is cast here, so a mismatch in the layout shows up as an exception
        // during construction rather than at first use.
        target.imageview_loading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageview_loading'", ImageViewLoading.class);
        View tv_detail = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onClick'");
        target.tv_detail = Utils.castView(tv_detail, R.id.tv_detail, "field 'tv_detail'", TextView.class);
        tvDetailClickView = tv_detail;
        tv_detail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tv_dynamic = Utils.findRequiredView(source, R.id.tv_dynamic, "field 'tv_dynamic' and method 'onClick'");
        target.tv_dynamic = Utils.castView(tv_dynamic, R.id.tv_dynamic, "field 'tv_dynamic'", TextView.class);
        tvDynamicClickView = tv_dynamic;
        tv_dynamic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tv_album = Utils.findRequiredView(source, R.id.tv_album, "field 'tv_album' and method 'onClick'");
        target.tv_album = Utils.castView(tv_album, R.id.tv_album, "field 'tv_album'", TextView.class);
        tvAlbumClickView = tv_album;
        tv_album.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field name and the id differ here: tv_analysis is bound to R.id.tv_housetype. The
        // description string repeats the field name, not the id, so a search for either one alone
        // may miss this line.
        View tv_analysis = Utils.findRequiredView(source, R.id.tv_housetype, "field 'tv_analysis' and method 'onClick'");
        target.tv_analysis = Utils.castView(tv_analysis, R.id.tv_housetype, "field 'tv_analysis'", TextView.class);
        tvAnalysisClickView = tv_analysis;
        tv_analysis.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tv_loc = Utils.findRequiredView(source, R.id.tv_loc, "field 'tv_loc' and method 'onClick'");
        target.tv_loc = Utils.castView(tv_loc, R.id.tv_loc, "field 'tv_loc'", TextView.class);
        tvLocClickView = tv_loc;
        tv_loc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tv_comment = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
        target.tv_comment = Utils.castView(tv_comment, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        tvCommentClickView = tv_comment;
        tv_comment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as the androidx NestedScrollView, so the element under R.id.myScrollView must be
        // that class or a subclass.
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", NestedScrollView.class);
        // The field name differs from its id (contain_baidu_map versus containt_baidu_map). The
        // view is cast to RelativeLayout, so changing that element's type in the layout makes
        // binding throw.
        target.contain_baidu_map = Utils.findRequiredViewAsType(source, R.id.containt_baidu_map, "field 'contain_baidu_map'", RelativeLayout.class);
        target.top_backgroud = Utils.findRequiredView(source, R.id.top_backgroud, "field 'top_backgroud'");
        target.location_layout = Utils.findRequiredView(source, R.id.location_layout, "field 'location_layout'");
        target.location_address = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'location_address'", TextView.class);
        target.location_tab_layout = Utils.findRequiredViewAsType(source, R.id.location_tab_layout, "field 'location_tab_layout'", TabLayout.class);
        // The cast to NoScrollViewPager fails during construction if the layout uses any other
        // class under this id.
        target.location_vp = Utils.findRequiredViewAsType(source, R.id.location_vp, "field 'location_vp'", NoScrollViewPager.class);
        target.layout_comment = Utils.findRequiredView(source, R.id.layout_comment, "field 'layout_comment'");
        // rv_comment, rv_dynamic and rv_consultant require MyRecyclerView, while rv_price_parity,
        // rv_analysis, rv_compex_album and rv_feature accept any RecyclerView. The layout must use
        // matching widget classes.
        target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", MyRecyclerView.class);
        target.rv_price_parity = Utils.findRequiredViewAsType(source, R.id.rv_price_parity, "field 'rv_price_parity'", RecyclerView.class);
        target.price_parity_layout = Utils.findRequiredView(source, R.id.price_parity_layout, "field 'price_parity_layout'");
        // Stored on the activity as an untyped View, unlike the text-view click targets, so no
        // castView step is needed. The same object serves as activity field, listener host and
        // unbind handle.
        View price_parity_see_more = Utils.findRequiredView(source, R.id.price_parity_see_more, "field 'price_parity_see_more' and method 'onClick'");
        target.price_parity_see_more = price_parity_see_more;
        priceParitySeeMoreClickView = price_parity_see_more;
        price_parity_see_more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // price_parity_title and price_parity_count are only type-checked as TextView here; their
        // content is set elsewhere.
        target.price_parity_title = Utils.findRequiredViewAsType(source, R.id.price_parity_title, "field 'price_parity_title'", TextView.class);
        target.price_parity_count = Utils.findRequiredViewAsType(source, R.id.price_parity_count, "field 'price_parity_count'", TextView.class);
        View tv_kefu = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tv_kefu' and method 'onClick'");
        target.tv_kefu = Utils.castView(tv_kefu, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
        tvKefuClickView = tv_kefu;
        tv_kefu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Three fixed rows follow, each made of a container, a CircleImageView, a name text and a
        // unit text. All twelve ids are required, so the layout must contain every row whatever
        // data is later shown.
        target.price_layout1 = Utils.findRequiredView(source, R.id.price_layout1, "field 'price_layout1'");
        target.price_parity_iv1 = Utils.findRequiredViewAsType(source, R.id.price_parity_iv1, "field 'price_parity_iv1'", CircleImageView.class);
        target.price_parity_name1 = Utils.findRequiredViewAsType(source, R.id.price_parity_name1, "field 'price_parity_name1'", TextView.class);
        target.price_parity_unit1 = Utils.findRequiredViewAsType(source, R.id.price_parity_unit1, "field 'price_parity_unit1'", TextView.class);
        target.price_layout2 = Utils.findRequiredView(source, R.id.price_layout2, "field 'price_layout2'");
        target.price_parity_iv2 = Utils.findRequiredViewAsType(source, R.id.price_parity_iv2, "field 'price_parity_iv2'", CircleImageView.class);
        target.price_parity_name2 = Utils.findRequiredViewAsType(source, R.id.price_parity_name2, "field 'price_parity_name2'", TextView.class);
        target.price_parity_unit2 = Utils.findRequiredViewAsType(source, R.id.price_parity_unit2, "field 'price_parity_unit2'", TextView.class);
        target.price_layout3 = Utils.findRequiredView(source, R.id.price_layout3, "field 'price_layout3'");
        target.price_parity_iv3 = Utils.findRequiredViewAsType(source, R.id.price_parity_iv3, "field 'price_parity_iv3'", CircleImageView.class);
        target.price_parity_name3 = Utils.findRequiredViewAsType(source, R.id.price_parity_name3, "field 'price_parity_name3'", TextView.class);
        target.price_parity_unit3 = Utils.findRequiredViewAsType(source, R.id.price_parity_unit3, "field 'price_parity_unit3'", TextView.class);
        // updateTime is bound from R.id.tv_update_time; the field name does not follow the id.
        target.updateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'updateTime'", TextView.class);
        target.house_type_layout = Utils.findRequiredView(source, R.id.house_type_layout, "field 'house_type_layout'");
        // Both a plain View field and a click target, so onClick receives it with the id
        // layout_housetype_see_more.
        View layout_housetype_see_more = Utils.findRequiredView(source, R.id.layout_housetype_see_more, "field 'layout_housetype_see_more' and method 'onClick'");
        target.layout_housetype_see_more = layout_housetype_see_more;
        layoutHousetypeSeeMoreClickView = layout_housetype_see_more;
        layout_housetype_see_more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_housetype_count = Utils.findRequiredViewAsType(source, R.id.tv_housetype_count, "field 'tv_housetype_count'", TextView.class);
        // rv_analysis reads R.id.rv_housetype. It pairs with tv_analysis above, which also uses a
        // housetype id.
        target.rv_analysis = Utils.findRequiredViewAsType(source, R.id.rv_housetype, "field 'rv_analysis'", RecyclerView.class);
        target.rv_compex_album = Utils.findRequiredViewAsType(source, R.id.rv_compex_album, "field 'rv_compex_album'", RecyclerView.class);
        // complex_album_see_more is stored as a plain View, so its activity field cannot be used
        // as a TextView without a cast.
        View complex_album_see_more = Utils.findRequiredView(source, R.id.complex_album_see_more, "field 'complex_album_see_more' and method 'onClick'");
        target.complex_album_see_more = complex_album_see_more;
        complexAlbumSeeMoreClickView = complex_album_see_more;
        complex_album_see_more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.complex_album_layout = Utils.findRequiredView(source, R.id.complex_album_layout, "field 'complex_album_layout'");
        // tv_dynamic_see_more and layout_dynamic_see_more are two separate click targets with
        // separate listeners. onClick must handle both ids if they should act alike.
        View tv_dynamic_see_more = Utils.findRequiredView(source, R.id.tv_dynamic_see_more, "field 'tv_dynamic_see_more' and method 'onClick'");
        target.tv_dynamic_see_more = Utils.castView(tv_dynamic_see_more, R.id.tv_dynamic_see_more, "field 'tv_dynamic_see_more'", TextView.class);
        tvDynamicSeeMoreClickView = tv_dynamic_see_more;
        tv_dynamic_see_more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View layout_dynamic_see_more = Utils.findRequiredView(source, R.id.layout_dynamic_see_more, "field 'layout_dynamic_see_more' and method 'onClick'");
        target.layout_dynamic_see_more = layout_dynamic_see_more;
        layoutDynamicSeeMoreClickView = layout_dynamic_see_more;
        layout_dynamic_see_more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rv_dynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rv_dynamic'", MyRecyclerView.class);
        target.dynamic_layout = Utils.findRequiredView(source, R.id.dynamic_layout, "field 'dynamic_layout'");
        // tv_detail_more and tv_detail above are distinct ids, each with its own listener, though
        // both call the same onClick.
        View tv_detail_more = Utils.findRequiredView(source, R.id.tv_detail_more, "field 'tv_detail_more' and method 'onClick'");
        target.tv_detail_more = Utils.castView(tv_detail_more, R.id.tv_detail_more, "field 'tv_detail_more'", TextView.class);
        tvDetailMoreClickView = tv_detail_more;
        tv_detail_more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.fearture_layout = Utils.findRequiredView(source, R.id.fearture_layout, "field 'fearture_layout'");
        target.rv_feature = Utils.findRequiredViewAsType(source, R.id.rv_feature, "field 'rv_feature'", RecyclerView.class);
        target.tv_first_delivertime = Utils.findRequiredViewAsType(source, R.id.tv_first_delivertime, "field 'tv_first_delivertime'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_alias = Utils.findRequiredViewAsType(source, R.id.tv_alias, "field 'tv_alias'", TextView.class);
        target.tv_dis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tv_dis'", TextView.class);
        target.tv_house_type = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tv_house_type'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_property_type = Utils.findRequiredViewAsType(source, R.id.tv_property_type, "field 'tv_property_type'", TextView.class);
        target.tv_developer_name = Utils.findRequiredViewAsType(source, R.id.tv_developer_name, "field 'tv_developer_name'", TextView.class);
        target.tv_property_company = Utils.findRequiredViewAsType(source, R.id.tv_property_company, "field 'tv_property_company'", TextView.class);
        target.tv_earlist_opening = Utils.findRequiredViewAsType(source, R.id.tv_earlist_opening, "field 'tv_earlist_opening'", TextView.class);
        // tv_main_houstype is clickable, while layout_main_houstype above is bound only as a plain
        // View with no listener.
        View tv_main_houstype = Utils.findRequiredView(source, R.id.tv_main_houstype, "field 'tv_main_houstype' and method 'onClick'");
        target.tv_main_houstype = Utils.castView(tv_main_houstype, R.id.tv_main_houstype, "field 'tv_main_houstype'", TextView.class);
        tvMainHoustypeClickView = tv_main_houstype;
        tv_main_houstype.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_bottom_tel = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tel, "field 'tv_bottom_tel'", TextView.class);
        target.consultant_layout = Utils.findRequiredView(source, R.id.consultant_layout, "field 'consultant_layout'");
        View tv_consult_all = Utils.findRequiredView(source, R.id.tv_consult_all, "field 'tv_consult_all' and method 'onClick'");
        target.tv_consult_all = Utils.castView(tv_consult_all, R.id.tv_consult_all, "field 'tv_consult_all'", TextView.class);
        tvConsultAllClickView = tv_consult_all;
        tv_consult_all.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rv_consultant = Utils.findRequiredViewAsType(source, R.id.rv_consultant, "field 'rv_consultant'", MyRecyclerView.class);
        // The id keeps the spelling layout_patform. Renaming it in the layout without changing
        // this line makes construction throw.
        View layout_patform = Utils.findRequiredView(source, R.id.layout_patform, "field 'layout_patform' and method 'onClick'");
        target.layout_patform = layout_patform;
        layoutPatformClickView = layout_patform;
        layout_patform.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layout_consultant = Utils.findRequiredView(source, R.id.layout_consultant, "field 'layout_consultant'");
        // mLinearDisclaimer reads R.id.layout_disclaimer and must be a LinearLayout. The
        // description names the field, so an error message mentions mLinearDisclaimer rather than
        // the id.
        View layout_disclaimer = Utils.findRequiredView(source, R.id.layout_disclaimer, "field 'mLinearDisclaimer' and method 'onClick'");
        target.mLinearDisclaimer = Utils.castView(layout_disclaimer, R.id.layout_disclaimer, "field 'mLinearDisclaimer'", LinearLayout.class);
        layoutDisclaimerClickView = layout_disclaimer;
        layout_disclaimer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'mTvDisclaimer'", TextView.class);
        target.title_img = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'title_img'", ImageView.class);
        // iv_share is cast to ImageView before its listener is attached; the click itself is
        // handled entirely in the activity's onClick.
        View iv_share = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
        target.iv_share = Utils.castView(iv_share, R.id.iv_share, "field 'iv_share'", ImageView.class);
        ivShareClickView = iv_share;
        iv_share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_collection, like iv_share, is typed as ImageView and forwards to onClick. Any state
        // change on click lives in the activity, not here.
        View iv_collection = Utils.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'onClick'");
        target.iv_collection = Utils.castView(iv_collection, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
        ivCollectionClickView = iv_collection;
        iv_collection.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // top_top is the last field set on the activity. From here on, views get only a click
        // listener and no activity field, so the activity reaches them through onClick's view
        // argument.
        target.top_top = Utils.findRequiredView(source, R.id.top_top, "field 'top_top'");
        // The local names do not match their ids: comment_see_more holds
        // R.id.comment_see_more_bottom and comment_see_more2 holds R.id.comment_see_more. The
        // private field names do follow the ids.
        View comment_see_more = Utils.findRequiredView(source, R.id.comment_see_more_bottom, "method 'onClick'");
        commentSeeMoreBottomView = comment_see_more;
        comment_see_more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View comment_see_more2 = Utils.findRequiredView(source, R.id.comment_see_more, "method 'onClick'");
        commentSeeMoreView = comment_see_more2;
        comment_see_more2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // As with the comment pair, location has a see-more view and a bottom see-more view, both
        // sent to the same onClick.
        View location_see_more = Utils.findRequiredView(source, R.id.location_see_more, "method 'onClick'");
        locationSeeMoreView = location_see_more;
        location_see_more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View location_see_more2 = Utils.findRequiredView(source, R.id.location_see_more_bottom, "method 'onClick'");
        locationSeeMoreBottomView = location_see_more2;
        location_see_more2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The view is required even though the activity holds no field for it, so the layout must
        // still contain R.id.iv_wantToBuy.
        View ivWantToBuy = Utils.findRequiredView(source, R.id.iv_wantToBuy, "method 'onClick'");
        ivWantToBuyView = ivWantToBuy;
        ivWantToBuy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases what the constructor set up: the activity's view fields and the 25 click listeners.
     */
    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the rest of the method can
        // still null the activity's fields after the binding is marked released.
        NewHouseDetailActivity target = this.target;
        // A second call throws instead of passing silently, because target is already null.
        // Callers must unbind exactly once, and only after a successful construction.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other step, so a later failure in this method still leaves repeated
        // calls rejected.
        this.target = null;

        // Nulls, in constructor order, every field the constructor set on the activity, so the
        // activity holds no views once unbound. Any field added in the constructor needs a
        // matching line here, or its view outlives the binding.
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
        target.top_top = null;

        // Clearing each listener drops the anonymous class, which captured the activity through
        // the final target parameter, so the views stop referencing the activity. These 25 pairs
        // mirror the 25 setOnClickListener calls in the constructor.
        phoneClickView.setOnClickListener(null);
        // Each view reference is dropped right after its listener is cleared, so this binding
        // object also stops holding views.
        phoneClickView = null;
        tvDetailClickView.setOnClickListener(null);
        tvDetailClickView = null;
        tvDynamicClickView.setOnClickListener(null);
        tvDynamicClickView = null;
        tvAlbumClickView.setOnClickListener(null);
        tvAlbumClickView = null;
        tvAnalysisClickView.setOnClickListener(null);
        tvAnalysisClickView = null;
        tvLocClickView.setOnClickListener(null);
        tvLocClickView = null;
        tvCommentClickView.setOnClickListener(null);
        tvCommentClickView = null;
        priceParitySeeMoreClickView.setOnClickListener(null);
        priceParitySeeMoreClickView = null;
        tvKefuClickView.setOnClickListener(null);
        tvKefuClickView = null;
        layoutHousetypeSeeMoreClickView.setOnClickListener(null);
        layoutHousetypeSeeMoreClickView = null;
        complexAlbumSeeMoreClickView.setOnClickListener(null);
        complexAlbumSeeMoreClickView = null;
        tvDynamicSeeMoreClickView.setOnClickListener(null);
        tvDynamicSeeMoreClickView = null;
        layoutDynamicSeeMoreClickView.setOnClickListener(null);
        layoutDynamicSeeMoreClickView = null;
        tvDetailMoreClickView.setOnClickListener(null);
        tvDetailMoreClickView = null;
        tvMainHoustypeClickView.setOnClickListener(null);
        tvMainHoustypeClickView = null;
        tvConsultAllClickView.setOnClickListener(null);
        tvConsultAllClickView = null;
        layoutPatformClickView.setOnClickListener(null);
        layoutPatformClickView = null;
        layoutDisclaimerClickView.setOnClickListener(null);
        layoutDisclaimerClickView = null;
        ivShareClickView.setOnClickListener(null);
        ivShareClickView = null;
        ivCollectionClickView.setOnClickListener(null);
        ivCollectionClickView = null;
        // The five listener-only views need the same clearing as the others. Skipping one would
        // keep the activity reachable from that view through its listener.
        commentSeeMoreBottomView.setOnClickListener(null);
        commentSeeMoreBottomView = null;
        commentSeeMoreView.setOnClickListener(null);
        commentSeeMoreView = null;
        locationSeeMoreView.setOnClickListener(null);
        locationSeeMoreView = null;
        locationSeeMoreBottomView.setOnClickListener(null);
        locationSeeMoreBottomView = null;
        // Last pair; once it runs, no field of this binding refers to a view or to the activity.
        ivWantToBuyView.setOnClickListener(null);
        ivWantToBuyView = null;
    }
}
