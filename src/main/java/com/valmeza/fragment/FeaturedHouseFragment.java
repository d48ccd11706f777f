/*
 * Shows a featured list of second-hand or rent houses for the current city inside a parent pager,
 * and lets the user open or favourite one. onCreateView binds the list, makes this fragment its
 * click and long-click handler, and starts loadFeaturedHouses. The reply replaces the list
 * contents, builds a new adapter and resizes the ListView to fit every row. adjustListViewHeight
 * passes that height to the host through ViewPagerHeightListener, which onAttach requires the host
 * to implement. A long click offers a single favourite action that calls collectHouse, which on
 * success also stores the house locally.
 */
package com.valmeza.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.activity.LoginAtensitionActivity;
import com.valmeza.activity.RentHouseDetailActivity;
import com.valmeza.adapter.HouseSourceListAdapter;
import com.valmeza.api.ApiUrls;
import com.valmeza.app.AppContext;
import com.valmeza.bean.CollectionHouse;
import com.valmeza.bean.ReadHistory;
import com.valmeza.entity.BaseEntity;
import com.valmeza.entity.SelectionHouseEntity;
import com.valmeza.http.HttpManager;
import com.valmeza.model.Hourse;
import com.valmeza.secondhandhouse.activity.SecondHandHouseDetailActivity;
import com.valmeza.utils.LogUtils;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.StatisticsUtils;
import com.zhy.http.okhttp.b.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.e;

/**
 * 精选房源
 */

@NBSInstrumented
public class FeaturedHouseFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Lets the host resize its pager to the list's full measured height in pixels.
     */
    public interface ViewPagerHeightListener {
        void setViewPagerHeight(int height);
    }

    private ViewPagerHeightListener heightListener;

    @Bind(R.id.fragment_list_view)
    ListView listView;

    /**
     * Starts at 1 and is replaced by the "house_type" argument when arguments exist. It picks the
     * request URL, the unit text and the detail screen.
     */
    private int houseType = 1; // 1 二手房 2 整租房

    /**
     * The adapter is built on this same list, and long clicks read positions from it.
     */
    private List<Hourse> houses = new ArrayList<>();
    private HouseSourceListAdapter houseAdapter;
    /**
     * Holds the open favourite dialog so that a new long click can dismiss it first.
     */
    private AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            houseType = getArguments().getInt("house_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_selector_house, container, false);
        ButterKnife.bind(this, view);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        // Runs on each view creation, so every new view sends a fresh request.
        loadFeaturedHouses(houseType);
        return view;
    }

    private void loadFeaturedHouses(final int houseType) {
        Map<String, String> params = new HashMap<>();
        params.put("city", AppContext.getInstance().getCityInfo().getCity());
        params.put("token", AppContext.getInstance().getToken());
        params.put("platformType", "4");
        // Type 1 uses the second-hand URL; any other value uses the rent URL.
        String url = houseType == 1 ? ApiUrls.getInstance().getFeaturedSecondHandHouseUrl() : ApiUrls.getInstance().getFeaturedRentHouseUrl();

        HttpManager.getInstance().request(tag, url, params, new c() {
            // Network errors are ignored, and the list stays as it was inflated.
            @Override
            public void onError(e call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    SelectionHouseEntity houseEntity = new Gson().fromJson(response, SelectionHouseEntity.class);
                    if (houseEntity != null && houseEntity.getCode() == 200) {
                        // Rows are shown only when the code is 200, error is 0 and the data is
                        // non-empty; otherwise the list keeps the visibility the layout gave it.
                        if (houseEntity.getError() == 0) {
                            List<Hourse> hourses = houseEntity.getData();
                            if (hourses != null && !hourses.isEmpty()) {
                                listView.setVisibility(View.VISIBLE);
                                // Clearing first makes a reply replace the previous rows instead
                                // of adding to them.
                                houses.clear();
                                for (Hourse house : hourses) {
                                    // Tags each house with the requested type and a unit: 万 for 1,
                                    // 元/月 for 2.
                                    house.setHousetype(houseType);
                                    if (houseType == 1) {
                                        house.setQuan("万");
                                    } else if (houseType == 2) {
                                        house.setQuan("元/月");
                                    }
                                }
                                houses.addAll(hourses);
                                // A new adapter is made on every successful reply. The height has
                                // to be adjusted after setAdapter, because adjustListViewHeight
                                // reads the adapter from the list.
                                houseAdapter = new HouseSourceListAdapter(getContext(), houses);
                                listView.setAdapter(houseAdapter);
                                adjustListViewHeight(listView);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts a favourite request with like_type 1. A CollectionHouse row is written locally only
     * when the server accepts it.
     */
    private void collectHouse(final String houseId, final int type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", AppContext.getInstance().getUid());
        params.put("like_type", "1");
        params.put("token", AppContext.getInstance().getToken());
        params.put("house_id", houseId);
        params.put("city", AppContext.getInstance().getCityInfo().getCity());
        params.put("house_type", "" + type);
        params.put("platformType", "4");

        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getCollectHouseUrl(), params, new c() {
            @Override
            public void onError(e call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                LogUtils.d(tag, "onErrorResponse");
                // A failed request shows a failure toast, unless the activity is already gone.
                AppContext.getInstance().getToastUtils().showToast("收藏失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String response, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                LogUtils.d(tag, response);
                try {
                    BaseEntity entity = new Gson().fromJson(response, BaseEntity.class);
                    // Success needs code 200 and error 0; any other reply shows the server's
                    // message instead.
                    if (entity != null && entity.getCode() == 200 && entity.getError() == 0) {
                        AppContext.getInstance().getToastUtils().showToast("收藏成功");

                        CollectionHouse collectionHouse = new CollectionHouse();
                        collectionHouse.setCity(AppContext.getInstance().getCityInfo().getCity());
                        collectionHouse.setHouseid(houseId);
                        collectionHouse.setType(type);
                        // insertInTx writes the row inside a transaction.
                        AppContext.getInstance().getDaoSession().getCollectionHouseDao().insertInTx(collectionHouse);
                    } else {
                        AppContext.getInstance().getToastUtils().showToast(entity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 根据数组的长度动态设置LISTVIEW的高度（解决ListView只显示一个item高度的方法）
     */
    public void adjustListViewHeight(ListView listView) {
        // Without an adapter there is nothing to measure, so the height is left unchanged.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // 获取item的总数
        int totalCount = listAdapter.getCount();
        // 获取item的总的高度
        int totalItemsHeight = 0;
        // Each row is inflated fresh, with no recycled view, and measured with unspecified width
        // and height (spec 0), so it reports its natural height.
        for (int index = 0; index < totalCount; index++) {
            // listAdapter.getView来获取listView 的每一个item
            View listItem = listAdapter.getView(index, null, listView);
            // measure()来自己测量item的高，宽的数值
            listItem.measure(0, 0);
            // 累加item的高
            totalItemsHeight += listItem.getMeasuredHeight();
        }
        // 获取listView 的layoutParams
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // 重置listView 的高：分割线的总高+item的总高
        params.height = (listView.getDividerHeight() * (totalCount - 1)) + totalItemsHeight;
        // The height is the dividers between rows plus the row heights: three rows of 100px with a
        // 2px divider give 2×2+300 = 304px. The host gets this value before the list's own layout
        // params are applied.
        if (heightListener != null) {
            heightListener.setViewPagerHeight(params.height);
        }
        // 为listView设置参数
        listView.setLayoutParams(params);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attaching throw, so this fragment can
        // only live in such an activity.
        if (context instanceof ViewPagerHeightListener) {
            heightListener = (ViewPagerHeightListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The item comes from the adapter at the tapped position; rows with show_type 1 do nothing
        // when tapped.
        Hourse house = (Hourse) parent.getAdapter().getItem(position);
        if (house.getShow_type()!=1) {
            StatisticsUtils.statistics(getActivity(),"首页","查看房源详情");

            // The screen follows the fragment's houseType, not the item's: 2 opens the rent screen
            // and anything else the second-hand screen. from_channel "4" travels with the intent.
            Intent intent = new Intent(getActivity(), houseType == 2 ? RentHouseDetailActivity.class : SecondHandHouseDetailActivity.class);
            intent.putExtra("houseId", house.getId());
            intent.putExtra("tradeArea", house.getTrade_area());
            intent.putExtra("thumb", house.getHouse_thumb());
            intent.putExtra("from_channel", "4");
            startActivity(intent);

            ReadHistory readHistory = new ReadHistory();
            readHistory.setCity(AppContext.getInstance().getCityInfo().getCity());
            readHistory.setHouseid(house.getId());
            readHistory.setHouseType(houseType);
            // The entry's hash code becomes its id, and insertOrReplace overwrites any row under
            // that id; the adapter is then told to redraw.
            readHistory.setId((long) readHistory.hashCode());
            AppContext.getInstance().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
            houseAdapter.notifyDataSetChanged();
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // Dismisses any dialog still open from an earlier long click before building a new one.
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new String[]{"收藏"});
        dialog = new AlertDialog.Builder(getActivity())
                .setAdapter(adapter,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Logged-out users are sent to the login screen, and nothing is
                                // favourited.
                                if (!AppContext.getInstance().isLogin()) {
                                    getContext().startActivity(new Intent(getContext(), LoginAtensitionActivity.class));
                                    return;
                                }
                                // position was captured when the long click happened, so it
                                // indexes houses as they were when the dialog opened.
                                String houseId = houses.get(position).getId();
                                collectHouse(houseId, houseType);
                                StatisticsUtils.statistics(getActivity(),"首页","收藏");
                            }
                        }).create();
        dialog.show();
        // Widens the shown dialog to 300dp, converted to pixels.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = PxAndDp.dip2px(getActivity(), 300);
        dialog.getWindow().setAttributes(params);
        // Returning true consumes the long press, so the normal item click does not also fire.
        return true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment holds no reference to its former host.
        heightListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound when the view is destroyed, pairing with the bind in onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests posted under this fragment's tag by the load and favourite calls.
        HttpManager.getInstance().cancelTag(tag);
    }
}
