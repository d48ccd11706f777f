/*
 * Shows the user's saved houses of one type, given by the "house_type" argument (default 1). It
 * fetches them from the server, skips deleted entries and tags each house with its type and price
 * unit. It then mirrors the list into the local CollectionHouse table. A tap opens the matching
 * detail screen and records a read-history row. A long press offers a delete dialog that cancels
 * the save on the server and, on success, removes the local rows. When no items remain, an empty
 * state offers a button to browse listings of the same type. The houses list is shared with the
 * adapter and changed in place.
 */
package com.valmeza.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.activity.HouseListActivity;
import com.valmeza.activity.RentHouseDetailActivity;
import com.valmeza.adapter.HouseListRecycleviewAdapter;
import com.valmeza.app.AppContext;
import com.valmeza.config.ApiUrls;
import com.valmeza.config.StatisticsKeys;
import com.valmeza.bean.CollectionHouse;
import com.valmeza.bean.CollectionHouseDao;
import com.valmeza.bean.ReadHistory;
import com.valmeza.entity.BaseEntity;
import com.valmeza.entity.CollectionsEntity;
import com.valmeza.network.HttpManager;
import com.valmeza.model.Hourse;
import com.valmeza.model.HouseModel;
import com.valmeza.secondhandhouse.activity.SecondHandHouseDetailActivity;
import com.valmeza.utils.LogUtils;
import com.valmeza.utils.PxAndDp;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.widget.DividerItemDecoration;
import com.valmeza.widget.ImageViewLoading;
import com.valmeza.widget.ItemClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * houseType picks the list that is loaded, the price unit, the empty-state text and the listing
 * screen opened from it. Per the code's own notes, 1 is second-hand and 2 is rental.
 */
@NBSInstrumented
public class CollectionFragment extends BaseFragment {
    /**
     * Stays 1 unless onCreate finds a "house_type" argument.
     */
    private int houseType = 1;
    @Bind(R.id.recycleview)
    RecyclerView rv;
    @Bind(R.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @Bind(R.id.tv_see_to)
    TextView tv_see_to;
    @Bind(R.id.ll_empty)
    View ll_empty;
    private HouseListRecycleviewAdapter houseAdapter;
    /**
     * Handed to the adapter as is. Loads and deletes change this list, then call
     * notifyDataSetChanged.
     */
    List<HouseModel> houses = new ArrayList<>();
    /**
     * Kept so that only one long-press dialog exists at a time, and so onDestroy can dismiss it.
     */
    private AlertDialog dialog;

    /**
     * The type travels in the arguments Bundle, which Android keeps when it recreates the
     * fragment, rather than in a constructor field.
     */
    public static CollectionFragment newInstance(int houseType) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle args = new Bundle();
        args.putInt("house_type", houseType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            houseType = getArguments().getInt("house_type", 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection, container, false);
        ButterKnife.bind(this, view);
        imageview_loading.setImageView(getActivity());
        // The loading image stays visible until either network callback hides it.
        imageview_loading.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        houseAdapter = new HouseListRecycleviewAdapter(getActivity(), houses);
        houseAdapter.setShowMode(12);
        rv.setAdapter(houseAdapter);
        // The divider thickness is 0.5dp converted to pixels for this screen.
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), 1, getResources().getColor(R.color.color_EEEEEE), PxAndDp.dip2px(getActivity(), (float) 0.5));
        rv.addItemDecoration(divider);
        rv.addOnItemTouchListener(new ItemClickListener(rv, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes houses. A housetype of 2, set during loading, opens the
                // rental detail, and any other value opens the second-hand detail.
                Hourse h = houses.get(position).getHouse();
                Intent intent = new Intent(getActivity(), h.getHousetype() == 2 ? RentHouseDetailActivity.class : SecondHandHouseDetailActivity.class);
                intent.putExtra("city", h.getCity());
                intent.putExtra("houseId", h.getId());
                intent.putExtra("tradeArea", h.getTrade_area());
                intent.putExtra("thumb", h.getHouse_thumb());
                intent.putExtra("from_channel", "8");
                startActivity(intent);
                ReadHistory readHistory = new ReadHistory();
                readHistory.setCity(h.getCity());
                readHistory.setHouseid(h.getId());
                readHistory.setHouseType(h.getHousetype());
                // The key comes from this object's hashCode. insertOrReplace then overwrites any
                // stored row with the same key instead of failing.
                readHistory.setId((long) readHistory.hashCode());
                AppContext.getInstance().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
                houseAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                final Hourse h = houses.get(position).getHouse();
                // Any earlier dialog is dismissed first so it cannot stay on screen behind the new
                // one.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = new AlertDialog.Builder(getActivity())
                        .setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                                new String[]{"删除"}), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String houseId = h.getId();
                                // The server call runs in the background. The item is removed from
                                // the list at once, without waiting for the reply. If the server
                                // refuses, only a failure toast appears and the item stays hidden
                                // until the next load.
                                cancelCollection(houseId, houseType);
                                // position was captured when the long press happened, so it must
                                // still index the same house in houses.
                                houses.remove(position);
                                houseAdapter.notifyDataSetChanged();
                                updateEmptyState();
                            }
                        })
                        .create();
                dialog.show();
                // The width, 300dp converted to pixels, is written into the window attributes
                // after show().
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.width = PxAndDp.dip2px(getActivity(), 300);
                dialog.getWindow().setAttributes(lp);
            }
        }));
        loadCollections(houseType);
        return view;
    }

    /**
     * Reads the adapter's count, not houses directly. When the count is zero it sets the button
     * text for type 1 or for any other type, then shows the empty container.
     */
    private void updateEmptyState() {
        //空页面
        if (houseAdapter.getModelCount() > 0) {
            ll_empty.setVisibility(View.GONE);
        } else {
            if (houseType == 1) {
                tv_see_to.setText("去看二手房");
            } else {
                tv_see_to.setText("去看租房");
            }
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends uid, token, platform type, city and house type. A reply counts only when code is 200
     * and error is 0. Only then is houses replaced.
     */
    private void loadCollections(final int type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", AppContext.getInstance().getUid());
        params.put("token", AppContext.getInstance().getToken());
        params.put("platformType", "4");
        params.put("city", AppContext.getInstance().getCurrentCity().getCity());
        params.put("house_type", type + "");
        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getCollectionListUrl(), params, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
                // On failure, houses keeps its previous contents. The loader is hidden and the
                // empty state is recomputed from them.
                if (getActivity() == null || getActivity().isFinishing()) return;
                imageview_loading.setVisibility(View.GONE);
                AppContext.getInstance().getToastHelper().showToast("获取数据失败");
                updateEmptyState();
            }

            @Override
            public void onResponse(final String s, int i) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                imageview_loading.setVisibility(View.GONE);
                LogUtils.d(tag, s);
                try {
                    final CollectionsEntity collectionEntity = new Gson().fromJson(s, CollectionsEntity.class);
                    if (collectionEntity != null && collectionEntity.getCode() == 200 && collectionEntity.getError() == 0) {
                        List<CollectionsEntity.DataBean> datas = collectionEntity.getData();
                        // Cleared right before the rebuild, so a reload replaces the list instead
                        // of appending to it.
                        houses.clear();
                        final List<Hourse> list = new ArrayList<>();
                        if (datas != null && !datas.isEmpty()) {
                            for (CollectionsEntity.DataBean data : datas) {
                                // Entries with is_del 2, a null entry or a null house are skipped.
                                // Example: of three entries, one with is_del 2 and one with no
                                // house_json, one row is shown.
                                if (data != null && data.getIs_del() != 2) {
                                    Hourse hourse = data.getHouse_json();
                                    if (hourse != null) {
                                        HouseModel houseModel = new HouseModel();
                                        // The type is stamped on each house so the tap handler can
                                        // pick the detail screen. The unit is set only for types 1
                                        // and 2.
                                        hourse.setHousetype(type);
                                        if (type == 1) {
                                            hourse.setQuan("万");
                                        } else if (type == 2) {
                                            hourse.setQuan("元/月");
                                        }
                                        houseModel.setHouse(hourse);
                                        houses.add(houseModel);
                                        list.add(hourse);
                                    }
                                }
                            }
                        }
                        houseAdapter.notifyDataSetChanged();
                        // Writes one CollectionHouse per shown house, keyed by city, id and type,
                        // in one transaction. It only inserts or replaces. Rows for houses absent
                        // from this reply are left as they are.
                        AppContext.getInstance().getDaoSession().runInTx(new Runnable() {
                            @Override
                            public void run() {
                                CollectionHouseDao collectionHouseDao = AppContext.getInstance().getDaoSession().getCollectionHouseDao();
                                if (list != null && !list.isEmpty()) {
                                    List<CollectionHouse> collectionHouses = new ArrayList<>();
                                    for (Hourse hourse : list) {
                                        CollectionHouse collectionHouse = new CollectionHouse();
                                        collectionHouse.setCity(hourse.getCity());
                                        collectionHouse.setHouseid(hourse.getId());
                                        collectionHouse.setType(type);
                                        collectionHouses.add(collectionHouse);
                                    }
                                    collectionHouseDao.insertOrReplaceInTx(collectionHouses);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // A parse error is only logged. If houses was already cleared, it stays in
                    // whatever state it reached.
                    LogUtils.d(tag, e.getMessage());
                } finally {
                    // Runs for every reply that reaches the try, including replies rejected by the
                    // code or error check.
                    updateEmptyState();
                }
            }
        });
    }

    /**
     * Asks the server to cancel one saved house. Local rows are deleted only after a reply with
     * code 200 and error 0.
     */
    private void cancelCollection(final String houseId, final int type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", AppContext.getInstance().getUid());
        params.put("token", AppContext.getInstance().getToken());
        params.put("like_type", "2");
        params.put("platformType", "4");
        params.put("house_id", houseId);
        params.put("house_type", type + "");
        params.put("city", AppContext.getInstance().getCurrentCity().getCity());
        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getCollectUrl(), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                AppContext.getInstance().getToastHelper().showToast("取消收藏失败");
            }

            @Override
            public void onResponse(String s, int i) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                LogUtils.d(tag, s);
                try {
                    BaseEntity baseEntity = new Gson().fromJson(s, BaseEntity.class);
                    // A null parse result throws here. The catch block logs it, and no toast is
                    // shown.
                    if (baseEntity.getCode() == 200 && baseEntity.getError() == 0) {
                        QueryBuilder<CollectionHouse> collectionHouseQueryBuilder = AppContext.getInstance().getDaoSession().getCollectionHouseDao().queryBuilder();
                        // The three where clauses are combined, so only rows matching the current
                        // city, this house id and this type are selected.
                        collectionHouseQueryBuilder.where(CollectionHouseDao.Properties.City.eq(AppContext.getInstance().getCurrentCity().getCity()));
                        collectionHouseQueryBuilder.where(CollectionHouseDao.Properties.Houseid.eq(houseId));
                        collectionHouseQueryBuilder.where(CollectionHouseDao.Properties.Type.eq(type));
                        List<CollectionHouse> collectionHouses = collectionHouseQueryBuilder.list();
                        if (collectionHouses != null) {
                            AppContext.getInstance().getDaoSession().getCollectionHouseDao().deleteInTx(collectionHouses);
                        }
                        AppContext.getInstance().getToastHelper().showToast("取消收藏成功");
                    } else {
                        AppContext.getInstance().getToastHelper().showToast("取消收藏失败");
                    }
                } catch (Exception e) {
                    LogUtils.d(tag, e.getMessage());
                }
            }
        });
    }

    @OnClick({R.id.tv_see_to})
    public void onClick(View view) {
        // The trace enter call and the exit call at the end bracket the whole handler.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_see_to:
                // Only types 1 and 2 navigate. Any other value passes straight to the exit trace
                // call.
                if (houseType == 1) {//二手房

                    /**
                     * 埋点
                     */
                    Map<String, Object> prop = new HashMap<String, Object>();
                    prop.put(StatisticsKeys.EVENT_NAME, "我的收藏-去看看二手房按钮");
                    StatisticsUtils.statisticsSensorsData(getActivity(), prop);

                    // The app-wide house type is set before the listing screen opens, and the same
                    // value is also passed as the "houseType" extra.
                    AppContext.getInstance().setHouseType(1);
                    Intent intent = new Intent(getActivity(), HouseListActivity.class);
                    intent.putExtra("houseType", 1);
                    startActivity(intent);
                } else if (houseType == 2) {//租房
                    /**
                     * 埋点
                     */
                    Map<String, Object> prop = new HashMap<String, Object>();
                    prop.put(StatisticsKeys.EVENT_NAME, "我的收藏-去看看整租房按钮");
                    StatisticsUtils.statisticsSensorsData(getActivity(), prop);

                    AppContext.getInstance().setHouseType(2);
                    Intent intent = new Intent(getActivity(), HouseListActivity.class);
                    intent.putExtra("houseType", 2);
                    startActivity(intent);
                }
                break;

            default:
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests made under tag, the same tag passed to both requests in this fragment.
        HttpManager.getInstance().cancelTag(tag);
        // A delete dialog still open when the fragment is destroyed is dismissed and released
        // here.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
