/*
 * Shows the user's collected houses for the current city as a paged list with pull-to-refresh and
 * load-more, backed by a server list request and a local greenDAO cache. onCreateView binds the
 * views, wires the refresh listener and the item click handlers, then starts the first load. Each
 * loadData call builds its request from the shared page counter, and its callback fills listModels
 * and rewrites the cache. A long press removes a row and sends a cancel request through
 * cancelCollect. Any CollectEvent reloads from page zero, and onDestroy cancels requests sent
 * under tag.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valmeza.R;
import com.valmeza.activity.NewHouseDetailActivity;
import com.valmeza.activity.NewHouseListActivity;
import com.valmeza.adapter.NewHouseAdapter;
import com.valmeza.api.ApiUrls;
import com.valmeza.app.AppContext;
import com.valmeza.bean.CollectionHouse;
import com.valmeza.bean.CollectionHouseDao;
import com.valmeza.bean.ReadHistory;
import com.valmeza.entity.BaseEntity;
import com.valmeza.entity.NewHouseEntity;
import com.valmeza.event.CollectEvent;
import com.valmeza.http.HttpManager;
import com.valmeza.model.NHListModel;
import com.valmeza.utils.LogUtils;
import com.valmeza.utils.PxAndDp;
import com.valmeza.widget.DividerItemDecoration;
import com.valmeza.widget.ImageViewLoading;
import com.valmeza.widget.ItemClickListener;
import com.zhy.http.okhttp.b.c;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class NHCollectionFragment extends BaseFragment {

    @Bind(R.id.refresh_nh_collection)
    SmartRefreshLayout refresh_nh_collection;
    @Bind(R.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @Bind(R.id.tv_see_to)
    TextView tv_see_to;
    @Bind(R.id.recycleview)
    RecyclerView rv;
    @Bind(R.id.ll_empty)
    View ll_empty;

    /**
     * Built over listModels; every change this class makes to that list is followed by
     * notifyDataSetChanged.
     */
    private NewHouseAdapter adapter;
    /**
     * Value sent as house_type and stored on cache rows. The same 3 is written to read history and
     * set app-wide before the list screen opens.
     */
    private int houseType = 3;
    /**
     * Cleared only when a successful response for page 0 arrives, so old rows stay visible during
     * a refresh and after a failed one.
     */
    private List<NHListModel> listModels = new ArrayList<>();
    /**
     * Shared by refresh, load-more, the event handler and the response callbacks. Refresh and
     * events reset it to 0, load-more increments it before requesting, and onError may step it
     * back.
     */
    private int page = 0;//默认起始页是0
    private int pageSize = 10;//默认每页的数量
    /**
     * Only one long-press menu is kept; a new long press dismisses the previous one before
     * building another.
     */
    private AlertDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nh_collection, container, false);
        // Bound fields are null until this call, so it must come before any of them is used below.
        ButterKnife.bind(this, view);
        imageview_loading.setImageView(getActivity());
        imageview_loading.setVisibility(View.VISIBLE);
        refresh_nh_collection.a(new ClassicsHeader(getContext()).c(0));
        refresh_nh_collection.a(new ClassicsFooter(getContext()).c(0));
        // Refresh restarts at page 0 and load-more asks for the next page. Both reuse loadData,
        // whose response handler decides from page whether to replace or append rows.
        refresh_nh_collection.a(new d() {
            @Override
            public void onRefresh(j refreshlayout) {
                page = 0;
                loadData(houseType);
            }

            @Override
            public void onLoadMore(j refreshlayout) {
                page++;
                loadData(houseType);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        adapter = new NewHouseAdapter(getActivity(), listModels);
        adapter.setDisplayMode(0);
        rv.setAdapter(adapter);
        DividerItemDecoration decor = new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL, getResources().getColor(R.color.color_EEEEEE), PxAndDp.dip2px(getActivity(), 0.5f));
        rv.addItemDecoration(decor);
        // The position reported by ItemClickListener is used directly as an index into listModels
        // in both handlers.
        rv.addOnItemTouchListener(new ItemClickListener(rv, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final NewHouseEntity.DataBean.ListBean listBean = listModels.get(position).getListBean();
                // The detail screen opens first. Recording read history is wrapped in try, so a
                // database error only prints a stack trace and does not block navigation.
                NewHouseDetailActivity.startActivity(getActivity(), AppContext.getInstance().getCityInfo().getCity(), listBean.getComplex_id(), listBean.getPic_url());
                try {
                    ReadHistory readHistory = new ReadHistory();
                    readHistory.setCity(AppContext.getInstance().getCityInfo().getCity());
                    readHistory.setHouseid(listBean.getComplex_id());
                    readHistory.setHouseType(3);
                    // The id comes from readHistory.hashCode(), and insertOrReplace overwrites any
                    // stored row that has the same id.
                    readHistory.setId((long) readHistory.hashCode());
                    AppContext.getInstance().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                // listBean and position are captured for the delete callback, which runs later
                // when the menu item is tapped.
                final NewHouseEntity.DataBean.ListBean listBean = listModels.get(position).getListBean();
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                // The menu has a single item, so the handler ignores index i. The row leaves
                // listModels and the empty view updates at once. cancelCollect only shows the
                // server result by toast and clears cache rows on success; it never puts the row
                // back.
                dialog = new AlertDialog.Builder(getActivity()).setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, new String[]{"删除"}), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String id = listBean.getComplex_id();
                        cancelCollect(id, houseType);
                        listModels.remove(position);
                        adapter.notifyDataSetChanged();
                        updateEmptyView();
                    }
                }).create();
                dialog.show();
                // Width is edited on the shown dialog's window attributes and written back with
                // setAttributes, because changing the returned object alone is not applied to the
                // window.
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.width = PxAndDp.dip2px(getActivity(), 300.0f);
                dialog.getWindow().setAttributes(layoutParams);
            }
        }));
        // The first request goes out with page 0.
        loadData(houseType);
        return view;
    }

    /**
     * Runs after every load result and after a local delete, so the empty panel follows the list
     * size. Its button label is set only when the panel is shown.
     */
    private void updateEmptyView() {
        if (listModels.size() > 0) {
            ll_empty.setVisibility(View.GONE);
        } else {
            tv_see_to.setText("去看新房");
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    private void loadData(final int type) {
        Map<String, String> sortMap = new HashMap<>();
        sortMap.put("user_id", AppContext.getInstance().getUserId());
        sortMap.put("token", AppContext.getInstance().getToken());
        sortMap.put("platformType", "4");
        // pageStart is a 1-based item offset. Page 0 gives 1, and page 2 with pageSize 10 gives
        // 21; pageLimit carries the page size.
        sortMap.put("pageStart", "" + (page * pageSize + 1));
        sortMap.put("pageLimit", "" + pageSize);
        sortMap.put("city", AppContext.getInstance().getCityInfo().getCity());
        sortMap.put("house_type", type + "");
        // Requests are tagged so that onDestroy can cancel them. Both callbacks also return early
        // once the activity is gone or finishing, before they touch any view.
        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getCollectionListUrl(), sortMap, new c() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                if (refresh_nh_collection.i()) {
                    refresh_nh_collection.c(false);
                }
                if (refresh_nh_collection.j()) {
                    // The failed page was not loaded, so load-more retries it next time.
                    page--;
                    refresh_nh_collection.d(false);
                }
                // Rows already loaded stay as they were; the empty panel appears only if the list
                // holds nothing.
                updateEmptyView();
            }

            public void handleResponse(String response, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                imageview_loading.setVisibility(View.GONE);
                if (refresh_nh_collection.i()) {
                    refresh_nh_collection.c(true);
                }
                if (refresh_nh_collection.j()) {
                    refresh_nh_collection.d(true);
                }
                // Parsing and caching sit in try, so a malformed body is only logged, and finally
                // still updates the empty view.
                try {
                    Gson gson = new Gson();
                    NewHouseEntity baseEntity = gson.fromJson(response, NewHouseEntity.class);
                    // Success requires code 200 and error 0; any other reply leaves listModels
                    // unchanged.
                    if (baseEntity != null && baseEntity.getCode() == 200 && baseEntity.getError() == 0) {
                        // Only the first page replaces the list; later pages append. A load-more
                        // for page 2 adds up to ten rows under the existing twenty.
                        if (page == 0) {
                            listModels.clear();
                        }
                        NewHouseEntity.DataBean dataBean = baseEntity.getData();
                        // A null or empty list adds nothing, but after a page 0 clear the else
                        // branch still redraws, so the emptied list shows.
                        if (dataBean != null && dataBean.getList() != null && !dataBean.getList().isEmpty()) {
                            final List<NewHouseEntity.DataBean.ListBean> list = dataBean.getList();
                            final List<NHListModel> list1 = new ArrayList<>();
                            for (NewHouseEntity.DataBean.ListBean bean :
                                    list) {
                                // Null entries are skipped, and every row is wrapped in an
                                // NHListModel with type 11 for the adapter.
                                if (bean != null) {
                                    NHListModel listModel = new NHListModel();
                                    listModel.setListBean(bean);
                                    listModel.setType(11);
                                    list1.add(listModel);
                                }
                            }
                            listModels.addAll(list1);
                            adapter.notifyDataSetChanged();
                            // Replace this city's cached collection of this house type on the first page; later pages are added to it
                            AppContext.getInstance().getDaoSession().runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    // The delete and the inserts share one transaction, so an
                                    // exception during the inserts rolls back the delete as well.
                                    CollectionHouseDao collectionHouseDao = AppContext.getInstance().getDaoSession().getCollectionHouseDao();
                                    if (page == 0) {
                                        QueryBuilder<CollectionHouse> queryBuilder = collectionHouseDao.queryBuilder();
                                        // Deletion is limited to rows matching both this type and
                                        // the current city; cached rows for other types or cities
                                        // stay.
                                        queryBuilder.where(CollectionHouseDao.Properties.Type.eq(type));
                                        queryBuilder.where(CollectionHouseDao.Properties.City.eq(AppContext.getInstance().getCityInfo().getCity()));
                                        List<CollectionHouse> list2 = queryBuilder.list();
                                        if (list2 != null && !list2.isEmpty()) {
                                            collectionHouseDao.deleteInTx(list2);
                                        }
                                    }
                                    List<CollectionHouse> list3 = new ArrayList<>();
                                    for (NewHouseEntity.DataBean.ListBean listBean :
                                            list) {
                                        // Null entries are skipped as in the list above, so the
                                        // cache rows for this page match the rows shown.
                                        if (listBean == null) {
                                            continue;
                                        }
                                        CollectionHouse collectionHouse = new CollectionHouse();
                                        collectionHouse.setCity(AppContext.getInstance().getCityInfo().getCity());
                                        collectionHouse.setHouseid(listBean.getComplex_id());
                                        collectionHouse.setType(type);
                                        list3.add(collectionHouse);
                                    }
                                    collectionHouseDao.insertInTx(list3);
                                }
                            });
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    LogUtils.d(tag, e.getMessage());
                } finally {
                    updateEmptyView();
                }
            }
        });
    }

    /**
     * The switch handles only tv_see_to. It sets the app-wide house type to 3, the same value as
     * houseType, before opening NewHouseListActivity.
     */
    @OnClick(R.id.tv_see_to)
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_see_to:
                AppContext.getInstance().setHouseType(3);
                startActivity(new Intent(getActivity(), NewHouseListActivity.class));
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Delivered on the main thread. Any CollectEvent resets page to 0 and reloads, whatever its
     * type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectUpdate(CollectEvent event) {
        page = 0;
        loadData(houseType);
        switch (event.type) {
            default:
                break;
        }
    }

    /**
     * Sends the cancel request with like_type 2 and the same user, token, platform and city fields
     * as the list request. On success it deletes cache rows matching city, house id and type, and
     * shows a success toast. A failed reply or a network error shows a failure toast. listModels
     * is not touched here; the caller has already removed the row.
     */
    private void cancelCollect(final String complex_id, final int houseType) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", AppContext.getInstance().getUserId());
        map.put("token", AppContext.getInstance().getToken());
        map.put("like_type", "2");
        map.put("platformType", "4");
        map.put("complex_id", complex_id);
        map.put("house_type", houseType + "");
        map.put("city", AppContext.getInstance().getCityInfo().getCity());
        HttpManager.getInstance().request(tag, ApiUrls.getInstance().getCancelCollectUrl(), map, new c() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                AppContext.getInstance().getToastHelper().showToast("取消收藏失败");
            }

            // Returns early once the activity is gone, so no toast or cache change follows a
            // closed screen.
            public void handleResponse(String response, int id) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                LogUtils.d(tag, response);
                try {
                    Gson gson = new Gson();
                    BaseEntity baseEntity = gson.fromJson(response, BaseEntity.class);
                    if (baseEntity.getCode() == 200 && baseEntity.getError() == 0) {
                        QueryBuilder<CollectionHouse> queryBuilder = AppContext.getInstance().getDaoSession().getCollectionHouseDao().queryBuilder();
                        queryBuilder.where(CollectionHouseDao.Properties.City.eq(AppContext.getInstance().getCityInfo().getCity()));
                        queryBuilder.where(CollectionHouseDao.Properties.Houseid.eq(complex_id));
                        queryBuilder.where(CollectionHouseDao.Properties.Type.eq(houseType));
                        List<CollectionHouse> list = queryBuilder.list();
                        if (list != null) {
                            AppContext.getInstance().getDaoSession().getCollectionHouseDao().deleteInTx(list);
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
     * Pending list and cancel requests under tag are cancelled after the superclass teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpManager.getInstance().cancel(tag);
    }
}
