/*
 * Handles a tap on a row of the activity's city list. It marks the tapped entry, reports the
 * current and selected city names, switches the app's current city to the stored City with the
 * same name, posts a CityChangedEvent and closes the activity. The position indexes dataList
 * directly, so the list must be in the adapter's order.
 */
package com.valmeza.activity;

import android.text.TextUtils;
import android.view.View;

import com.valmeza.app.AppContext;
import com.valmeza.bean.City;
import com.valmeza.event.CityChangedEvent;
import com.valmeza.entity.SearchSubEntity;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.widget.ItemClickListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

class SearchSubCityActivity$1
  implements ItemClickListener.OnItemClickListener
{
  final SearchSubCityActivity activity;
  
  SearchSubCityActivity$1(SearchSubCityActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(View view, int position)
  {
    SearchSubEntity.DataBean.AllCityInfoBean bean = (SearchSubEntity.DataBean.AllCityInfoBean)activity.dataList.get(position);
    // The list item is changed in place, and notifyItemChanged redraws only that one position.
    bean.setType_new("0");
    activity.adapter.notifyItemChanged(position);
    HashMap<String, Object> map = new HashMap<>();
    map.put("city", AppContext.getInstance().getCurrentCity().getCity());
    map.put("selectCity", bean.getCity());
    StatisticsUtils.statisticsSensorsData(activity, "C_Subscribe_ChangeCity", map);
    // A blank name or the literal text "null" skips both the city switch and the event, but the
    // activity still finishes.
    if ((!TextUtils.isEmpty(bean.getCity())) && (!"null".equals(bean.getCity())))
    {
      String city = bean.getCity();
      List<City> cityList = AppContext.getInstance().getDaoSession().getCityDao().queryBuilder().list();
      if ((cityList != null) && (!cityList.isEmpty()))
      {
        Iterator<City> iterator = cityList.iterator();
        // Switch to the stored city whose name matches the selected one
        while (iterator.hasNext())
        {
          City savedCity = iterator.next();
          if (savedCity == null) {
            continue;
          }
          if ((TextUtils.isEmpty(city)) || ("null".equals(city))) {
            continue;
          }
          // Names must match exactly and the first match wins. If none matches, the current city
          // stays as it was and the event is still posted.
          if (city.equals(savedCity.getCity()))
          {
            AppContext.getInstance().setCurrentCity(savedCity);
            break;
          }
        }
      }
      EventBus.getDefault().post(new CityChangedEvent());
    }
    activity.finish();
  }
  
  @Override
  public void onItemLongClick(View view, int position) {}
}
