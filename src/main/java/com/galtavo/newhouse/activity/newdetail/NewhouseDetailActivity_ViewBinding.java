/*
 * Connects NewhouseDetailActivity to its layout through Butterknife. The constructor looks up
 * every view by resource id inside a source view, casts it to the declared type and writes it into
 * the activity's fields. It also attaches a debouncing click listener to 41 views, and each
 * listener forwards to the activity's single onClick(View). The binder keeps its own references to
 * those 41 views so that unbind() can detach the listeners later. unbind() must run at most once
 * after construction: it nulls the activity's view fields and clears every listener, and a second
 * call throws IllegalStateException.
 */
package com.galtavo.newhouse.activity.newdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.zhuge.common.widget.CaiPanEmptyView;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.MyRecyclerView;
import com.zhuge.common.widget.NoScrollViewPager;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.widget.CustomScrollView;
import com.galtavo.newhouse.widget.timeline.HorizontalTimelineView;

/**
 * Implements Butterknife's Unbinder, so the activity can keep this object from binding until
 * teardown and then call unbind() once; the binder has no other public behaviour.
 */
public class NewhouseDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and cleared at the start of unbind(),
     * and that cleared value is how a repeated unbind() is detected.
     */
    private NewhouseDetailActivity target;

    /**
     * Each of these fields holds one view that received a click listener, including views that
     * have no matching activity field. unbind() uses them to detach every listener after it has
     * already nulled the activity's fields. Each field is assigned once in the constructor, read
     * once in unbind(), and then set to null.
     */
    private View view12b7;
    private View view127f;
    private View view12e1;
    private View view1682;
    private View view16c6;
    private View view1a0b;
    private View view10cd;
    private View view1937;
    private View view199c;
    private View view1903;
    private View view194c;
    private View view1a4f;
    private View view18b3;
    private View view13c0;
    private View view1906;
    private View view18af;
    private View view1971;
    private View view1376;
    private View view19c5;
    private View view18be;
    private View view1a59;
    private View view127d;
    private View view1301;
    private View view1a5f;
    private View view12a3;
    private View view13b7;
    private View view189e;
    private View view1961;
    private View view129c;
    private View view1a69;
    private View view1987;
    private View view12bf;
    private View view1a73;
    private View view199d;
    private View view1a53;
    private View view19e0;
    private View view1982;
    private View view12af;
    private View view13dc;
    private View view1385;
    private View view1907;

    /**
     * Binds against the window's decor view, so lookups search the whole content of the activity's
     * window. The activity must already have set its content view; otherwise the first required
     * lookup finds nothing and throws.
     */
    public NewhouseDetailActivity_ViewBinding(NewhouseDetailActivity target) {
        // Delegates to the two-argument constructor, so both entry points bind the same fields and
        // attach the same listeners.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit source view, which must contain every id used below. No lookup
     * depends on an earlier one; the only state the steps share is the reused local variable view.
     */
    public NewhouseDetailActivity_ViewBinding(final NewhouseDetailActivity target, View source) {
        // Stored before any lookup so that unbind() has the activity to clear. The click listeners
        // below capture the final parameter instead, so they do not depend on this field.
        this.target = target;

        // findRequiredView calls findViewById on the source and throws IllegalStateException when
        // the id is absent, with the quoted description naming the field in the message. With no
        // type argument, any View subclass is accepted, so viewLine and the other plain-View
        // fields below never fail on type.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // findRequiredViewAsType adds a cast to the given class. If the view under title_img is
        // not an ImageView or a subclass, binding stops here with an IllegalStateException naming
        // the field and type, rather than a ClassCastException later in the activity.
        target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
        // Scratch variable reused by every view that needs both a field and a listener; by the end
        // of each block its value has been copied into the binder's own field for that view.
        View view;
        // For views that take a click handler, the lookup is split in two: first the untyped view,
        // whose description mentions both the field and onClick so a missing id reports both uses,
        // then the cast into the activity field.
        view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onClick'");
        target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        // The untyped reference is saved because unbind() nulls target.ivMsg before it clears
        // listeners, so the listener must still be reachable through the binder's own field.
        view12b7 = view;
        // DebouncingOnClickListener ignores a click that arrives while its shared enabled flag is
        // off. Each accepted click turns the flag off, and a runnable posted to the clicked view
        // turns it back on, so a rapid double tap on this view or any other bound view produces a
        // single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class calls the same onClick(View) with the clicked view,
                // so the handler has only that view, and its id, to tell the 41 sources apart.
                target.onClick(p0);
            }
        });
        // Same four steps as ivMsg: lookup, cast into the activity field, keep the untyped view
        // for unbind(), attach the forwarding listener. Each such block is independent; removing
        // one means removing its field here and its clear-and-null pair in unbind().
        view = Utils.findRequiredView(source, R.id.iv_duibi, "field 'ivDuibi' and method 'onClick'");
        target.ivDuibi = Utils.castView(view, R.id.iv_duibi, "field 'ivDuibi'", ImageView.class);
        view127f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view12e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // topBackgroud is bound as a plain View, so its id may sit on any view type. The spelling
        // is the activity's field name and must match it exactly for the assignment to compile.
        target.topBackgroud = Utils.findRequiredView(source, R.id.top_backgroud, "field 'topBackgroud'");
        // Fields without a click handler need only one findRequiredViewAsType call here, and
        // unbind() only has to null the activity field.
        target.tabTop = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'tabTop'", TabLayout.class);
        // imageviewLoading and scrollView use widget classes from outside the Android framework.
        // The cast checks the actual class at runtime, so the layout must inflate these exact
        // types or subclasses of them.
        target.imageviewLoading = Utils.findRequiredViewAsType(source, R.id.imageview_loading, "field 'imageviewLoading'", ImageViewLoading.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAlias = Utils.findRequiredViewAsType(source, R.id.tv_alias, "field 'tvAlias'", TextView.class);
        target.tfLayout = Utils.findRequiredViewAsType(source, R.id.tf_layout, "field 'tfLayout'", TagFlowLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvDaiding = Utils.findRequiredViewAsType(source, R.id.tv_daiding, "field 'tvDaiding'", TextView.class);
        target.tvZhoubianprice = Utils.findRequiredViewAsType(source, R.id.tv_zhoubianprice, "field 'tvZhoubianprice'", TextView.class);
        target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tvPriceDesc'", TextView.class);
        target.tvOpentime = Utils.findRequiredViewAsType(source, R.id.tv_opentime, "field 'tvOpentime'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llHuodong = Utils.findRequiredViewAsType(source, R.id.ll_huodong, "field 'llHuodong'", LinearLayout.class);
        // Each of these RecyclerView ids must exist in the layout whether or not the activity ever
        // fills the list, because every lookup here is required and none is optional.
        target.rvHuodong = Utils.findRequiredViewAsType(source, R.id.rv_huodong, "field 'rvHuodong'", RecyclerView.class);
        target.rvHuodongKanfang = Utils.findRequiredViewAsType(source, R.id.rv_huodong_kanfang, "field 'rvHuodongKanfang'", RecyclerView.class);
        target.rvJushan = Utils.findRequiredViewAsType(source, R.id.rv_jushan, "field 'rvJushan'", RecyclerView.class);
        target.rvDianshang = Utils.findRequiredViewAsType(source, R.id.rv_dianshang, "field 'rvDianshang'", RecyclerView.class);
        target.rvTuangou = Utils.findRequiredViewAsType(source, R.id.rv_tuangou, "field 'rvTuangou'", RecyclerView.class);
        target.rlHuxing = Utils.findRequiredViewAsType(source, R.id.rl_huxing, "field 'rlHuxing'", RelativeLayout.class);
        target.tvHuxing = Utils.findRequiredViewAsType(source, R.id.tv_huxing, "field 'tvHuxing'", TextView.class);
        target.rvHuxing = Utils.findRequiredViewAsType(source, R.id.rv_huxing, "field 'rvHuxing'", RecyclerView.class);
        // A whole RelativeLayout is made clickable here. Taps inside rlBangdan that no child
        // consumes reach onClick with the layout itself as the argument.
        view = Utils.findRequiredView(source, R.id.rl_bangdan, "field 'rlBangdan' and method 'onClick'");
        target.rlBangdan = Utils.castView(view, R.id.rl_bangdan, "field 'rlBangdan'", RelativeLayout.class);
        view1682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivBang = Utils.findRequiredViewAsType(source, R.id.iv_bang, "field 'ivBang'", ImageView.class);
        target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
        target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_pinpai, "field 'rlPinpai' and method 'onClick'");
        target.rlPinpai = Utils.castView(view, R.id.rl_pinpai, "field 'rlPinpai'", RelativeLayout.class);
        view16c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivPinpai = Utils.findRequiredViewAsType(source, R.id.iv_pinpai, "field 'ivPinpai'", ImageView.class);
        target.tvPinpaiTitle = Utils.findRequiredViewAsType(source, R.id.tv_pinpai_title, "field 'tvPinpaiTitle'", TextView.class);
        target.tvPinpaiDesc = Utils.findRequiredViewAsType(source, R.id.tv_pinpai_desc, "field 'tvPinpaiDesc'", TextView.class);
        target.rlDongtai = Utils.findRequiredViewAsType(source, R.id.rl_dongtai, "field 'rlDongtai'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_seeall_dongtai, "field 'tvSeeallDongtai' and method 'onClick'");
        target.tvSeeallDongtai = Utils.castView(view, R.id.tv_seeall_dongtai, "field 'tvSeeallDongtai'", TextView.class);
        view1a0b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvDongtai = Utils.findRequiredViewAsType(source, R.id.rv_dongtai, "field 'rvDongtai'", RecyclerView.class);
        target.rvZixun = Utils.findRequiredViewAsType(source, R.id.rv_zixun, "field 'rvZixun'", RecyclerView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.tvMapdizhi = Utils.findRequiredViewAsType(source, R.id.tv_mapdizhi, "field 'tvMapdizhi'", TextView.class);
        // containerBaiduMap is cast to RelativeLayout, so the container in the layout must be a
        // RelativeLayout or a subclass. The listener sits on the container itself.
        view = Utils.findRequiredView(source, R.id.container_baidu_map, "field 'containerBaiduMap' and method 'onClick'");
        target.containerBaiduMap = Utils.castView(view, R.id.container_baidu_map, "field 'containerBaiduMap'", RelativeLayout.class);
        view10cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tbMap = Utils.findRequiredViewAsType(source, R.id.tb_map, "field 'tbMap'", TabLayout.class);
        // NoScrollViewPager and the other custom widget types are checked by class. Replacing the
        // layout element with a different widget makes binding throw here unless the field type
        // changes too.
        target.locationVp = Utils.findRequiredViewAsType(source, R.id.location_vp, "field 'locationVp'", NoScrollViewPager.class);
        target.rlGuwen = Utils.findRequiredViewAsType(source, R.id.rl_guwen, "field 'rlGuwen'", RelativeLayout.class);
        target.tvGuwen = Utils.findRequiredViewAsType(source, R.id.tv_guwen, "field 'tvGuwen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_guwenall, "field 'tvGuwenall' and method 'onClick'");
        target.tvGuwenall = Utils.castView(view, R.id.tv_guwenall, "field 'tvGuwenall'", TextView.class);
        view1937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvGuwen = Utils.findRequiredViewAsType(source, R.id.rv_guwen, "field 'rvGuwen'", RecyclerView.class);
        target.rlNearByBroker = Utils.findRequiredViewAsType(source, R.id.rl_nearby_broker, "field 'rlNearByBroker'", RelativeLayout.class);
        target.tvNearByBroker = Utils.findRequiredViewAsType(source, R.id.tv_nearby_broker, "field 'tvNearByBroker'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_nearby_broker_all, "field 'tvNearByBrokerAll' and method 'onClick'");
        target.tvNearByBrokerAll = Utils.castView(view, R.id.tv_nearby_broker_all, "field 'tvNearByBrokerAll'", TextView.class);
        view199c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvNearByBroker = Utils.findRequiredViewAsType(source, R.id.rv_nearby_broker, "field 'rvNearByBroker'", RecyclerView.class);
        // The field name rlNearNyBrokerOneKey is spelled differently from its id
        // rl_nearby_broker_one_key. The lookup goes by id, and the description string carries the
        // field name so an error message points at the field.
        target.rlNearNyBrokerOneKey = Utils.findRequiredViewAsType(source, R.id.rl_nearby_broker_one_key, "field 'rlNearNyBrokerOneKey'", RelativeLayout.class);
        // Only the EditText is bound to a field here; the id tv_nearby_broker_one_key_consult is
        // wired further down as a listener-only view with no activity field.
        target.etNearByBrokerOneKeyConsult = Utils.findRequiredViewAsType(source, R.id.et_nearby_broker_one_key_consult, "field 'etNearByBrokerOneKeyConsult'", EditText.class);
        target.rlDianping = Utils.findRequiredViewAsType(source, R.id.rl_dianping, "field 'rlDianping'", RelativeLayout.class);
        target.tvNonedianping = Utils.findRequiredViewAsType(source, R.id.tv_nonedianping, "field 'tvNonedianping'", TextView.class);
        target.tvDianping = Utils.findRequiredViewAsType(source, R.id.tv_dianping, "field 'tvDianping'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_dianpingall, "field 'tvDianpingall' and method 'onClick'");
        target.tvDianpingall = Utils.castView(view, R.id.tv_dianpingall, "field 'tvDianpingall'", TextView.class);
        view1903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
        // ScaleRatingBar comes from an external rating-bar library, and the cast requires the
        // layout to use that class or a subclass.
        target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", ScaleRatingBar.class);
        target.rvRating = Utils.findRequiredViewAsType(source, R.id.rv_rating, "field 'rvRating'", RecyclerView.class);
        target.llRating = Utils.findRequiredView(source, R.id.ll_rating, "field 'llRating'");
        target.rvDianping = Utils.findRequiredViewAsType(source, R.id.rv_dianping, "field 'rvDianping'", RecyclerView.class);
        // The field name layoutHouseSand does not follow its id rl_house_sand, and the element
        // must be a LinearLayout. The id's rl_ prefix has no effect; only the class passed to the
        // cast decides what is accepted.
        target.layoutHouseSand = Utils.findRequiredViewAsType(source, R.id.rl_house_sand, "field 'layoutHouseSand'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_house_sand_detail, "field 'tvHouseSandDetail' and method 'onClick'");
        target.tvHouseSandDetail = Utils.castView(view, R.id.tv_house_sand_detail, "field 'tvHouseSandDetail'", TextView.class);
        view194c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivHouseSandThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_house_sand, "field 'ivHouseSandThumbnail'", BuildingMarkerImageView.class);
        target.tvWenda = Utils.findRequiredViewAsType(source, R.id.tv_wenda, "field 'tvWenda'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wendamore, "field 'tvWendamore' and method 'onClick'");
        target.tvWendamore = Utils.castView(view, R.id.tv_wendamore, "field 'tvWendamore'", TextView.class);
        view1a4f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvWenda = Utils.findRequiredViewAsType(source, R.id.rv_wenda, "field 'rvWenda'", RecyclerView.class);
        target.tvNonewenda = Utils.findRequiredViewAsType(source, R.id.tv_nonewenda, "field 'tvNonewenda'", TextView.class);
        target.llPriceTrend = Utils.findRequiredViewAsType(source, R.id.ll_price_trend, "field 'llPriceTrend'", LinearLayout.class);
        // combinechart is cast to RelativeLayout, so the element under that id must be a
        // RelativeLayout or a subclass for binding to succeed.
        target.combinechart = Utils.findRequiredViewAsType(source, R.id.combinechart, "field 'combinechart'", RelativeLayout.class);
        target.ivRedTag = Utils.findRequiredViewAsType(source, R.id.iv_red_tag, "field 'ivRedTag'", ImageView.class);
        target.tvRedTag = Utils.findRequiredViewAsType(source, R.id.tv_red_tag, "field 'tvRedTag'", TextView.class);
        target.ivBlueTag = Utils.findRequiredViewAsType(source, R.id.iv_blue_tag, "field 'ivBlueTag'", ImageView.class);
        target.tvBlueTag = Utils.findRequiredViewAsType(source, R.id.tv_blue_tag, "field 'tvBlueTag'", TextView.class);
        target.ivGreyTag = Utils.findRequiredViewAsType(source, R.id.iv_grey_tag, "field 'ivGreyTag'", ImageView.class);
        target.tvGreyTag = Utils.findRequiredViewAsType(source, R.id.tv_grey_tag, "field 'tvGreyTag'", TextView.class);
        target.rlBijia = Utils.findRequiredViewAsType(source, R.id.rl_bijia, "field 'rlBijia'", RelativeLayout.class);
        // tvBijiaNum is both a TextView field and a click source, so the activity can set its text
        // through the field and receive taps on it through onClick.
        view = Utils.findRequiredView(source, R.id.tv_bijia_num, "field 'tvBijiaNum' and method 'onClick'");
        target.tvBijiaNum = Utils.castView(view, R.id.tv_bijia_num, "field 'tvBijiaNum'", TextView.class);
        view18b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvBijia = Utils.findRequiredViewAsType(source, R.id.rv_bijia, "field 'rvBijia'", RecyclerView.class);
        target.llGuesslike = Utils.findRequiredViewAsType(source, R.id.ll_guesslike, "field 'llGuesslike'", LinearLayout.class);
        target.rvGuesslike = Utils.findRequiredViewAsType(source, R.id.rv_guesslike, "field 'rvGuesslike'", RecyclerView.class);
        target.llSameprice = Utils.findRequiredViewAsType(source, R.id.ll_sameprice, "field 'llSameprice'", LinearLayout.class);
        target.rvSameprice = Utils.findRequiredViewAsType(source, R.id.rv_sameprice, "field 'rvSameprice'", RecyclerView.class);
        target.llSamearea = Utils.findRequiredViewAsType(source, R.id.ll_samearea, "field 'llSamearea'", LinearLayout.class);
        target.rvSamearea = Utils.findRequiredViewAsType(source, R.id.rv_samearea, "field 'rvSamearea'", RecyclerView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_online_zixun, "field 'llOnlineZixun' and method 'onClick'");
        target.llOnlineZixun = Utils.castView(view, R.id.ll_online_zixun, "field 'llOnlineZixun'", LinearLayout.class);
        view13c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
        target.etZixun = Utils.findRequiredViewAsType(source, R.id.et_zixun, "field 'etZixun'", EditText.class);
        // topView is another untyped lookup. Like viewLine and topBackgroud it needs no cast, and
        // unbind() nulls it like every other field.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        view = Utils.findRequiredView(source, R.id.tv_dingyue_dongtai, "field 'tvDingyueDongtai' and method 'onClick'");
        target.tvDingyueDongtai = Utils.castView(view, R.id.tv_dingyue_dongtai, "field 'tvDingyueDongtai'", TextView.class);
        view1906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_bianjia_nf, "field 'tvBianjiaNf' and method 'onClick'");
        target.tvBianjiaNf = Utils.castView(view, R.id.tv_bianjia_nf, "field 'tvBianjiaNf'", TextView.class);
        view18af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kaipan_nf, "field 'tvKaipanNf' and method 'onClick'");
        target.tvKaipanNf = Utils.castView(view, R.id.tv_kaipan_nf, "field 'tvKaipanNf'", TextView.class);
        view1971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivRedpoint and tvDuibi are plain field bindings without listeners, so nothing for them
        // is stored in the binder and only their activity fields are cleared in unbind().
        target.ivRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_redpoint, "field 'ivRedpoint'", ImageView.class);
        target.tvDuibi = Utils.findRequiredViewAsType(source, R.id.tv_duibi, "field 'tvDuibi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        view1376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlOnekeyZixun = Utils.findRequiredViewAsType(source, R.id.rl_onekey_zixun, "field 'rlOnekeyZixun'", RelativeLayout.class);
        target.rlPingce = Utils.findRequiredViewAsType(source, R.id.rl_pingce, "field 'rlPingce'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_pingce_all, "field 'tvPingceAll' and method 'onClick'");
        target.tvPingceAll = Utils.castView(view, R.id.tv_pingce_all, "field 'tvPingceAll'", TextView.class);
        view19c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPingce = Utils.findRequiredViewAsType(source, R.id.tv_pingce, "field 'tvPingce'", TextView.class);
        target.rvPingce = Utils.findRequiredViewAsType(source, R.id.rv_pingce, "field 'rvPingce'", RecyclerView.class);
        target.rlCaipan = Utils.findRequiredViewAsType(source, R.id.rl_caipan, "field 'rlCaipan'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_caipan_all, "field 'tvCaipanAll' and method 'onClick'");
        target.tvCaipanAll = Utils.castView(view, R.id.tv_caipan_all, "field 'tvCaipanAll'", TextView.class);
        view18be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCaipan = Utils.findRequiredViewAsType(source, R.id.tv_caipan, "field 'tvCaipan'", TextView.class);
        target.rvCaipan = Utils.findRequiredViewAsType(source, R.id.rv_caipan, "field 'rvCaipan'", RecyclerView.class);
        // The empty-state views share the CaiPanEmptyView type even though their ids carry an ll_
        // prefix; the cast succeeds as long as the layout element is that widget or a subclass.
        target.emptyVCaipan = Utils.findRequiredViewAsType(source, R.id.ll_caipan_empty, "field 'emptyVCaipan'", CaiPanEmptyView.class);
        target.llBrokerVideo = Utils.findRequiredViewAsType(source, R.id.ll_broker_video, "field 'llBrokerVideo'", LinearLayout.class);
        target.tvBrokerVideo = Utils.findRequiredViewAsType(source, R.id.tv_broker_video, "field 'tvBrokerVideo'", TextView.class);
        target.tvBrokerVideoAll = Utils.findRequiredViewAsType(source, R.id.tv_broker_video_all, "field 'tvBrokerVideoAll'", TextView.class);
        // rvBrokerVideo is typed MyRecyclerView, while the other lists use the androidx
        // RecyclerView. The activity field must be declared with this class or a supertype for the
        // assignment to compile.
        target.rvBrokerVideo = Utils.findRequiredViewAsType(source, R.id.rv_broker_video, "field 'rvBrokerVideo'", MyRecyclerView.class);
        target.emptyVBrokerVideo = Utils.findRequiredViewAsType(source, R.id.ll_broker_video_empty, "field 'emptyVBrokerVideo'", CaiPanEmptyView.class);
        view = Utils.findRequiredView(source, R.id.tv_xiaolong_detail, "field 'tvXiaolongDetail' and method 'onClick'");
        target.tvXiaolongDetail = Utils.castView(view, R.id.tv_xiaolong_detail, "field 'tvXiaolongDetail'", TextView.class);
        view1a59 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Image views such as ivDengjiguize get a listener like any other view. setOnClickListener
        // also marks the view clickable, so it receives taps even if the layout did not declare it
        // clickable.
        view = Utils.findRequiredView(source, R.id.iv_dengjiguize, "field 'ivDengjiguize' and method 'onClick'");
        target.ivDengjiguize = Utils.castView(view, R.id.iv_dengjiguize, "field 'ivDengjiguize'", ImageView.class);
        view127d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_yifangyijia, "field 'ivYifangyijia' and method 'onClick'");
        target.ivYifangyijia = Utils.castView(view, R.id.iv_yifangyijia, "field 'ivYifangyijia'", ImageView.class);
        view1301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.timelineXiaokong = Utils.findRequiredViewAsType(source, R.id.timeline_xiaokong, "field 'timelineXiaokong'", HorizontalTimelineView.class);
        target.rlXiaokongTimeStatus = Utils.findRequiredViewAsType(source, R.id.rl_xiaokong_time_status, "field 'rlXiaokongTimeStatus'", RelativeLayout.class);
        target.tvZhenghao = Utils.findRequiredViewAsType(source, R.id.tv_zhenghao, "field 'tvZhenghao'", TextView.class);
        target.tvXiaokongZhenghao = Utils.findRequiredViewAsType(source, R.id.tv_xiaokong_zhenghao, "field 'tvXiaokongZhenghao'", TextView.class);
        target.tvYongtu = Utils.findRequiredViewAsType(source, R.id.tv_yongtu, "field 'tvYongtu'", TextView.class);
        target.tvXiaokongYongtu = Utils.findRequiredViewAsType(source, R.id.tv_xiaokong_yongtu, "field 'tvXiaokongYongtu'", TextView.class);
        target.tvMianji = Utils.findRequiredViewAsType(source, R.id.tv_mianji, "field 'tvMianji'", TextView.class);
        target.tvXiaokongMianji = Utils.findRequiredViewAsType(source, R.id.tv_xiaokong_mianji, "field 'tvXiaokongMianji'", TextView.class);
        target.llXiaokong = Utils.findRequiredViewAsType(source, R.id.ll_xiaokong, "field 'llXiaokong'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_yaohao_jieguo, "field 'tvYaohaoJieguo' and method 'onClick'");
        target.tvYaohaoJieguo = Utils.castView(view, R.id.tv_yaohao_jieguo, "field 'tvYaohaoJieguo'", TextView.class);
        view1a5f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvXiaokongTopNotice = Utils.findRequiredViewAsType(source, R.id.tv_xiaokong_top_notice, "field 'tvXiaokongTopNotice'", TextView.class);
        // tvCallSale gets no listener here; a separate listener-only binding is made for
        // ll_call_shoulou further down.
        target.tvCallSale = Utils.findRequiredViewAsType(source, R.id.tv_call_shoulou, "field 'tvCallSale'", TextView.class);
        target.tvComplexScore = Utils.findRequiredViewAsType(source, R.id.tv_complex_score, "field 'tvComplexScore'", TextView.class);
        target.tvVillage = Utils.findRequiredViewAsType(source, R.id.tv_village, "field 'tvVillage'", TextView.class);
        // Four TextView and ProgressBar pairs follow, and all eight ids are required. A missing id
        // stops binding with an IllegalStateException naming that field.
        target.pbVillage = Utils.findRequiredViewAsType(source, R.id.pb_village, "field 'pbVillage'", ProgressBar.class);
        target.tvHousetype = Utils.findRequiredViewAsType(source, R.id.tv_housetype, "field 'tvHousetype'", TextView.class);
        target.pbHousetype = Utils.findRequiredViewAsType(source, R.id.pb_housetype, "field 'pbHousetype'", ProgressBar.class);
        target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'tvSupport'", TextView.class);
        target.pbSupport = Utils.findRequiredViewAsType(source, R.id.pb_support, "field 'pbSupport'", ProgressBar.class);
        target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
        target.pbEdu = Utils.findRequiredViewAsType(source, R.id.pb_edu, "field 'pbEdu'", ProgressBar.class);
        target.tvXqghms = Utils.findRequiredViewAsType(source, R.id.tv_xqghms, "field 'tvXqghms'", TextView.class);
        target.tvHxpfms = Utils.findRequiredViewAsType(source, R.id.tv_hxpfms, "field 'tvHxpfms'", TextView.class);
        target.tvShptms = Utils.findRequiredViewAsType(source, R.id.tv_shptms, "field 'tvShptms'", TextView.class);
        target.rlAiReport = Utils.findRequiredViewAsType(source, R.id.rl_ai_report, "field 'rlAiReport'", RelativeLayout.class);
        // From here on, the views only receive listeners. The description mentions just the
        // method, no activity field is assigned, and the binder's own field is the only reference
        // kept for unbind().
        view = Utils.findRequiredView(source, R.id.iv_jisuanqi, "method 'onClick'");
        view12a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
        view13b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_allhuxing, "method 'onClick'");
        view189e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_im_huxing and iv_im_huxing each get their own listener, so the handler receives a
        // different id depending on which of the two was tapped.
        view = Utils.findRequiredView(source, R.id.tv_im_huxing, "method 'onClick'");
        view1961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_im_huxing, "method 'onClick'");
        view129c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhoubian_info, "method 'onClick'");
        view1a69 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mappeitao, "method 'onClick'");
        view1987 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_peitaoim, "method 'onClick'");
        view12bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zixunim, "method 'onClick'");
        view1a73 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This id differs from the EditText's id only by the tv_ versus et_ prefix. The listener
        // goes on the view under tv_nearby_broker_one_key_consult, not on the input field bound
        // above.
        view = Utils.findRequiredView(source, R.id.tv_nearby_broker_one_key_consult, "method 'onClick'");
        view199d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_write_dianping, "method 'onClick'");
        view1a53 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_question, "method 'onClick'");
        view19e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_lp_zixun and iv_lp_zixun, like the huxing pair above, each send onClick their own
        // view, so each id reaches the handler separately.
        view = Utils.findRequiredView(source, R.id.tv_lp_zixun, "method 'onClick'");
        view1982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_lp_zixun, "method 'onClick'");
        view12af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_store, "method 'onClick'");
        view13dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_call_shoulou, "method 'onClick'");
        view1385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last listener-only view. Any view added to this list needs its own field declaration at
        // the top and a matching clear-and-null pair at the end of unbind().
        view = Utils.findRequiredView(source, R.id.tv_direct_detail, "method 'onClick'");
        view1907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases the bindings in three stages: detection of a repeated call comes first, then the
     * activity's fields, then the listeners.
     */
    @Override
    public void unbind() {
        // Copied into a local so the method can keep using the activity after this.target is
        // cleared just below.
        NewhouseDetailActivity target = this.target;
        // A second call finds the field already null and throws instead of silently doing nothing,
        // so each binder supports exactly one unbind().
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so the binder already counts as unbound even if a later
        // step throws.
        this.target = null;

        // Every field the constructor assigned on the activity is set back to null, including the
        // untyped views and the clickable ones. Code in the activity that reads these fields after
        // unbind() gets null.
        target.viewLine = null;
        target.titleImg = null;
        target.ivMsg = null;
        target.ivDuibi = null;
        target.ivShare = null;
        target.topBackgroud = null;
        target.tabTop = null;
        target.imageviewLoading = null;
        target.scrollView = null;
        target.tvName = null;
        target.tvAlias = null;
        target.tfLayout = null;
        target.tvPrice = null;
        target.tvUnit = null;
        target.tvDaiding = null;
        target.tvZhoubianprice = null;
        target.tvPriceDesc = null;
        target.tvOpentime = null;
        target.tvAddress = null;
        target.llHuodong = null;
        target.rvHuodong = null;
        target.rvHuodongKanfang = null;
        target.rvJushan = null;
        target.rvDianshang = null;
        target.rvTuangou = null;
        target.rlHuxing = null;
        target.tvHuxing = null;
        target.rvHuxing = null;
        target.rlBangdan = null;
        target.ivBang = null;
        target.tvContent1 = null;
        target.tvContent2 = null;
        target.rlPinpai = null;
        target.ivPinpai = null;
        target.tvPinpaiTitle = null;
        target.tvPinpaiDesc = null;
        target.rlDongtai = null;
        target.tvSeeallDongtai = null;
        target.rvDongtai = null;
        target.rvZixun = null;
        target.rlAddress = null;
        target.tvMapdizhi = null;
        target.containerBaiduMap = null;
        target.tbMap = null;
        target.locationVp = null;
        target.rlGuwen = null;
        target.tvGuwen = null;
        target.tvGuwenall = null;
        target.rvGuwen = null;
        target.rlNearByBroker = null;
        target.tvNearByBroker = null;
        target.tvNearByBrokerAll = null;
        target.rvNearByBroker = null;
        target.rlNearNyBrokerOneKey = null;
        target.etNearByBrokerOneKeyConsult = null;
        target.rlDianping = null;
        target.tvNonedianping = null;
        target.tvDianping = null;
        target.tvDianpingall = null;
        target.tvRating = null;
        target.simpleRatingBar = null;
        target.rvRating = null;
        target.llRating = null;
        target.rvDianping = null;
        target.layoutHouseSand = null;
        target.tvHouseSandDetail = null;
        target.ivHouseSandThumbnail = null;
        target.tvWenda = null;
        target.tvWendamore = null;
        target.rvWenda = null;
        target.tvNonewenda = null;
        target.llPriceTrend = null;
        target.combinechart = null;
        target.ivRedTag = null;
        target.tvRedTag = null;
        target.ivBlueTag = null;
        target.tvBlueTag = null;
        target.ivGreyTag = null;
        target.tvGreyTag = null;
        target.rlBijia = null;
        target.tvBijiaNum = null;
        target.rvBijia = null;
        target.llGuesslike = null;
        target.rvGuesslike = null;
        target.llSameprice = null;
        target.rvSameprice = null;
        target.llSamearea = null;
        target.rvSamearea = null;
        target.tvTip = null;
        target.llOnlineZixun = null;
        target.tvStore = null;
        target.ivStore = null;
        target.etZixun = null;
        target.topView = null;
        target.tvDingyueDongtai = null;
        target.llBody = null;
        target.tvBianjiaNf = null;
        target.tvKaipanNf = null;
        target.ivRedpoint = null;
        target.tvDuibi = null;
        target.llAddress = null;
        target.rlOnekeyZixun = null;
        target.rlPingce = null;
        target.tvPingceAll = null;
        target.tvPingce = null;
        target.rvPingce = null;
        target.rlCaipan = null;
        target.tvCaipanAll = null;
        target.tvCaipan = null;
        target.rvCaipan = null;
        target.emptyVCaipan = null;
        target.llBrokerVideo = null;
        target.tvBrokerVideo = null;
        target.tvBrokerVideoAll = null;
        target.rvBrokerVideo = null;
        target.emptyVBrokerVideo = null;
        target.tvXiaolongDetail = null;
        target.ivDengjiguize = null;
        target.ivYifangyijia = null;
        target.timelineXiaokong = null;
        target.rlXiaokongTimeStatus = null;
        target.tvZhenghao = null;
        target.tvXiaokongZhenghao = null;
        target.tvYongtu = null;
        target.tvXiaokongYongtu = null;
        target.tvMianji = null;
        target.tvXiaokongMianji = null;
        target.llXiaokong = null;
        target.tvYaohaoJieguo = null;
        target.tvXiaokongTopNotice = null;
        target.tvCallSale = null;
        target.tvComplexScore = null;
        target.tvVillage = null;
        target.pbVillage = null;
        target.tvHousetype = null;
        target.pbHousetype = null;
        target.tvSupport = null;
        target.pbSupport = null;
        target.tvEdu = null;
        target.pbEdu = null;
        target.tvXqghms = null;
        target.tvHxpfms = null;
        target.tvShptms = null;
        target.rlAiReport = null;

        // Listeners are removed through the binder's saved views, because the activity's fields
        // were just nulled and the listener-only views never had an activity field. Each anonymous
        // listener holds the activity, so a listener left attached would keep the activity
        // reachable for as long as its view is.
        view12b7.setOnClickListener(null);
        // Nulling the saved reference drops the binder's hold on the view. Each clear-and-null
        // pair matches exactly one listener set in the constructor.
        view12b7 = null;
        view127f.setOnClickListener(null);
        view127f = null;
        view12e1.setOnClickListener(null);
        view12e1 = null;
        view1682.setOnClickListener(null);
        view1682 = null;
        view16c6.setOnClickListener(null);
        view16c6 = null;
        view1a0b.setOnClickListener(null);
        view1a0b = null;
        view10cd.setOnClickListener(null);
        view10cd = null;
        view1937.setOnClickListener(null);
        view1937 = null;
        view199c.setOnClickListener(null);
        view199c = null;
        view1903.setOnClickListener(null);
        view1903 = null;
        view194c.setOnClickListener(null);
        view194c = null;
        view1a4f.setOnClickListener(null);
        view1a4f = null;
        view18b3.setOnClickListener(null);
        view18b3 = null;
        view13c0.setOnClickListener(null);
        view13c0 = null;
        view1906.setOnClickListener(null);
        view1906 = null;
        view18af.setOnClickListener(null);
        view18af = null;
        view1971.setOnClickListener(null);
        view1971 = null;
        view1376.setOnClickListener(null);
        view1376 = null;
        view19c5.setOnClickListener(null);
        view19c5 = null;
        view18be.setOnClickListener(null);
        view18be = null;
        view1a59.setOnClickListener(null);
        view1a59 = null;
        view127d.setOnClickListener(null);
        view127d = null;
        view1301.setOnClickListener(null);
        view1301 = null;
        view1a5f.setOnClickListener(null);
        view1a5f = null;
        // These pairs release the listener-only views, which are reachable only through the
        // binder's fields because no activity field was ever assigned for them.
        view12a3.setOnClickListener(null);
        view12a3 = null;
        view13b7.setOnClickListener(null);
        view13b7 = null;
        view189e.setOnClickListener(null);
        view189e = null;
        view1961.setOnClickListener(null);
        view1961 = null;
        view129c.setOnClickListener(null);
        view129c = null;
        view1a69.setOnClickListener(null);
        view1a69 = null;
        view1987.setOnClickListener(null);
        view1987 = null;
        view12bf.setOnClickListener(null);
        view12bf = null;
        view1a73.setOnClickListener(null);
        view1a73 = null;
        view199d.setOnClickListener(null);
        view199d = null;
        view1a53.setOnClickListener(null);
        view1a53 = null;
        view19e0.setOnClickListener(null);
        view19e0 = null;
        view1982.setOnClickListener(null);
        view1982 = null;
        view12af.setOnClickListener(null);
        view12af = null;
        view13dc.setOnClickListener(null);
        view13dc = null;
        view1385.setOnClickListener(null);
        view1385 = null;
        // Final pair. The order of these pairs has no effect, since each one touches only its own
        // view.
        view1907.setOnClickListener(null);
        view1907 = null;
    }
}
