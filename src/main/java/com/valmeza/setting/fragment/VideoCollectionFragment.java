/*
 * Shows the user's collected videos in a two-column grid, pulled page by page from the
 * collection-list endpoint, and lets the user remove items from the collection. Pull-down resets
 * pageStart to 1 and pull-up increments it before getVideoListData runs; responses replace or
 * extend dataList, which backs the adapter. A tap opens the Flutter detail page, or a remove
 * dialog when the video is marked deleted. A long press offers a single delete choice. Both
 * removal paths call delCollectionReq, which drops the item locally once the server answers with
 * code 200.
 */
package com.valmeza.setting.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.entity.home.DeleteVideoCollectionEntity;
import com.zhuge.common.entity.home.HomeVideoListEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.GsonUtils;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.widget.ImageViewLoading;
import com.zhuge.common.widget.ItemClickListener;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.valmeza.R;
import com.valmeza.adapter.VideoCollectionListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCollectionFragment extends BaseFragment {

    @BindView(R.id.refresh_nh_collection)
    SmartRefreshLayout refresh_nh_collection;
    @BindView(R.id.imageview_loading)
    ImageViewLoading imageview_loading;
    @BindView(R.id.tv_see_to)
    TextView tv_see_to;
    @BindView(R.id.recycleview)
    RecyclerView rv;
    @BindView(R.id.ll_empty)
    View ll_empty;

    private VideoCollectionListAdapter showListAdapter;
    /**
     * Backing list for the adapter; both the list load and delCollectionReq mutate it, followed by
     * notifyDataSetChanged.
     */
    private List<HomeVideoListEntity.DataBean> dataList = new ArrayList<>();
    private int pageStart = 1;
    /**
     * Holds only the long-press dialog, so it can be dismissed before a new one opens and again in
     * onDestroy.
     */
    private AlertDialog dialog;

    public static VideoCollectionFragment newInstance() {
        VideoCollectionFragment fragment = new VideoCollectionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nh_collection, container, false);
        ButterKnife.bind(this, view);

        imageview_loading.setImageView(getActivity());
        imageview_loading.setVisibility(View.VISIBLE);

        refresh_nh_collection.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0)); //刷新头部
        refresh_nh_collection.setRefreshFooter(new ClassicsFooter(getContext()).setFinishDuration(0)); //加载底部
        refresh_nh_collection.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() { //刷新加载
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {  //下拉刷新 为1
                pageStart = 1;
                getVideoListData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {   //上拉加载
                pageStart++;
                getVideoListData();
            }
        });

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rv.setLayoutManager(manager);
        showListAdapter = new VideoCollectionListAdapter(dataList);
        rv.setAdapter(showListAdapter);
        // Taps and long presses are detected by an ItemClickListener attached to the RecyclerView,
        // not by the adapter.
        rv.addOnItemTouchListener(new ItemClickListener(rv, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HomeVideoListEntity.DataBean item = showListAdapter.getData().get(position);
                // A video whose is_delete is "2" cannot be played, so tapping it offers removal
                // from the collection instead.
                if (item.getIs_delete().equals("2")) {  //被删除
                    showBottomDialog(position);
                    return;
                }

                HashMap<String, Object> params = new HashMap<>();
                // The bean is converted to a fastjson JSONObject through Gson's JSON text and sent
                // as videoModel, together with fromType 2.
                JSONObject jsonObject = JSON.parseObject(GsonUtils.toJson(showListAdapter.getData().get(position)));
                params.put("videoModel", jsonObject);
                params.put("fromType", 2);
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().pageName("/videoDetailPage").arguments(params).build();
                FlutterBoost.instance().open(options);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Any earlier long-press dialog is dismissed first, so at most one of them is held
                // at a time.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                //创建AlertDialog
                dialog = new AlertDialog.Builder(getActivity())
                        .setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new String[]{"删除"}), (dialog, which2) -> {
                            // The position captured at long-press time is handed to
                            // delCollectionReq when the single list entry is chosen.
                            delCollectionReq(position);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which2);
                        }).create();
                dialog.show();
                // The width is set after show(), so it is applied to the dialog's shown window;
                // 300f becomes 300 dp converted to pixels by PxAndDp.
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.width = PxAndDp.dip2px(getActivity(), 300f);
                dialog.getWindow().setAttributes(layoutParams);
            }
        }));

        getVideoListData();
        return view;
    }

    /**
     * 显示删除收藏弹框
     */
    private void showBottomDialog(int position) {
        // Unlike the long-press dialog, this one is local and not stored in the dialog field, so
        // onDestroy does not dismiss it.
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog_FullScreen);   //样式
        View contentView = View.inflate(getActivity(), R.layout.dialog_delete_video_collection, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AnimationUP);

        // The window is sized to 320 by 200 dp, converted to pixels, and centered by the gravity
        // set above.
        window.setLayout(PxAndDp.dip2px(getActivity(), 320f), PxAndDp.dip2px(getActivity(), 200f));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Both tv_cancel and tv_no only close the dialog; only tv_ok starts a removal.
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        dialog.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        dialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the removal request first and then closes the dialog; the result is
                // reported later by toast.
                delCollectionReq(position);
                dialog.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * An empty list hides tv_see_to and shows ll_empty. A non-empty list only hides ll_empty.
     */
    private void updateEmptyView() {
        if (!dataList.isEmpty()) {
            ll_empty.setVisibility(View.GONE);
        } else {
            tv_see_to.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    //收藏的视频列表
    public void getVideoListData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", pageStart + "");
        // Requests page pageStart with a page length of 1000 items.
        params.put("pageLen", "1000");

        RetrofitManager.getInstance().create(DefautService.class)
                .getVideoCollectionList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<HomeVideoListEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        // When the activity is gone or finishing, the callback returns before
                        // touching any view.
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        imageview_loading.setVisibility(View.GONE);
                        if (refresh_nh_collection.isRefreshing()) {
                            refresh_nh_collection.finishRefresh(false);
                        }
                        if (refresh_nh_collection.isLoading()) {
                            // Undoes the pull-up increment so the next pull-up asks for the same
                            // page again; if page 2 fails, for example, pageStart goes back to 1.
                            pageStart--;
                            refresh_nh_collection.finishLoadMore(false);
                        }
                        updateEmptyView();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(HomeVideoListEntity entity) {
                        if (getActivity() == null || getActivity().isFinishing()) return;

                        imageview_loading.setVisibility(View.GONE);
                        if (refresh_nh_collection.isRefreshing()) {
                            refresh_nh_collection.finishRefresh(true);
                        }

                        if (refresh_nh_collection.isLoading()) {
                            refresh_nh_collection.finishLoadMore(true);
                        }

                        try {
                            // Page 1 clears the list before the response is checked, so a refresh
                            // with no data leaves the grid empty and shows the empty view.
                            if (pageStart == 1) {
                                dataList.clear();
                            }


                            // An empty page during load-more keeps the current items unchanged.
                            if (entity == null || entity.getData() == null || entity.getData().isEmpty()) {
                                showListAdapter.notifyDataSetChanged();
                                return;
                            }

                            List<HomeVideoListEntity.DataBean> lisData = entity.getData();
                            dataList.addAll(lisData);
                            showListAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // Errors while updating the list are only logged; the finally block
                            // still refreshes the empty view.
                            LogUtils.d(TAG, e.getMessage());
                        } finally {
                            updateEmptyView();
                        }
                    }
                });
    }

    //删除收藏请求
    private void delCollectionReq(int position) {
        Map<String, String> params = new HashMap<>();
        // position must be a valid index into dataList. The item is captured now, so onNext
        // removes this object with remove(Object) rather than whatever later sits at that index.
        final HomeVideoListEntity.DataBean item = dataList.get(position);
        params.put("video_id", item.getId());

        RetrofitManager.getInstance().create(DefautService.class)
                .getCancelCollection(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<DeleteVideoCollectionEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        if (getActivity() == null || getActivity().isFinishing()) return;

                        ToastUtils.show("取消收藏失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(DeleteVideoCollectionEntity entity) {
                        if (getActivity() == null || getActivity().isFinishing()) return;

                        // Only code 200 removes the item locally. Any other code, or an error,
                        // keeps the list as it is and shows a failure toast.
                        if (entity.getCode() == 200) {
                            ToastUtils.show("取消收藏成功");
                            dataList.remove(item);
                            showListAdapter.notifyDataSetChanged();
                            updateEmptyView();
                        } else {
                            ToastUtils.show("取消收藏失败");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the stored long-press dialog.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

    }

}
