/*
 * Shows the title block of a rental listing detail page: rent type and title, price, room and area
 * figures, a feature tag list, publish time and view count. newInstance packs the listing, a mode
 * number, a city and a house-type record into the arguments. onCreateView binds the views, reads
 * the arguments back through readArguments and then fills the views through setupViews. The mode
 * picks the layout variant: 1 shows the price/room/area block and the look-info row, and any other
 * value shows the compact price row and a one-line house summary instead. Taps on the pay-mode and
 * room rows open further screens that carry the same listing.
 */
package com.valmeza.renthouse.fragment.renthousedetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeza.R;
import com.valmeza.adapter.FeatureAdapter;
import com.valmeza.fragment.BaseFragment;
import com.valmeza.json.JsonUtils;
import com.valmeza.renthouse.activity.PayModeActivity;
import com.valmeza.renthouse.activity.RoomListActivity;
import com.valmeza.renthouse.bean.HouseDetailInfoEntity;
import com.valmeza.renthouse.bean.HouseTypeEntity;
import com.valmeza.renthouse.util.HouseTextFormatter;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.utils.TimeUtil;
import com.valmeza.utils.ToastUtils;
import com.valmeza.widget.MyLayoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 租房 -- 详情页 -- 标题和简介
 */
public class HouseDetailTitleInfoFragment extends BaseFragment {

    /**
     * Filled by the generated binder on ButterKnife.bind and nulled on unbind, so these are valid
     * only between onCreateView and onDestroyView; they cannot be private because the binder
     * assigns them directly.
     */
    @Bind(R.id.ll_pay_mode)
    LinearLayout ll_pay_mode;
    @Bind(R.id.tv_house_info)
    TextView tv_house_info;
    @Bind(R.id.view_line)
    View view_line;
    @Bind(R.id.tv_house_source_title)
    TextView mTvHouseSourceTitle;
    @Bind(R.id.tv_created_time)
    TextView mTvCreatedTime;
    @Bind(R.id.tv_read_count)
    TextView mTvReadCount;
    @Bind(R.id.ll_look_info)
    LinearLayout mLlLookInfo;
    @Bind(R.id.tv_house_min_price)
    TextView mTvHouseMinPrice;
    @Bind(R.id.tv_room_hall)
    TextView mTvRoomHall;
    @Bind(R.id.tv_area)
    TextView mTvArea;
    @Bind(R.id.ll_money)
    LinearLayout mLlMoney;
    @Bind(R.id.tv_house_rentprice)
    TextView mTvHouseRentprice;
    @Bind(R.id.ll_scatter_money)
    LinearLayout mLlScatterMoney;
    @Bind(R.id.recycleview_feature)
    RecyclerView mRecycleviewFeature;
    @Bind(R.id.tv_release_time)
    TextView mTvReleaseTime;
    @Bind(R.id.tv_look_through)
    TextView mTvLookThrough;
    @Bind(R.id.ll_scatter_look)
    LinearLayout mLlScatterLook;
    @Bind(R.id.ll_room)
    LinearLayout ll_room;
    @Bind(R.id.view_room)
    View view_room;
    @Bind(R.id.tv_room)
    TextView tvRoom;
    @Bind(R.id.tv_room_count)
    TextView tvRoomCount;


    /**
     * Same list instance that is handed to FeatureAdapter; it is refilled in place and the adapter
     * notified, never replaced.
     */
    protected List<String> featureList = new ArrayList<>();
    private HouseDetailInfoEntity houseDetailInfo;
    /**
     * Display mode from the arguments: 1 and any other value select different layout variants, and
     * 2 together with an apartment type of 2 also shows the room row.
     */
    private int type;
    private FeatureAdapter featureAdapter;
    private String minPriceText;
    private String houseRoom, houseHall, houseTotalArea, priceUnit;
    private String city;
    /**
     * Read only in mode 2, because the condition in updateRoomInfo short-circuits before touching
     * it otherwise.
     */
    private HouseTypeEntity houseType;


    /**
     * Requires view binding and readArguments to have run first, since every step reads
     * houseDetailInfo and writes bound views.
     */
    private void setupViews() {
        updateRoomInfo();
        //房源特性、地铁、商圈
        initFeatureList();
        mTvHouseSourceTitle.setText(houseDetailInfo.getRent_type() + " | " + houseDetailInfo.getHouse_title());
        updatePriceInfo();
        //时间和浏览量
        updateTimeInfo();
    }

    /**
     * 更新公寓房型和付款方式信息
     */
    private void updateRoomInfo() {
        // The && short-circuits, so houseType and the parse are only reached in mode 2; the
        // apartment type must then be an integer string or parseInt throws.
        if (type == 2 && Integer.parseInt(houseType.getApartment_type()) == 2) {
            ll_room.setVisibility(View.VISIBLE);
            view_room.setVisibility(View.VISIBLE);
            tvRoom.setText(houseDetailInfo.getApartment_house_type());
            // For example, a unit count of 3 gives 共3种房型.
            tvRoomCount.setText("共" + houseDetailInfo.getUnit_count() + "种房型");
        }

        List<HouseDetailInfoEntity.HousePayInfoBean> list = houseDetailInfo.getHouse_pay_info();
        // The pay-mode row is hidden when there is no payment info; otherwise it keeps the
        // visibility the layout gives it.
        if (list == null || list.size() == 0) {
            ll_pay_mode.setVisibility(View.GONE);
        }

    }

    private void updateTimeInfo() {
        if (type == 1) {
            // The created time is scaled by 1000 to milliseconds; the 1000L makes the product a
            // long before its string form is handed to TimeUtil.
            mTvCreatedTime.setText("房源发布于" + TimeUtil.GTMtoLocal(houseDetailInfo.getCreated_time() * 1000L + ""));
            // An empty click count is shown as 0, giving 0人浏览.
            mTvReadCount.setText((houseDetailInfo.getClick_num().isEmpty() ? "0" : houseDetailInfo.getClick_num()) + "人浏览");
        } else {
            // Modes other than 1 swap the look-info row for the scatter row and the summary line,
            // which buildHouseInfoText fills.
            mLlLookInfo.setVisibility(View.GONE);
            tv_house_info.setVisibility(View.VISIBLE);
            mLlScatterLook.setVisibility(View.VISIBLE);
            mTvReleaseTime.setText("房源发布于" + TimeUtil.GTMtoLocal(houseDetailInfo.getCreated_time() * 1000L + ""));
            mTvLookThrough.setText((houseDetailInfo.getClick_num().isEmpty() ? "0" : houseDetailInfo.getClick_num()) + "人浏览");
            buildHouseInfoText();
        }
    }

    /**
     * 构造房源的户型、面积、朝向等信息
     */
    private void buildHouseInfoText() {
        // Builds a summary such as 2室1厅 | 89平 | 南 | 6层 | borough from room 2, hall 1, area 89,
        // toward 南 and floor 6. Each part is skipped when empty; room and hall are also skipped
        // when "0" or "0.0". Only the area and later parts carry a leading separator, so a listing
        // with no room or hall starts with " | ".
        StringBuilder stringBuilder = new StringBuilder();
        //添加户型面积
        int index = 0;
        String totalArea = HouseTextFormatter.formatNumber(String.valueOf(houseDetailInfo.getHouse_totalarea()));
        String room = houseDetailInfo.getHouse_room();
        String hall = houseDetailInfo.getHouse_hall();
        String borough = houseDetailInfo.getBorough_address();

        String toward = houseDetailInfo.getHouse_toward();
        String floor = houseDetailInfo.getHouse_floor();
        if (!StringEmptyUtil.isEmpty(room) && !"0".equals(room) && !"0.0".equals(room)) {
            stringBuilder.append(room + "室");
            index++;
        }
        if (!StringEmptyUtil.isEmpty(hall) && !"0".equals(hall) && !"0.0".equals(hall)) {
            stringBuilder.append(hall + "厅");
            index++;
        }
        // The area is compared after formatNumber, and only the exact strings 0 and 0.0 hide it.
        if (!("0".equals(totalArea) || "0.0".equals(totalArea))) {
            stringBuilder.append(" | " + totalArea + "平");
            index++;
        }
        //朝向
        if (!TextUtils.isEmpty(toward)) {
            stringBuilder.append(" | " + toward);
        }
        if (!TextUtils.isEmpty(floor)) {
            stringBuilder.append(" | " + floor + "层");
        }
        if (!TextUtils.isEmpty(borough)) {
            stringBuilder.append(" | " + houseDetailInfo.getBorough_address());
            index++;
        }

        tv_house_info.setText(stringBuilder.toString());
    }

    /**
     * 初始化特性列表
     */
    protected void initFeatureList() {
        // Auto-measure lets the RecyclerView size itself to its items.
        MyLayoutManager myLayoutManager = new MyLayoutManager();
        myLayoutManager.setAutoMeasureEnabled(true);
        mRecycleviewFeature.setLayoutManager(myLayoutManager);
        featureAdapter = new FeatureAdapter(getActivity(), featureList);
        mRecycleviewFeature.setAdapter(featureAdapter);
               /*设置数据*/
        String str = houseDetailInfo.getFeature();
        // The feature field is parsed as a JSON string array; a failed or null parse together with
        // empty subway and area names hides the whole tag list.
        List<String> list = JsonUtils.fromJson(str, String[].class);
        if (list == null && StringEmptyUtil.isEmpty(houseDetailInfo.getSubway_str()) && StringEmptyUtil.isEmpty(houseDetailInfo.getCityarea2_name())) {//如果手机端接口没有返回
            mRecycleviewFeature.setVisibility(View.GONE);
        } else {
            if (list == null) {
                list = new ArrayList<>();
            }
            // Tags end up as features, then subway, then area. With features [近地铁], no subway and
            // area A the list is [近地铁, A]; with no features, subway S and area A it is [S, A].
            // With no features and no subway the area is not added, so the list stays empty while
            // the view stays visible.
            if (list.size() > 0) {
                if (TextUtils.isEmpty(houseDetailInfo.getSubway_str()) && !TextUtils.isEmpty(houseDetailInfo.getCityarea2_name())) {
                    list.add(houseDetailInfo.getCityarea2_name());
                }
            }
            if (!TextUtils.isEmpty(houseDetailInfo.getSubway_str())) {
                list.add(houseDetailInfo.getSubway_str());
                if (!TextUtils.isEmpty(houseDetailInfo.getCityarea2_name())) {
                    list.add(houseDetailInfo.getCityarea2_name());
                }
            }

            // Clearing and refilling the shared list keeps the adapter's reference valid before
            // notifyDataSetChanged redraws it.
            featureList.clear();
            featureList.addAll(list);
            featureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新价格信息
     */
    private void updatePriceInfo() {
        //房源详情页中，房租最多保留两位小数
        minPriceText = String.valueOf(houseDetailInfo.getMin_price());
        // Decimal prices are reformatted with the pattern 0.## to at most two places with no
        // trailing zeros, so 2300.50 becomes 2300.5 and 2300.0 becomes 2300. An empty value, or
        // one that fails to parse, becomes 0, and integer strings pass through unchanged.
        if (StringEmptyUtil.isEmpty(minPriceText)) {
            minPriceText = "0";
        } else if (minPriceText.contains(".")) {//有小数位
            try {
                float priceFloat = Float.parseFloat(minPriceText);
                minPriceText = new DecimalFormat("0.##").format(priceFloat);
            } catch (Exception e) {
                minPriceText = "0";
            }
        }
        String price_company = houseDetailInfo.getPrice_company();
        // The fallback label is used only in mode 1; the other mode passes an empty label.
        if (TextUtils.isEmpty(price_company)) {
            price_company = "最新报价";
        }

        //户型面积
        this.houseRoom = houseDetailInfo.getHouse_room();
        this.houseHall = houseDetailInfo.getHouse_hall();
        this.houseTotalArea = houseDetailInfo.getHouse_totalarea();
        this.priceUnit = houseDetailInfo.getUnit();
        // Mode 1 fills the three-column block; room and hall are joined as given, for example 2室1厅
        // with 户型 on a second line.
        if (type == 1) {
            mLlMoney.setVisibility(View.VISIBLE);
            mLlScatterMoney.setVisibility(View.GONE);
            mTvHouseMinPrice.setText(HouseTextFormatter.formatPriceText(minPriceText + " " + priceUnit, price_company));
            mTvRoomHall.setText(HouseTextFormatter.formatRoomHallText(houseRoom + "室" + houseHall + "厅" + "\n户型"));
            mTvArea.setText(HouseTextFormatter.formatAreaText(HouseTextFormatter.formatNumber(String.valueOf(houseDetailInfo.getHouse_totalarea())) + "平" + "\n建筑面积"));
        } else {
            view_line.setVisibility(View.GONE);
            mLlMoney.setVisibility(View.GONE);
            mLlScatterMoney.setVisibility(View.VISIBLE);
            mTvHouseRentprice.setText(HouseTextFormatter.formatPriceText(minPriceText + " " + priceUnit, ""));
        }
    }


    /**
     * The keys must match those written by newInstance; a missing type reads as 0, which takes the
     * non-1 branches.
     */
    private void readArguments(Bundle arguments) {
        houseDetailInfo = (HouseDetailInfoEntity) arguments.getSerializable("entity");
        houseType = (HouseTypeEntity) arguments.getSerializable("houseType");
        type = arguments.getInt("type", 0);
        city = arguments.getString("city");

    }

    /**
     * The values go into the arguments Bundle, which survives fragment re-creation, so the entity
     * and the house type must be Serializable.
     */
    public static HouseDetailTitleInfoFragment newInstance(HouseDetailInfoEntity houseDetailInfo,
                                                           int type, String city, HouseTypeEntity houseType) {
        HouseDetailTitleInfoFragment rentCommissionDetailFragment = new HouseDetailTitleInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", houseDetailInfo);
        args.putInt("type", type);
        args.putString("city", city);
        args.putSerializable("houseType", houseType);
        rentCommissionDetailFragment.setArguments(args);
        return rentCommissionDetailFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before setupViews, which writes to the bound fields, and readArguments
        // must too, because every update reads the listing.
        View view = inflater.inflate(R.layout.fragment_house_detail_titleinfo, container, false);
        ButterKnife.bind(this, view);
        readArguments(getArguments());
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding after the super call nulls the view fields, so the fragment holds no views
        // once its hierarchy is gone.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Both ids share this one handler, reached through the debounced listeners that the binder
     * installs.
     */
    @OnClick({R.id.ll_pay_mode, R.id.ll_room})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_pay_mode:
                List<HouseDetailInfoEntity.HousePayInfoBean> list = houseDetailInfo.getHouse_pay_info();
                // Opens PayModeActivity with the listing under the data extra; with no payment
                // info it shows a toast instead.
                if (list != null && list.size() > 0) {
                    intent = new Intent(getActivity(), PayModeActivity.class);
                    intent.putExtra("data", houseDetailInfo);
                    startActivity(intent);
                } else {
                    ToastUtils.show("暂无付款方式");
                }
                break;
            case R.id.ll_room:
                // The room list also receives the city read from the arguments.
                intent = new Intent(getActivity(), RoomListActivity.class);
                intent.putExtra("data", houseDetailInfo);
                intent.putExtra("city", city);
                startActivity(intent);
                break;
        }
    }
}
