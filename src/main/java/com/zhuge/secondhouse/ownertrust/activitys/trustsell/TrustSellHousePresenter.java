/*
 * Turns an owner's sell-listing form data into display text, picker models and server requests for
 * the attached ISellHouseView. The get…Info methods build a SelectDialogInfo from one of three
 * sources: the existing selection, a fetched EntrustHouseInfo, or fixed defaults. The get…Data and
 * getFloor methods build SelectInfo picker models from string resources and preselect entries by
 * exact label match. The set… methods render a selection into a TrustHouseItemView, or show a hint
 * when nothing usable was chosen. The network methods subscribe through RetrofitManager, register
 * each Disposable with addSubscription, and report back only through mView callbacks and toasts;
 * the presenter keeps no other state.
 */
package com.zhuge.secondhouse.ownertrust.activitys.trustsell;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.api.SecondHouseService;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;
import com.zhuge.secondhouse.entitys.SelectHouseMsgEntity;
import com.zhuge.secondhouse.entitys.TurstSucceedInfo;
import com.zhuge.secondhouse.ownertrust.models.SelectDialogInfo;
import com.zhuge.secondhouse.ownertrust.models.SelectInfo;
import com.zhuge.secondhouse.utils.TrustNumberToString;
import com.zhuge.secondhouse.view.TrustHouseItemView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class TrustSellHousePresenter extends AbstractBasePresenter<TrustSellHouseContract.ISellHouseView>
        implements TrustSellHouseContract.ISellHousePresenter {

    /**
     * Nothing is loaded here; every request in this presenter starts from an explicit call by the
     * view.
     */
    @Override
    public void start() {

    }

    /**
     * Joins the four house-type labels into one line such as "2室1厅1厨1卫", or shows the house-type
     * hint when there is no usable selection.
     */
    @Override
    public void setHouseType(SelectDialogInfo houseType, TrustHouseItemView trustHouseItemView) {
        if (houseType == null) {
            trustHouseItemView.setContentHint("请选择户型");
            return;
        }
        String rooms = "";
        String livingRoom = "";
        String kitchen = "";
        String toilet = "";
        rooms = houseType.getItemOne();
        livingRoom = houseType.getItemTwo();
        kitchen = houseType.getItemThree();
        toilet = houseType.getItemFour();

        // The hint appears only when all four fields are the placeholder, or all four are empty. A
        // mix such as placeholder, empty, placeholder, empty passes both checks and renders as the
        // defaults "1室0厅0厨0卫".
        if ("请选择".equals(rooms) && "请选择".equals(livingRoom) && "请选择".equals(kitchen) && "请选择".equals(toilet)) {
            trustHouseItemView.setContentHint("请选择户型");
            return;
        }

        if ("".equals(rooms) && "".equals(livingRoom) && "".equals(kitchen) && "".equals(toilet)) {
            trustHouseItemView.setContentHint("请选择户型");
            return;
        }

        StringBuilder sb = new StringBuilder();
        // Each unset field falls back on its own: one bedroom, zero for the rest. For example,
        // "2室", "请选择", "" and "1卫" become "2室0厅0厨1卫".
        sb.append(("".equals(rooms) || "请选择".equals(rooms) ? "1室" : rooms)).
                append("".equals(livingRoom) || "请选择".equals(livingRoom) ? "0厅" : livingRoom).
                append("".equals(kitchen) || "请选择".equals(kitchen) ? "0厨" : kitchen).
                append("".equals(toilet) || "请选择".equals(toilet) ? "0卫" : toilet);

        trustHouseItemView.setTextContent(sb.toString());
    }

    /**
     * Renders the floor pair as "current/total", or shows the floor hint if either part is the
     * placeholder or empty.
     */
    @Override
    public void setFloor(SelectDialogInfo floor, TrustHouseItemView trustHouseItemView) {

        if (floor == null) {
            trustHouseItemView.setContentHint("请选择楼层");
            return;
        }
        String floorOne = "";
        String floorTwo = "";
        floorOne = floor.getItemOne();
        floorTwo = floor.getItemTwo();

        if ("请选择".equals(floorOne) || "请选择".equals(floorTwo)) {
            trustHouseItemView.setContentHint("请选择楼层");
            return;
        }

        if ("".equals(floorOne) || "".equals(floorTwo)) {
            trustHouseItemView.setContentHint("请选择楼层");
            return;
        }

        // The two checks above already exclude empty and placeholder values, so in practice both
        // sides go through getContent. For example, "第5层" and "共18层" give "5/18".
        trustHouseItemView.setTextContent(("".equals(floorOne) || "请选择".equals(floorOne) ? "0" : getContent(floorOne)) + "/" +
                ("".equals(floorTwo) || "请选择".equals(floorTwo) ? "1" : getContent(floorTwo)));
    }

    // Keeps only the digits, with a leading minus when the text contains one
    public String getContent(String s) {
        String regEx = "[^0-9]";
        String result = "";
        boolean isPlus = false;
        Pattern p = Pattern.compile(regEx);
        // A minus anywhere in the text puts a single minus in front of the digits. For example,
        // "第-1层" gives "-1".
        if (s.contains("-")) {
            isPlus = true;
        }
        result = ((isPlus ? "-" : "") + (p.matcher(s)).replaceAll("")).trim();
        return result;
    }

    /**
     * The orientation uses only the first item. A placeholder or empty value shows the orientation
     * hint; otherwise the raw label is displayed unchanged.
     */
    @Override
    public void setPerfision(SelectDialogInfo perfision, TrustHouseItemView trustHouseItemView) {
        if (perfision == null) {
            trustHouseItemView.setContentHint("请填写朝向");
            return;
        }

        String dataResult = "";
        dataResult = perfision.getItemOne();

        if ("请选择".equals(dataResult)) {
            trustHouseItemView.setContentHint("请填写朝向");
            return;
        }

        if ("".equals(dataResult)) {
            trustHouseItemView.setContentHint("请填写朝向");
            return;
        }

        trustHouseItemView.setTextContent(perfision.getItemOne());

    }


    /**
     * Builds the four-column house-type picker from string-array resources. Each column preselects
     * the last index whose label equals the matching item of houseType, and falls back to index 0
     * when houseType is null or nothing matches.
     */
    @Override
    public SelectInfo getHouseTypeData(Context context, SelectDialogInfo houseType) {

        String[] houseTypeBedroomData = context.getResources().getStringArray(R.array.houseTypeBedroom);
        String[] houseTypeLiveRoomData = context.getResources().getStringArray(R.array.houseTypeLiveRoom);
        String[] houseTypeCookData = context.getResources().getStringArray(R.array.houseTypeCook);
        String[] houseTypeWCData = context.getResources().getStringArray(R.array.houseTypeWC);

        List<SelectInfo> listOne = new ArrayList<>();
        List<SelectInfo> listTwo = new ArrayList<>();
        List<SelectInfo> listThree = new ArrayList<>();
        List<SelectInfo> listFour = new ArrayList<>();

        int selectOne = 0;
        int selectTwo = 0;
        int selectThree = 0;
        int selectFour = 0;

        for (int i = 0; i < houseTypeBedroomData.length; i++) {
            if (houseType != null && houseTypeBedroomData[i].equals(houseType.getItemOne())) {
                selectOne = i;
            }
            listOne.add(new SelectInfo(houseTypeBedroomData[i]));
        }

        // One index walks the living-room, kitchen and toilet arrays in step, bounded by the
        // living-room length. The kitchen and toilet arrays must therefore be at least that long.
        for (int i = 0; i < houseTypeLiveRoomData.length; i++) {

            if (houseType != null && houseTypeLiveRoomData[i].equals(houseType.getItemTwo())) {
                selectTwo = i;
            }
            if (houseType != null && houseTypeCookData[i].equals(houseType.getItemThree())) {
                selectThree = i;
            }
            if (houseType != null && houseTypeWCData[i].equals(houseType.getItemFour())) {
                selectFour = i;
            }

            listTwo.add(new SelectInfo(houseTypeLiveRoomData[i]));
            listThree.add(new SelectInfo(houseTypeCookData[i]));
            listFour.add(new SelectInfo(houseTypeWCData[i]));
        }


        SelectInfo mSelectInfo = new SelectInfo();
        // The selection array always has five slots; -1 marks slots with no column. The same
        // layout is used by getFloor (11) and getPerfision (12), with a different type number in
        // each.
        int[] array = {selectOne, selectTwo, selectThree, selectFour, -1};
        mSelectInfo.getSelectInfoList().add(listOne);
        mSelectInfo.getSelectInfoList().add(listTwo);
        mSelectInfo.getSelectInfoList().add(listThree);
        mSelectInfo.getSelectInfoList().add(listFour);
        mSelectInfo.setArray(array);
        mSelectInfo.setType(10);
        mSelectInfo.setTitle("选择户型");

        return mSelectInfo;
    }

    /**
     * Builds the two-column floor picker: current floor and total floors. As with house type, each
     * column preselects the matching label or defaults to index 0.
     */
    @Override
    public SelectInfo getFloor(Context context, SelectDialogInfo floor) {

        String[] floorData = context.getResources().getStringArray(R.array.houseFloor);
        String[] houseFloorTotal = context.getResources().getStringArray(R.array.houseFloorTotal);

        List<SelectInfo> listOne = new ArrayList<>();
        List<SelectInfo> listTwo = new ArrayList<>();

        int selectOne = 0;
        int selectTwo = 0;

        for (int i = 0; i < floorData.length; i++) {
            if (floor != null && floorData[i].equals(floor.getItemOne())) {
                selectOne = i;
            }
            listOne.add(new SelectInfo(floorData[i]));
        }
        for (int i = 0; i < houseFloorTotal.length; i++) {
            if (floor != null && houseFloorTotal[i].equals(floor.getItemTwo())) {
                selectTwo = i;
            }
            listTwo.add(new SelectInfo(houseFloorTotal[i]));
        }

        SelectInfo mSelectInfo = new SelectInfo();

        int[] selectArray = {selectOne, selectTwo, -1, -1, -1};

        mSelectInfo.getSelectInfoList().add(listOne);
        mSelectInfo.getSelectInfoList().add(listTwo);

        mSelectInfo.setArray(selectArray);
        mSelectInfo.setType(11);
        mSelectInfo.setTitle("选择楼层");

        return mSelectInfo;
    }

    @Override
    public SelectInfo getPerfision(Context context, SelectDialogInfo perfision) {

        List<SelectInfo> list = new ArrayList<>();
        String[] preficionArray = context.getResources().getStringArray(R.array.housePerfision);

        // Unlike the other pickers, orientation starts at -1, so no entry is preselected when
        // perfision is null or has no matching label.
        int perfisionOne = -1;

        for (int i = 0; i < preficionArray.length; i++) {
            if (perfision != null && preficionArray[i].equals(perfision.getItemOne())) {
                perfisionOne = i;
            }
            list.add(new SelectInfo(preficionArray[i]));
        }

        int[] array = {perfisionOne, -1, -1, -1, -1};

        SelectInfo mSelectInfo = new SelectInfo();
        mSelectInfo.getSelectInfoList().add(list);
        mSelectInfo.setArray(array);
        mSelectInfo.setTitle("选择朝向");
        mSelectInfo.setType(12);
        return mSelectInfo;
    }

    /**
     * Submits the listing form. A toast with the server's notice is shown for every successful
     * response, whether or not it counts as an accepted submission.
     */
    @Override
    public void commitTrustInfomation(Map<String, String> params) {

        RetrofitManager.getInstance().create(SecondHouseService.class)
                .toCommitTrustInfo(params)
                .compose(TransformUtils.<TurstSucceedInfo.DataBean>defaultSchedulers())
                .subscribe(new ExceptionObserver<TurstSucceedInfo.DataBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        Log.e("fsadff", "fadsfasdfsadf");

                        mView.showToast(e.getDisplayMessage());
                    }

                    // The Disposable is handed to the base presenter on subscription, before any
                    // result or error arrives.
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }


                    @Override
                    public void onNext(TurstSucceedInfo.DataBean dataBean) {
                        // The view gets the oid and the success callback only when the oid is not
                        // the empty string and the notice equals "委托提交成功" exactly. Any other
                        // notice is only shown as a toast.
                        if (!"".equals(dataBean.getOid())) {
                            if ("委托提交成功".equals(dataBean.getNotice())) {
                                mView.setOid(dataBean.getOid());
                                mView.trustCommitInfo(true);
                            }
                        }
                        mView.showToast(dataBean.getNotice());
                    }
                });
    }


    /**
     * Three cases apply. An existing selection is returned unchanged. Otherwise a selection is
     * built from the bean's counts with 室/厅/厨/卫 suffixes; for example, 3, 2, 1 and 2 give "3室",
     * "2厅", "1厨", "2卫". Otherwise the defaults "1室0厅0厨0卫" are used. The labels use the same form
     * that getHouseTypeData compares against its resources.
     */
    @Override
    public SelectDialogInfo getHOuseTypeInfo(SelectDialogInfo houseTypeInfo, EntrustHouseInfo bean) {
        if (houseTypeInfo == null && bean != null) {
            houseTypeInfo = new SelectDialogInfo(bean.getHouse_room() + "室", bean.getHouse_hall() + "厅", bean.getHouse_kitchen() + "厨", bean.getHouse_toilet() + "卫");
        } else if (houseTypeInfo == null && bean == null) {
            houseTypeInfo = new SelectDialogInfo("1室", "0厅", "0厨", "0卫");
        }
        return houseTypeInfo;
    }

    /**
     * Fetches one listing by oid, sent as the "id" parameter, and passes the whole entity to
     * mView.hourseMsg.
     */
    @Override
    public void getMyHouseDetail(String oid) {
        Map<String, String> params = new HashMap<>();
        params.put("id", oid);
        RetrofitManager.getInstance().create(SecondHouseService.class)
                .getMyHouseDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<SelectHouseMsgEntity>() {

                    @Override
                    protected void onError(ApiException e) {
                        mView.showToast(e.getDisplayMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(SelectHouseMsgEntity selectHouseMsgEntity) {
                        mView.hourseMsg(selectHouseMsgEntity);

                    }
                });
    }

    @Override
    public void upteInfoMation(Map<String, String> map) {
        RetrofitManager.getInstance().create(SecondHouseService.class).changeHouseInfo
                (map).compose(TransformUtils.<JsonObject>jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showToast(e.getDisplayMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Any non-null JsonObject counts as a successful update; its content is
                        // never inspected.
                        if (jsonObject != null) {
                            mView.trustCommitInfo(true);
                        }
                    }
                });
    }

    /**
     * Loads saved listing data for the form. A null response is ignored, and errors only produce a
     * toast.
     */
    @Override
    public void getEntrustInfo(Map<String, String> params) {
        RetrofitManager.getInstance().create(SecondHouseService.class).getEntrustHouseInfo
                (params).compose(TransformUtils.<EntrustHouseInfo>defaultSchedulers())
                .subscribe(new ExceptionObserver<EntrustHouseInfo>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showToast(e.getDisplayMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(EntrustHouseInfo entrustHouseInfo) {
                        if (entrustHouseInfo != null) {
                            mView.setInputInfo(entrustHouseInfo);
                        }
                    }
                });

    }

    /**
     * Requests a verification message for the phone number. Success and failure are reported
     * through verifySuccess and verifyFaild.
     */
    @Override
    public void getVerifyRequest(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("platformType", "4");
        RetrofitManager.getInstance().create(DefautService.class)
                .getPostPath(params)
                .compose(TransformUtils.<JsonObject>jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {

                    @Override
                    protected void onError(ApiException e) {
                        // Both callbacks check isFinish first, so a view that has finished gets
                        // neither the toast nor the verify callbacks.
                        if (mView.isFinish()) return;
                        mView.showToast(e.getDisplayMessage());
                        mView.verifyFaild();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (mView.isFinish()) return;
                        mView.verifySuccess();
                    }
                });
    }

    @Override
    public void setPrize(String estimatePrice, String area, TextView priceView) {
        double price = 0;
        double dhosueArea = 0;
        double dPrice = 0;

        // Both strings must parse as doubles. Null throws NullPointerException and non-numeric
        // text throws NumberFormatException; neither is caught here.
        price = Double.valueOf(estimatePrice);
        dhosueArea = Double.valueOf(area);

        // Rounded to two decimal places
        dPrice = Math.round(price * dhosueArea * 100.0) / 100.0;

        // The price is the unit estimate times the area, rounded to two decimals through
        // Math.round on hundredths. For example, 3.25 × 88 gives 286.0, displayed as "286.0"
        // because String.valueOf keeps the trailing ".0".
        priceView.setText("示例平台估价：" + String.valueOf(dPrice) + "万/套，仅供参考");
    }

    /**
     * Removes every character except ASCII letters, digits and CJK ideographs in U+4E00–U+9FA5.
     * For example, "A栋 3-201#" becomes "A栋3201".
     */
    @Override
    public String stringFilter(String value) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(value);
        return m.replaceAll("").trim();
    }

    /**
     * Unlike getHOuseTypeInfo, there is no default here. With both arguments null the method
     * returns null, and setFloor then shows its hint. A bean with floor 5 of 18 yields "第5层" and
     * "共18层".
     */
    @Override
    public SelectDialogInfo getFloorInfo(SelectDialogInfo floorInfo, EntrustHouseInfo bean) {
        if (floorInfo == null && bean != null) {
            floorInfo = new SelectDialogInfo("第" + bean.getHouse_floor() + "层", "共" + bean.getHouse_topfloor() + "层");
        }
        return floorInfo;
    }

    /**
     * The bean's orientation value is turned into a label by TrustNumberToString.getTowardString.
     * A null result from this method, when both arguments are null, makes setPerfision show its
     * hint.
     */
    @Override
    public SelectDialogInfo getPerfisionInfo(SelectDialogInfo perfision, EntrustHouseInfo bean) {

        if (perfision == null && bean != null) {
            perfision = new SelectDialogInfo(TrustNumberToString.getTowardString(bean.getHouse_toward()));
        }
        return perfision;
    }
}
