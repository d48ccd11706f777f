/*
 * Shows a list of houses the user can tick. The rows come either from paged browse history (type
 * 0) or, for a logged-in user, from a single collection request (any other type). newInstance puts
 * type and city in the arguments, and onViewCreated reads them, builds the list and fires the
 * first load. Pull-to-refresh, load-more and the login event all go through loadData, and setData
 * wraps each response into list models or the empty panel replaces the list. Each tap updates
 * count and the comma-joined houseId string, then calls refreshCount on the hosting
 * AddComplexActivity.
 */
package com.galtavo.newhouse.fragment.recommonded;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ZgLoadMoreView;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.activity.AddComplexActivity;
import com.galtavo.newhouse.adapter.SelectComplexAdapter;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.CmsNHListModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendedComplexFragmentFragment extends BaseFragment {

    @BindView(R2.id.rvContent)
    RecyclerView mRvContent;
    @BindView(R2.id.srlLayout)
    SmartRefreshLayout srlLayout;
    @BindView(R2.id.ivEmpty)
    ImageView mIvEmpty;
    @BindView(R2.id.tvEmpty)
    TextView mTvEmpty;
    @BindView(R2.id.tvLogin)
    TextView mTvLogin;
    @BindView(R2.id.llEmpty)
    LinearLayout mLlEmpty;



    /**
     * One-based page number: refresh sets it to 1, load-more adds one, and a failed later page
     * takes it back by one.
     */
    private int page = 1;
    /**
     * 0 selects paged browse history; any other value selects the logged-in user's collection,
     * fetched in one request.
     */
    private int type;
    private SelectComplexAdapter mAdapter;
    private String houseId = "";//房子id
    private String city = "";//城市
    /**
     * Raised or lowered by one per tap and zeroed by resetCount; it is not recounted from the
     * adapter.
     */
    private int count;//已选择条数

    /**
     * Opens the login route for a result with request code 1 on the host activity.
     */
    @OnClick(R2.id.tvLogin)
    public void onViewClicked() {
        ARouter.getInstance().build("/login/atensition")
                .navigation(getActivity(), 1);
    }

    /**
     * A login event reloads from page 1, so a collection list that showed the login prompt can
     * fill in; other event types are ignored. It runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApphandle(AppEvent event) {
        switch (event.type) {
            case AppEvent.AppEventConstants.LOGIN:
                loadData(true);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommended_complex, container, false);
        // Binding has to happen here, before onViewCreated and loadData use the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();

        // Arguments must be set, as newInstance does; with none, bundle is null and getInt throws.
        type = bundle.getInt("type");
        city = bundle.getString("city");
        // The adapter must exist before the first load, because the response handlers call
        // mAdapter.
        initRecyclerView();
        loadData(true);
        //刷新
        srlLayout.setOnRefreshListener(refreshLayout -> {
            loadData(true);
        });
    }

    /**
     * After pages 1 and 2, a load-more makes page 3 and a refresh resets it to 1. For a non-zero
     * type without login, no request is sent, so this method shows the login prompt and ends any
     * refresh animation itself.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        if (type == 0) {
            getBrowse();
        } else {
            if (UserInfoUtils.getInstance().isLogin()) {
                collectionReq();
                return;
            }
            showEmpty();
            if (srlLayout.isRefreshing()) {
                srlLayout.finishRefresh();
            }
        }
    }

    /**
     * Only type 1 swaps the image and text, choosing the login prompt or the no-data message by
     * login state; other types keep what the layout holds. Every type hides the list and shows the
     * empty panel.
     */
    private void showEmpty() {
        if (type == 1) {
            if (UserInfoUtils.getInstance().isLogin()) {
                mIvEmpty.setImageResource(R.drawable.page_empty);
                mTvEmpty.setText("暂无数据");
                mTvLogin.setVisibility(View.GONE);
            } else {
                mIvEmpty.setImageResource(R.drawable.contrast_empty);
                mTvLogin.setVisibility(View.VISIBLE);
                mTvEmpty.setText("登录后即可查看哦");
            }
        }
        mRvContent.setVisibility(View.GONE);
        mLlEmpty.setVisibility(View.VISIBLE);
    }


    private void initRecyclerView() {
        mAdapter = new SelectComplexAdapter(new ArrayList<>());
        mAdapter.setLoadMoreView(new ZgLoadMoreView());
        // Load-more pages only for type 0; the collection list comes in one response, which calls
        // loadMoreEnd itself.
        mAdapter.setOnLoadMoreListener(() -> {
            if (type == 0) {
                loadData(false);
            }
        }, mRvContent);
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<CmsNHListModel> datas = (List<CmsNHListModel>) adapter.getData();
            CmsNHListModel model = datas.get(position);
            // Rows flagged no_choice "1" cannot be ticked, so the tap changes nothing.
            if ("1".equals(model.getListBean().getNo_choice())) {
                return;
            }
            // addChecked returning true counts as a new tick and false as an untick.
            if (mAdapter.addChecked(position)) {
                count++;
            } else {
                count--;
            }
            // houseId is rebuilt from all rows rather than edited, so it always follows the
            // adapter's checked flags.
            houseId = dealHouseId(mAdapter.getData());
            // The host must be an AddComplexActivity or this cast throws; a detached fragment gets
            // null and skips the notify.
            AddComplexActivity addComplexActivity = (AddComplexActivity) getActivity();
            if(addComplexActivity != null){
                addComplexActivity.refreshCount();
            }
        });
    }

    /**
     * Each checked row's id is followed by a comma, so ids 7 and 9 give "7,9,". With no checked
     * rows the result is "", and checked rows without a list bean are skipped.
     */
    private String dealHouseId(List<CmsNHListModel> dataList){
        StringBuilder dateIds = new StringBuilder();
        for(CmsNHListModel model : dataList){
            if(model.isChecked()){
                CmsNewHouseEntity entity = model.getListBean();
                if(entity != null){
                    dateIds.append(entity.getId()).append(",");
                }
            }
        }
        return dateIds.toString();
    }

    /**
     * Requests 15 items of browse_type 1 for the current page and city.
     */
    private void getBrowse() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + (page));
        map.put("limit", 15 + "");
        map.put("browse_type", "1");
        map.put("city", city);
        CmsNewHouseApi.getInstance()
                .getRowseHouse(map)
                .subscribe(new ExceptionObserver<ArrayList<CmsNewHouseEntity>>() {
                    @Override
                    protected void onError(ApiException e) {
                        smartFinish();
                        if (page != 1 && mAdapter != null) {
                            page--;
                            mAdapter.loadMoreFail();
                            mLlEmpty.setVisibility(View.GONE);
                            return;
                        }
                        if (page == 1) {
                            resetCount();
                            showEmpty();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ArrayList<CmsNewHouseEntity> listModels) {
                        smartFinish();
                        // An empty later page means there is no more data and ends load-more,
                        // while an empty first page clears the selection and shows the empty
                        // state.
                        if (listModels == null || listModels.isEmpty()) {
                            if (page != 1 && mAdapter != null) {
                                mAdapter.loadMoreEnd();
                                mLlEmpty.setVisibility(View.GONE);
                            } else {
                                resetCount();
                                showEmpty();
                            }
                        } else {
                            setData(listModels);
                            mLlEmpty.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Null entries are dropped. Page 1 replaces the whole list and clears the selection, since the
     * old ticks no longer match any row; later pages append and end the load-more spinner.
     */
    private void setData(ArrayList<CmsNewHouseEntity> listModels) {
        List<CmsNHListModel> dataList = new ArrayList<>();
        for (CmsNewHouseEntity model : listModels) {
            if (model != null) {
                CmsNHListModel listModel = new CmsNHListModel();
                listModel.setType(CmsNHListModel.TYPE_HOUSE);
                listModel.setListBean(model);
                dataList.add(listModel);
            }
        }
        mRvContent.setVisibility(View.VISIBLE);
        if (page == 1) {
            resetCount();
            mAdapter.setNewData(dataList);
        } else {
            mAdapter.addData(dataList);
            mAdapter.loadMoreComplete();
        }

    }

    /**
     * Zeroes the selection and calls refreshCount on the host, skipping it when the fragment is
     * detached.
     */
    private void resetCount() {
        count = 0;
        houseId = "";
        AddComplexActivity addComplexActivity = (AddComplexActivity) getActivity();
        if(addComplexActivity != null){
            addComplexActivity.refreshCount();
        }
    }

    /**
     * Fetches the whole collection for the user id and city, with no page parameter.
     */
    private void collectionReq() {
        Map<String, String> facetMap = new HashMap<>();
        facetMap.put("uid", UserInfoUtils.getInstance().getUserId());
        facetMap.put("city", city);
        CmsNewHouseApi.getInstance()
                .getShowCollet(facetMap)
                .subscribe(new ExceptionObserver<ArrayList<CmsNewHouseEntity>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Unlike browse, any failure here empties the screen, because there are no
                        // earlier pages to keep, and the server's display message is shown as a
                        // toast.
                        smartFinish();
                        showEmpty();
                        resetCount();
                        showToast(e.getDisplayMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ArrayList<CmsNewHouseEntity> listModels) {
                        smartFinish();
                        if (listModels == null || listModels.isEmpty()) {
                            showEmpty();
                            resetCount();
                        } else {
                            setData(listModels);
                            mLlEmpty.setVisibility(View.GONE);
                        }
                        // loadMoreEnd runs after every response because the collection never has a
                        // further page.
                        mAdapter.loadMoreEnd();
                    }
                });
    }

    /**
     * srlLayout is null once the bindings are cleared, so late responses do nothing here; only an
     * active refresh is finished, marked as successful.
     */
    private void smartFinish() {

        if (srlLayout != null && srlLayout.isRefreshing()) {
            srlLayout.finishRefresh(true);
        }
    }

    /**
     * count and houseId can be read or overwritten from outside; the setters do not touch the
     * adapter's checked flags.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    /**
     * type and city travel in the arguments bundle, which onViewCreated reads back.
     */
    public static RecommendedComplexFragmentFragment newInstance(int type,String city){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putString("city",city);
        RecommendedComplexFragmentFragment fragment = new RecommendedComplexFragmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
