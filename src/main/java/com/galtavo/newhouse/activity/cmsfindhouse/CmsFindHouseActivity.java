/*
 * Builds a find-a-home form and turns its selections into a search request. onCreate sets up a
 * price slider and three tag grids (area, room layout, feature), then asks the presenter for
 * areas, room terms and, outside the "home" entry, features. The presenter answers through the
 * get...Result callbacks, which fill the grids. Room choices and room-based features are kept
 * mutually exclusive. findHouse gathers selected tags, ids, price, house type and phone into route
 * extras for the result screen, while reset and ResetEvent restore the defaults.
 */
package com.galtavo.newhouse.activity.cmsfindhouse;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaygoo.widget.RangeSeekBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.entity.FilterEntity;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.adapter.CmsFindhouseTagAdapter;
import com.galtavo.newhouse.entity.CmsArea;
import com.galtavo.newhouse.entity.findhouse.FindHouseFilterEntity;
import com.galtavo.newhouse.entity.newhouse.FindhouseTag;
import com.galtavo.newhouse.entity.newhouse.ResetEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CmsFindHouseActivity extends BaseMVPActivity<FindHousePresenter> implements FindHouseContract.View {
    /**
     * Set from the "city" intent extra by the ARouter injector; passed to every presenter request
     * and to the result route.
     */
    String city;

    /**
     * Only the value "home" changes the form: it shows the house type row and skips the feature
     * request. A null value also makes findHouse send an empty houseType.
     */
    String from;

    @BindView(5031)
    LinearLayout llHouseType;

    @BindView(6217)
    TextView titleText;

    @BindView(5100)
    LinearLayout llXinyi;

    @BindView(5955)
    RecyclerView rvWhereHouse;

    @BindView(5936)
    RecyclerView rvRoomShuxin;

    @BindView(5958)
    RecyclerView rvXinyi;

    @BindView(5378)
    RangeSeekBar rangeSb;

    @BindView(6231)
    View topBackgroud;

    @BindView(6238)
    View topView;

    @BindView(6628)
    TextView tvRangemoney;

    @BindView(6548)
    TextView tvMorewhere;

    @BindView(4699)
    ImageView ivArrow;

    @BindView(5812)
    RelativeLayout rlMorewhere;


    @BindView(5980)
    ScrollView scrollview;

    @BindView(6482)
    TextView tvHouseTypeNewhouse;

    @BindView(6483)
    TextView tvHouseTypeSecondhouse;

    @BindView(4425)
    EditText evPhone;


    private CmsFindhouseTagAdapter likeWhereAdapter;
    private CmsFindhouseTagAdapter roomLikeAdapter;
    private CmsFindhouseTagAdapter xinyiAdapter;

    /**
     * Whether the area grid shows every tag or only the first nine; toggled by the rl_morewhere
     * row.
     */
    private boolean isExpandWhere = false;

    /**
     * Toggle states of the new-house and second-hand tags; their combination picks the feature
     * source in selectHouseType and the houseType code in findHouse.
     */
    private boolean newHouseType;
    private boolean secondHouseType;


    /**
     * Master list of area tags with "不限" first; the adapter receives either the whole list or a
     * view of its first nine entries.
     */
    private List<FindhouseTag> listLikeWhere = new ArrayList<>();

    /**
     * Feature filters in the same order as the feature grid's tags, so a position in xinyiAdapter
     * also indexes this list; null until getFilterResult runs.
     */
    List<FindHouseFilterEntity> findHouseFilterEntityList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cmsfindhouse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The slider and grids are configured before getData because the result callbacks write
        // into the adapters that setRecyclerView creates.
        super.onCreate(savedInstanceState);
        StatusBarTools.with(this).init();
        titleText.setVisibility(View.GONE);
        if (from != null && from.equals("home")) {
            llHouseType.setVisibility(View.VISIBLE);
        }
        setRange();
        setRecyclerView();
        getData();
        setScrollListener();
        // Pre-fills the phone field with the stored user name; findHouse forwards it only when its
        // trimmed length is 11.
        evPhone.setText(UserInfoUtils.getInstance().getUserName());
    }

    @Override
    public FindHousePresenter getPresenter() {
        return new FindHousePresenter();
    }

    /**
     * The scroll-change listener API needs API 23 (M), so on older devices titleText stays hidden
     * as onCreate left it.
     */
    private void setScrollListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Alpha follows the scroll distance capped at 255: scrollY 100 gives alpha 100
                    // and scrollY 400 gives 255. Below 40 the header is hidden instead, so alpha
                    // values under 40 are never shown.
                    int top = 255;
                    if (scrollY < 255) top = scrollY;
                    if (scrollY >= 40) {
                        titleText.setVisibility(View.VISIBLE);
                        // mutate() keeps the alpha change on this view's drawable rather than on
                        // drawable state shared with other users of the same resource.
                        topBackgroud.getBackground().mutate().setAlpha(top);
                        topBackgroud.setVisibility(View.VISIBLE);
                        topView.setVisibility(View.VISIBLE);
                    } else {
                        titleText.setVisibility(View.GONE);
                        topBackgroud.setVisibility(View.INVISIBLE);
                        topView.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }

    private void getData() {
        // Several requests run, but each result callback calls hideProgress, so the first reply to
        // arrive hides the indicator.
        showProgress("加载中...");
        mPresenter.getNHArea(city);
        // The home entry hides the feature section; it reappears only when a single house type is
        // picked in selectHouseType.
        if (from != null && from.equals("home")) {
            llXinyi.setVisibility(View.GONE);
        } else {
            mPresenter.getFilter(city);
        }
        mPresenter.getNHTerm(city);
    }

    @Override
    public void getNHAreaResult(List<CmsArea> data) {
        hideProgress();
        // Only top-level areas, those whose pid is "0", become tags. They follow a leading "不限"
        // tag with id "-1", which findHouse treats as no region. An empty or null reply leaves the
        // grid and the more row unchanged.
        if (data != null && data.size() > 0) {
            //默认的不限选项
            listLikeWhere.add(new FindhouseTag(true, "不限", "-1"));
            for (CmsArea area : data) {
                if ("0".equals(area.getPid())) {
                    FindhouseTag tag = new FindhouseTag(false, area.getName(), area.getId());
                    listLikeWhere.add(tag);
                }
            }

            // With more than nine tags, for example "不限" plus nine areas, the more row appears and
            // the grid starts collapsed to nine.
            if (listLikeWhere.size() > 9) {
                rlMorewhere.setVisibility(View.VISIBLE);
            } else {
                rlMorewhere.setVisibility(View.GONE);
            }
            setArea(false);
        }
    }

    private void setArea(boolean isAll) {
        if (listLikeWhere.size() > 9 && !isAll) {
            likeWhereAdapter.setNewData(listLikeWhere.subList(0, 9));
        } else {
            likeWhereAdapter.setNewData(listLikeWhere);
        }
    }

    /**
     * Builds the room grid with a leading "不限" tag (id "-1", left out of the request), followed by
     * one tag per term that uses the term's pms value as its id.
     */
    @Override
    public void getNHTermResult(List<FilterEntity.FilterDataBean.Pms> pms) {
        hideProgress();
        if (pms != null && pms.size() > 0) {
            List<FindhouseTag> temp = new ArrayList<>();
            temp.add(new FindhouseTag(true, "不限", "-1"));
            for (FilterEntity.FilterDataBean.Pms pm : pms) {
                temp.add(new FindhouseTag(false, pm.getTitle(), pm.getPms()));
            }
            roomLikeAdapter.setNewData(temp);
        }
    }

    /**
     * Stores the list before filling the grid so the click handlers and findHouse can map grid
     * positions back to entity keys; feature tags get no leading "不限" entry.
     */
    @Override
    public void getFilterResult(List<FindHouseFilterEntity> findHouseFilterEntityList) {
        hideProgress();
        this.findHouseFilterEntityList = findHouseFilterEntityList;
        if (findHouseFilterEntityList != null && findHouseFilterEntityList.size() > 0) {
            List<FindhouseTag> temp = new ArrayList<>();
            for (FindHouseFilterEntity findHouseFilterEntity : findHouseFilterEntityList) {
                temp.add(new FindhouseTag(false, findHouseFilterEntity.getName(), findHouseFilterEntity.getValue(), true));
            }
            xinyiAdapter.setNewData(temp);
        }
    }

    private void setRecyclerView() {

        //意向区域
        likeWhereAdapter = new CmsFindhouseTagAdapter(new ArrayList<FindhouseTag>());
        // 第1个参数是上下文，第2个参数是每行的个数
        rvWhereHouse.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                // 禁止掉RecyclerView的滑动
                return false;
            }
        });
        likeWhereAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击监听
                likeWhereAdapter.selectTag(likeWhereAdapter.getItem(position), position);
            }
        });
        rvWhereHouse.setAdapter(likeWhereAdapter);

        //期望户型
        roomLikeAdapter = new CmsFindhouseTagAdapter(new ArrayList<FindhouseTag>());
        // Picking an unselected room tag other than "不限", "一室" or "二室" deselects the first feature
        // whose keys contain "room", so the room grid and a room-based feature never both
        // constrain the search. The loop stops at that first match whether or not it was selected.
        roomLikeAdapter.setOnItemClickListener((adapter, view, position) -> {
            FindhouseTag item = roomLikeAdapter.getItem(position);
            if (null != item && !item.isSelect() && !item.getName().equals("不限") && !item.getName().equals("一室") && !item.getName().equals("二室")) {
                for (int i = 0; i < xinyiAdapter.getData().size(); i++) {
                    if (findHouseFilterEntityList.get(i).getKey().contains("room")) {
                        if (xinyiAdapter.getData().get(i).isSelect()) {
                            xinyiAdapter.getData().get(i).setSelect(false);
                            xinyiAdapter.notifyItemChanged(i);
                        }
                        break;
                    }
                }
            }
            roomLikeAdapter.selectTag(roomLikeAdapter.getItem(position), position);
        });
        // 第1个参数是上下文，第2个参数是每行的个数
        rvRoomShuxin.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                // 禁止掉RecyclerView的滑动
                return false;
            }
        });
        rvRoomShuxin.setAdapter(roomLikeAdapter);


        //期望特点
        rvXinyi.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                // 禁止掉RecyclerView的滑动
                return false;
            }
        });
        xinyiAdapter = new CmsFindhouseTagAdapter(new ArrayList<FindhouseTag>());
        // The reverse rule: selecting an unselected feature whose keys contain "room" clears the
        // room grid.
        xinyiAdapter.setOnItemClickListener((adapter, view, position) -> {
            FindhouseTag item = xinyiAdapter.getItem(position);
            if (null != item && !item.isSelect() && findHouseFilterEntityList.get(position).getKey().contains("room")) {
                roomLikeAdapter.reset();
            }
            xinyiAdapter.selectTag(xinyiAdapter.getItem(position), position);

        });
        rvXinyi.setAdapter(xinyiAdapter);
    }

    private void setRange() {
        // Slider steps 1 to 31 map to prices of step × 20, and the top step 31 means no upper
        // limit. Steps 3 and 10 display "60-200"; steps 3 and 31 display "60-不限".
        rangeSb.setRange(1, 31);//设置范围
        rangeSb.setValue(1, 31);//设置初始值
        rangeSb.setOnRangeChangedListener((view, leftValue, rightValue, isFromUser) -> {
            // Only user drags update the label, so programmatic setValue calls, such as the one in
            // reset, must set the text themselves.
            if (isFromUser) {
                if (Math.round(rightValue) == 31) {
                    tvRangemoney.setText(Math.round(leftValue) * 20 + "-不限");
                } else {
                    tvRangemoney.setText(Math.round(leftValue) * 20 + "-" + Math.round(rightValue) * 20);
                }

            }
        });
    }

    @OnClick({6643, 6432, 5812, 6482, 6483})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_reset) {
            reset();
        } else if (view.getId() == R.id.tv_findhouse) {
            findHouse();
        } else if (view.getId() == R.id.rl_morewhere) {
            // Switches between all area tags and the first nine, swapping the label and arrow to
            // match.
            if (isExpandWhere) {
                isExpandWhere = false;
                tvMorewhere.setText("更多意向区域");
                ivArrow.setBackgroundResource(R.mipmap.img_down);
            } else {
                isExpandWhere = true;
                tvMorewhere.setText("收起");
                ivArrow.setBackgroundResource(R.mipmap.img_up);
            }
            setArea(isExpandWhere);
        } else if (view.getId() == R.id.tv_house_type_newhouse) {
            newHouseType = !newHouseType;
            selectHouseType(newHouseType, tvHouseTypeNewhouse);
        } else if (view.getId() == R.id.tv_house_type_secondhouse) {
            secondHouseType = !secondHouseType;
            selectHouseType(secondHouseType, tvHouseTypeSecondhouse);
        }
        // Reports every click this method receives to the Sensors Data analytics SDK.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Besides styling the tag, this reloads the feature section. New houses alone fetch the city
     * filters, second-hand alone fetches the second-hand filters, and both or neither hide the
     * section and empty its tags. Each toggle refetches, so getFilterResult replaces the stored
     * entity list.
     */
    public void selectHouseType(boolean isSelected, TextView view) {
        if(isSelected){
            view.setTextColor(ContextCompat.getColor(this,R.color.color_FF8006));
            view.setSelected(true);
        }else{
            view.setTextColor(ContextCompat.getColor(this,R.color.color_2C2C2C));
            view.setSelected(false);
        }
        if (newHouseType && !secondHouseType) {
            llXinyi.setVisibility(View.VISIBLE);
            mPresenter.getFilter(city);
        } else if (!newHouseType && secondHouseType) {
            llXinyi.setVisibility(View.VISIBLE);
            mPresenter.getSecondFilter();
        } else {
            llXinyi.setVisibility(View.GONE);
            if (xinyiAdapter.getData() != null) {
                xinyiAdapter.getData().clear();
                xinyiAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears all three grids and the slider; the label is set by hand because the slider listener
     * ignores changes not made by the user.
     */
    private void reset() {
        likeWhereAdapter.reset();
        roomLikeAdapter.reset();
        xinyiAdapter.reset();
        rangeSb.setRange(1, 31);//设置范围
        rangeSb.setValue(1, 31);//设置初始值
        tvRangemoney.setText("20-不限");
        // Each active house type is turned off through selectHouseType. With both on, the first
        // step requests second-hand filters and the second hides and empties the feature section.
        if(newHouseType){
            newHouseType =! newHouseType;
            selectHouseType(newHouseType,tvHouseTypeNewhouse);
        }
        if(secondHouseType){
            secondHouseType =! secondHouseType;
            selectHouseType(secondHouseType,tvHouseTypeSecondhouse);
        }
    }

    /**
     * Collects the display names of every selected tag except "不限" into tabs, and the request
     * parameters into map.
     */
    private void findHouse() {
        ArrayList<String> tabs = new ArrayList<>();
        //查找想要选中的意向区域
        for (FindhouseTag tag : likeWhereAdapter.getData()) {
            if (tag.isSelect() && !tag.getName().equals("不限")) {
                tabs.add(tag.getName());
            }
        }
        //期望户型被选中的
        for (FindhouseTag tag : roomLikeAdapter.getData()) {
            if (tag.isSelect() && !tag.getName().equals("不限")) {
                tabs.add(tag.getName());
            }
        }
        for (FindhouseTag tag : xinyiAdapter.getData()) {
            if (tag.isSelect() && !tag.getName().equals("不限")) {
                tabs.add(tag.getName());
            }
        }
        String likeId = likeWhereAdapter.getSelectId();
        String roomId = roomLikeAdapter.getSelectId();
        String xinyiId = xinyiAdapter.getSelectId();
        HashMap<String, String> map = new HashMap<>();
        // Id "-1" is the "不限" tag, so choosing it leaves region out of the map entirely.
        if (!TextUtil.isEmpty(likeId) && !likeId.equals("-1")) {
            map.put("region", likeId);
        }

        if (!TextUtil.isEmpty(roomId) && !roomId.equals("-1")) { //如果室户型选的是不限，则不传room参数
            map.put("room", roomId);
        }
        String mianjiStr = tvRangemoney.getText().toString();

        // The whole range, "20-不限", is sent as an empty string. A raised lower bound with no upper
        // limit keeps that bound and leaves the upper end open: "60-不限" is sent as "60-".
        String priceText = "20-不限".equals(mianjiStr) ? "" : mianjiStr.replace("不限", "");

        // Always sent: an empty string for the whole range, otherwise a range such as "60-200".
        map.put("developer_price_unit", priceText);

        // Each selected feature puts its value under every one of its keys, but a key already in
        // the map keeps its earlier value. So region and room set above win, and so does the first
        // selected feature that uses a key.
        if (!TextUtil.isEmpty(xinyiId)) {
            for (int i = 0; i < findHouseFilterEntityList.size(); i++) {
                FindhouseTag item = xinyiAdapter.getItem(i);
                if (item != null && item.isSelect()) {
                    FindHouseFilterEntity entity = findHouseFilterEntityList.get(i);
                    if (entity.getKey() != null && entity.getKey().size() != 0) {
                        if (!TextUtil.isEmpty(entity.getValue())) {
                            for (String s : entity.getKey()) {
                                if (!map.containsKey(s)) {
                                    map.put(s, entity.getValue());
                                }
                            }
                        }
                    }
                }
            }
        }
        String houseType = null;
        // houseType is "0" for both or neither type, "1" for new houses only and "2" for
        // second-hand only; a null from replaces it with an empty string.
        if ((newHouseType && secondHouseType) || (!newHouseType && !secondHouseType)) {
            houseType = "0";
        } else if (newHouseType && !secondHouseType) {
            houseType = "1";
        } else if (!newHouseType && secondHouseType) {
            houseType = "2";
        }
        if (from == null) {
            houseType = "";
        }

        // The check trims the text, and the trimmed text is what gets sent.
        if (evPhone.getText().toString().trim().length() == 11) {
            // Both routes carry the same extras; the phone extra is added only in this branch.
            ARouter.getInstance().build("/new/findhouse_result")
                    .withString("city", city)
                    .withSerializable("findMap", map)
                    .withString("houseType", houseType)
                    .withString("phone", evPhone.getText().toString().trim())
                    .withStringArrayList("tabs", tabs)
                    .navigation();
        } else {
            ARouter.getInstance().build("/new/findhouse_result")
                    .withString("city", city)
                    .withSerializable("findMap", map)
                    .withString("houseType", houseType)
                    .withStringArrayList("tabs", tabs)
                    .navigation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReset(ResetEvent event) {
        if (event != null && event.isReset) {
            reset();
        }
    }

    @Override
    protected String getTitleString() {
        return "帮我找房";
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }
}
