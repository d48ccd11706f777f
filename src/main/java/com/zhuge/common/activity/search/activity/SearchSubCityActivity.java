/*
 * City picker shown as a panel at the bottom of the screen. It receives a list of cities through
 * its launcher and clears the "new" flag of any flagged city that has a matching SearchSubBehavior
 * record for the current user, then lists them. Tapping a city marks it read and records an
 * analytics event. It then switches the app's current city to a matching stored city when one
 * exists, posts a city-change event carrying the isSub flag and closes the screen.
 */
package com.zhuge.common.activity.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.activity.search.adapter.SearchSubCityAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.bean.SearchSubBehavior;
import com.zhuge.common.entity.SearchSubEntity;
import com.zhuge.common.event.CityChangeEvent;
import com.zhuge.common.greendao.SearchSubBehaviorDao;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.VirtualKeyUtils;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class SearchSubCityActivity extends BaseActivity {
    /**
     * Filled by SearchSubCityActivity_ViewBinding.
     */
    @BindView(R2.id.rv_city)
    RecyclerView rv_city;

    private SearchSubCityAdapter adapter;



    /**
     * Read from the launch intent and forwarded unchanged in the CityChangeEvent posted on a tap.
     */
    private boolean isSub;


    /**
     * The list travels as a Serializable extra, so its elements must be serializable for the
     * intent to carry them.
     */
    public static void startActivity(Activity activity, ArrayList<SearchSubEntity.DataBean.AllCityInfoBean> dataList , boolean isSub) {
        Intent intent = new Intent(activity, SearchSubCityActivity.class);
        intent.putExtra("cityList", dataList);//城市列表数据
        intent.putExtra("isSub", isSub);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBarColor(int color) {
        // Ignores the passed colour and always uses white.
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
    }


    /**
     * The adapter shows this same list object, and taps change its items in place.
     */
    private ArrayList<SearchSubEntity.DataBean.AllCityInfoBean> dataList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display display =getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // The window is 95% of the display width; for example, 1080 px becomes 1026 px.
        lp.width = (int) (display.getWidth() * 0.95); //设置宽度
        lp.gravity = Gravity.BOTTOM;
        int virtualKeyHeight = VirtualKeyUtils.getVirtualKeyHeight(this);
        // On devices with on-screen navigation keys, the window is raised by their height so they
        // do not cover it.
        if (virtualKeyHeight>0){
            lp.y=virtualKeyHeight;
        }
        // Adds a gap of 2% of the height below the window.
        lp.verticalMargin=0.02f;
        this.getWindow().setAttributes(lp);
        // Tapping outside the window closes the screen.
        setFinishOnTouchOutside(true);
        isSub = getIntent().getBooleanExtra("isSub", false);

        dataList = (ArrayList<SearchSubEntity.DataBean.AllCityInfoBean>) getIntent().getSerializableExtra("cityList");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_city.setLayoutManager(layoutManager);
        // Only cities flagged "1" are checked; null entries and other flags are skipped.
        for (SearchSubEntity.DataBean.AllCityInfoBean bean : dataList) {
            if (null == bean || !"1".equals(bean.getType_new())) {
                continue;
            }

            // A database error for one city is printed and the loop moves on, leaving that city's
            // flag as it was.
            try {
                QueryBuilder<SearchSubBehavior> queryBuilder = App.getApp().getDaoSession().getSearchSubBehaviorDao().queryBuilder();
                queryBuilder.where(SearchSubBehaviorDao.Properties.Type.eq(1));
                queryBuilder.where(SearchSubBehaviorDao.Properties.City.eq(bean.getCity()));
                queryBuilder.where(SearchSubBehaviorDao.Properties.User_id.eq(UserInfoUtils.getInstance().getUserId()));
                // Matches only type 1 records for this city and user dated from
                // TimeUtil.getTodayLinChen() onward.
                queryBuilder.where(SearchSubBehaviorDao.Properties.Date.ge(TimeUtil.getTodayLinChen()));

                List<SearchSubBehavior> list = queryBuilder.list();
                if (list == null || list.isEmpty()) {
                    continue;
                }
                // Any matching record clears the flag, so the adapter shows the city as read.
                bean.setType_new("0");// 搜索城市已读取
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), PxAndDp.dip2px(this, 0.5f));
        rv_city.addItemDecoration(divider);
        adapter = new SearchSubCityAdapter(this, dataList);
        rv_city.setAdapter(adapter);
        rv_city.addOnItemTouchListener(new ItemClickListener(rv_city, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.d(TAG, "执行了点击事件");
                SearchSubEntity.DataBean.AllCityInfoBean bean = dataList.get(position);
                bean.setType_new("0");
                adapter.notifyItemChanged(position);
                HashMap<String, Object> properties = new HashMap<>();
                // The statistics record the city that was current before any switch, alongside the
                // tapped city.
                properties.put("city", App.getApp().getCurCity().getCity());
                properties.put("selectCity", bean.getCity());
                StatisticsUtils.statisticsSensorsData(SearchSubCityActivity.this, "C_Subscribe_ChangeCity", properties);
                // A city that is empty or the literal text "null" skips the switch and the event,
                // but the screen still closes.
                if (!TextUtils.isEmpty(bean.getCity()) && !"null".equals(bean.getCity())) {
                    String fileCity = bean.getCity();
                    List<NewCity> list = App.getApp().getDaoSession().getNewCityDao().queryBuilder().list();
                    if (list != null && !list.isEmpty()) {
                        // The first stored city with the same name becomes current. If none
                        // matches, the current city stays the same, yet the event below is still
                        // posted.
                        for (NewCity newCity : list) {
                            if (newCity != null) {
                                if (!TextUtils.isEmpty(fileCity) && !"null".equals(fileCity)) {
                                    if (fileCity.equals(newCity.getCity())) {
                                        App.getApp().setCurCity(newCity);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    EventBus.getDefault().post(new CityChangeEvent(isSub));
                }
                finish();
            }
            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_sub_city;
    }


}
