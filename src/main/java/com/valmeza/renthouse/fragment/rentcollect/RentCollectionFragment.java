/*
 * Shows the signed-in user's saved houses for one house type and lets the user open or remove
 * them. onCreateView binds the views, sets up the RecyclerView with a RentListAdapter over
 * houseModels, and then calls loadCollections. That call fetches the list from the server, refills
 * houseModels and copies the result into the local CollectionHouse table. A long press offers a
 * delete action: the row is dropped locally at once and cancelCollection is called, which removes
 * the matching local rows only after the server confirms. updateEmptyView switches the empty
 * layout on or off after each load and each removal, and all requests share the fragment's tag so
 * onDestroy can cancel them.
 */
package com.valmeza.renthouse.fragment.rentcollect;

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
import com.valmeza.app.AppContext;
import com.valmeza.bean.CollectionHouse;
import com.valmeza.bean.CollectionHouseDao;
import com.valmeza.bean.ReadHistory;
import com.valmeza.config.ApiUrls;
import com.valmeza.config.StatisticsKeys;
import com.valmeza.entity.BaseEntity;
import com.valmeza.entity.CollectionsEntity;
import com.valmeza.fragment.BaseFragment;
import com.valmeza.http.HttpManager;
import com.valmeza.model.Hourse;
import com.valmeza.model.HouseModel;
import com.valmeza.renthouse.activity.renthousedetail.RentHouseDetailPageActivity;
import com.valmeza.renthouse.activity.renthouselist.RentListActivity;
import com.valmeza.renthouse.adapter.RentListAdapter;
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

@SuppressWarnings("ConstantConditions")
@NBSInstrumented
public class RentCollectionFragment extends BaseFragment {
    /**
     * The house type is sent with every request and chooses the empty-state text; it defaults to 1
     * and is replaced by the "house_type" argument when arguments exist.
     */
    private int houseType = 1;

    @Bind(R.id.recycleview)
    RecyclerView rv;
    @Bind(R.id.ll_empty)
    View ll_empty;
    @Bind(R.id.tv_see_to)
    TextView tv_see_to;
    @Bind(R.id.imageview_loading)
    ImageViewLoading imageview_loading;

    private RentListAdapter adapter;
    /**
     * Given to the adapter when it is created and changed in place by the load and delete paths,
     * each of which is followed by a notify call.
     */
    List<HouseModel> houseModels = new ArrayList<>();
    /**
     * Keeps the current long-press dialog so that a new long press can dismiss the previous one
     * first.
     */
    private AlertDialog dialog;

    public static RentCollectionFragment newInstance(int houseType) {
        RentCollectionFragment fragment = new RentCollectionFragment();
        Bundle args = new Bundle();
        args.putInt("house_type", houseType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 1 when the "house_type" key is missing.
        if (getArguments() != null) {
            houseType = getArguments().getInt("house_type", 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection, container, false);
        ButterKnife.bind(this, view);
        // The loading indicator stays visible from creation until a load callback hides it.
        imageview_loading.setImageView(getActivity());
        imageview_loading.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        adapter = new RentListAdapter(getActivity(), houseModels);
        adapter.setDisplayMode(12);
        rv.setAdapter(adapter);

        // The divider line is 0.5dp thick, converted to pixels for the current screen density.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                getActivity(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.color_EEEEEE), PxAndDp.dip2px(getActivity(), 0.5f)
        );

        rv.addItemDecoration(itemDecoration);

        rv.addOnItemTouchListener(new ItemClickListener(rv, new ItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                // The position indexes houseModels directly, so this list must match what the
                // adapter shows.
                HouseModel houseModel = houseModels.get(position);
                final Hourse hourse = houseModel.getHouse();
                Bundle extras = new Bundle();
                extras.putString("houseId", hourse.getId());
                extras.putString("city", hourse.getCity());
                extras.putString("tradeArea", hourse.getTrade_area());
                extras.putString("thumb", hourse.getHouse_thumb());
                extras.putString("from_channel", "8");
                // Opens the detail page first, then records the visit in the local read history.
                RentHouseDetailPageActivity.start(getActivity(), extras);
                //插入浏览记录
                ReadHistory readHistory = new ReadHistory();
                readHistory.setCity(hourse.getCity());
                readHistory.setHouseid(hourse.getId());
                readHistory.setHouseType(hourse.getHousetype());
                // The key is the record's own hashCode, so insertOrReplace overwrites a row that
                // already has that key instead of adding a second one.
                readHistory.setId((long) readHistory.hashCode());
                AppContext.getInstance().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
                // Redraws the tapped row after the read-history write.
                adapter.notifyItemChanged(position);
            }

            @Override public void onItemLongClick(View view, final int position) {
                HouseModel houseModel = houseModels.get(position);
                final Hourse hourse = houseModel.getHouse();
                // Dismissing the old dialog first keeps repeated long presses from stacking
                // dialogs.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = new AlertDialog.Builder(getActivity())
                        .setAdapter(new ArrayAdapter<>(
                            getContext(),
                            android.R.layout.simple_list_item_1,
                            new String[]{"删除"}
                        ), new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialogInterface, int which)
                            {
                                //取消收藏
                                String houseId = hourse.getId();
                                // The cancel request is sent and the row is removed locally in the
                                // same step, without waiting for the reply; cancelCollection
                                // reports the outcome later with a toast.
                                cancelCollection(houseId, houseType);
                                //从adapter中移除
                                houseModels.remove(position);
                                adapter.notifyDataSetChanged();
                                // Shows the empty layout once the last row has been removed.
                                updateEmptyView();
                            }
                        })
                        .create();
                dialog.show();
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                // The dialog width of 300dp is set on the window after show().
                params.width = PxAndDp.dip2px(getActivity(), 300.0f);
                dialog.getWindow().setAttributes(params);
            }
        }));
        //加载网络数据
        loadCollections(houseType);
        return view;
    }

    private void updateEmptyView() {
        // Uses the adapter's house count rather than houseModels.size(). When it is zero the empty
        // layout appears, and the button text depends on houseType: 1 invites the user to see
        // second-hand houses, and any other value invites them to see rentals.
        if (adapter.getHouseCount() > 0) {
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

    private void loadCollections(final int type) {
        // The request identifies the user by uid and token and limits the list to the current city
        // and the given type.
        Map<String, String> map = new HashMap<>();
        map.put("uid", AppContext.getInstance().getUid());
        map.put("token", AppContext.getInstance().getToken());
        map.put("platformType", "4");
        map.put("city", AppContext.getInstance().getCityInfo().getCity());
        map.put("house_type", type + "");
        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getCollectionListUrl(), map, new StringCallback() {
            @Override public void onError(Call call, Exception e, int id) {
                // Callbacks arrive after the request finishes, so each one returns early once the
                // activity is gone or finishing and touches no views.
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                imageview_loading.setVisibility(View.GONE);
                AppContext.getInstance().getToastHelper().showToast("获取数据失败");
                updateEmptyView();
            }

            @Override public void onResponse(String response, int id) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                imageview_loading.setVisibility(View.GONE);
                LogUtils.d(tag, response);
                try {
                    CollectionsEntity collectionsEntity = new Gson().fromJson(response, CollectionsEntity.class);
                    // A missing body, a code other than 200 or a nonzero error ends parsing before
                    // houseModels is cleared, so the previous list stays; the finally block still
                    // runs updateEmptyView.
                    if (collectionsEntity == null || collectionsEntity.getCode() != 200 || collectionsEntity.getError() != 0) {
                        return;
                    }
                    final List<CollectionsEntity.DataBean> dataBeans = collectionsEntity.getData();
                    // Cleared only after a valid reply and then refilled; houseList collects the
                    // same houses for the database step.
                    houseModels.clear();
                    final List<Hourse> houseList = new ArrayList<>();
                    if (dataBeans != null && !dataBeans.isEmpty()) {
                        for (CollectionsEntity.DataBean dataBean : dataBeans) {
                            if (dataBean == null) {
                                continue;
                            }
                            //如果被置为删除（is_del=2）则不显示
                            if (dataBean.getIs_del() == 2) {
                                continue;
                            }
                            Hourse hourse = dataBean.getHouse_json();
                            if (hourse == null) {
                                continue;
                            }
                            HouseModel houseModel = new HouseModel();
                            // Each house is given the requested type and the per-month price unit
                            // before it is displayed.
                            hourse.setHousetype(type);
                            hourse.setQuan("元/月");
                            houseModel.setHouse(hourse);
                            houseModels.add(houseModel);
                            houseList.add(hourse);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    //更新到数据库
                    AppContext.getInstance().getDaoSession().runInTx(new Runnable() {
                        @Override public void run() {
                            CollectionHouseDao collectionHouseDao = AppContext.getInstance().getDaoSession().getCollectionHouseDao();
                            if (houseList == null || houseList.isEmpty()) {
                                return;
                            }
                            List<CollectionHouse> collectionHouses = new ArrayList<>();
                            for (Hourse hourse : houseList) {
                                CollectionHouse collectionHouse = new CollectionHouse();
                                collectionHouse.setCity(hourse.getCity());
                                collectionHouse.setHouseid(hourse.getId());
                                collectionHouse.setType(type);
                                collectionHouses.add(collectionHouse);
                            }
                            // insertOrReplaceInTx replaces rows that share a key, so reloading
                            // does not duplicate rows whose key already exists.
                            collectionHouseDao.insertOrReplaceInTx(collectionHouses);
                        }
                    });
                } catch (Exception e) {
                    // Any parse or database error is only logged; the finally block still
                    // refreshes the empty view.
                    LogUtils.d(tag, e.getMessage());
                } finally {
                    updateEmptyView();
                }
            }
        });
    }

    private void cancelCollection(final String houseId, final int type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", AppContext.getInstance().getUid());
        params.put("token", AppContext.getInstance().getToken());
        // Uses the same identity and city parameters as loadCollections, plus house_id and a fixed
        // like_type.
        params.put("like_type", "2");
        params.put("platformType", "4");
        params.put("house_id", houseId);
        params.put("house_type", type + "");
        params.put("city", AppContext.getInstance().getCityInfo().getCity());
        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getCancelCollectionUrl(), params, new StringCallback() {
            @Override public void onError(Call call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                AppContext.getInstance().getToastHelper().showToast("取消收藏失败");
            }

            @Override public void onResponse(String response, int id) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                LogUtils.d(tag, response);
                try {
                    BaseEntity baseEntity = new Gson().fromJson(response, BaseEntity.class);
                    // Only code 200 together with error 0 counts as success.
                    if (baseEntity.getCode() == 200 && baseEntity.getError() == 0) {
                        //更新数据库
                        QueryBuilder<CollectionHouse> builder = AppContext.getInstance().getDaoSession().getCollectionHouseDao().queryBuilder();
                        // Local rows are deleted only when city, house id and type all match; the
                        // city is the app's current one at the time the reply arrives.
                        builder.where(CollectionHouseDao.Properties.City.eq(AppContext.getInstance().getCityInfo().getCity()));
                        builder.where(CollectionHouseDao.Properties.Houseid.eq(houseId));
                        builder.where(CollectionHouseDao.Properties.Type.eq(type));
                        List<CollectionHouse> collectionHouseList = builder.list();
                        // If list() returns an empty list, deleteInTx removes nothing.
                        if (collectionHouseList != null) {
                            AppContext.getInstance().getDaoSession().getCollectionHouseDao().deleteInTx(collectionHouseList);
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


    /**
     * Only tv_see_to is handled; the NBSEventTraceEngine enter and exit calls wrap the handler for
     * click tracing.
     */
    @OnClick({R.id.tv_see_to}) public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_see_to:
                Map<String, Object> statisticMap = new HashMap<>();
                statisticMap.put(StatisticsKeys.EVENT_CONTENT, "我的收藏-去看看整租房按钮");
                StatisticsUtils.statisticsSensorsData(getActivity(), statisticMap);

                // The list activity is opened with house type 2, set both in the app-wide setting
                // and in the intent extra so the two agree.
                AppContext.getInstance().setHouseType(2);
                Intent intent = new Intent(getActivity(), RentListActivity.class);
                intent.putExtra("houseType", 2);
                startActivity(intent);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Cancels the pending requests issued under this fragment's tag when the fragment is
        // destroyed.
        HttpManager.getInstance().cancel(tag);
    }
}
