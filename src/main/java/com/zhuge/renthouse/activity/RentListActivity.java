/*
 * Hosts the rent-house list. On create it logs a screen-view event and reads the city, keyword and
 * search filters from the intent. It then places a HomeRentHouseFragment configured with them in
 * rl_content. startActivity fills only the "searchType" extra. An empty city falls back to the
 * app's current city. Subclasses can supply another fragment through createFragment.
 */
package com.zhuge.renthouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.entity.HouseTypeEntity;
import com.zhuge.renthouse.fragment.HomeRentHouseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RentListActivity extends BaseMVPActivity {


  public String city;
  private String word;
  public HouseTypeEntity houseTypeEntity;
  public HomeRentHouseFragment mHomeRentHouseFragment;

  public static void startActivity(Activity context, SearchType searchType) {
    Intent intent = new Intent(context, RentListActivity.class);
    intent.putExtra("searchType", searchType);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.rent_activity_list;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    houseTypeEntity = (HouseTypeEntity) getIntent().getSerializableExtra("houseTypeEntity");
    Map<String, Object> properties = new HashMap<>();
    properties.put("screen_name", "renthouse_list_page");
    properties.put("title", "租房列表");
    // Sends an "$AppViewScreen" event with screen-name and title properties through
    // StatisticsUtils, once for each onCreate.
    StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", properties);
    city = getIntent().getStringExtra("city");
    word = getIntent().getStringExtra("word");
    Intent intent = getIntent();
    // searchFrom defaults to 0 when the extra is absent and is passed to the fragment unchanged.
    int searchFrom = intent.getIntExtra("searchFrom", 0);
    SearchType searchType = (SearchType) intent.getSerializableExtra("searchType");
    ArrayList<SearchType> searchTypeList = (ArrayList<SearchType>) intent.getSerializableExtra("searchTypeList");
    if (StringEmptyUtil.isEmpty(city)) {
      city = App.getApp().getCurCity().getCity();
    }
    // The fragment gets its toast flag, city and word before the transaction. searchType and
    // searchTypeList are forwarded only when present.
    mHomeRentHouseFragment = createFragment();
    mHomeRentHouseFragment.setIsToast(true);
    mHomeRentHouseFragment.setCity(city);
    mHomeRentHouseFragment.setWord(word);
    if (mHomeRentHouseFragment != null) {
      // commitAllowingStateLoss lets the replace go through even after state has been saved.
      getSupportFragmentManager().beginTransaction().replace(R.id.rl_content, mHomeRentHouseFragment).commitAllowingStateLoss();
      if (searchType != null) {
        mHomeRentHouseFragment.putSearchType(searchType);
      }
      if (searchTypeList != null) {
        mHomeRentHouseFragment.putSearchTypeList(searchTypeList);
      }
      mHomeRentHouseFragment.setSearchFrom(searchFrom);
    }

  }

  @Override
  public AbstractBasePresenter getPresenter() {
    return null;
  }

  /**
   * Builds the fragment with an empty Bundle; a subclass can override this to return its own
   * fragment.
   */
  protected HomeRentHouseFragment createFragment() {
    return HomeRentHouseFragment.newInstance(new Bundle());
  }

}
