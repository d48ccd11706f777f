/*
 * Runs the map search network requests and pushes their results to the map view. Every request
 * registers its Disposable with addSubscription, and all but the special-city request send the
 * city set through setCity and hide the progress indicator on reply. Second-hand and rent data
 * take two steps: the area list is fetched first, then house counts for just those areas, and the
 * counts are merged into the area objects before the view receives them. putParams turns selected
 * menu filters into request parameters, in a form chosen by the value set through setHouseType.
 */
package com.galtavo.mapsearch.activitys.map;

import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.entity.SpecialCityEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.mapsearch.api.MapService;
import com.galtavo.mapsearch.entity.CityCenterPointEntity;
import com.galtavo.mapsearch.entity.NewCityAreaEntity;
import com.galtavo.mapsearch.entity.NewHouseListEntity;
import com.galtavo.mapsearch.entity.SecondRentCityAreaEntity;
import com.galtavo.mapsearch.entity.SecondRentHouseNumEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapSearchPresenter extends AbstractBasePresenter<MapSearchContract.IMapSearchView> implements MapSearchContract.IMapSearchPresenter {

    /**
     * City sent with each area, house and centre-point request; setCity must run first, or the
     * maps carry a null city, which HashMap accepts.
     */
    private String city;
    /**
     * Only the value 3 changes behaviour, in putParams; any other value, including the default 0,
     * takes the filter[key] branch.
     */
    private int houseType;

    /**
     * First step of the second-hand flow: loads the area list for the current grade, then chains
     * to getSecondHouseNum with the same params map and grade.
     */
    @Override
    public void getSecondHouseData(final HashMap<String, String> params, final String gradeValue) {
        // Writes into the caller's map, so the city key stays in it after the call and is reused
        // by the count request.
        params.put("city", city);
        RetrofitManager.getInstance().create(MapService.class)
                .getSecondArea(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<SecondRentCityAreaEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(SecondRentCityAreaEntity mdata) {
                        mView.hideProgress();
                        // A null or empty area list ends the flow here; the view gets null rather
                        // than an empty list, and no count request is made.
                        if (mdata.getList() == null || mdata.getList().size() == 0) {
                            mView.updateRentSecondHouseData(null);
                        } else {
                            getSecondHouseNum(mdata, params, gradeValue);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.hideProgress();
                        // Failure hides progress, calls resetMap and only logs the message.
                        mView.resetMap();
                        LogUtils.d(e.getDisplayMessage());
                    }
                });
    }


    /**
     * Single request with no merge step: the response list goes to the view unchanged, with no
     * empty check here.
     */
    @Override
    public void getNewHouseData(HashMap<String, String> params) {
        params.put("city", city);
        RetrofitManager.getInstance()
                .create(MapService.class)
                .getNewHouseArea(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<List<NewCityAreaEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<NewCityAreaEntity> list) {
                        mView.hideProgress();
                        mView.updateNewHouseData(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.hideProgress();
                        mView.resetMap();
                        LogUtils.d(e.getDisplayMessage());
                    }
                });
    }

    /**
     * Passes only the response's hits to the view, not the whole entity.
     */
    @Override
    public void getNewHouseList(HashMap<String, String> params) {
        params.put("city", city);
        RetrofitManager.getInstance()
                .create(MapService.class)
                .getNewHouseList(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<NewHouseListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(NewHouseListEntity entity) {
                        mView.hideProgress();
                        mView.getNewHouseDataList(entity.getHits());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.hideProgress();
                        mView.resetMap();
                        LogUtils.d(e.getDisplayMessage());
                    }
                });
    }

    /**
     * Rent version of getSecondHouseData: the same two-step flow and empty handling, but against
     * the rent area endpoint and chaining to getRentHouseNum.
     */
    @Override
    public void getRentHouseData(final HashMap<String, String> params, final String gradeValue) {
        params.put("city", city);
        RetrofitManager.getInstance().create(MapService.class)
                .getRentArea(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<SecondRentCityAreaEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(SecondRentCityAreaEntity mdata) {
                        mView.hideProgress();
                        if (mdata.getList() == null || mdata.getList().size() == 0) {
                            mView.updateRentSecondHouseData(null);
                        } else {
                            getRentHouseNum(mdata, params, gradeValue);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.hideProgress();
                        mView.resetMap();
                        LogUtils.d(e.getDisplayMessage());
                    }
                });
    }

    /**
     * Second step: asks for house counts restricted to the areas just loaded, then keeps only the
     * areas that have a count. mdata must hold a non-empty list, because getFilterId cannot handle
     * an empty one; getSecondHouseData checks this before calling.
     */
    private void getSecondHouseNum(final SecondRentCityAreaEntity mdata, HashMap<String, String> params, String gradeValue) {
        String filterId = getFilterId(mdata.getList());
        // The grade string picks the filter field: "1" uses cityarea_id, "2" uses cityarea2_id,
        // and anything else, null included, uses borough_id. For example, grade "2" with areas 12
        // and 34 adds filter[cityarea2_id][content]=12,34.
        if ("1".equals(gradeValue)) {
            params.put("filter[cityarea_id][content]", filterId);
        } else if ("2".equals(gradeValue)) {
            params.put("filter[cityarea2_id][content]", filterId);
        } else {
            params.put("filter[borough_id][content]", filterId);
        }
        // Sets the city again on the shared map; if setCity changed between the two requests, the
        // count request uses the new city.
        params.put("city", city);
        RetrofitManager.getInstance().create(MapService.class)
                .getSecondHouseNum(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<SecondRentHouseNumEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(SecondRentHouseNumEntity entity) {
                        mView.hideProgress();
                        // No counts at all means the view receives null, the same signal as an
                        // empty area list.
                        if (entity.getList() == null || entity.getList().size() == 0) {
                            mView.updateRentSecondHouseData(null);
                            return;
                        }
                        List<SecondRentCityAreaEntity.SecondCityAreaList> result = new ArrayList<>();
                        // Merges counts into the area objects by matching other_id to the count
                        // key, checking every area against every count entry. Result order follows
                        // the area list. An area without a matching key is dropped, and a key that
                        // appears twice adds the same area twice, holding the later count. The
                        // area objects from mdata are modified in place.
                        for (SecondRentCityAreaEntity.SecondCityAreaList cityAreaList : mdata.getList()) {
                            for (SecondRentHouseNumEntity.SecondRentHouseNumList list : entity.getList()) {
                                // equals is called on other_id, so an area with a null other_id
                                // throws here.
                                if (cityAreaList.getOther_id().equals(list.getKey())) {
                                    cityAreaList.setDoc_count(list.getDoc_count());
                                    result.add(cityAreaList);
                                }
                            }
                        }
                        mView.updateRentSecondHouseData(result);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.hideProgress();
                        mView.resetMap();
                        LogUtils.d(e.getDisplayMessage());
                    }
                });
    }

    /**
     * Same as getSecondHouseNum but against the rent count endpoint; the only difference in
     * behaviour is that progress is hidden after the view update instead of before it.
     */
    private void getRentHouseNum(final SecondRentCityAreaEntity mdata, HashMap<String, String> params, String gradeValue) {
        String filterId = getFilterId(mdata.getList());
        if ("1".equals(gradeValue)) {
            params.put("filter[cityarea_id][content]", filterId);
        } else if ("2".equals(gradeValue)) {
            params.put("filter[cityarea2_id][content]", filterId);
        } else {
            params.put("filter[borough_id][content]", filterId);
        }
        params.put("city", city);
        RetrofitManager.getInstance().create(MapService.class)
                .getRentHouseNum(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<SecondRentHouseNumEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(SecondRentHouseNumEntity entity) {
                        if (entity.getList() == null || entity.getList().size() == 0) {
                            mView.updateRentSecondHouseData(null);
                        } else {
                            List<SecondRentCityAreaEntity.SecondCityAreaList> result = new ArrayList<>();
                            for (SecondRentCityAreaEntity.SecondCityAreaList cityAreaList : mdata.getList()) {
                                for (SecondRentHouseNumEntity.SecondRentHouseNumList list : entity.getList()) {
                                    if (cityAreaList.getOther_id().equals(list.getKey())) {
                                        cityAreaList.setDoc_count(list.getDoc_count());
                                        result.add(cityAreaList);
                                    }
                                }
                            }
                            mView.updateRentSecondHouseData(result);
                        }
                        // Runs after either branch, so progress stays visible until
                        // updateRentSecondHouseData returns.
                        mView.hideProgress();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.hideProgress();
                        mView.resetMap();
                        LogUtils.d(e.getDisplayMessage());
                    }
                });
    }


    /**
     * Joins the other_id of each area with commas to form the count filter.
     */
    private String getFilterId(List<SecondRentCityAreaEntity.SecondCityAreaList> list) {
        StringBuilder builder = new StringBuilder();
        for (SecondRentCityAreaEntity.SecondCityAreaList areaList : list) {
            builder.append(areaList.getOther_id()).append(",");
        }
        String result = builder.toString();
        // Drops the trailing comma: ids 12 and 34 build "12,34," and return "12,34". An empty list
        // gives length 0, and substring(0, -1) throws, so callers must pass a non-empty list.
        return result.substring(0, result.length() - 1);
    }


    /**
     * 设置筛选条件
     */
    public void putParams(HashMap<String, List<MenuData>> searchKeyMap, Map<String, String> params) {
        // Null or empty selections leave params untouched.
        if (searchKeyMap == null || searchKeyMap.isEmpty()) {
            return;
        }
        // House type 3 uses the raw menu key as the parameter name and sends only content, never
        // the display name.
        if (houseType == 3) {
            //只取content
            for (Map.Entry<String, List<MenuData>> entity : searchKeyMap.entrySet()) {
                List<MenuData> datas = entity.getValue();
                // A null list is skipped, but an empty list falls through to the else branch and
                // puts an empty string for its key.
                if (datas == null) {
                    continue;
                }
                // One item is sent as its content alone; several are joined with the trailing
                // comma kept, so contents a and b send "a,b,".
                if (datas.size() == 1) {
                    params.put(entity.getKey(), entity.getValue().get(0).getContent());
                } else {
                    StringBuilder sbContent = new StringBuilder();
                    for (MenuData data : datas) {
                        sbContent.append(data.getContent()).append(",");
                    }
                    params.put(entity.getKey(), sbContent.toString());
                }
            }

        } else {
            // Other house types wrap each key as filter[key][content] and filter[key][name], using
            // an explicit iterator so empty entries can be removed during the loop.
            for (Iterator<Map.Entry<String, List<MenuData>>> it = searchKeyMap.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, List<MenuData>> entry = it.next();
                List<MenuData> entryValue = entry.getValue();
                if (entryValue == null || entryValue.isEmpty()) {
                    // Removes the entry from the caller's searchKeyMap, not just from this
                    // request, so the selection map shrinks as a side effect.
                    it.remove();
                } else {
                    StringBuilder sbContent = new StringBuilder();
                    StringBuilder sbShowContent = new StringBuilder();
                    for (MenuData data : entryValue) {
                        sbContent.append(data.getContent()).append(",");
                        sbShowContent.append(data.getShowContent()).append(",");
                    }

                    if (TextUtil.isEmpty(sbContent.toString())) {//空内容则继续
                        continue;
                    }

                    // Cuts at the last comma: contents 1 and 2 with names A and B give content
                    // "1,2" and name "A,B".
                    StringBuilder contentBuilder = new StringBuilder(sbContent.substring(0, sbContent.lastIndexOf(",")));
                    StringBuilder nameBuilder = new StringBuilder(sbShowContent.substring(0, sbShowContent.lastIndexOf(",")));
                    params.put("filter[" + entry.getKey() + "][content]", contentBuilder.toString());
                    params.put("filter[" + entry.getKey() + "][name]", nameBuilder.toString());
                }


            }
        }
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Builds its own map, so only the city is sent; a successful reply goes straight to
     * getCityCenterPointSuccess.
     */
    @Override
    public void getCityCenterPoint() {
        Map<String, String> param = new HashMap<>();
        param.put("city", city);
        RetrofitManager.getInstance().create(MapService.class)
                .getCityCenterPoint(param)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<CityCenterPointEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CityCenterPointEntity entity) {
                        mView.hideProgress();
                        mView.getCityCenterPointSuccess(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Unlike the area requests, a failure here does not call resetMap; it only
                        // hides progress and logs the message.
                        mView.hideProgress();
                        LogUtils.d(e.getDisplayMessage());
                    }
                });
    }

    /**
     * Does nothing; each request starts only when its own method is called.
     */
    @Override
    public void start() {

    }

    /**
     * Loads the special-city data with no parameters, not even the city, and passes it to
     * readSpecialCity. Unlike the other requests, it never hides progress.
     */
    public void getSpecialCity() {
        RetrofitManager.getInstance().create(DefautService.class)
                .getSpecialCity()
                .compose(TransformUtils.defaultSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<SpecialCityEntity.DataBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Errors are shown as a toast instead of only being logged.
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(SpecialCityEntity.DataBean mdata) {
                        mView.readSpecialCity(mdata);

                    }
                });
    }
}
