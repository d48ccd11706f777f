/*
 * RecyclerView adapter for a rental listing feed that mixes house rows (single-image or
 * multi-image layout), a community summary row, a total-count title, a bottom hint row and a
 * dismissible abnormal-listing warning row. A multi-type delegate picks each row's layout from the
 * model's type, its card or friend-circle data, the house show_type and the layout mode set
 * through setLayoutType; convert then fills the matching views. Clicks reach the host through
 * Listener as TagItem values, read back from view tags stored under the clicked view's own id.
 * formData inserts a warning row after the first flagged house, guarded by isHasWarn and flags in
 * Constants that the warning buttons clear. The remaining helpers build SpannableStrings that
 * color, bolden, resize or strike through prices.
 */
package com.zhuge.renthouse.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.adapter.OtherSeeAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.constants.Constants;
import com.zhuge.common.entity.AgentFriendCircleEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.event.SubscribeEvent;
import com.zhuge.common.greendao.ReadHistoryDao;
import com.zhuge.common.model.Agency;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.MyHorizonScrollView;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.entity.HouseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Acts as the click listener for tagged rows and as the tag-group listener of OtherSeeAdapter, and
 * sends both kinds of click to Listener as TagItem values.
 */
public class HomeRentHouseAdapter extends BaseQuickAdapter<HouseModel, BaseViewHolder>
        implements OtherSeeAdapter.TagListener, View.OnClickListener {


    /**
     * Receives every forwarded click; onClick and onTagClick skip it while it is null.
     */
    private Listener listener;


    /**
     * View-type ids returned by the delegate; each one that can be returned needs a layout
     * registered in the constructor.
     */
    public static final int NORMAL = 0;//正常普通房源
    private final static int WARN = 1;//异常房源
    private final static int ITEM_BOROUGH = 2;//小区信息
    public final static int ITEM_RECOMMEND = 3;//推荐模块
    private final static int ITEM_BROKER = 4;//房源经纪人更多
    private final static int ITEM_TAG = 5;//房源标签布局
    private final static int ITEM_HOT_TOPIC = 6;//热门话题
    private final static int ITEM_BIG_MAP =7;//大图
    private final static int AGENT_FRIEND_CIRCLE = 8;//经纪人朋友圈

    /**
     * Kept apart from the 0–8 range so it does not clash with card types, which are returned as
     * view types unchanged.
     */
    private final static int ITEM_BOTTOM_MORE = 16;//底部更多
    public final static int ITEM_TITLE_COUNT = 17;//套数标题

    public final static String MULTITYPEKEY = "multimapkey";
    public final static String MULTITYPEFILENAME = "multimapfilename";
    public final static int TYPE_MULTI_MAP_LAYOUT = 11;//多图模式
    public final static int TYPE_SINGLE_MAP_LAYOUT = 12;//普通模式

    public final static int CLICK_BROKER_MESSAGE=13;
    public final static int CLICK_BROKER_PHONE=14;

    /**
     * Item type put into the TagItem that onTagClick builds.
     */
    private final static int CLICK_TAG_CONTENT=15;


    /**
     * True once formData has inserted a warning row; it stops a second insertion until a warning
     * button or clearData resets it.
     */
    private boolean isHasWarn;

    public HomeRentHouseAdapter(List<HouseModel> data) {
        super(data);
        // The type resolved here must equal a registered id, because convert switches on it and
        // BaseQuickAdapter inflates the layout registered for it.
        setMultiTypeDelegate(new MultiTypeDelegate<HouseModel>() {
            @Override
            protected int getItemType(HouseModel houseModel) {
                int type = houseModel.getType();
                // The bottom-hint check comes first, so such rows never reach getHouse below.
                if (type == HouseModel.TYPE_BOTTOM_MORE){
                    return ITEM_BOTTOM_MORE;
                }
                // A model whose own type equals WARN is shown with the community layout; the
                // warning layout is chosen further down, through show_type.
                if (type == WARN){
                    return ITEM_BOROUGH;
                }

                //是否是卡片或经纪人朋友圈数据
                if (type == ITEM_RECOMMEND){
                    // Card rows carry their view type in the card data, and friend-circle rows
                    // carry it in pc_type. These values are returned unchanged, so they must match
                    // registered ids such as ITEM_TAG or AGENT_FRIEND_CIRCLE.
                    HouseListEntity.DataEntity.CardDataBean cardDataBean = houseModel.getCardDataBean();
                    if (cardDataBean != null){
                        return cardDataBean.getType();
                    }else{
                        AgentFriendCircleEntity agentFriendCircleEntity = houseModel.getAgentFriendCircleEntity();
                        if (agentFriendCircleEntity != null){
                            return agentFriendCircleEntity.getPc_type();
                        }
                    }
                }

                // A show_type of 0 marks an ordinary house, which takes whichever list mode
                // setLayoutType chose, 11 or 12. Any other show_type, such as WARN on the row
                // built by formData, is used as the view type directly.
                int showType = houseModel.getHouse().getShow_type();
                if (showType == 0){
                    if (typeLayoutW == TYPE_MULTI_MAP_LAYOUT){
                        return TYPE_MULTI_MAP_LAYOUT;
                    }else if (typeLayoutW == TYPE_SINGLE_MAP_LAYOUT){
                        return TYPE_SINGLE_MAP_LAYOUT;
                    }
                }

                return showType;

            }
        });
        // Links each view type to its layout. The warning layout is registered under WARN, which
        // matches the show_type that formData sets on its inserted row.
        getMultiTypeDelegate().registerItemType(ITEM_BOTTOM_MORE,R.layout.item_no_more_bottom_homepage)

                .registerItemType(ITEM_BOROUGH, R.layout.item_list_borough)
                .registerItemType(TYPE_MULTI_MAP_LAYOUT, R.layout.item_rent_list_mutil)
                .registerItemType(TYPE_SINGLE_MAP_LAYOUT, R.layout.item_rent_house_layout_single)
                .registerItemType(WARN, R.layout.item_warn_houselist)
                .registerItemType(ITEM_RECOMMEND,R.layout.item_houselist_recomm)//官方通栏
                .registerItemType(ITEM_BROKER, R.layout.item_houselist_broker) //经纪人
                .registerItemType(ITEM_TAG, R.layout.item_houselist_tag)       //标签
                 .registerItemType(ITEM_HOT_TOPIC, R.layout.item_layout_article_hot) //热帖

                .registerItemType(ITEM_BIG_MAP, R.layout.item_houselist_bigmap)
                .registerItemType(AGENT_FRIEND_CIRCLE, R.layout.agent_banner)//经纪人朋友圈
                .registerItemType(ITEM_TITLE_COUNT, R.layout.item_rent_list_title_count)
        ;

    }



    protected boolean hashMapNot;
    @Override
    protected void convert(final BaseViewHolder helper, final HouseModel houseModel) {
        // Only the warning, count title, community, bottom hint and the two house layouts are
        // bound here; rows of the other registered types are inflated but not filled.
        switch (helper.getItemViewType()) {
            case WARN:
                final TextView tvKnow = helper.getView(R.id.hourse_item_warn_know);
                final TextView tvNo = helper.getView(R.id.hourse_item_warn_no);
                tvKnow.setTag(houseModel);
                tvNo.setTag(houseModel);
                // Dismissing clears both isHasWarn and the shared Constants flag. The second keeps
                // formData from inserting the warning again on the next page, and removing the row
                // at its current layout position takes it off the list.
                tvKnow.setOnClickListener(v->{
                    isHasWarn = false;
                    Constants.isShowHouseExceptionLayout = false;
                    remove(helper.getLayoutPosition());
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                });
                // Behaves like the dismiss button, but also marks the shared filter flag and posts
                // a SubscribeEvent of type 3 on the default EventBus, so that a subscriber
                // elsewhere can react to the choice.
                tvNo.setOnClickListener(v->{
                    isHasWarn = false;
                    Constants.isShowHouseExceptionLayout = false;
                    Constants.isFilterExceptionHouse = true;//是否有被过滤房源
                    remove(helper.getLayoutPosition());
                    notifyDataSetChanged();

                    SubscribeEvent subscribeEvent = new SubscribeEvent();
                    subscribeEvent.type = 3;
                    EventBus.getDefault().post(subscribeEvent);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                });
                break;

            case ITEM_TITLE_COUNT:
                // The count comes from the house_title field of this row's house, so "120" is
                // shown as "共120套在租房源".
                helper.setText(R.id.tv_count,"共"+houseModel.getHouse().getHouse_title()+"套在租房源");
                break;
            case ITEM_BOROUGH:

                LinearLayout llRoot = helper.getView(R.id.borough_root);
                // The tag is stored under the view's own id, which is the key onClick reads,
                // although this row's click is handled by the lambda below.
                llRoot.setTag(R.id.borough_root, new TagItem(ITEM_BOROUGH, helper.getLayoutPosition()));
                fillBorough(helper,houseModel.getRentBoroughBean());

                // Opens the community detail route with the community id, its name and the current
                // city code in a bundle named "bundle", then reports the click to the analytics
                // helper.
                llRoot.setOnClickListener( v->{
                    HouseListEntity.DataEntity.BoroughBean boroughBean = houseModel.getRentBoroughBean();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", boroughBean.getId());
                    bundle.putString("name", boroughBean.getName());
                    bundle.putString("city", App.getApp().getCurCity().getCity());
                    ARouter.getInstance().build("/borough/detail")
                            .withBundle("bundle", bundle)
                            .navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                });

                break;
            case ITEM_BOTTOM_MORE:
                TextView textView = helper.getView(R.id.tv_recommend_house);
                textView.setText(houseModel.getBottomDesc());
                // Stored under this TextView's own id, so onClick finds the TagItem and passes the
                // bottom-hint type and the row position to Listener.
                textView.setTag(R.id.tv_recommend_house, new TagItem(ITEM_BOTTOM_MORE, helper.getLayoutPosition()));
                textView.setOnClickListener(this);
                break;
        case TYPE_SINGLE_MAP_LAYOUT:
                // The tag is written again inside the click lambda. That way the reported position
                // is the row's position when it is clicked, even if rows were inserted or removed
                // after binding (for example the warning row).
                LinearLayout ll_more=helper.getView(R.id.single_root);
                ll_more.setTag(R.id.single_root, new TagItem(NORMAL, helper.getLayoutPosition()));
                fillSingleData(houseModel.getHouse(), helper);
                ll_more.setOnClickListener(v -> {
                    v.setTag(R.id.single_root, new TagItem(NORMAL, helper.getLayoutPosition()));
                    onClick(v);
                });
                break;
            case TYPE_MULTI_MAP_LAYOUT:
                // onClick passes a click to Listener only if a TagItem is stored under this view's
                // id.
                LinearLayout ll_multi_more=helper.getView(R.id.full_net_root);
                ll_multi_more.setOnClickListener(this);
                fillMultiData(houseModel.getHouse(), helper);

                break;

        }
    }

    /**
     * Fills the community name, the month-over-month change, the average rent line and a row of
     * agency logos. A null community leaves the recycled views as they were.
     */
    public void fillBorough(BaseViewHolder holder, HouseListEntity.DataEntity.BoroughBean item) {
        if (item == null) {
            return;
        }
        String name = item.getName();
        holder.setText(R.id.tv_name, TextUtils.isEmpty(name) ? "" : name);
        initAvgUp(item,holder);
        String room1Price = item.getRoom1_price();
        String room2Price = item.getRoom2_price();
        // The average line is hidden only when both prices are exactly "0"; formatAvg handles the
        // cases where one of them is zero.
        if ("0".equals(room1Price)&&"0".equals(room2Price)){
            holder.setVisible(R.id.llPriceAvg,false);
        }else{
            holder.setVisible(R.id.llPriceAvg,true);
            holder.setText(R.id.tv_houselist_borough_describe , formatAvg(room1Price, room2Price));
        }

//加载logo
        LinearLayout llAgency = holder.getView(R.id.ll_agency);
        // Logo views are added by code, so they are cleared first; otherwise a recycled row would
        // keep the previous community's logos.
        llAgency.removeAllViews();

        List<HouseListEntity.DataEntity.BoroughBean.SourceBean> source_list = item.getSource_list();
        if (source_list == null || source_list.isEmpty()) {
            return;
        }
        for (HouseListEntity.DataEntity.BoroughBean.SourceBean logo : source_list) {
            String logoUrl = logo.getLogo_url();
            // Stops at the first entry with an empty logo URL, so later logos are not added. Each
            // logo is 16dp square with a 5dp left margin and is loaded as a circle.
            if (TextUtils.isEmpty(logoUrl)) {
                return;
            }
            int dip = PxAndDp.dip2px(mContext, 16);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dip, dip);
            layoutParams.leftMargin = PxAndDp.dip2px(mContext, 5);
            ImageView ivLogo = new ImageView(mContext);
            ivLogo.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadCircleImage(mContext, logoUrl, ivLogo);
            llAgency.addView(ivLogo, layoutParams);
        }

    }


    /**
     * An empty or unparsable avg_up keeps 0.0 and the "持平" state. A positive value gives "上涨" and
     * a negative one gives "下降", and the absolute value is shown as a percentage.
     */
    private void initAvgUp(HouseListEntity.DataEntity.BoroughBean bean, BaseViewHolder holder) {
        String avgStr = bean.getAvg_up();
        double avgUp = 0.0;
        String state= "持平";
        if (!TextUtils.isEmpty(avgStr)) try {
            avgUp = Double.parseDouble(avgStr);
            if (avgUp>0.0){
                state="上涨";
            }else if(avgUp<0.0){
                state="下降";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView tvAvgUp = holder.getView(R.id.tvAvgUp);
        StringBuilder sb = new StringBuilder();
        // With avg_up "-2.5" the text is "（环比上个月下降2.5%）"; with a zero or missing value the number
        // and the % sign are left out.
        if (avgUp==0.0) {
            sb.append("（环比上个月")
                    .append(state)
                    .append("）");
        }else{
            sb.append("（环比上个月")
                    .append(state)
                    .append(Math.abs(avgUp))
                    .append("%")
                    .append("）");
        }
        SpannableString spannableString = new SpannableString(sb);
        // The prefix "（环比上个月" is 6 characters long, so the orange span covers the state and the
        // percentage and stops before the closing bracket.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8400")),6,spannableString.length()-1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAvgUp.setText(spannableString);

    }

    private void loadLogo(ImageView ivLogo, String logoUrl) {
        Glide.with(mContext).load(logoUrl).into(ivLogo);
    }

    /**
     * Builds the one-room and two-room rent text, coloring each price and its unit in orange. The
     * 3 in the span offsets is the length of the room labels "一居室" and "二居室".
     */
    private CharSequence formatAvg(String room1Price, String room2Price) {
        // Returns null when both prices are "0"; fillBorough hides the line before calling in that
        // case.
        if ("0".equals(room1Price) && "0".equals(room2Price)) {
            return null;
        } else if (!"0".equals(room1Price) && "0".equals(room2Price)) {
            String room1Desc = room1Price + "元/月";
            String str = "一居室" + room1Desc;
            SpannableString ss = new SpannableString(str);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8400")),
                    3, 3 + room1Desc.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return ss;

        } else if ("0".equals(room1Price) && !"0".equals(room2Price)) {
            String room2Desc = room2Price + "元/月";
            String str = "二居室" + room2Desc;
            SpannableString ss = new SpannableString(str);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8400")),
                    3, 3 + room2Desc.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return ss;

        } else {

            StringBuilder sb = new StringBuilder();
            // The two trailing spaces separate the two prices and fall inside the first orange
            // span. For "1500" and "2500", the first span runs from 3 to 12 and the second from 15
            // to 22.
            String room1Desc = room1Price + "元/月  ";
            String room2Desc = room2Price + "元/月";
            sb.append("一居室")
                    .append(room1Desc)
                    .append("二居室")
                    .append(room2Desc);
            SpannableString ss = new SpannableString(sb);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8400")),
                    3, 3 + room1Desc.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8400")),
                    3 + room1Desc.length() + 3, 3 + room1Desc.length() + 3 + room2Desc.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return ss;

        }
    }

    /**
     * Reads the tag stored under the clicked view's own id. Views without a TagItem there are
     * still reported to analytics, but Listener is not called.
     */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag(v.getId());
        if (listener != null && tag != null && tag instanceof TagItem) {
            listener.onViewClick((TagItem) tag);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public void onTagClick(int groupIndex, int tagIndex) {
        TagItem tagItem = new TagItem(CLICK_TAG_CONTENT, tagIndex,groupIndex);
        if (listener != null) {
            listener.onViewClick(tagItem);
        }

    }

    /**
     * Host callback for row, bottom-hint and tag clicks, told apart by the type inside the
     * TagItem.
     */
    public interface Listener {
        void onViewClick(TagItem item);
    }
    /**
     * Only houseType 1 produces text; any other type returns an empty string, which clears the
     * average-price view.
     */
    public CharSequence setStyleUnitPrice(int houseType,String price,int textSize){

        CharSequence charSequence = "";
        if (houseType == 1) {
             price = price + "元/m²";
            String str = price;
            SpannableString ss = new SpannableString(str);
            // Shrinks the last 4 characters, the "元/m²" suffix, to 0.8 of the text size. For
            // "35000" at size 40, "元/m²" is drawn at 32px.
            ss.setSpan(new AbsoluteSizeSpan((int) (textSize * 0.8)), str.length() - 4, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            charSequence = ss;
        }

        return charSequence;
    }


    /**
     * The spans are located with the rounded price text. For "3500" the
     * result is "3500 元/月", with the number and the following space bold and at 1.5 times the
     * size.
     */
    public CharSequence formatHoursePrice(String price, String suffix, float priceTextSize) {
        // Keeps at most two decimals and rounds half up, so "3500.456" becomes "3500.46" and
        // "3500.0" becomes "3500". If parsing throws NumberFormatException, the price shows as
        // "0".
        DecimalFormat format = new DecimalFormat("#0.##");
        format.setRoundingMode(RoundingMode.HALF_UP);    //设置四舍五入模式

        String priceStr = "0";


        try {
            priceStr = format.format(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String str = priceStr + " " + suffix;
        SpannableString ss = new SpannableString(str);
        ss.setSpan(new AbsoluteSizeSpan((int) (priceTextSize * 1.5)), str.indexOf(priceStr), str.indexOf(suffix), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), str.indexOf(priceStr), str.indexOf(suffix), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
    /**
     * Shows the flow layout and gives it an adapter that inflates one light-grey label per string,
     * in list order.
     */
    private void formatFratures(TagFlowLayout tfLayout, List<String> feaLists) {
//       特色标签
        tfLayout.setVisibility(View.VISIBLE);
        tfLayout.setAdapter(new TagAdapter<String>(feaLists) {

            @Override
            public View getView(FlowLayout parent, int position, String featrue) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_features_list, tfLayout, false);
                tv.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                tv.setText(featrue);
                return tv;
            }

        });
    }


    /**
     * No rounding mode is set, so DecimalFormat rounds half-even to at most two decimals. An
     * unparsable value shows as "0".
     */
    private CharSequence formatHistory(String history_price) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        String priceStr = "0";
        try {
            priceStr = decimalFormat.format(Double.parseDouble(history_price));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableString spannableString = new SpannableString(priceStr);
        StrikethroughSpan span = new StrikethroughSpan();
        // Strikes through the whole formatted old price.
        spannableString.setSpan(span, 0, priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }



    public void setHashMapNot(boolean hashMapNot) {
        this.hashMapNot = hashMapNot;
    }

    /**
     * Layout mode read by getItemType for houses whose show_type is 0; expected to be
     * TYPE_MULTI_MAP_LAYOUT or TYPE_SINGLE_MAP_LAYOUT.
     */
    private int typeLayoutW;

    /**
     * The full rebind makes every row's view type be worked out again, so switching modes
     * re-inflates the house rows.
     */
    public void setLayoutType(int typelayout) {
        typeLayoutW = typelayout;
        notifyDataSetChanged();
    }

    /**
     * Scans the whole data list after adding the page, so the warning can follow a flagged house
     * from any page, as long as no warning has been inserted yet.
     */
    public void addListData(List<HouseModel> data) {
        addData(data);
        formData(getData());
    }

    /**
     * Clearing isHasWarn lets formData insert a new warning row into the next list that is loaded.
     */
    public void clearData() {
        getData().clear();
        isHasWarn = false;
        notifyDataSetChanged();
    }


    /**
     * Looks for the first house whose abnormal code is "1001" or "1002" and inserts a warning row
     * right after it.
     */
    public void formData(List<HouseModel> list) {
        // Does nothing while a warning row is present or after the user has dismissed the warning
        // through the shared Constants flag.
        if(isHasWarn||!Constants.isShowHouseExceptionLayout){
            return;
        }
        if (list==null||list.isEmpty()){
            return;
        }

        int size = list.size();
        for (int i = 0; i < size; i++) {
            HouseModel houseModel = list.get(i);
            // A null model or house ends the whole scan, not just that entry, so flagged houses
            // further down get no warning.
            if (houseModel==null) {
                return;
            }
            Hourse hourse = houseModel.getHouse();
            if (hourse==null) {
                return;
            }
            String abnormal = hourse.getAbnormal();
            if (TextUtils.isEmpty(abnormal)) {
                continue;
            }
            if (!"1001".equals(abnormal) && !"1002".equals(abnormal)) {
                continue;
            }
            HouseModel house = new HouseModel();
            Hourse hourseChild = new Hourse();
            hourseChild.setShow_type(WARN);
            house.setHouse(hourseChild);
            // The inserted row is a bare model whose house has show_type WARN, which getItemType
            // turns into the warning layout. The scan stops after this single insertion.
            addData(i + 1, house);
            isHasWarn = true;
            break;
        }



    }

    /**
     * Binds a single-image house row: status and certification badges, title colored by read
     * history, prices, feature labels, size and layout details, thumbnail, video badge and agency
     * list. A null house leaves the recycled views unchanged.
     */
    public void fillSingleData(Hourse item, BaseViewHolder helper) {
        if (item == null) {
            return;
        }
        ImageView waringImg = helper.getView(R.id.hourse_item_status_img);
        TextView tvTitle = helper.getView(R.id.hourse_item_title);
        TextView tvContainCount = helper.getView(R.id.hourse_item_agency_des);
        TextView tvHistory = helper.getView(R.id.tv_history_price);
        TextView priceTv = helper.getView(R.id.hourse_item_price);
        TextView tv_avg = helper.getView(R.id.tv_avg);

        TextView tvLookHelp = helper.getView(R.id.hourse_item_is_fangzhu);
        TextView tvAgency = helper.getView(R.id.agengcy_layout);
        ImageView renzhengImg = helper.getView(R.id.iv_icon_certified);
        ImageView ivVideo = helper.getView(R.id.iv_video);
        ImageView ivThumb = helper.getView(R.id.hourse_item_img);
        TagFlowLayout tfLayout = helper.getView(R.id.tf_layout);
        View llDiscounts=helper.getView(R.id.llDiscounts);
        TextView tvDiscounts=helper.getView(R.id.tvDiscounts);

       //是否下架处理
        ImageView iv_xiajia = helper.getView(R.id.iv_xiajia);
        // The delisted badge is shown whenever isXiajia is not empty, whatever its value.
        if (!TextUtil.isEmpty(item.getIsXiajia())){
            iv_xiajia.setVisibility(View.VISIBLE);
        }else{
            iv_xiajia.setVisibility(View.GONE);
        }


        // isHuaxi is true only when the current city code is "cd". In that city the verified icon
        // is hidden, and a verification label is added to the feature tags instead.
        boolean isHuaxi = "cd".equals(App.getApp().getCurCity().getCity());
        ImageView ivCheck = helper.getView(R.id.iv_check);
        if (!TextUtil.isEmpty(item.getV_number())&&!isHuaxi) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.GONE);
        }

        String coupon_info = item.getCoupon_info();
        if (!TextUtils.isEmpty(coupon_info)) {
            llDiscounts.setVisibility(View.VISIBLE);
            tvDiscounts.setText(coupon_info);
        } else {
            llDiscounts.setVisibility(View.GONE);
        }
        // yichang, renzheng and the video field are converted to beans with ObjectUtil.changeT;
        // for each one, a non-null result shows its badge image and null hides the badge.
        Hourse.YichangBean yichangBean = ObjectUtil.changeT(item.getYichang(), Hourse.YichangBean.class);
        if (yichangBean != null) {
            waringImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(yichangBean.getTags_url()).into(waringImg);
        } else {
            waringImg.setVisibility(View.GONE);
        }

        int houseType = item.getHousetype();
        // The house stored on the title lets the asynchronous history check confirm that the row
        // is still showing this house when the result arrives.
        tvTitle.setTag(R.id.hourse_item_title, item);
        //处理浏览历史
        Observable.create((ObservableOnSubscribe<List<ReadHistory>>) emitter -> {
            QueryBuilder<ReadHistory> queryBuilder = null;
            try {
                queryBuilder = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
                queryBuilder.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
                queryBuilder.where(ReadHistoryDao.Properties.Houseid.eq(item.getId()));
                queryBuilder.where(ReadHistoryDao.Properties.HouseType.eq(houseType));
                emitter.onNext(queryBuilder.list());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The row may have been recycled for another house before the query finished;
                    // comparing the title's tag with this item drops results that no longer apply.
                    if (tvTitle == null || tvContainCount == null || tvTitle.getTag(R.id.hourse_item_title) != item) {
                        return;
                    }
                    if (list == null || list.isEmpty()) {
                        tvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                        tvContainCount.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    } else {
                        tvTitle.setTextColor(mContext.getResources().getColor(R.color.gray));
                        tvContainCount.setTextColor(mContext.getResources().getColor(R.color.gray));
                    }

                });


        // For houseType 2 with a rent type, the title reads "rent type • title".
        if (houseType==2&&!StringEmptyUtil.isEmpty(item.getRent_type())){
            tvTitle.setText(item.getRent_type() + " • " + item.getHouse_title());

        }else{
            tvTitle.setText(item.getHouse_title());

        }

        //历史价格
        String history = item.getHistory_price();
        // A literal "null" string is treated as missing, as with the other server fields in this
        // class.
        if (!TextUtils.isEmpty(history) && !"null".equals(history)) {
            tvHistory.setText(formatHistory(history));
            tvHistory.setVisibility(View.VISIBLE);
        } else {
            tvHistory.setVisibility(View.GONE);
        }
        // formatPrices first turns the raw minimum price into a plain number (or "0"), so
        // formatHoursePrice always finds the price text inside the string it builds.
        priceTv.setText(formatHoursePrice(formatPrices(item.getMin_price()), "元/月", priceTv.getTextSize()));

        // Labels go in this order: verification label (only when isHuaxi), subway, trade area,
        // then the parsed features.
        List<String> feaLists = new ArrayList<>();
        if (isHuaxi) {
            feaLists.add(TextUtil.isEmpty(item.getV_number())?"未核验":"经政府平台权属核验");
        }

        String subway_str = item.getSubway_str();
        if (!TextUtils.isEmpty(subway_str)) {
            feaLists.add(subway_str);
        }

        if (!StringEmptyUtil.isEmpty(item.getTrade_area())){
            feaLists.add(item.getTrade_area());
        }
        List<String> features = ObjectUtil.changeToList(item.getFeature(), String[].class);
        if (features != null && !features.isEmpty())
            feaLists.addAll(features);

        if (!feaLists.isEmpty()) {
            List<String> childLists;
            // Only the first four labels are shown; with six entries the last two are dropped.
            // subList is a view of feaLists, which is not changed afterwards.
            if (feaLists.size() > 4) {
                childLists = feaLists.subList(0, 4);
            } else {
                childLists = feaLists;
            }
            formatFratures(tfLayout, childLists);

        } else {
            tfLayout.setVisibility(View.GONE);
        }


        //区县板块
        TextView tv_borough = helper.getView(R.id.tv_borough);
        //面积 房间 板块
        TextView tvArea = helper.getView(R.id.tv_area);
        TextView tvRoom = helper.getView(R.id.tv_room_hall);
        ViewGroup viewGroup = helper.getView(R.id.ll_room_hall);
        // fillAreaRoomHall decides which of the area, room and community views are visible, and
        // whether their container is shown.
        fillAreaRoomHall(item, tvArea, tvRoom, tv_borough, viewGroup);

        //均价
        tv_avg.setText(setStyleUnitPrice(houseType,formatPrices(item.getAverage_price()),(int) tv_avg.getTextSize()));

        //标签
        Object houseChangeJson = item.getHousechange();
        // Label priority: the housechange tag name if present, otherwise "房东直租" when is_fangzhu is
        // 1, otherwise the label is hidden.
        Hourse.HousechangeBean houseChangeBean = ObjectUtil.changeT(houseChangeJson, Hourse.HousechangeBean.class);
        if (houseChangeBean!=null&&!TextUtils.isEmpty(houseChangeBean.getTags_name())){
            tvLookHelp.setVisibility(View.VISIBLE);
            tvLookHelp.setText(houseChangeBean.getTags_name());
        }else if (item.getIs_fangzhu() == 1){
            tvLookHelp.setVisibility(View.VISIBLE);
            tvLookHelp.setText("房东直租");
        }else{
            tvLookHelp.setVisibility(View.GONE);
        }


//缩略图
        String houseThumb = item.getHouse_thumb();

        // Appends a resize parameter to the thumbnail URL, using "&" if the URL already has a
        // query string and "?" otherwise; "a.jpg" becomes "a.jpg?imageView2/2/w/300/h/300/".
        if (!TextUtils.isEmpty(houseThumb)) {
            if (houseThumb.contains("?")) {
                houseThumb = houseThumb + "&imageView2/2/w/300/h/300/";
            } else {
                houseThumb = houseThumb + "?imageView2/2/w/300/h/300/";
            }
        }
        // An empty or failed thumbnail shows the default complex image, so a recycled row does not
        // keep its previous picture.
        GlideApp.with(mContext)
                .load(houseThumb)
                .placeholder(R.mipmap.default_complex_big)
                .error(R.mipmap.default_complex_big)
                .into(ivThumb);



        Hourse.RenzhengBean renzhengBean = ObjectUtil.changeT(item.getRenzheng(), Hourse.RenzhengBean.class);
        if (renzhengBean != null) {
            renzhengImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(renzhengBean.getTags_url()).into(renzhengImg);
        } else {
            renzhengImg.setVisibility(View.GONE);
        }
//视频
        Hourse.HouseVideo houseVideo = ObjectUtil.changeT(item.getHouseVideo(), Hourse.HouseVideo.class);
        if (houseVideo != null) {
            ivVideo.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(houseVideo.getTags_url()).into(ivVideo);
        } else {
            ivVideo.setVisibility(View.GONE);
        }

        //出租平台
        List<Agency> agencyList = item.getAgency();

        // The count includes null and unnamed entries. Names are joined with "、" up to the first
        // null entry, and the trailing separator is cut off. When no name was added, the agency
        // text is cleared.
        if (agencyList != null && !agencyList.isEmpty()) {
            int count = agencyList.size();
            tvContainCount.setText(count + "家出租：");
            tvAgency.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();

            for (Agency agency : agencyList) {
                if (agency == null) {
                    break;
                }
                if (!TextUtils.isEmpty(agency.getName()) && !"null".equals(agency.getName())) {
                    sb.append(agency.getName());
                    sb.append("、");
                }
            }
            String s = sb.toString();
            if (s.contains("、")) {
                tvAgency.setText(s.substring(0, s.lastIndexOf("、")));
            } else {
                tvAgency.setText("");
            }

        } else {
            // INVISIBLE rather than GONE keeps the agency view's space in the row layout.
            tvAgency.setVisibility(View.INVISIBLE);
        }






    }

    /**
     * Shows area, room/hall and community only when they hold real values, and shows the container
     * only when at least two of the three pieces are visible.
     */
    private void fillAreaRoomHall(Hourse item, TextView tvArea, TextView tvRoom, TextView tv_borough, ViewGroup viewGroup) {
        int fillCount = 0;
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        String areaStr = item.getHouse_totalarea();
        // Missing, "null" or unparsable areas become "0", and so does "0.00" once formatted. The
        // area is then hidden, though its text is still set.
        areaStr = TextUtils.isEmpty(areaStr) || "null".equals(areaStr) ? "0" : areaStr;
        try {
            areaStr = decimalFormat.format(Double.parseDouble(areaStr));
        } catch (Exception e) {
            e.printStackTrace();
            areaStr = "0";
        }
        // For area "89.50", room "2", hall "1" and an empty community name, the texts are "89.5m²"
        // and "2室1厅", fillCount reaches 3 and the container is shown.
        if ("0".equals(areaStr)) {
            tvArea.setVisibility(View.GONE);
        } else {
            tvArea.setVisibility(View.VISIBLE);
            fillCount++;
        }
        tvArea.setText(areaStr + "m²");

        String roomDesc = "";
        // Rooms or halls given as "0" or "0.0" are left out; if neither is present, the room view
        // is hidden and adds nothing to fillCount.
        if (!StringEmptyUtil.isEmpty(item.getHouse_room()) && !"0".equals(item.getHouse_room()) && !"0.0".equals(item.getHouse_room())) {
            roomDesc += item.getHouse_room() + "室";
            fillCount++;
        }

        if (!StringEmptyUtil.isEmpty(item.getHouse_hall()) && !"0".equals(item.getHouse_hall()) && !"0.0".equals(item.getHouse_hall())) {
            roomDesc += item.getHouse_hall() + "厅";
            fillCount++;
        }

        if (!TextUtils.isEmpty(roomDesc)) {
            tvRoom.setVisibility(View.VISIBLE);
            tvRoom.setText(roomDesc);
        } else {
            tvRoom.setVisibility(View.GONE);
        }
//板块
        String borough = item.getBorough_name();
        if (!TextUtils.isEmpty(borough) && !"null".equals(borough)) {
            tv_borough.setText(borough);
            tv_borough.setVisibility(View.VISIBLE);
            fillCount++;
        } else {
            tv_borough.setVisibility(View.GONE);

        }

        // fillCount counts visible pieces, and a room text with both room and hall counts twice.
        // So area alone, or a community name alone, keeps the container hidden.
        if (fillCount >= 2) {
            viewGroup.setVisibility(View.VISIBLE);
        } else {
            viewGroup.setVisibility(View.GONE);
        }


    }

    /**
     * Binds a multi-image house row: the image strip, status badge, title colored by read history,
     * the details line, the agency list and a combined price block. A null house leaves the views
     * unchanged.
     */
    public void fillMultiData(Hourse data, BaseViewHolder holder) {
        if (data == null) {
            return;
        }
        MyHorizonScrollView scrollView = holder.getView(R.id.horizontalscrollview);
        ImageView ivWaring = holder.getView(R.id.hourse_item_status_img);
        TextView tvPriceDesc = holder.getView(R.id.tv_price_desc);

//      加载认证标签图
        Hourse.RenzhengBean renzhengBean = ObjectUtil.changeT(data.getRenzheng(), Hourse.RenzhengBean.class);
        if (renzhengBean!=null){
            // With a certification bean, the strip also gets its tag image URL; otherwise it gets
            // only the thumbnails.
            scrollView.setDataList(data.getHouse_thumb_arr(),renzhengBean.getTags_url());
        }else{
            scrollView.setDataList(data.getHouse_thumb_arr());
        }

        Hourse.YichangBean yichangBean = ObjectUtil.changeT(data.getYichang(), Hourse.YichangBean.class);
        if (yichangBean != null) {
            ivWaring.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(yichangBean.getTags_url()).into(ivWaring);
        } else {
            ivWaring.setVisibility(View.GONE);
        }

        //处理浏览历史


        QueryBuilder<ReadHistory> queryBuilder = App.getApp().getDaoSession().getReadHistoryDao().queryBuilder();
        // In this layout the read-history query runs on the calling thread while the row is bound,
        // unlike the single-image layout.
        queryBuilder.where(ReadHistoryDao.Properties.City.eq(App.getApp().getCurCity().getCity()));
        queryBuilder.where(ReadHistoryDao.Properties.Houseid.eq(data.getId()));
        int houseType = data.getHousetype();
        queryBuilder.where(ReadHistoryDao.Properties.HouseType.eq(houseType));
        List<ReadHistory> list = queryBuilder.list();
        if (list == null || list.isEmpty()) {
            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black));
        } else {
            holder.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray));
        }

        // The title is passed through ToDBC, which turns full-width characters into half-width
        // ones before display.
        if (houseType==2&&!StringEmptyUtil.isEmpty(data.getRent_type())){
            holder.setText(R.id.tv_title, ToDBC(data.getRent_type() + " • " + data.getHouse_title()));

        }else {
            holder.setText(R.id.tv_title, ToDBC(data.getHouse_title()));
        }

        //面积 房间 板块
        TextView tvArea = holder.getView(R.id.tv_area);
        TextView tvRoom = holder.getView(R.id.tv_room_hall);
        ViewGroup viewGroup = holder.getView(R.id.ll_room_hall);
        fillAreaRoomHall(data, tvArea, tvRoom, holder.getView(R.id.tv_borough), viewGroup);



        List<Agency> agencies1 = data.getAgency();
        StringBuilder sb=new StringBuilder();
        // The "出租平台：" prefix is always shown, even when no agency names follow; names are joined
        // with "、" and the trailing separator is removed.
        sb.append("出租平台：");
        if (agencies1!=null&&!agencies1.isEmpty()){

            for (Agency agency : agencies1) {
                if (agency!=null&&!TextUtils.isEmpty(agency.getName())&&!"null".equals(agency.getName())){
                    sb.append(agency.getName());
                    sb.append("、");
                }
            }
            if (sb.charAt(sb.length()-1)=='、') {
                sb.deleteCharAt(sb.length()-1);
            }

        }
        holder.setText(R.id.tv_agengcy,sb.toString());

        // The price unit comes from quan, and falls back to "元/月" when it is empty.
        String price_unit = data.getQuan();
        if (TextUtils.isEmpty(price_unit)) {
            price_unit = "元/月";
        }

        String history_price = data.getHistory_price();
        // For houseType 2 no average price is passed, so the price block has no second line.
        if (houseType==2){
            tvPriceDesc.setText(formatPriceDesc(history_price, formatPrices(data.getMin_price()), price_unit, null, tvPriceDesc.getTextSize(), houseType));

        }else{
            tvPriceDesc.setText(formatPriceDesc(history_price, formatPrices(data.getMin_price()), price_unit, data.getAverage_price(), tvPriceDesc.getTextSize(), houseType));
        }






    }
    //全角字符转半角
    public static String ToDBC(String input) {
        // Character 12288 (the full-width space) becomes the ordinary space 32. Codes 65281 to
        // 65374 are moved down by 65248, so full-width 'Ａ' (65313) becomes 'A' (65).
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * Returns "0" for empty, "null" or unparsable input; otherwise at most two decimals with
     * DecimalFormat's default half-even rounding, so "3500.0" gives "3500" and "2999.999" gives
     * "3000".
     */
    private String formatPrices(String original) {
        String priceStr = "0";
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        if (!TextUtils.isEmpty(original) && !"null".equals(original)) {
            try {
                priceStr = decimalFormat.format(Double.parseDouble(original));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return priceStr;
    }

    /**
     * Builds the old price, the current price with its unit and an optional average line in one
     * string, then uses offsets taken from the history and price lengths to struck through, color,
     * bolden and enlarge its parts.
     */
    private CharSequence formatPriceDesc(String history, String priceStr, String priceUnit, String avgPrice, float textSize, int houseType) {
        StringBuilder stringBuilder=new StringBuilder();
        // A missing history becomes "", so every span offset below starts at 0. The history text
        // is used as given, without number formatting.
        history=TextUtils.isEmpty(history)||"null".equals(history)?"":history;
        priceStr=TextUtils.isEmpty(priceStr)||"null".equals(priceStr)?"0":priceStr;
        // A present average adds a second line such as "\n80元/月/m²"; otherwise nothing is
        // appended.
        avgPrice = TextUtils.isEmpty(avgPrice)||"null".equals(avgPrice)?"":"\n"+formatPrices(avgPrice) + "元/月/m²";
        stringBuilder.append(history)
                .append(priceStr)
                .append(" ")
                .append(priceUnit)
                .append(avgPrice);
        SpannableString spannableString=new SpannableString(stringBuilder.toString());
        // For history "4000", price "3500" and average "80", the text is "40003500 元/月\n80元/月/m²".
        // Characters 0–4 are struck through, 4 to the end is orange, and 4–8 is bold at twice the
        // text size.
        spannableString.setSpan(new StrikethroughSpan(),0,history.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF8400)),
                history.length(),spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The bold and size spans cover only the price digits, so the unit and the average line
        // keep the normal size.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),history.length(),priceStr.length()+history.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (textSize*2)),
                history.length(),priceStr.length()+history.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;


    }




}
