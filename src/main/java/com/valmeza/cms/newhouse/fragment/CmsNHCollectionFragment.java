/*
 * Shows the user's collected new houses in a pull-to-refresh list and keeps a local copy in the
 * CollectionHouse table. loadCollections fetches the list for the current user and city and
 * refills houseList, which the adapter shares by reference. It then replaces every cached row of
 * collectionType inside one database transaction. View creation, a pull-to-refresh and any
 * CollectUpdateEvent all trigger this full reload. A tap opens the detail screen and records a
 * read-history entry; a long press offers a one-item dialog whose choice calls cancelCollection
 * and removes the row locally at once.
 */
package com.valmeza.cms.newhouse.fragment;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmeza.R;
import com.valmeza.app.AppContext;
import com.valmeza.api.ApiUrls;
import com.valmeza.bean.CollectionHouse;
import com.valmeza.bean.CollectionHouseDao;
import com.valmeza.bean.ReadHistory;
import com.valmeza.cms.newhouse.activity.newhousedetail.CmsNewHouseDetailActivity;
import com.valmeza.cms.newhouse.activity.newhouselist.CmsNewHouseListActivity;
import com.valmeza.cms.newhouse.adapter.NewHouseAdapter2;
import com.valmeza.cms.newhouse.event.CollectUpdateEvent;
import com.valmeza.cms.newhouse.entity.CmsNewHouseEntity;
import com.valmeza.entity.BaseEntity;
import com.valmeza.fragment.BaseFragment;
import com.valmeza.http.HttpManager;
import com.valmeza.model.CmsNHListModel;
import com.valmeza.utils.ExecutorTask;
import com.valmeza.utils.LogUtils;
import com.valmeza.utils.NetUtils;
import com.valmeza.utils.PxAndDp;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class CmsNHCollectionFragment extends BaseFragment {
    /**
     * Built over houseList itself, so every change to that list must be followed by a notify call
     * before it shows on screen.
     */
    private NewHouseAdapter2 adapter;
    /**
     * The long-press dialog currently held. Each long press dismisses it and replaces it.
     */
    private AlertDialog collectionDialog;
    /**
     * Type written into cached CollectionHouse rows and used to find them again; loadCollections
     * and cancelCollection both receive it.
     */
    private int collectionType = 3;
    @Bind({R.id.imageview_loading})
    ImageViewLoading imageview_loading;
    @Bind({R.id.ll_empty})
    View ll_empty;
    /**
     * Rows shown by the adapter. Only loadCollections fills them and only the long-press delete
     * removes one.
     */
    private List<CmsNHListModel> houseList = new ArrayList();
    @Bind({R.id.refresh_nh_collection})
    SmartRefreshLayout refresh_nh_collection;
    @Bind({R.id.recycleview})
    RecyclerView rv;
    @Bind({R.id.tv_see_to})
    TextView tv_see_to;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nh_collection, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so a recreated view registers again
        // without being registered twice, which EventBus rejects.
        EventBus.getDefault().register(this);
        this.imageview_loading.setImageView(getActivity());
        // Stays visible until the first response or error of loadCollections hides it.
        this.imageview_loading.setVisibility(View.VISIBLE);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // 1 is LinearLayoutManager.VERTICAL.
        llm.setOrientation(1);
        this.rv.setLayoutManager(llm);
        this.adapter = new NewHouseAdapter2(getActivity(), this.houseList);
        this.adapter.setMode(0);
        this.rv.setAdapter(this.adapter);
        this.rv.addItemDecoration(new DividerItemDecoration(getActivity(), 1, getResources().getColor(R.color.color_EEEEEE), PxAndDp.dip2px(getActivity(), 0.5f)));
        this.rv.addOnItemTouchListener(new ItemClickListener(this.rv, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position from the touch listener indexes houseList directly.
                final CmsNewHouseEntity.DataBeanX.DataBean houseBean = ((CmsNHListModel) CmsNHCollectionFragment.this.houseList.get(position)).getListBean();
                // Navigation comes first, so a failure writing the history entry below only prints
                // a stack trace and never keeps the detail screen from opening.
                CmsNewHouseDetailActivity.start(CmsNHCollectionFragment.this.getActivity(),
                        AppContext.getInstance().getCityInfo().getCity(), houseBean.getId(), houseBean.getThumb());
                //标记为已读
                try {
                    ReadHistory readHistory = new ReadHistory();
                    readHistory.setCity(AppContext.getInstance().getCityInfo().getCity());
                    readHistory.setHouseid(houseBean.getId());
                    readHistory.setHouseType(3);
                    // The id is the entry's hashCode, so ReadHistory's hashCode decides whether a
                    // later tap on the same house replaces this row.
                    readHistory.setId((long) readHistory.hashCode());
                    AppContext.getInstance().getDaoSession().getReadHistoryDao().insertOrReplace(readHistory);
                    // Only the tapped row is redrawn.
                    CmsNHCollectionFragment.this.adapter.notifyItemChanged(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onItemLongClick(View v, final int position) {
                final CmsNewHouseEntity.DataBeanX.DataBean houseBean = ((CmsNHListModel) CmsNHCollectionFragment.this.houseList
                        .get(position)).getListBean();
                //弹出删除框
                if (CmsNHCollectionFragment.this.collectionDialog != null) {
                    CmsNHCollectionFragment.this.collectionDialog.dismiss();
                    CmsNHCollectionFragment.this.collectionDialog = null;
                }
                CmsNHCollectionFragment.this.collectionDialog = new AlertDialog.Builder(CmsNHCollectionFragment.this.getActivity())
                        .setAdapter(new ArrayAdapter<String>(CmsNHCollectionFragment.this.getContext(),
                                android.R.layout.simple_list_item_1, new String[]{"删除"}),
                                new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // houseBean and position were captured when the dialog was built,
                                // so the choice acts on the row that was long-pressed.
                                String houseId = houseBean.getId();
                                // The request goes out asynchronously with state "0", and the row
                                // leaves houseList right away without waiting for the reply. A
                                // failed request only shows a toast, and the row comes back on the
                                // next full load if the server still returns it.
                                CmsNHCollectionFragment.this.cancelCollection(AppContext.getInstance().getCityInfo().getCity(),
                                        houseId, "0", CmsNHCollectionFragment.this.collectionType);
                                CmsNHCollectionFragment.this.houseList.remove(position);
                                CmsNHCollectionFragment.this.adapter.notifyDataSetChanged();
                                // Shows the empty layout when this removal emptied the list.
                                CmsNHCollectionFragment.this.updateEmptyView();
                            }
                        }).create();
                CmsNHCollectionFragment.this.collectionDialog.show();
                // The window width is set after show() to 300 dp, converted to pixels by PxAndDp,
                // replacing the dialog's default width.
                WindowManager.LayoutParams lp = CmsNHCollectionFragment.this.collectionDialog.getWindow().getAttributes();
                lp.width = PxAndDp.dip2px(CmsNHCollectionFragment.this.getActivity(), 300.0f);
                CmsNHCollectionFragment.this.collectionDialog.getWindow().setAttributes(lp);
            }
        }));
        // Only a refresh listener is attached, so there is no paging; each pull reloads the whole
        // collection list.
        this.refresh_nh_collection.a(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                CmsNHCollectionFragment.this.loadCollections(CmsNHCollectionFragment.this.collectionType);
            }
        });
        // First load; its reply or error hides the loading image.
        loadCollections(this.collectionType);
        return view;
    }

    /**
     * Any CollectUpdateEvent, delivered on the main thread, causes a full reload, so collection
     * changes made on other screens show up here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectUpdate(CollectUpdateEvent event) {
        loadCollections(this.collectionType);
    }

    /**
     * With no rows it sets the button text and shows the empty layout; otherwise it hides that
     * layout. It is called after every load outcome and after a local delete.
     */
    private void updateEmptyView() {
        if (this.houseList.size() > 0) {
            this.ll_empty.setVisibility(View.GONE);
            return;
        }
        this.tv_see_to.setText("去看新房");
        this.ll_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the collection list with the user id and city. type is never sent to the server; it
     * only selects which cached rows get replaced. Both callbacks return early if the activity is
     * gone or finishing, because they touch views.
     */
    private void loadCollections(final int type) {
        Map<String, String> params = new HashMap();
        params.put("uid", AppContext.getInstance().getUid());
        params.put("city", AppContext.getInstance().getCityInfo().getCity());
        HttpManager.getInstance().request(this.tag, ApiUrls.getInstance().getCollectionListUrl(), params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (CmsNHCollectionFragment.this.getActivity() != null && !CmsNHCollectionFragment.this.getActivity().isFinishing()) {
                    CmsNHCollectionFragment.this.imageview_loading.setVisibility(View.GONE);
                    // Both refresh-layout checks below pass true here and false in onError.
                    if (CmsNHCollectionFragment.this.refresh_nh_collection.i()) {
                        CmsNHCollectionFragment.this.refresh_nh_collection.c(true);
                    }
                    if (CmsNHCollectionFragment.this.refresh_nh_collection.j()) {
                        CmsNHCollectionFragment.this.refresh_nh_collection.d(true);
                    }
                    try {
                        CmsNewHouseEntity houseEntity = new Gson().fromJson(response, CmsNewHouseEntity.class);
                        // Success needs a parsed entity with code 200 and error 0. Otherwise
                        // nothing is cleared, and finally only updates the empty view over the old
                        // rows.
                        if (houseEntity != null && houseEntity.getCode() == 200 && houseEntity.getError() == 0) {
                            if (houseEntity.getData() != null) {
                                // Cleared only after a valid reply, so a failed or malformed reply
                                // keeps the previous rows on screen.
                                CmsNHCollectionFragment.this.houseList.clear();
                                List<CmsNewHouseEntity.DataBeanX.DataBean> houses = houseEntity.getData().getData();
                                // An empty reply still clears the list, and the return passes
                                // through finally, which then shows the empty layout. The cache is
                                // left untouched in this case.
                                if (houses == null || houses.isEmpty()) {
                                    CmsNHCollectionFragment.this.adapter.notifyDataSetChanged();
                                    return;
                                }
                                // Null entries are skipped, so houseList can hold fewer rows than
                                // the reply.
                                for (CmsNewHouseEntity.DataBeanX.DataBean bean : houses) {
                                    if (bean != null) {
                                        CmsNHListModel model = new CmsNHListModel();
                                        model.setType(11);
                                        model.setListBean(bean);
                                        CmsNHCollectionFragment.this.houseList.add(model);
                                    }
                                }
                                CmsNHCollectionFragment.this.adapter.notifyDataSetChanged();
                                //缓存数据
                                final List<CmsNewHouseEntity.DataBeanX.DataBean> finalHouses = houses;
                                // Cache work is handed to ExecutorTask.executorService and runs
                                // inside runInTx, so the delete and insert commit together.
                                // Example: with 5 cached rows of this type and 3 houses in the
                                // reply, the 5 rows are deleted and 3 new rows are inserted in one
                                // transaction.
                                ExecutorTask.executorService.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppContext.getInstance().getDaoSession().runInTx(new Runnable() {
                                            @Override
                                            public void run() {
                                                CollectionHouseDao collectionHouseDao = AppContext.getInstance().getDaoSession().getCollectionHouseDao();
                                                QueryBuilder<CollectionHouse> queryBuilder = collectionHouseDao.queryBuilder();
                                                queryBuilder.where(CollectionHouseDao.Properties.Type.eq(type));
                                                List<CollectionHouse> temp = queryBuilder.list();
                                                if (temp != null && !temp.isEmpty()) {
                                                    collectionHouseDao.deleteInTx(temp);
                                                }
                                                temp = new ArrayList();
                                                // Nulls are skipped again because finalHouses is the
                                                // raw reply list, not houseList.
                                                for (CmsNewHouseEntity.DataBeanX.DataBean houinfo : finalHouses) {
                                                    if (houinfo == null) {
                                                        continue;
                                                    }
                                                    CollectionHouse newCollect = new CollectionHouse();
                                                    newCollect.setCity(AppContext.getInstance().getCityInfo().getCity());
                                                    newCollect.setHouseid(houinfo.getId());
                                                    newCollect.setType(type);
                                                    temp.add(newCollect);
                                                }
                                                collectionHouseDao.insertInTx(temp);
                                            }
                                        });
                                    }
                                });
                                // This return still runs finally, so updateEmptyView hides the
                                // empty layout.
                                return;
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.d(CmsNHCollectionFragment.this.tag, e.getMessage());
                    } finally {
                        CmsNHCollectionFragment.this.updateEmptyView();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (CmsNHCollectionFragment.this.getActivity() != null && !CmsNHCollectionFragment.this.getActivity().isFinishing()) {
                    CmsNHCollectionFragment.this.imageview_loading.setVisibility(View.GONE);
                    if (CmsNHCollectionFragment.this.refresh_nh_collection.i()) {
                        CmsNHCollectionFragment.this.refresh_nh_collection.c(false);
                    }
                    if (CmsNHCollectionFragment.this.refresh_nh_collection.j()) {
                        CmsNHCollectionFragment.this.refresh_nh_collection.d(false);
                    }
                    CmsNHCollectionFragment.this.updateEmptyView();
                }
            }
        });
    }

    /**
     * Asks the server to change the collection state of one house, sending state under the key
     * type; the type argument is used only for the local cache. A success reply deletes the
     * matching cached rows through the executor and shows a toast, and a non-success reply shows a
     * different toast. A parse or network error shows a message chosen by whether the device is
     * connected.
     */
    protected void cancelCollection(final String city, final String houseId, String state, final int type) {
        HashMap<String, String> params = new HashMap();
        params.put("aid", houseId);
        params.put("city", city);
        params.put("uid", AppContext.getInstance().getUid());
        params.put("type", state);
        HttpManager.getInstance().request(this.tag, ApiUrls.getInstance().getCollectUrl(), params, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                LogUtils.d(CmsNHCollectionFragment.this.tag, response);
                if (CmsNHCollectionFragment.this.getActivity() != null && !CmsNHCollectionFragment.this.getActivity().isFinishing()) {
                    try {
                        BaseEntity temp = new Gson().fromJson(response, BaseEntity.class);
                        if (temp != null) {
                            if (temp.getCode() == 200 && temp.getError() == 0) {
                                ExecutorTask.executorService.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        CollectionHouseDao collectionHouseDao = AppContext.getInstance().getDaoSession().getCollectionHouseDao();
                                        QueryBuilder<CollectionHouse> queryBuilder = collectionHouseDao.queryBuilder();
                                        queryBuilder.where(CollectionHouseDao.Properties.Type.eq(type));
                                        List<CollectionHouse> removed = new ArrayList();
                                        // Rows are loaded by type and filtered by houseId in
                                        // memory. A null houseId matches nothing, so nothing is
                                        // deleted.
                                        for (CollectionHouse collect : queryBuilder.list()) {
                                            if (houseId != null && houseId.equals(collect.getHouseid())) {
                                                removed.add(collect);
                                            }
                                        }
                                        if (!removed.isEmpty()) {
                                            collectionHouseDao.deleteInTx(removed);
                                        }
                                    }
                                });
                                AppContext.getInstance().getToastHelper().showToast("取消收藏成功");
                                return;
                            }
                            // Reached when the reply parsed but did not have code 200 with error
                            // 0. A null parse result shows no toast at all.
                            AppContext.getInstance().getToastHelper().showToast("取消收藏失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A connected device gets the bad-network message; a disconnected one gets
                        // the no-network message.
                        if (NetUtils.isConnected(CmsNHCollectionFragment.this.getActivity())) {
                            AppContext.getInstance().getToastHelper().showToast(CmsNHCollectionFragment.this.getResources().getString(R.string.net_bad));
                        } else {
                            AppContext.getInstance().getToastHelper().showToast(CmsNHCollectionFragment.this.getResources().getString(R.string.net_no));
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (CmsNHCollectionFragment.this.getActivity() != null && !CmsNHCollectionFragment.this.getActivity().isFinishing()) {
                    if (NetUtils.isConnected(CmsNHCollectionFragment.this.getActivity())) {
                        AppContext.getInstance().getToastHelper().showToast(CmsNHCollectionFragment.this.getResources().getString(R.string.net_bad));
                    } else {
                        AppContext.getInstance().getToastHelper().showToast(CmsNHCollectionFragment.this.getResources().getString(R.string.net_no));
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_see_to})
    public void onClick(View v) {
        // The click is bracketed by trace enter and exit calls, so any new case must stay between
        // them.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_see_to:
                // The house type is set before the list activity starts; 3 is the same value as
                // collectionType.
                AppContext.getInstance().setHouseType(3);
                startActivity(new Intent(getActivity(), CmsNewHouseListActivity.class));
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both requests in this class are issued under this.tag, so this cancels any that are
        // still pending when the fragment is destroyed.
        HttpManager.getInstance().cancel(this.tag);
    }
}
