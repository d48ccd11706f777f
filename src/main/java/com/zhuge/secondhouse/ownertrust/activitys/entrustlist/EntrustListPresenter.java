/*
 * Backs the entrust list screen: it sends requests through SecondHouseApi and pushes each result
 * into mView. It changes a listing's sale status, loads the entrust list one page at a time, and
 * builds the share bundle that opens the WeChat share screen. Every subscription is handed to
 * addSubscription so that it is tracked with the presenter's other subscriptions.
 */
package com.zhuge.secondhouse.ownertrust.activitys.entrustlist;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.entity.OpenCityEntity;
import com.zhuge.common.network.ConfigManager;
import com.zhuge.common.utils.EncodingUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.secondhouse.api.SecondHouseApi;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntrustListPresenter extends AbstractBasePresenter<EntrustListContract.View> implements EntrustListContract.Presenter {
    @Override
    public void start() {
        super.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends oid, city and sale_status. On success it shows a toast, calls loadData(true) and
     * closes the popup. On failure it only toasts the API's display message, so the list stays as
     * it was.
     */
    public void changeEntrustStatus(String entrustId, String status, String city) {
        Map<String, String> map = new HashMap<>();
        map.put("oid", entrustId);
        map.put("city", city);
        map.put("sale_status", status);
        SecondHouseApi.getInstance().changeHouseInfoRequest(map).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void onError(ApiException e) {
                mView.showToast(e.getDisplayMessage());
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                mView.showToast("修改成功");
                mView.loadData(true);
                mView.popDismiss();

            }
        });
    }

    /**
     * Page and limit are sent as decimal strings. Phone is added only when it is non-empty, so a
     * null or empty phone requests the list with no phone filter.
     */
    public void getEntrustList(int page, int limit, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        }

        SecondHouseApi.getInstance().getEntrustListRequest(map).subscribe(new ExceptionObserver<EntrustHouseInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(ApiException e) {
                // The refresh indicator is stopped on both the error path and the success path, so
                // a failed load never leaves it spinning.
                mView.finishRefresh();

                if (page == 1) {
                    // A failed first page shows the empty view.
                    mView.setEmpty(View.VISIBLE);
                }
            }

            @Override
            public void onNext(EntrustHouseInfo entrustHouseInfo) {

                mView.finishRefresh();
                List<EntrustHouseInfo> responseList = entrustHouseInfo.getEntrustList();
                // A null list changes nothing apart from stopping the refresh. An empty later
                // page, such as page 3 returning [], leaves the shown items and the empty view as
                // they were. Only an empty first page shows the empty view.
                if (responseList != null) {
                    if (!responseList.isEmpty()) {
                        mView.setData(responseList);
                        mView.setEmpty(View.GONE);
                    } else if (page == 1) {
                        mView.setEmpty(View.VISIBLE);
                    }
                }
            }
        });

    }

    /**
     * A null house does nothing. Otherwise the title, URL and image go into a bundle, and the
     * bundle is then finished by the open-city check.
     */
    public void showShare(EntrustHouseInfo data) {
        if (data != null) {

            final String house_price = data.getHouse_price();
            final String house_title = data.getHouse_title();
            final String house_totalarea = TextUtils.isEmpty(data.getHouse_totalarea()) ? "" : data.getHouse_totalarea();

            String hall = "";
            // A non-numeric count throws inside the try. The throw is caught, and hall keeps
            // whatever was built before it. For example, room "3" with hall "x" gives only the
            // room part.
            try {
                if (!TextUtil.isEmpty(data.getHouse_room()) && Integer.valueOf(data.getHouse_room()) > 0) {
                    hall = data.getHouse_room() + "室";
                }
                if (!TextUtil.isEmpty(data.getHouse_hall()) && Integer.valueOf(data.getHouse_hall()) > 0) {
                    hall = (hall + data.getHouse_hall() + "厅");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            String title = data.getBorough_name();
            // For example, areas "A" and "B", borough "C", hall "2室1厅", area "89" and price "300"
            // give "A B | C 2室1厅 89平 300万".
            final String shareTitle = data.getCityarea_name() + " " + data.getCityarea2_name() + " | " + title + " " + hall + " " + house_totalarea + "平 " + house_price + "万";
            String url = ConfigManager.getInstance().getH5HostConfig() + "/" + data.getCity() + "/house/" + data.getBorough_id() + "/" + data.getHouse_id() + ".html";
            final Bundle bundle = new Bundle();
            bundle.putString("city", data.getCity());
            bundle.putString("shareUrl", url);
            // The first room image is used as the logo only when the list has at least one entry.
            if (data.getHouse_room_imgs() != null && !data.getHouse_room_imgs().isEmpty()) {
                bundle.putString("sourceLogo", data.getHouse_room_imgs().get(0));
            }
            bundle.putString("content", house_title);
            bundle.putString("title", shareTitle);
            bundle.putString("house_id", data.getHouse_id());

            bundle.putString("shareFriendTitle", shareTitle);


            Map<String, String> params = new HashMap<>();


            params.put("city", data.getCity());

            // Whatever the check returns, the share screen opens. Only an open city (status "1")
            // adds type 11 and the path, so an error or a closed city shares the plain web link.
            SecondHouseApi.getInstance().checkOpenCityRequest(params).subscribe(new ExceptionObserver<OpenCityEntity>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onNext(OpenCityEntity openCityEntity) {
                    if ("1".equals(openCityEntity.getStatus())) {
                        bundle.putInt("type", 11);

                        // The detail path carries its own ? and &, so it is encoded with
                        // encodeURIComponent before it is appended as the url parameter. Without
                        // that, it would break the home page's query.
                        String home = "/pages/home/index?city=" + data.getCity() + "&url=";
                        String path = "/pages/old/detail/index?id=" + data.getHouse_id() + "&houseType=1&city=" + data.getCity() ;

                        bundle.putString("path", home + EncodingUtil.encodeURIComponent(path));
                    }
                    // The view's context is cast to Activity, so this presenter must be attached
                    // to a view whose context is an Activity.
                    WechatShareActivity.startActivity((Activity) mView.getContext(), bundle);
                }

                @Override
                public void onError(ApiException e) {
                    WechatShareActivity.startActivity((Activity) mView.getContext(), bundle);
                }
            });



        }
    }

}
