/*
 * Builds request parameter maps from the rental list's filters and sort order, then sends the list
 * screen's requests: checking whether the current filters are subscribed, adding a subscription
 * and liking a house. Selected filters arrive as a map from filter key to a list of SearchType
 * choices. putFilter or putFilterOnlyForSubscribe flattens them into "filter[key][...]" entries,
 * and putSortParams adds the sort pair. The company-recommend flag from setCommpanRecommend is
 * added to each request map. Results reach the view through the contract's callbacks, toasts and
 * an EventBus event, and each request's disposable is handed to addSubscription.
 */
package com.zhuge.renthouse.fragment.renthouselist;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zhuge.common.app.App;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.entity.AddSubscribeEntity;
import com.zhuge.common.entity.SubscribeTag;
import com.zhuge.common.event.SubscribeEvent;
import com.zhuge.common.model.Location;
import com.zhuge.common.model.SearchType;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.api.RentHouseHomeApi;
import com.zhuge.renthouse.entity.SubscribeStatusEntity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RentHomeListPresenter extends AbstractBasePresenter<RentHomeListContract.View> implements RentHomeListContract.Presenter {

    /**
     * These are the sort codes that putSortParams accepts; with INVALID_SORT both request methods
     * leave the sort entries out.
     */
    public static final int TIEM_DESC = 1;
    public static final int PRICE_ASC = 2;
    public static final int PRICE_DESC = 3;
    public static final int SIZE_ASC = 4;
    public static final int SIZE_DESC = 5;
    public static final int INVALID_SORT = -1;

    /**
     * addCompanyRecommendParams reads this flag while each request map is built, so it must be set
     * before the request call to take effect.
     */
    private boolean mIsCommpanRecommend;

    public void setCommpanRecommend(boolean isCommpanRecommend) {
        this.mIsCommpanRecommend = isCommpanRecommend;
    }

    /**
     * Adds company_recommend=1 only while the flag is set; a null map is skipped instead of
     * failing.
     */
    private void addCompanyRecommendParams(Map<String, String> filterParams) {
        if (filterParams != null && mIsCommpanRecommend)
            filterParams.put("company_recommend", "1");
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Joins each key's choices into two comma-separated entries. For example, key "price" with
     * choices (content 1, name A) and (2, B) gives filter[price][content]=1,2 and
     * filter[price][name]=A,B. A choice with a second key is written alone under filter[secondKey]
     * and is not joined. Keys whose list is null or empty are removed from searchTypes itself, so
     * the caller's map changes.
     */
    public void putFilter(Map<String, String> filterParams, HashMap<String, List<SearchType>> searchTypes) {
        StringBuilder content;
        StringBuilder showContent;
        Iterator<Map.Entry<String, List<SearchType>>> iterator = searchTypes.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<SearchType>> stringListEntry = iterator.next();
            List<SearchType> value = stringListEntry.getValue();
            if(value != null && !value.isEmpty()){

                content = new StringBuilder();
                showContent = new StringBuilder();
                for (SearchType type : value) {
                    if(!TextUtil.isEmpty(type.getSecondKey()))
                    {
                        filterParams.put("filter[" + type.getSecondKey() + "][content]", type.getContent());
                        filterParams.put("filter[" + type.getSecondKey() + "][name]", type.getShowContent());
                        continue;
                    }
                    content.append(type.getContent()).append(",");
                    showContent.append(type.getShowContent()).append(",");
                }
                // If every choice had a second key, nothing was appended and no entry for the
                // outer key is written; otherwise the substring drops the trailing comma.
                if(!TextUtil.isEmpty(content.toString())) {
                    content = new StringBuilder(content.substring(0, content.lastIndexOf(",")));
                    showContent = new StringBuilder(showContent.substring(0, showContent.lastIndexOf(",")));

                    filterParams.put("filter[" + stringListEntry.getKey() + "][content]", content.toString());//公共类型数字
                    filterParams.put("filter[" + stringListEntry.getKey() + "][name]", showContent.toString());//公共类型文本
                }
                continue;
            }
            iterator.remove();
        }
    }

    /**
     * Works like putFilter but also sends parent ids and puts a parent-name prefix and a
     * full-width colon before the joined display names. The prefix comes from the first choice
     * with a non-empty parent name, so parent P with choices X and Y gives the name "P：X,Y".
     */
    protected void putFilterOnlyForSubscribe(LinkedHashMap<String,String> filterParams, LinkedHashMap<String, List<SearchType>> searchTypes){
        StringBuilder content;
        StringBuilder showContent;
        StringBuilder pid;
        String prefixName;
        Iterator<Map.Entry<String, List<SearchType>>> iterator = searchTypes.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<SearchType>> stringListEntry = iterator.next();
            List<SearchType> value = stringListEntry.getValue();
            if(value != null && !value.isEmpty()){

                content = new StringBuilder();
                showContent = new StringBuilder();
                pid = new StringBuilder();
                prefixName = "";
                for (SearchType type : value) {
                    if(TextUtils.isEmpty(prefixName) && !StringEmptyUtil.isEmpty(type.getParentName())){
                        prefixName = type.getParentName() + "：";
                    }

                    if(!TextUtil.isEmpty(type.getSecondKey()))
                    {
                        filterParams.put("filter[" + type.getSecondKey() + "][content]", type.getContent());
                        filterParams.put("filter[" + type.getSecondKey() + "][pid]", type.getPid());
                        filterParams.put("filter[" + type.getSecondKey() + "][name]", type.getParentName() + "：" + type.getShowContent());
                        continue;
                    }

                    content.append(type.getContent()).append(",");
                    showContent.append(type.getShowContent()).append(",");
                    pid.append(type.getPid()).append(",");
                }
                if(!TextUtil.isEmpty(content.toString())) {
                    content = new StringBuilder(content.substring(0, content.lastIndexOf(",")));
                    showContent = new StringBuilder(showContent.substring(0, showContent.lastIndexOf(",")));

                    filterParams.put("filter[" + stringListEntry.getKey() + "][content]", content.toString());//公共类型数字
                    filterParams.put("filter[" + stringListEntry.getKey() + "][name]", prefixName+showContent);//公共类型文本
                    filterParams.put("filter[" + stringListEntry.getKey() + "][pid]", pid.toString());//公共类型一级目录id
                }
                continue;
            }
            iterator.remove();
        }
    }

    /**
     * Writes the sort field and direction; for example, PRICE_ASC (2) gives sort[filed]=price and
     * sort[type]=asc. Any code outside 1 to 5, including INVALID_SORT, adds nothing.
     */
    public void putSortParams(Map<String, String> sortParams, int sortType){
        switch (sortType) {
            case TIEM_DESC:
                sortParams.put("sort[filed]", "create");
                sortParams.put("sort[type]", "desc");
                break;
            case PRICE_ASC:
                sortParams.put("sort[filed]", "price");
                sortParams.put("sort[type]", "asc");
                break;
            case PRICE_DESC:
                sortParams.put("sort[filed]", "price");
                sortParams.put("sort[type]", "desc");
                break;
            case SIZE_ASC:
                sortParams.put("sort[filed]", "area");
                sortParams.put("sort[type]", "asc");
                break;
            case SIZE_DESC:
                sortParams.put("sort[filed]", "area");
                sortParams.put("sort[type]", "desc");
                break;
        }
    }

    /**
     * 查询当前过滤条件的订阅状态
     */
    public void getGetFactorSubscribeStatus(int mHouseType, HashMap<String, List<SearchType>> searchTypes, String cityName, int sortType){

        // The LinkedHashMap keeps entries in the order they are put: identity, filters, city,
        // sort, then the recommend flag.
        LinkedHashMap<String, String> filterParams = new LinkedHashMap<String, String>();
        filterParams.put("username", UserInfoUtils.getInstance().getUserName());
        filterParams.put("house_type", mHouseType + "");
        filterParams.put("platformType", "4");

        // The copy keeps the caller's map safe from the empty-entry removal in
        // putFilterOnlyForSubscribe and from dropping distance, which never goes into a
        // subscription query.
        LinkedHashMap<String, List<SearchType>> otherSearchtypes = new LinkedHashMap<>(searchTypes);
        otherSearchtypes.remove("distance");
        if(!otherSearchtypes.isEmpty()){
            putFilterOnlyForSubscribe(filterParams, otherSearchtypes);
        }

        // An empty city name falls back to the app's current city.
        if(TextUtils.isEmpty(cityName))
            filterParams.put("city", App.getApp().getCurCity().getCity());
        else
            filterParams.put("city", cityName);


        if(sortType != INVALID_SORT){
            putSortParams(filterParams, sortType);
        }

        addCompanyRecommendParams(filterParams);

        // A failure shows a toast only when the network is down; the view is not told about other
        // errors.
        RentHouseHomeApi.getInstance().getGetFactorSubscribeStatus(filterParams).subscribe(new ExceptionObserver<SubscribeStatusEntity.DataBean>() {
            @Override
            protected void onError(ApiException e) {
                Context context = mView.getContext();
                if(!NetUtils.isConnected(context)){
                    ToastUtils.show(R.string.net_no);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(SubscribeStatusEntity.DataBean entity) {
                mView.updateSubscribeStatus(entity);
            }
        });
    }

    /**
     * Sends a like_type 1 request for this house, and on success adds a CollectionHouse row to the
     * local database.
     */
    public void mCollectionRequest(final String hourseId, final int houseType, String cityName) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        map.put("like_type", "1");
        if (TextUtils.isEmpty(cityName))
            map.put("city", App.getApp().getCurCity().getCity());
        else
            map.put("city", cityName);

        map.put("house_type", houseType + "");
        map.put("house_id", hourseId);

        addCompanyRecommendParams(map);

        RetrofitManager.getInstance().create(DefautService.class).likeattitude(map).compose(TransformUtils.<JsonObject>jsonSchedulers()).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            protected void onError(ApiException e) {
                // Once the view has finished, the failure toast is skipped.
                if (mView.isFinish())
                    return;
                ToastUtils.show("收藏失败");
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(JsonObject json) {
                //插入到本地数据库
                CollectionHouse entity = new CollectionHouse();
                entity.setCity(App.getApp().getCurCity().getCity());
                entity.setHouseid(hourseId);
                entity.setType(houseType);
                // insertInTx writes the row in a transaction before the success toast is shown.
                App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(entity);
                //提示
                ToastUtils.show("收藏成功");
            }
        });
    }

    /**
     * 添加订阅
     */
    public void addSubscribeRequest(String cityName, final int sortType, HashMap<String, List<SearchType>> searchTypes, final ImageView houseSubscribe, final int mHouseType, final TextView tvOneKey) {
        // Unlike the status query, this map has no username or platformType entry, and it adds
        // is_friend=1 and the position when one is known.
        LinkedHashMap<String, String> filterParams = new LinkedHashMap<String, String>();
        filterParams.put("house_type", mHouseType + "");
        filterParams.put("is_friend", "1");

        LinkedHashMap<String, List<SearchType>> otherSearchtypes = new LinkedHashMap<>(searchTypes);
        otherSearchtypes.remove("distance");
        if(!otherSearchtypes.isEmpty()){
            putFilterOnlyForSubscribe(filterParams, otherSearchtypes);
        }

        if(TextUtils.isEmpty(cityName))
            filterParams.put("city", App.getApp().getCurCity().getCity());
        else
            filterParams.put("city", cityName);

        Location location = App.getApp().getLocation();
        // Coordinates are sent only when both are positive, so a zero or negative latitude or
        // longitude leaves the position out.
        if(location != null && location.getmLatitude() > 0 && location.getmLongitude() > 0){
            //订阅过滤条件添加经纬度
            filterParams.put("pos[latitude]", location.getmLatitude() + "");
            filterParams.put("pos[longitude]", location.getmLongitude() + "");
        }

        if(sortType != INVALID_SORT){
            putSortParams(filterParams, sortType);
        }

        addCompanyRecommendParams(filterParams);

        RentHouseHomeApi.getInstance().getAddFactorSubscribe(filterParams).subscribe(new ExceptionObserver<AddSubscribeEntity.DataBean>() {
            @Override
            protected void onError(ApiException e) {
                // Once the view has finished, nothing happens. Otherwise subscribeFailed lets the
                // view undo its subscribed state first, and the toast then tells no network apart
                // from a poor one.
                if (mView.isFinish())
                    return;
                mView.subscribeFailed();
                Context context = mView.getContext();
                if(!NetUtils.isConnected(context)){
                    ToastUtils.show(R.string.net_no);
                }else{
                    ToastUtils.show(R.string.net_bad);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(AddSubscribeEntity.DataBean entity) {
                // Both view arguments are optional; if the label or the icon is null, its update
                // is skipped.
                if (tvOneKey != null) {
                    tvOneKey.setText(mView.getContext().getString(R.string.one_key_subscribed));
                }
                ToastUtils.showMySubscribeToast();

                // The returned subscription id, name and tag are stored as the icon's view tag, so
                // this data stays with the icon.
                SubscribeTag subscribeTag = new SubscribeTag();
                subscribeTag.setSub_id(entity.getSub_id());
                subscribeTag.setSub_name(entity.getSub_name());
                subscribeTag.setSub_tag(entity.getSub_tag());
                if (houseSubscribe != null) {
                    houseSubscribe.setTag(subscribeTag);//tag存订阅标签
                }
                // Posts an event with type 1 and from 1 to the default EventBus so its other
                // subscribers hear of the new subscription.
                SubscribeEvent subscribeEvent = new SubscribeEvent();
                subscribeEvent.type = 1;
                subscribeEvent.from = 1;
                EventBus.getDefault().post(subscribeEvent);
            }
        });

    }

}
