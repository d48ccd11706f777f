/*
 * Shows a drawer list of map search filters for one house type and turns the user's checked items
 * into a key-to-selection map. setHouseType first shows the filter groups cached in
 * SharedPreferences through SpUtils for that type and city. It then asks the network for fresh
 * terms, turns them into MenuData trees with price, room and "more" groups, saves those trees back
 * to the caches, and sometimes hands them to MenuDataAdapter. On commit, addMoreSelectData walks
 * the adapter's groups, fills searchParams, passes it to the listener and closes the drawer. The
 * cache keys and requests read city, so setCity should be called before setHouseType.
 */
package com.galtavo.mapsearch.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.entity.CmsTermNewHouseEntity;
import com.zhuge.common.entity.FilterEntity;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.HttpResultFunc;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.mapsearch.R;
import com.galtavo.mapsearch.R2;
import com.galtavo.mapsearch.adapters.MenuDataAdapter;
import com.galtavo.mapsearch.api.MapService;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Filter drawer for the map search screen; it works together with MenuDataAdapter for display and
 * a DropDownMenu listener for results.
 */
public class MapSelectRightFragment extends BaseFragment {

  @BindView(R2.id.tvClear)
  TextView tvClear;

  @BindView(R2.id.tvCommit)
  TextView tvCommit;

  @BindView(R2.id.recyclerView)
  RecyclerView recyclerView;

  /**
   * Picks the request and cache key used: 1 is second-hand, 2 is rent and 3 is new-house, as in
   * siftCache. It starts at 0, so any other value loads nothing.
   */
  private int houseType;

  private String city;

  /**
   * The drawer that onComplete closes at its END edge after a commit; when it is null, committing
   * leaves it open.
   */
  private DrawerLayout layout_2;

  private MenuDataAdapter menuMoreAdapter;

  /**
   * Written by dealPriceData for the current type ("万" for type 1, "元" otherwise) and copied onto
   * the price entry at commit time.
   */
  private String priceUnit = "万";

  private DropDownMenu.OnUpDateSelectedListener onUpDateSelectedListener;
  /**
   * Maps a filter key to the items checked under it. It lives across commits; each commit removes
   * every key a group can write before adding that group's picks again.
   */
  private HashMap<String, List<MenuData>> searchParams = new HashMap<>();

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Binding must come before initData, which reads the bound recyclerView. initData must come
    // before any click, because both listeners read menuMoreAdapter.
    View inflate = inflater.inflate(R.layout.map_select_fragment_layout, container, false);
    ButterKnife.bind(this, inflate);
    initData();
    setOnClick();
    return inflate;
  }

  private void setOnClick() {
    // Resets only the adapter's check state; searchParams and the listener are left as they were
    // until the next commit.
    tvClear.setOnClickListener(v -> {
      //清空选择
      menuMoreAdapter.moreReset(menuMoreAdapter.getData());
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    tvCommit.setOnClickListener(v -> {
      addMoreSelectData(menuMoreAdapter.getData());
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
  }

  private void initData() {
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Starts empty; setHouseType or a network refresh later supplies the groups through
    // setNewData.
    menuMoreAdapter = new MenuDataAdapter(new ArrayList<>());
    recyclerView.setAdapter(menuMoreAdapter);
  }

  public void setDrawerLayout(DrawerLayout layout_2) {
    this.layout_2 = layout_2;
  }

  /**
   * Calling again with the current type returns at once, so repeated calls neither reload the
   * cache nor repeat the request.
   */
  public void setHouseType(int newHouseType) {
    if (houseType == newHouseType) {
      return;
    }
    houseType = newHouseType;
    // The emitter fires only after a 500 ms timer, and the consumer then runs on the main thread.
    // A non-empty cache is shown right away and refreshed quietly in the background
    // (siftCache(false)); an empty cache makes the network result go straight into the adapter
    // (siftCache(true)).
    addSubscription(Observable.create(new ObservableOnSubscribe<List<MenuData>>() {
      @Override
      public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<MenuData>> emitter) throws Exception {
        List<MenuData> datas = new ArrayList<>();
        switch (newHouseType) {
          case 3:
            // These cache keys match the ones dealMoreData writes, so a list saved by an earlier
            // refresh is read back here. For city "x", type 3 reads "4newhouse_sideslip_map_sift"
            // + "x".
            List<MenuData> newHouseFilters = SpUtils.getListData(getActivity(), "4" + "newhouse_sideslip_map_sift" + city, MenuData.class);
            if ((newHouseFilters != null && !newHouseFilters.isEmpty())) {
              datas.addAll(newHouseFilters);
            }
            break;
          case 2:
            List<MenuData> rentFilters = SpUtils.getListData(getActivity(), "4" + "rent_sideslip_map_sift" + city, MenuData.class);
            if ((rentFilters != null && !rentFilters.isEmpty())) {
              datas.addAll(rentFilters);
            }
            break;
          case 1:
            List<MenuData> secondHouseFilters = SpUtils.getListData(getActivity(), "4" + "second_sideslip_map_sift" + city, MenuData.class);
            if ((secondHouseFilters != null && !secondHouseFilters.isEmpty())) {
              datas.addAll(secondHouseFilters);
            }
            break;
          default:
            break;
        }
        addSubscription(Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(aLong -> {
          emitter.onNext(datas);
        }));
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<MenuData>>() {
      @Override
      public void accept(List<MenuData> menuData) throws Exception {
        if (menuData != null && !menuData.isEmpty() && menuMoreAdapter != null) {
          // Price bounds typed for the old group set are cleared before the new groups replace
          // them.
          menuMoreAdapter.clearMinMaxPrice();
          menuMoreAdapter.setNewData(menuData);
          siftCache(false);
        } else {
          siftCache(true);
        }
      }
    }));
  }

  /**
   * When the flag is true, the fetched groups replace the adapter data; when false, only the
   * caches are rewritten. Types other than 1, 2 or 3 do nothing.
   */
  public void siftCache(boolean isUpdataAdapter) {
    switch (houseType) {
      case 1:
        secondSiftRequest(isUpdataAdapter);
        break;
      case 2:
        rentSiftRequest(isUpdataAdapter);
        break;
      case 3:
        newhouseSiftRequest(isUpdataAdapter);
        break;
      default:
        break;
    }
  }

  /**
   * Returns without a commit when the adapter has no data, or when checkPrice's entry reports
   * isNext() as false. In that case the drawer stays open and the listener is not called.
   */
  public void addMoreSelectData(List<MenuData> data) {
    if (data == null || data.isEmpty()) {
      return;
    }
    // The price entry from checkPrice gets the current priceUnit. It is kept apart from the group
    // walk and added in onComplete.
    MenuData menuData1 = menuMoreAdapter.checkPrice();
    menuData1.setPriceUnit(priceUnit);
    if (!menuData1.isNext()) {
      return;
    }
    // doOnNext changes searchParams on the main thread, as onComplete does, so commits never overlap.
    // onError is empty, so a failure leaves the drawer open and the listener is not called.
    Observable.fromIterable(data).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<MenuData>() {
      @Override
      public void accept(MenuData menuData) throws Exception {
        List<MenuData> secondData = menuData.getChildList();
        // The group's own key is always cleared first, even for the price group, so an old price
        // choice cannot survive a new commit.
        searchParams.remove(menuData.getKey());
        // For the group whose key matches the price entry, the walk stops here, so the typed or
        // chosen price is filed only once, in onComplete.
        if (!TextUtils.isEmpty(menuData1.getKey()) && menuData1.getKey().equals(menuData.getKey())) {
          return;
        }
        List<String> moreKeys = menuData.getMoreKeys();
        // moreKeys holds every key a group's children may write, which getChildData fills for
        // rent. Clearing them all stops a choice unticked since the last commit from lingering.
        if (moreKeys != null && !moreKeys.isEmpty()) {
          for (String key : moreKeys) {
            searchParams.remove(key);
          }
        }
        if (secondData == null || secondData.isEmpty()) {
          return;
        }
        List<MenuData> tempParams = new ArrayList<>();
        for (MenuData const2Data : secondData) {
          if (!const2Data.isChecked()) {
            continue;
          }
          // A checked item with its own children adds only its checked children, filed under the
          // key of the first of them. A checked leaf goes into tempParams.
          List<MenuData> thirdData = const2Data.getChildList();
          if (thirdData == null || thirdData.isEmpty()) {
            tempParams.add(const2Data);
          } else {
            List<MenuData> tempParams2 = new ArrayList<>();
            for (MenuData const3Data : thirdData) {
              if (const3Data.isChecked()) {
                tempParams2.add(const3Data);
              }
            }
            if (!tempParams2.isEmpty()) {
              searchParams.put(tempParams2.get(0).getKey(), tempParams2);
            }
          }
        }
        if (!tempParams.isEmpty()) {
          String tempKey = tempParams.get(0).getKey();
          // Either branch files the leaves under the first checked leaf's key. For a "room" group
          // with two checked rooms, searchParams gets "room" -> [both items].
          if (menuData.getKey().equals(tempKey)) {
            searchParams.put(menuData.getKey(), tempParams);
          } else {
            searchParams.put(tempKey, tempParams);
          }
        }
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Observer<MenuData>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(MenuData menuData) {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {
          List<MenuData> tempData = new ArrayList<>();
          // An entry with an empty key adds no price filter. Otherwise it is stored as a one-item
          // list, so every value in searchParams is a list.
          if (!TextUtils.isEmpty(menuData1.getKey())) {
            tempData.add(menuData1);
            searchParams.put(menuData1.getKey(), tempData);
          }
          if (onUpDateSelectedListener != null) {
            onUpDateSelectedListener.upDateSelectedData(searchParams);
          }
          if (layout_2 != null) {
            layout_2.closeDrawer(GravityCompat.END);
          }
        }
      });
  }

  /**
   * The new-house terms come as a typed entity. Only code 200 with error 0 and non-null data is
   * used; other answers and errors are dropped without a word.
   */
  private void newhouseSiftRequest(boolean isUpdataAdapter) {
    RetrofitManager.getInstance().create(MapService.class).getNHTerm(city)
      .unsubscribeOn(Schedulers.io()).onErrorResumeNext(new HttpResultFunc<>()).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
      .subscribe(new ExceptionObserver<CmsTermNewHouseEntity>() {
        @Override
        protected void onError(ApiException ex) {

        }

        @Override
        public void onSubscribe(Disposable d) {
          addSubscription(d);
        }

        @Override
        public void onNext(CmsTermNewHouseEntity cmsTermNewHouseEntity) {
          if (cmsTermNewHouseEntity == null || cmsTermNewHouseEntity.getCode() != 200 || cmsTermNewHouseEntity.getError() != 0) {
            return;
          }
          FilterEntity.FilterDataBean data = cmsTermNewHouseEntity.getData();
          if (data == null) {
            return;
          }
          // Price uses 2 columns here and 3 in dealSideslipSifi. isCutHot is true only on this
          // path, so a "2" checkbox value becomes "1" for new houses.
          ArrayList<MenuData> menuDataArrayList = dealPriceData(data.getPrice(), 2);
          menuDataArrayList.addAll(dealHouseType(data.getRoom()));
          dealMoreData(data.getMore(), menuDataArrayList, true, houseType, isUpdataAdapter);
        }
      });
  }

  /**
   * 总价、租金、单价处理
   *
   * @param price      原始数据
   * @param showNumber 几列样式
   */
  private ArrayList<MenuData> dealPriceData(List<FilterEntity.FilterDataBean.Pms> price, int showNumber) {
    // Removes a leading "不限" entry from the caller's list itself, not a copy, so later readers of
    // the same list see it already trimmed.
    if (price == null || price.isEmpty()) {
      return new ArrayList<>();
    }
    FilterEntity.FilterDataBean.Pms noLimit = price.get(0);
    if (noLimit != null && "不限".equals(noLimit.getTitle())) {
      price.remove(0);
    }
    ArrayList<MenuData> returnList = new ArrayList<>();
    MenuData priceData;
    // Besides building the group, this sets the shared priceUnit that addMoreSelectData puts on
    // the committed price entry. Only types 1 and 2 mark price items multi-select.
    if (houseType == 1) {
      priceData = new MenuData("总价");
      priceData.setPriceUnit("万");
      priceUnit = "万";
    } else if (houseType == 2) {
      priceData = new MenuData("租金");
      priceData.setPriceUnit("元");
      priceUnit = "元";
    } else {
      priceData = new MenuData("单价");
      priceData.setPriceUnit("元");
      priceUnit = "元";
    }
    priceData.setItemType(2);
    priceData.setDataType(4);
    priceData.setRealDataType(2);
    priceData.setNumColumns(showNumber);
    // The group key "price" matches the key of each child, which lets addMoreSelectData clear and
    // refile the price group under one key.
    priceData.setKey("price");
    ArrayList<MenuData> priceDatas = new ArrayList<>();
    for (FilterEntity.FilterDataBean.Pms datum : price) {
      MenuData itemMenuData = new MenuData("price", datum.getPms(), datum.getTitle());
      itemMenuData.setDataType(4);
      itemMenuData.setItemType(2);
      itemMenuData.setRealDataType(2);
      if (houseType == 1 || houseType == 2) {
        itemMenuData.setIsMulti("1");
      }
      itemMenuData.setParentName(priceData.getShowContent());
      itemMenuData.setPriceUnit(priceData.getPriceUnit());
      priceDatas.add(itemMenuData);
    }
    priceData.setChildList(priceDatas);
    returnList.add(priceData);
    return returnList;
  }

  /**
   * Builds one 3-column "户型" group keyed "room" with every item multi-select. Like dealPriceData,
   * it drops a leading "不限" from the list passed in.
   */
  private ArrayList<MenuData> dealHouseType(List<FilterEntity.FilterDataBean.Pms> room) {
    if (room == null || room.isEmpty()) {
      return new ArrayList<>();
    }
    FilterEntity.FilterDataBean.Pms noLimit = room.get(0);
    if (noLimit != null && "不限".equals(noLimit.getTitle())) {
      room.remove(0);
    }
    ArrayList<MenuData> returnList = new ArrayList<>();
    MenuData priceData;
    priceData = new MenuData("户型");
    priceData.setItemType(2);
    priceData.setDataType(4);
    priceData.setRealDataType(3);
    priceData.setNumColumns(3);
    priceData.setKey("room");
    ArrayList<MenuData> priceDatas = new ArrayList<>();
    for (FilterEntity.FilterDataBean.Pms datum : room) {
      MenuData itemMenuData = new MenuData("room", datum.getPms(), datum.getTitle());
      itemMenuData.setIsMulti("1");
      itemMenuData.setDataType(4);
      itemMenuData.setRealDataType(3);
      itemMenuData.setItemType(2);
      itemMenuData.setParentName("户型");
      priceDatas.add(itemMenuData);
    }
    priceData.setChildList(priceDatas);
    returnList.add(priceData);
    return returnList;
  }

  /**
   * removeItem runs first and changes moreData in place. A group with no items or an empty key is
   * skipped. Each kept group starts with moreKeys [key] so a commit can clear it.
   */
  private void dealMoreData(List<FilterEntity.FilterDataBean.MoreFilterBean> moreData, ArrayList<MenuData> returnList, boolean isCutHot, int sortType, boolean isUpDataAdapter) {
    if (moreData == null || moreData.isEmpty()) {
      return;
    }
    List<FilterEntity.FilterDataBean.MoreFilterBean> moreFilterBeans = removeItem(sortType, moreData);
    for (FilterEntity.FilterDataBean.MoreFilterBean moreDatum : moreFilterBeans) {
      List<FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> data = moreDatum.getData();
      String key = moreDatum.getKey();
      if (data == null || data.isEmpty() || TextUtil.isEmpty(key)) {
        continue;
      }
      String is_checkbox = moreDatum.getIs_checkbox();
      // Only new-house calls pass isCutHot as true; for them a checkbox value of "2" is treated as
      // "1".
      if (isCutHot && "2".equals(is_checkbox)) {
        is_checkbox = "1";
      }
      MenuData moreMenuData = new MenuData(moreDatum.getName());
      moreMenuData.setItemType(2);
      moreMenuData.setDataType(4);
      moreMenuData.setNumColumns(3);
      moreMenuData.setKey(key);
      ArrayList<String> keys = new ArrayList<>();
      keys.add(key);
      moreMenuData.setMoreKeys(keys);
      ArrayList<MenuData> newHouseMoreData = new ArrayList<>();
      // sortType 2 (rent) uses getChildData, where an item may carry its own key; other types key
      // every item by the group key.
      if (sortType == 2) {
        newHouseMoreData = getChildData(data, key, is_checkbox, moreMenuData, moreDatum.getName());
      } else {
        for (FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem moreFileterItem : data) {
          MenuData itemMenuData = new MenuData(key, moreFileterItem.getKey(), moreFileterItem.getValue());
          itemMenuData.setIsMulti(is_checkbox);
          itemMenuData.setItemType(2);
          itemMenuData.setDataType(4);
          itemMenuData.setParentName(moreDatum.getName());
          newHouseMoreData.add(itemMenuData);
        }
      }
      moreMenuData.setChildList(newHouseMoreData);
      returnList.add(moreMenuData);
    }
    // The finished list is saved under the key setHouseType reads for the same type, so the next
    // load of this type and city shows it at once.
    switch (sortType) {
      case 1:
        SpUtils.putListData(getActivity(), "4" + "second_sideslip_map_sift" + city, returnList);
        break;
      case 2:
        SpUtils.putListData(getActivity(), "4" + "rent_sideslip_map_sift" + city, returnList);
        break;
      case 3:
        SpUtils.putListData(getActivity(), "4" + "newhouse_sideslip_map_sift" + city, returnList);
        break;
      default:
        break;
    }
    // Only a call made with the update flag, on the caller's thread, touches the adapter; a
    // background cache-only call never does.
    if (isUpDataAdapter && menuMoreAdapter != null) {
      menuMoreAdapter.clearMinMaxPrice();
      menuMoreAdapter.setNewData(returnList);
    }
  }

  /**
   * Changes the list passed in and returns that same list. Type 2 works only on the first group
   * named "出租方", then breaks; type 1 drops every matching group. Other types pass through
   * unchanged.
   */
  private List<FilterEntity.FilterDataBean.MoreFilterBean> removeItem(int type, List<FilterEntity.FilterDataBean.MoreFilterBean> moreData) {
    if (type == 2) {
//      出租方中的经纪公司、品牌公寓不需要
      ListIterator<FilterEntity.FilterDataBean.MoreFilterBean> moreFilterBeanListIterator = moreData.listIterator();
      while (moreFilterBeanListIterator.hasNext()) {
        FilterEntity.FilterDataBean.MoreFilterBean moreFilterBean = moreFilterBeanListIterator.next();
        if ("出租方".equals(moreFilterBean.getName())) {
          ListIterator<FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> moreFileterItemListIterator = moreFilterBean.getData().listIterator();
          while (moreFileterItemListIterator.hasNext()) {
            FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem moreFileterItem = moreFileterItemListIterator.next();
            if ("经纪公司".equals(moreFileterItem.getValue())) {
              moreFileterItemListIterator.remove();
            }

            if ("品牌公寓".equals(moreFileterItem.getValue())) {
              moreFileterItemListIterator.remove();
            }
          }
          break;
        }
      }
    }

    if (type == 1) {
//      不需要房源过滤、来源
      ListIterator<FilterEntity.FilterDataBean.MoreFilterBean> moreFilterBeanListIterator = moreData.listIterator();
      while (moreFilterBeanListIterator.hasNext()) {
        FilterEntity.FilterDataBean.MoreFilterBean next = moreFilterBeanListIterator.next();
        if ("房源过滤".equals(next.getName())) {
          moreFilterBeanListIterator.remove();
        }

        if ("来源".equals(next.getName())) {
          moreFilterBeanListIterator.remove();
        }

      }
    }
    return moreData;
  }

  /**
   * Builds the rent "more" groups with 4 columns, through getChildData, and saves them under "4" +
   * "rentHouse_map" + city. It runs after removeItem has already trimmed the same list.
   */
  private void initRentMoreData(List<FilterEntity.FilterDataBean.MoreFilterBean> moreData) {
    if (moreData == null || moreData.isEmpty()) {
      return;
    }
    ArrayList<MenuData> returnList = new ArrayList<>();
    for (FilterEntity.FilterDataBean.MoreFilterBean moreDatum : moreData) {
      List<FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> data = moreDatum.getData();
      String key = moreDatum.getKey();
      if (data == null || data.isEmpty() || TextUtil.isEmpty(key)) {
        continue;
      }
      String is_checkbox = moreDatum.getIs_checkbox();
      String name = moreDatum.getName();
      MenuData moreMenuData = new MenuData(name);
      moreMenuData.setItemType(2);
      moreMenuData.setDataType(4);
      moreMenuData.setNumColumns(4);
      moreMenuData.setKey(key);
      ArrayList<String> keys = new ArrayList<>();
      keys.add(key);
      moreMenuData.setMoreKeys(keys);
      ArrayList<MenuData> rentMoreData = getChildData(data, key, is_checkbox, moreMenuData, name);
      moreMenuData.setChildList(rentMoreData);
      returnList.add(moreMenuData);
    }
    SpUtils.putListData(getActivity(), "4" + "rentHouse_map" + city, returnList);
  }

  /**
   * After the shared side-list build, the extra rent caches are built on Schedulers.single(). That
   * scheduler runs tasks in the order they arrive, so they follow a background build already
   * queued by dealSideslipSifi.
   */
  private void rentSiftRequest(boolean isUpdataAdapter) {
    HashMap<String, String> params = new HashMap<>();
    params.put("city", city);
    // Errors are dropped, so a failed request leaves the cached or empty list in place.
    RetrofitManager.getInstance().create(MapService.class).getMoreTerm(params).compose(TransformUtils.defaultSchedulers()).subscribe(new ExceptionObserver<FilterEntity.FilterDataBean>() {
      @Override
      protected void onError(ApiException ex) {

      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }

      @Override
      public void onNext(FilterEntity.FilterDataBean filterDataBean) {
        dealSideslipSifi(filterDataBean, 2, isUpdataAdapter);
        Completable.fromRunnable(() -> {
          initRentPriceData(filterDataBean.getPrice());
          initRentHouseType(filterDataBean.getRoom());
          initRentMoreData(filterDataBean.getMore());
        }).subscribeOn(Schedulers.single()).subscribe();
      }
    });
  }

  /**
   * Every item key is added to the parent's moreKeys so a commit can clear it. Example: group "f"
   * with an item of key "e" and value_ext "1" gives MenuData("e", "1", value) and moreKeys [f, e].
   * An item without value_ext is keyed by "f" instead.
   */
  private ArrayList<MenuData> getChildData(List<FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> data, String key, String is_checkbox, MenuData moreMenuData, String parentName) {
    ArrayList<MenuData> childData = new ArrayList<>();
    for (FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem moreFileterItem : data) {
      List<String> moreKeys = moreMenuData.getMoreKeys();
      if (!moreKeys.contains(moreFileterItem.getKey())) {
        moreKeys.add(moreFileterItem.getKey());
      }
      MenuData itemMenuData;
      if (TextUtils.isEmpty(moreFileterItem.getValue_ext())) {
        itemMenuData = new MenuData(key, moreFileterItem.getKey(), moreFileterItem.getValue());
      } else {
        itemMenuData = new MenuData(moreFileterItem.getKey(), moreFileterItem.getValue_ext(), moreFileterItem.getValue());
      }
      itemMenuData.setIsMulti(is_checkbox);
      itemMenuData.setParentName(parentName);
      itemMenuData.setItemType(2);
      itemMenuData.setNumColumns(4);
      itemMenuData.setDataType(4);
      childData.add(itemMenuData);
    }
    return childData;
  }

  /**
   * Removes the first "不限" found anywhere in the list, then puts a checked no-limit entry first.
   * The result is saved under "3" + "rentHouse_map" + city with dataType 3.
   */
  private void initRentHouseType(List<FilterEntity.FilterDataBean.Pms> room) {
    if (room == null || room.isEmpty()) {
      return;
    }
    ListIterator<FilterEntity.FilterDataBean.Pms> houseTypeIterator = room.listIterator();
    while (houseTypeIterator.hasNext()) {
      if ("不限".equals(houseTypeIterator.next().getTitle())) {
        houseTypeIterator.remove();
        break;
      }
    }
    ArrayList<MenuData> houseTypes = new ArrayList<>();
    MenuData all = new MenuData();
    all.setShowNoLimitContent("不限");
    all.setNoLimit(true);
    all.setChecked(true);
    all.setDataType(3);
    houseTypes.add(all);
    for (FilterEntity.FilterDataBean.Pms datum : room) {
      MenuData itemMenuData = new MenuData("room", datum.getPms(), datum.getTitle());
      itemMenuData.setIsMulti("1");
      itemMenuData.setDataType(3);
      houseTypes.add(itemMenuData);
    }
    SpUtils.putListData(getActivity(), "3" + "rentHouse_map" + city, houseTypes);
  }

  /**
   * Same pattern for rent prices, with a checked no-limit entry in "元" and dataType 2, saved under
   * "2" + "rentHouse_map" + city.
   */
  private void initRentPriceData(List<FilterEntity.FilterDataBean.Pms> price) {
    if (price == null || price.isEmpty()) {
      return;
    }
    ListIterator<FilterEntity.FilterDataBean.Pms> priceIterator = price.listIterator();
    while (priceIterator.hasNext()) {
      if ("不限".equals(priceIterator.next().getTitle())) {
        priceIterator.remove();
        break;
      }
    }
    ArrayList<MenuData> priceData = new ArrayList<>();
    MenuData all = new MenuData();
    all.setShowNoLimitContent("不限");
    all.setDataType(2);
    all.setNoLimit(true);
    all.setChecked(true);
    all.setPriceUnit("元");
    priceData.add(all);
    for (FilterEntity.FilterDataBean.Pms datum : price) {
      MenuData itemMenuData = new MenuData("price", datum.getPms(), datum.getTitle());
      itemMenuData.setIsMulti("1");
      itemMenuData.setDataType(2);
      itemMenuData.setPriceUnit(all.getPriceUnit());
      priceData.add(itemMenuData);
    }
    SpUtils.putListData(getActivity(), "2" + "rentHouse_map" + city, priceData);
  }

  /**
   * The answer is read as a string and parsed with Gson. Request errors are dropped.
   */
  private void secondSiftRequest(boolean isUpdataAdapter) {
    Map<String, String> map = new HashMap<>();
    map.put("city", city);
    RetrofitManager.getInstance().create(MapService.class).getGetHouseTermRequest(map).compose(TransformUtils.strSchedulers()).subscribe(new ExceptionObserver<String>() {
      @Override
      protected void onError(ApiException ex) {

      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }

      @Override
      public void onNext(String s) {
        // The body arrives as a raw string and is parsed here. The extra caches are built on the
        // single background thread after dealSideslipSifi.
        FilterEntity filterEntity = new Gson().fromJson(s, FilterEntity.class);
        if (filterEntity == null || filterEntity.getData() == null) {
          return;
        }
        dealSideslipSifi(filterEntity.getData(), 1, isUpdataAdapter);
        Completable.fromRunnable(new Runnable() {
          @Override
          public void run() {
//            更多
            List<FilterEntity.FilterDataBean.MoreFilterBean> filterEntityMore = filterEntity.getData().getMore();
            if (filterEntityMore != null && !filterEntityMore.isEmpty()) {
              initSecondMoreData(filterEntityMore);
            }

//            二手房 价格
            List<FilterEntity.FilterDataBean.Pms> filterEntityPrice = filterEntity.getData().getPrice();
            if (filterEntityPrice != null && !filterEntityPrice.isEmpty()) {
              initSecondPriceData(filterEntityPrice);
            }

//            二手房 居室
            List<FilterEntity.FilterDataBean.Pms> filterEntityRoom = filterEntity.getData().getRoom();
            if (filterEntityRoom != null && !filterEntityRoom.isEmpty()) {
              initSecondRoomData(filterEntityRoom);
            }
          }
        }).subscribeOn(Schedulers.single()).subscribe();
      }
    });
  }

  /**
   * Builds price with 3 columns, room, and "more" without isCutHot, for rent (2) or second-hand
   * (1).
   */
  private void dealSideslipSifi(FilterEntity.FilterDataBean filterEntityData, int sortType, boolean isUpdataAdapter) {
    if (filterEntityData == null) {
      return;
    }
    // A cache-only refresh is moved to the single background thread. An adapter update runs on the calling thread,
    // because setNewData touches the view.
    if (!isUpdataAdapter) {
      Completable.fromRunnable(new Runnable() {
        @Override
        public void run() {
          ArrayList<MenuData> secondDataArrayList = dealPriceData(filterEntityData.getPrice(), 3);
          secondDataArrayList.addAll(dealHouseType(filterEntityData.getRoom()));
          dealMoreData(filterEntityData.getMore(), secondDataArrayList, false, sortType, false);
        }
      }).subscribeOn(Schedulers.single()).subscribe();
    } else {
      ArrayList<MenuData> secondDataArrayList = dealPriceData(filterEntityData.getPrice(), 3);
      secondDataArrayList.addAll(dealHouseType(filterEntityData.getRoom()));
      dealMoreData(filterEntityData.getMore(), secondDataArrayList, false, sortType, true);
    }
  }

  /**
   * Callers pass only non-empty lists; the loop below relies on that. It saves a checked "万"
   * no-limit entry and the multi-select items under "995" + city.
   */
  private void initSecondPriceData(List<FilterEntity.FilterDataBean.Pms> price) {
    if (price != null && price.size() > 0) {
      //移除前面的”不限“字样双重保险
      FilterEntity.FilterDataBean.Pms pms = price.get(0);
      if (pms != null && "不限".equals(pms.getTitle())) {
        price.remove(0);
      }
    }
    ArrayList<MenuData> priceData = new ArrayList<>();
    MenuData all = new MenuData();
    all.setShowNoLimitContent("不限");
    all.setDataType(2);
    all.setNoLimit(true);
    all.setChecked(true);
    all.setPriceUnit("万");
    priceData.add(all);
    for (FilterEntity.FilterDataBean.Pms datum : price) {
      MenuData itemMenuData = new MenuData("price", datum.getPms(), datum.getTitle());
      itemMenuData.setIsMulti("1");
      itemMenuData.setDataType(2);
      itemMenuData.setPriceUnit(all.getPriceUnit());
      priceData.add(itemMenuData);
    }
    SpUtils.putListData(getActivity(), "995" + city, priceData);
  }

  /**
   * Same shape as initSecondPriceData for rooms with dataType 3, saved under "996" + city.
   */
  private void initSecondRoomData(List<FilterEntity.FilterDataBean.Pms> room) {
    if (room != null && room.size() > 0) {
      //移除前面的”不限“字样双重保险
      FilterEntity.FilterDataBean.Pms pms = room.get(0);
      if (pms != null && "不限".equals(pms.getTitle())) {
        room.remove(0);
      }
    }
    ArrayList<MenuData> houseTypes = new ArrayList<>();
    MenuData all = new MenuData();
    all.setShowNoLimitContent("不限");
    all.setNoLimit(true);
    all.setChecked(true);
    all.setDataType(3);
    houseTypes.add(all);
    for (FilterEntity.FilterDataBean.Pms datum : room) {
      MenuData itemMenuData = new MenuData("room", datum.getPms(), datum.getTitle());
      itemMenuData.setIsMulti("1");
      itemMenuData.setDataType(3);
      houseTypes.add(itemMenuData);
    }
    SpUtils.putListData(getActivity(), "996" + city, houseTypes);
  }

  /**
   * Unlike the other "more" builders, moreKeys is not set here. An item whose key is "0" becomes
   * the group's no-limit choice with isMulti "0". The result is saved under "997" + city.
   */
  private void initSecondMoreData(List<FilterEntity.FilterDataBean.MoreFilterBean> more) {
    ArrayList<MenuData> moreArrayList = new ArrayList<>();
    for (FilterEntity.FilterDataBean.MoreFilterBean filterEntityMore : more) {
      List<FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> data = filterEntityMore.getData();
      String key = filterEntityMore.getKey();
      if (data == null || data.isEmpty() || TextUtil.isEmpty(key)) {
        continue;
      }
      String is_checkbox = filterEntityMore.getIs_checkbox();
      MenuData moreMenuData = new MenuData(filterEntityMore.getName());
      moreMenuData.setItemType(2);
      moreMenuData.setDataType(4);
      moreMenuData.setNumColumns(3);
      moreMenuData.setKey(key);
      ArrayList<MenuData> secondMoreData = new ArrayList<>();
      for (FilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem dataBean : data) {
        MenuData itemMenuData = new MenuData(key, dataBean.getKey(), dataBean.getValue());
        if ("0".equals(dataBean.getKey())) {
          itemMenuData.setIsMulti(dataBean.getKey());
          itemMenuData.setNoLimit(true);
          itemMenuData.setShowNoLimitContent(dataBean.getValue());
        } else {
          itemMenuData.setIsMulti(is_checkbox);
        }
        itemMenuData.setItemType(2);
        itemMenuData.setDataType(4);
        itemMenuData.setParentName(filterEntityMore.getName());
        secondMoreData.add(itemMenuData);
      }
      moreMenuData.setChildList(secondMoreData);
      moreArrayList.add(moreMenuData);
    }
    SpUtils.putListData(getActivity(), "997" + city, moreArrayList);
  }

  public DropDownMenu.OnUpDateSelectedListener getOnUpDateSelectedListener() {
    return onUpDateSelectedListener;
  }

  /**
   * Receives searchParams on each completed commit. While it is null, commits still update
   * searchParams and close the drawer.
   */
  public void setOnUpDateSelectedListener(DropDownMenu.OnUpDateSelectedListener onUpDateSelectedListener) {
    this.onUpDateSelectedListener = onUpDateSelectedListener;
  }

  /**
   * Should be set before setHouseType, since every cache key and request here reads city.
   */
  public void setCity(String cityName) {
    city = cityName;
  }
}
