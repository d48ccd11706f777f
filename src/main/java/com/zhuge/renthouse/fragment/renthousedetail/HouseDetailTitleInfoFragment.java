/*
 * Fills the title block of a house detail page: title, price, layout and area, update time,
 * feature tags, coupon, verification row and links to pay modes and room types. newInstance packs
 * the entity, a type int, the city and a HouseTypeEntity into arguments. onCreateView binds the
 * views, reads the arguments back and runs initData, which sets each section from the entity.
 * mType picks the layout: 1 shows the money row with room/hall and area cells, and any other value
 * shows the scatter price row, the coupon and a one-line house summary. onViewClicked opens
 * PayModeActivity, RoomListActivity or a VerifyDialog from the same entity.
 */
package com.zhuge.renthouse.fragment.renthousedetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zhuge.common.adapter.FeatureAdapter;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.utils.ObjectUtil;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.widget.MyLayoutManager;
import com.zhuge.common.widget.VerifyDialog;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.R2;
import com.zhuge.renthouse.activity.PayModeActivity;
import com.zhuge.renthouse.activity.RoomListActivity;
import com.zhuge.renthouse.entity.HouseTypeEntity;
import com.zhuge.renthouse.utils.HouseUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 房子的基础信息
 */
public class HouseDetailTitleInfoFragment extends BaseFragment {

    @BindView(R2.id.tv_house_source_title)
    TextView mTvHouseSourceTitle;
    @BindView(R2.id.tv_created_time)
    TextView mTvCreatedTime;

    @BindView(R2.id.tv_read_count)
    TextView mTvReadCount;
    @BindView(R2.id.ll_look_info)
    LinearLayout mLlLookInfo;

    @BindView(R2.id.tv_house_min_price)
    TextView mTvHouseMinPrice;
    @BindView(R2.id.tv_room_hall)
    TextView mTvRoomHall;
    @BindView(R2.id.tv_area)
    TextView mTvArea;
    @BindView(R2.id.ll_money)
    LinearLayout mLlMoney;

    @BindView(R2.id.ll_pay_mode)
    LinearLayout ll_pay_mode;
    @BindView(R2.id.tv_house_rentprice)
    TextView mTvHouseRentprice;
    @BindView(R2.id.ll_scatter_money)
    LinearLayout mLlScatterMoney;
    @BindView(R2.id.recycleview_feature)
    RecyclerView mRecycleviewFeature;
    @BindView(R2.id.tv_release_time)
    TextView mTvReleaseTime;
    @BindView(R2.id.tv_look_through)
    TextView mTvLookThrough;
    @BindView(R2.id.tv_house_info)
    TextView tv_house_info;
    @BindView(R2.id.ll_scatter_look)
    LinearLayout mLlScatterLook;
    @BindView(R2.id.ll_room)
    LinearLayout ll_room;
    @BindView(R2.id.view_room)
    View view_room;
    @BindView(R2.id.tv_room)
    TextView tvRoom;
    @BindView(R2.id.tv_room_count)
    TextView tvRoomCount;
    @BindView(R2.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R2.id.rl_youhui)
    RelativeLayout rlYouhui;
    @BindView(R2.id.rl_check)
    RelativeLayout rlCheck;
    @BindView(R2.id.tv_checkno)
    TextView tvCheckno;
    @BindView(R2.id.view_line)
    View view_line;

    /**
     * Backs the FeatureAdapter, which holds this same list, so initFeatureRecycleView fills it
     * with addAll and then calls notifyDataSetChanged.
     */
    protected List<String> feature = new ArrayList<>();

    private HouseDetailInfoEntity mEntity;
    /**
     * Read from the "type" argument with default 0, and 0 takes the non-1 branch everywhere.
     */
    private int mType;
    private String city;
    private HouseTypeEntity houseType;
    private Unbinder unbinder;

    /**
     * Keys here must match those read in initArguments, and both entities go in as Serializable.
     */
    public static HouseDetailTitleInfoFragment newInstance(HouseDetailInfoEntity entity, int houseTypeSlc, String city, HouseTypeEntity houseType) {
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        args.putInt("type", houseTypeSlc);
        args.putString("city", city);
        args.putSerializable("houseType", houseType);
        HouseDetailTitleInfoFragment fragment = new HouseDetailTitleInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs initArguments to have run and the views to be bound, because every step reads mEntity
     * and bound fields.
     */
    private void initData() {
        setRoomLayout();
        initFeatureRecycleView();
        mTvHouseSourceTitle.setText(mEntity.getRent_type() + " | " + mEntity.getHouse_title());
        setPrice();
        setTime();
    }

    private void setRoomLayout() {
        // The && short-circuits, so houseType is only read when mType is 2, and then
        // apartment_type must parse as an int or parseInt throws.
        if (mType == 2 && Integer.parseInt(houseType.getApartment_type()) == 2) {
            ll_room.setVisibility(View.VISIBLE);
            view_room.setVisibility(View.VISIBLE);
            tvRoom.setText(mEntity.getApartment_house_type());
            tvRoomCount.setText("共" + mEntity.getUnit_count() + "种房型");
        }
        List billingMethod = mEntity.getHouse_pay_info();
        // The pay row is only ever hidden here, so with pay info present it keeps the layout's own
        // visibility.
        if (billingMethod == null || billingMethod.isEmpty()) {
            ll_pay_mode.setVisibility(View.GONE);
        }
    }

    private void setTime() {
        if (mType == 1) {
            // getUpdated is multiplied by 1000L as a long and turned into a string for GTMtoLocal,
            // so 5 becomes "5000".
            mTvCreatedTime.setText("房源更新于" + TimeUtil.GTMtoLocal("" + mEntity.getUpdated() * 1000L));
            mTvReadCount.setText(mEntity.getClick_num() != null ? mEntity.getClick_num() + "人浏览" : "0人浏览");
            // The read count text is set but the view is hidden right after, so it never shows.
            mTvReadCount.setVisibility(View.GONE);
        } else {
            mLlLookInfo.setVisibility(View.GONE);
            tv_house_info.setVisibility(View.VISIBLE);
            mLlScatterLook.setVisibility(View.VISIBLE);
            mTvReleaseTime.setText("房源更新于" + TimeUtil.GTMtoLocal("" + mEntity.getUpdated() * 1000L));
            mTvLookThrough.setText(mEntity.getClick_num() != null ? mEntity.getClick_num() + "人浏览" : "0人浏览");
            mTvLookThrough.setVisibility(View.GONE);
            // The one-line summary is built only in this non-1 branch.
            setHouseInfo();
        }
    }

    /**
     * Joins the present parts with " | " and skips the missing ones. For example, room 2, hall 1,
     * area "89", empty toward, floor "6" and address "A" give "2室1厅 | 89m² | 6层 | A". Room and
     * hall have no separator between them, because the separator is only added once the builder
     * already holds text.
     */
    private void setHouseInfo() {
        if (TextUtil.isEmpty(mEntity.getV_number())) {
            rlCheck.setVisibility(View.GONE);
        } else {
            rlCheck.setVisibility(View.VISIBLE);
            tvCheckno.setText(mEntity.getV_number());
        }
        StringBuilder sb = new StringBuilder();
        String format = HouseUtils.formatArea(String.valueOf(mEntity.getHouse_totalarea()));
        int mHouseRoom = mEntity.getHouse_room();
        int mHouseHall = mEntity.getHouse_hall();
        String address = mEntity.getBorough_address();
        String toward = mEntity.getHouse_toward();
        String floor = mEntity.getHouse_floor();
        if (mHouseRoom > 0) {
            sb.append(mHouseRoom);
            sb.append("室");
        }
        if (mHouseHall > 0) {
            sb.append(mHouseHall);
            sb.append("厅");
        }
        // An area formatted as "0" or "0.0" is treated as missing and left out.
        if (!"0".equals(format) && !"0.0".equals(format)) {
            if (sb.length() > 0) sb.append(" | ");
            sb.append(format);
            sb.append("m²");
        }
        if (!TextUtils.isEmpty(toward)) {
            if (sb.length() > 0) sb.append(" | ");
            sb.append(toward);
        }
        if (!TextUtils.isEmpty(floor)) {
            if (sb.length() > 0) sb.append(" | ");
            sb.append(floor);
            sb.append("层");
        }
        if (!TextUtils.isEmpty(address)) {
            if (sb.length() > 0) sb.append(" | ");
            sb.append(mEntity.getBorough_address());
        }
        tv_house_info.setText(sb.toString());
    }

    /**
     * 初始化房源特色recycle
     */
    protected void initFeatureRecycleView() {
        // The adapter is attached before the data is gathered and is refreshed at the end through
        // the shared feature list.
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        mRecycleviewFeature.setLayoutManager(layoutManager);
        FeatureAdapter adapter = new FeatureAdapter(getActivity(), feature);
        mRecycleviewFeature.setAdapter(adapter);

        List featuresList = ObjectUtil.changeToList(mEntity.getFeature(), String[].class);
        // A null result from changeToList becomes an empty list so the add calls below cannot
        // fail.
        if (featuresList == null) {
            featuresList = new ArrayList<>();
        }
        // With neither subway nor area name, the whole tag list is hidden, even when feature tags
        // exist.
        if (StringEmptyUtil.isEmpty(mEntity.getSubway_str()) && StringEmptyUtil.isEmpty(mEntity.getCityarea2_name())) {
            mRecycleviewFeature.setVisibility(View.GONE);
        } else {
            // Without a subway, the area name is only added if other tags exist. Tags [] with area
            // "A" adds nothing and leaves an empty, visible list.
            if (!featuresList.isEmpty() && TextUtils.isEmpty(mEntity.getSubway_str()) && !TextUtils.isEmpty(mEntity.getCityarea2_name())) {
                featuresList.add(mEntity.getCityarea2_name());
            }
            // With a subway, it is added first and the area name follows if present.
            if (!TextUtils.isEmpty(mEntity.getSubway_str())) {
                featuresList.add(mEntity.getSubway_str());
                if (!TextUtils.isEmpty(mEntity.getCityarea2_name())) {
                    featuresList.add(mEntity.getCityarea2_name());
                }
            }
            feature.addAll(featuresList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Formats min_price, sets the fallback label, and fills the row for the layout chosen by
     * mType.
     */
    private void setPrice() {
        String houseMinPrice = String.valueOf(mEntity.getMin_price());
        if (!StringEmptyUtil.isEmpty(houseMinPrice)) {
            // Only values with a decimal point are reformatted. "0.##" drops trailing zeros, so
            // "2500.0" becomes "2500" and "1999.50" becomes "1999.5". A parse failure yields "0".
            if (houseMinPrice.contains(".")) {
                try {
                    float num = Float.parseFloat(houseMinPrice);
                    DecimalFormat df = new DecimalFormat("0.##");
                    houseMinPrice = df.format(num);
                } catch (Exception e) {
                    houseMinPrice = "0";
                }
            }
        } else {
            houseMinPrice = "0";
        }
        String rentType = mEntity.getPrice_company();
        if (TextUtils.isEmpty(rentType)) {
            // The fallback label is used only in the type 1 branch, because the other branch
            // passes "" as the label.
            rentType = "最新报价";
        }
        int houseRoom = mEntity.getHouse_room();
        int houseHall = mEntity.getHouse_hall();
        mEntity.getHouse_totalarea();
        String rentalMode = mEntity.getUnit();
        if (mType == 1) {
            mLlMoney.setVisibility(View.VISIBLE);
            mLlScatterMoney.setVisibility(View.GONE);
            // The price and unit are joined by one space, e.g. "2500 " + unit.
            mTvHouseMinPrice.setText(HouseUtils.setPriceStyle(houseMinPrice + " " + rentalMode, rentType));
            // Zero counts still print here, e.g. room 0 and hall 0 give "0室0厅", unlike
            // setHouseInfo, which omits them.
            mTvRoomHall.setText(HouseUtils.setHomeLayout(houseRoom + "室" + houseHall + "厅" + "\n户型"));
            rlYouhui.setVisibility(View.GONE);
            mTvArea.setText(HouseUtils.setHomeArea(HouseUtils.formatArea(String.valueOf(mEntity.getHouse_totalarea())) + "m²\n建筑面积"));
        } else {
            view_line.setVisibility(View.GONE);
            mLlMoney.setVisibility(View.GONE);
            // The coupon row appears only in the non-1 layout and only when coupon_info is
            // non-empty.
            if (TextUtil.isEmpty(mEntity.getCoupon_info())) {
                rlYouhui.setVisibility(View.GONE);
            } else {
                rlYouhui.setVisibility(View.VISIBLE);
                tvYouhui.setText(mEntity.getCoupon_info());
            }
            mLlScatterMoney.setVisibility(View.VISIBLE);
            mTvHouseRentprice.setText(HouseUtils.setPriceStyle(houseMinPrice + " " + rentalMode, ""));
        }
    }

    /**
     * Expects the Bundle made by newInstance, since a missing Bundle would fail on the first
     * getSerializable.
     */
    private void initArguments(Bundle arguments) {
        mEntity = (HouseDetailInfoEntity) arguments.getSerializable("entity");
        houseType = (HouseTypeEntity) arguments.getSerializable("houseType");
        mType = arguments.getInt("type", 0);
        city = arguments.getString("city");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is only returned for the framework to attach.
        View view = inflater.inflate(R.layout.fragment_house_detail_titleinfo, container, false);
        // Binding must come before initData, which writes to the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initArguments(getArguments());
        initData();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is nulled after use so a second onDestroyView skips unbind, which throws
        // once bindings are cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick({R2.id.ll_pay_mode, R2.id.ll_room, R2.id.rl_check})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Ids are compared against R.id, while the annotation lists the R2.id copies of the same
        // names.
        if (id == R.id.ll_pay_mode) {
            List billingMethod;
            // Checks the pay info again on click and shows a toast instead of opening the page
            // when it is null or empty.
            if ((billingMethod = mEntity.getHouse_pay_info()) != null && !billingMethod.isEmpty()) {
                Intent intent = new Intent(getActivity(), PayModeActivity.class);
                // The whole entity goes as the Serializable "data" extra, and the room list also
                // gets the city.
                intent.putExtra("data", mEntity);
                startActivity(intent);
            } else {
                ToastUtils.show("暂无付款方式");
                return;
            }
        } else if (id == R.id.ll_room) {
            Intent intent = new Intent(getActivity(), RoomListActivity.class);
            intent.putExtra("data", mEntity);
            intent.putExtra("city", city);
            startActivity(intent);
        } else if (id == R.id.rl_check) {
            VerifyDialog verifyDialog = new VerifyDialog(getContext());
            // Fills the dialog from the entity's v_ fields, with "m²" appended to the area.
            verifyDialog
                    .setBorough(mEntity.getV_borough())
                    .setNo(mEntity.getV_number())
                    .setArea(mEntity.getV_totalarea() + "m²")
                    .setTime(mEntity.getV_time())
                    .setHouseType(VerifyDialog.HouseType.HouseType_ZF)
                    .show();
        }
    }
}
