package com.zhuge.secondhouse.activity.seconddetail;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.zhuge.common.adapter.FeatureAdapter;
import com.zhuge.common.adapter.HouseDescriptionAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.RongYunUser;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.event.SubscribeEvent;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.greendao.RongYunUserDao;
import com.zhuge.common.model.MediaImg;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.adapter.DetailRecBrokerAdapter;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class SecondHandHouseDetailActivity extends BaseMVPActivity<SecondHandDetailPresenter>implements View.OnClickListener, ImagesFragment.OnFragmentInteractionListener, HouseDescriptionAdapter.ItemClickListener, DetailRecBrokerAdapter.MediumPhoneClickListener, SecondHandDetailContract.View {

    @BindView(R2.id.image_container)
    RelativeLayout imageContainer;

    /**
     * 标签列表
     */
    protected List<String> tagList = new ArrayList<>();

    protected HouseSourceInfoEntity.DataBean dataBean;
    protected FeatureAdapter featureAdapter;

    public String houseIdAll;
    public String boroughName;
    public String city;
    public String brokerIdAll;

    protected int tel;
    protected int houseRoom;
    protected int houseHallAll;
    protected int isCircleFriend;
    protected String boroughIdAll;
    protected String thumb;
    protected String minPriceAll;
    protected String totalAreaAll;
    public String brokerUserName;
    public String houseTitle;

    private FragmentManager supportFragmentManager;

    String cityName = null;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeEvent subscribeEvent) {
        // Only events with from == 2 are handled. Type 1 hides the subscription view and type 2
        // shows it, and each acts only when the view is in the opposite state.
        if (subscribeEvent.from == 2) {
            switch (subscribeEvent.type) {
                case 1:
                    if (subStatusView.getVisibility() == View.VISIBLE) {
                        setSubStatusViewGone();
                    }
                    break;
                case 2:
                    if (subStatusView.getVisibility() == View.GONE) {
                        setSubStatusViewVISIBLE();
                    }
                    break;
            }
        }
    }

    @BindView(R2.id.tv_com_view)
    TextView tvComView;
    @BindView(R2.id.tv_com_unit_view)
    TextView tvComUnitView;
    @BindView(R2.id.tv_com_price_view)
    TextView tvComPriceView;
    @BindView(R2.id.tv_com_dec)
    TextView tvComDec;
    @BindView(R2.id.ll_borough_compeleted_history)
    LinearLayout llBoroughCompeletedHistory;
    @BindView(R2.id.tv_residential_transaction_history)
    TextView tvResidentialTransactionHistory;

    @BindView(R2.id.iv_hourse_item_status_img)
    ImageView ivHourseItemStatusImg;
    @BindView(R2.id.iv_hourse_item_status_area_img)
    ImageView ivHourseItemStatusAreaImg;


    @BindView(R2.id.ll_match_second_hand)
    LinearLayout llMatchSecondHand;

    @BindView(5939)
    TextView area;
    @BindView(6070)
    TextView housePrice;
    @BindView(6077)
    TextView houseSourceTitle;
    @BindView(6118)
    TextView matching;
    @BindView(6196)
    TextView roomHall;
    @BindView(5738)
    View subStatusView;
    @BindView(5757)
    View tagLayout;
    @BindView(6067)
    TextView tvHouseCompanyName;
    @BindView(6183)
    TextView tvRecommendCount;
    @BindView(6257)
    TextView tvTelNumView;
    @BindView(6040)
    TextView tv_first_pay1;
    @BindView(6281)
    TextView updateTime;


    /**
     * 初始化小区近期成交记录
     *
     * @param boroughSellFinishListBean
     */
    protected void initBoroughView(HouseSourceInfoEntity.DataBean.BoroughSellFinishListBean boroughSellFinishListBean) {
        // The section is made visible only after these checks. A null record, or a finish count
        // that is empty, "0" or "0.0", leaves it untouched.
        if (boroughSellFinishListBean == null) {
            return;
        }
        String finish_num = boroughSellFinishListBean.getFinish_num();
        if (!TextUtils.isEmpty(finish_num)) {
            if ("0".equals(finish_num) || "0.0".equals(finish_num)) {
                return;
            }
        } else {
            return;
        }

        String residential_transaction = "小区同户型成交记录(" + finish_num + ")";
        tvResidentialTransactionHistory.setText(residential_transaction);
        llBoroughCompeletedHistory.setVisibility(View.VISIBLE);
        String house_area = boroughSellFinishListBean.getHouse_area();
        String finish_time = boroughSellFinishListBean.getFinish_time();
        String company_name = boroughSellFinishListBean.getCompany_name();
        String data_from = boroughSellFinishListBean.getData_from();

        String house_room = boroughSellFinishListBean.getHouse_room();
        String house_hall = boroughSellFinishListBean.getHouse_hall();
        String finish_price = boroughSellFinishListBean.getFinish_price();
        tvComPriceView.setText(mPresenter.setStyleResidentiaMoney(StringEmptyUtil.formatDot(finish_price), (int) tvComPriceView.getTextSize()));
        String unitPrice = StringEmptyUtil.formatDot(boroughSellFinishListBean.getFinish_unit_price()) + getResources().getString(com.zhuge.secondhouse.R.string.unit_price);
        tvComUnitView.setText(unitPrice);
        // Appending "000" turns the second-based timestamp string into milliseconds, for example
        // "1600000000" becomes "1600000000000".
        tvComDec.setText(getString(com.zhuge.secondhouse.R.string.com_dec, TimeUtil.GTMtoLocal(finish_time + "000")));

        StringBuilder houseSubtitle = new StringBuilder();
        houseSubtitle.append(StringEmptyUtil.isEmptyZero(house_room)).append("室");

        // The hall part is left out when it resolves to "0", giving text such as "2室  89m²".
        if (!"0".equals(StringEmptyUtil.isEmptyZero(house_hall))) {
            houseSubtitle.append(StringEmptyUtil.isEmptyZero(house_hall)).append("厅");
        }

        houseSubtitle.append("  ").append(mPresenter.formatDecimal(house_area)).append("m²");
        tvComView.setText(houseSubtitle.toString());

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApphandle(AppEvent eventBusKey) {
        // The base handler runs first, so shared app events are still processed before the cases
        // specific to this screen.
        super.onApphandle(eventBusKey);
        switch (eventBusKey.type) {
            case 260:
                // Counts a call made from this screen locally and redraws the same "(n)" label
                // that initView first sets from tel_num.
                tel++;
                tvTelNumView.setText("(" + mPresenter.setTelNumStyle(tel) + ")");
                break;
            case 281:
                // This reuses fields filled by initView. Before initView has run, minPriceAll is
                // null and "" + minPriceAll sends the text "null".
                mPresenter.getBrokerData(isCircleFriend, 17, city, "1", houseIdAll, boroughIdAll, "" + minPriceAll, brokerIdAll, brokerUserName);
                break;
            default:
                break;
        }
    }

    protected void initView(HouseSourceInfoEntity houseSourceInfoEntity) {

        //初始化图片轮播器
        List<HouseSourceInfoEntity.DataBean.HouseThumbAttrBean> lbt = ObjectUtil.changeToList(houseSourceInfoEntity.getData().getHouse_thumb_attr(), HouseSourceInfoEntity.DataBean.HouseThumbAttrBean[].class);
        // With no images the container is hidden instead of holding an empty pager.
        // commitAllowingStateLoss keeps the replace from throwing if the activity state was
        // already saved.
        if (lbt == null || lbt.isEmpty()) {
            imageContainer.setVisibility(View.GONE);
        } else {
            ArrayList<MediaImg> imgs = new ArrayList<>();
            for (HouseSourceInfoEntity.DataBean.HouseThumbAttrBean attrBean : lbt) {
                imgs.add(new MediaImg(attrBean.getImg(), attrBean.getUrl(), attrBean.getType()));
            }
            supportFragmentManager.beginTransaction().replace(com.zhuge.secondhouse.R.id.image_container, ImagesFragment.newInstance(imgs, 0, false, true)).commitAllowingStateLoss();
        }

        dataBean = houseSourceInfoEntity.getData();
        if (dataBean == null) {
            return;
        }
        boroughName = dataBean.getBorough_name();

        houseTitle = dataBean.getHouse_title();
        houseSourceTitle.setText(houseTitle);
        String updated = dataBean.getUpdated();
        if (!TextUtils.isEmpty(updated)) {
            updateTime.setVisibility(View.VISIBLE);
            updateTime.setText(getResources().getString(com.zhuge.secondhouse.R.string.update_time) + mPresenter.setTimeStytle(updated));

        }

        String recommend_count = dataBean.getRecommend_count();
        // Both an empty count and "0" hide the recommendation label.
        if (TextUtils.isEmpty(recommend_count) || "0".equals(recommend_count)) {
            tvRecommendCount.setVisibility(View.GONE);
        } else {
            tvRecommendCount.setVisibility(View.VISIBLE);
            tvRecommendCount.setText(getString(com.zhuge.secondhouse.R.string.recommend_count, recommend_count));
        }

        //房源动态显示时间
        if (TextUtils.isEmpty(dataBean.getCreated())) {
            tv_first_pay1.setText(mPresenter.setTimeStytle("暂无"));
        } else {
            if (!TextUtil.isEmpty(dataBean.getUpdated())) {
                tv_first_pay1.setText(mPresenter.setTimeStytle(dataBean.getUpdated()));
            } else {
                tv_first_pay1.setText(mPresenter.setTimeStytle(dataBean.getCreated()));
            }

        }

        // Any abnormal code hides the matching sections and the time machine. Only 1001 and 1003
        // additionally show a status icon, and other codes just cause the hiding.
        List<Integer> strings = ObjectUtil.changeToList(dataBean.getAbnormal(), Integer[].class);
        if (!(strings == null || strings.isEmpty())) {
            llMatchSecondHand.setVisibility(View.GONE);
            matching.setVisibility(View.GONE);
            timeMachineHide();
            for (int str : strings) {
                if ("1001".equals("" + str)) {
                    ivHourseItemStatusImg.setVisibility(View.VISIBLE);
                    continue;
                }
                if ("1003".equals("" + str)) {
                    ivHourseItemStatusAreaImg.setVisibility(View.VISIBLE);
                    continue;
                }
            }

        }

        // The minimum price is normalised before display and before it is reused by the broker
        // request. Empty or unparseable input becomes "0", and a decimal value drops trailing
        // zeros, so "85.50" becomes "85.5" and "85.00" becomes "85".
        minPriceAll = dataBean.getMin_price();
        if (StringEmptyUtil.isEmpty(minPriceAll)) {
            minPriceAll = "0";
        } else {
            if (minPriceAll.contains(".")) {
                try {
                    float parseFloat = Float.parseFloat(minPriceAll);
                    minPriceAll = new DecimalFormat("0.##").format(parseFloat);
                } catch (Exception e) {
                    minPriceAll = "0";
                }

            }
        }
        housePrice.setText(minPriceAll + "万");
        houseRoom = dataBean.getHouse_room();
        houseHallAll = dataBean.getHouse_hall();
        List<String> thumb_uri = ObjectUtil.changeToList(dataBean.getHouse_thumb(), String[].class);
        // Only the first thumbnail is kept. With no thumbnails the previous value stays.
        if (!(thumb_uri == null || thumb_uri.isEmpty())) {
            thumb = thumb_uri.get(0);
        }
        totalAreaAll = dataBean.getHouse_totalarea();

        roomHall.setText(houseRoom + "室" + dataBean.getHouse_hall() + "厅");
        area.setText(mPresenter.formatArea(dataBean.getHouse_totalarea()) + " ㎡");

        // A missing or non-numeric tel_num counts as 0, so the counter always starts from a valid
        // int.
        String tel_num = dataBean.getTel_num();
        if (TextUtils.isEmpty(tel_num)) {
            tel = 0;
        } else {
            try {
                tel = Integer.parseInt(tel_num);
            } catch (Exception e) {
                tel = 0;
            }
        }
        tvTelNumView.setText("(" + mPresenter.setTelNumStyle(tel) + ")");


        List<String> tag_list = ObjectUtil.changeToList(dataBean.getTag_list(), String[].class);

        // Tags are appended to the shared list without clearing it first, and the adapter is then
        // told the data changed.
        if (tag_list == null || tag_list.isEmpty()) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagList.addAll(tag_list);
            featureAdapter.notifyDataSetChanged();
        }

        initHouseInfoDetail(dataBean);

        List<HouseSourceInfoEntity.DataBean.ChildrenBean> children = ObjectUtil.changeToList(dataBean.getChildren(), HouseSourceInfoEntity.DataBean.ChildrenBean[].class);
        if (!(children == null || children.isEmpty())) {
            // A single try wraps the whole loop, so the first failing child stops the sync for all
            // children after it. The company name set above is kept.
            try {
                tvHouseCompanyName.setText(children.get(0).getSource_name());
                // One bean is reused for every child. All five fields are overwritten on each pass
                // before it is converted, so no value carries over from the previous broker.
                HouseSourceInfoEntity.DataBean.BrokerSourceListBean brokerSourceListBean = new HouseSourceInfoEntity.DataBean.BrokerSourceListBean();
                RongYunUser rongYunUser;
                for (HouseSourceInfoEntity.DataBean.ChildrenBean childBean : children) {
                    brokerSourceListBean.setOwner_name(childBean.getOwner_name());
                    brokerSourceListBean.setSource_name(childBean.getSource_name());
                    brokerSourceListBean.setBroker_id(childBean.getBroker_id());
                    brokerSourceListBean.setSource_logo(childBean.getSource_logo());
                    brokerSourceListBean.setSource_type(childBean.getSource_type());

                    QueryBuilder<RongYunUser> rongYunUserDao = App.getApp().getDaoSession().getRongYunUserDao().queryBuilder();
                    // Source type "6" looks up the broker under the "W_" prefix and every other
                    // type under "J_", so the same broker id can exist as two separate cached
                    // users.
                    if ("6".equals(childBean.getSource_type())) {
                        rongYunUser = rongYunUserDao.where(RongYunUserDao.Properties.RongYunUserId.eq("W_" + childBean.getBroker_id())).unique();
                    } else {
                        rongYunUser = rongYunUserDao.where(RongYunUserDao.Properties.RongYunUserId.eq("J_" + childBean.getBroker_id())).unique();
                    }

                    // A broker is rebuilt and stored only when there is no cached row, or when its
                    // city is empty or the literal text "null". Existing complete rows are left
                    // untouched.
                    if (rongYunUser == null || TextUtils.isEmpty(rongYunUser.getCity()) || "null".equals(rongYunUser.getCity())) {
                        rongYunUser = RongYunUser.addToRongYunUserFromSecondHand(brokerSourceListBean, city, cityName);
                        App.getApp().getDaoSession().getRongYunUserDao().insertOrReplaceInTx(rongYunUser);

                        // The IM user-info cache is refreshed only while the client reports
                        // CONNECTED. Otherwise only the local table gets the new row.
                        if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(rongYunUser.getRongYunUserId(), rongYunUser.getName(), Uri.parse(rongYunUser.getPortraitUri())));
                        }
                    }
                }
            } catch (Exception ep) {
                ep.printStackTrace();
                LogUtils.d(TAG, "融云用户表插入失败");
            }
        }
    }
}
