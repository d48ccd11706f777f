/*
 * Loads the point package configuration off the main thread and exposes it to the recharge sheet
 * as state snapshots, along with LiveData streams for toast messages and pay requests. Every
 * update copies the state held in latest, changes the copy, stores it back as latest and posts
 * another copy, so the UI never shares a state object with the view model. A single-thread
 * executor runs the config requests one at a time, and confirm() turns the selected package and
 * the channel text into a PayRequest.
 */
package com.valmeza.next.profile;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valmeza.next.R;
import com.valmeza.next.api.PointApi;
import com.valmeza.next.model.PointConfig;
import com.valmeza.next.model.PointPackage;
import com.valmeza.next.network.ApiClient;
import com.valmeza.next.session.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RechargeViewModel extends AndroidViewModel {

    /** 默认渠道码，后台未返回渠道码时使用。 */
    static final String DEFAULT_CHANNEL = "0000";

    private final PointApi pointApi;
    private final MutableLiveData<RechargeUiState> uiState = new MutableLiveData<RechargeUiState>();
    private final MutableLiveData<String> toastMessage = new MutableLiveData<String>();
    private final MutableLiveData<PayRequest> payRequest = new MutableLiveData<PayRequest>();
    /**
     * Single thread, so overlapping load() calls run one after another rather than at the same
     * time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The latest state snapshot, which every update starts from; the LiveData only ever receives
     * copies of it.
     */
    private RechargeUiState latest = new RechargeUiState();

    public RechargeViewModel(@NonNull Application application) {
        super(application);
        SessionManager sessionManager = SessionManager.getInstance(application);
        pointApi = new PointApi(ApiClient.getInstance(sessionManager));
    }

    public LiveData<RechargeUiState> getUiState() {
        return uiState;
    }

    public LiveData<String> getToastMessage() {
        return toastMessage;
    }

    public LiveData<PayRequest> getPayRequest() {
        return payRequest;
    }

    public void load() {
        // The loading state keeps the previous selection and channel fields but clears the package
        // list.
        RechargeUiState loading = copy(latest);
        loading.channelTip = "套餐加载中...";
        loading.packages = new ArrayList<PointPackage>();
        latest = loading;
        // postValue works from any thread, which matches the posts from the worker below.
        uiState.postValue(copy(loading));
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    PointConfig config = pointApi.getPointConfigList();
                    RechargeUiState next = new RechargeUiState();
                    next.packages = config.getPackages();
                    // The first package is preselected; an empty list leaves selectedId at 0, and
                    // confirm() then finds nothing and shows the select-package toast.
                    PointPackage selected = next.packages.isEmpty() ? null : next.packages.get(0);
                    next.selectedId = selected == null ? 0L : selected.getId();
                    String code = PointApi.digitsOnly(config.getChannelNo());
                    // If filtering leaves an empty string, DEFAULT_CHANNEL is used.
                    next.channelCode = TextUtils.isEmpty(code) ? DEFAULT_CHANNEL : code;
                    next.channelEditable = config.isChannelEditable();
                    // 渠道提示文案在此算好，页面只负责展示
                    next.channelTip = next.channelEditable
                            ? "请输入渠道码，未填写时按默认渠道码 0000 处理"
                            : "渠道码由系统指定，不可修改";
                    latest = next;
                    uiState.postValue(copy(next));
                } catch (Exception e) {
                    // On failure the previous channel fields are kept, the list is emptied, and
                    // the exception message, or a generic text when it is null, becomes the tip.
                    RechargeUiState failed = copy(latest);
                    failed.packages = new ArrayList<PointPackage>();
                    failed.channelTip = e.getMessage() == null ? "套餐加载失败" : e.getMessage();
                    latest = failed;
                    uiState.postValue(copy(failed));
                }
            }
        });
    }

    public void selectPackage(long packageId) {
        // Ids of zero or below are ignored, matching the 0 that load() uses for no selection.
        if (packageId <= 0L) {
            return;
        }
        RechargeUiState next = copy(latest);
        next.selectedId = packageId;
        latest = next;
        uiState.postValue(copy(next));
    }

    public void confirm(String channelText) {
        // Looks the package up in the current list instead of keeping a package object, so if a
        // reload has dropped it the user gets the select-package toast.
        PointPackage selected = findSelected(latest.selectedId);
        if (selected == null) {
            toastMessage.postValue(getApplication().getString(R.string.recharge_select_package));
            return;
        }
        PayRequest request = new PayRequest();
        request.pointId = selected.getId();
        request.points = selected.getPoints();
        request.amount = selected.getPrice();
        request.channelNo = PointApi.formatChannelCode(channelText);
        payRequest.postValue(request);
    }

    /**
     * Linear scan of latest.packages by id; returns null when the list is null or no id matches.
     */
    private PointPackage findSelected(long selectedId) {
        if (latest.packages == null) {
            return null;
        }
        for (int i = 0; i < latest.packages.size(); i++) {
            PointPackage item = latest.packages.get(i);
            if (item.getId() == selectedId) {
                return item;
            }
        }
        return null;
    }

    private static RechargeUiState copy(RechargeUiState value) {
        RechargeUiState copied = new RechargeUiState();
        if (value == null) {
            return copied;
        }
        // The list is copied, but the PointPackage objects are shared between snapshots.
        copied.packages = value.packages == null
                ? new ArrayList<PointPackage>()
                : new ArrayList<PointPackage>(value.packages);
        copied.selectedId = value.selectedId;
        copied.channelCode = value.channelCode;
        copied.channelEditable = value.channelEditable;
        copied.channelTip = value.channelTip;
        return copied;
    }

    @Override
    protected void onCleared() {
        // shutdownNow interrupts a running load and drops any queued ones when the view model is
        // discarded.
        executor.shutdownNow();
    }

    public static final class RechargeUiState {
        public List<PointPackage> packages = new ArrayList<PointPackage>();
        public long selectedId;
        public String channelCode = DEFAULT_CHANNEL;
        public boolean channelEditable;
        /** 渠道码提示文案，由 ViewModel 拼好，页面只展示。 */
        public String channelTip = "";
    }

    public static final class PayRequest {
        public long pointId;
        public long points;
        public double amount;
        public String channelNo = DEFAULT_CHANNEL;
    }
}
