/*
 * Shows a side-by-side comparison of two new-house complexes and lets the user collect (favourite)
 * or share the current one. onCreate reads the launch bundle, builds two non-scrolling lists and
 * requests the comparison data. The first two results fill the titles, the prices, the info rows
 * and the room-type rows. A collect tap sends a server request. On success it posts a
 * CmsCollectionEvent, which this activity also receives to swap the icon, while a background task
 * updates the local CollectionHouse table. The icon's tag holds its image resource so a tap can
 * read the current state, and a successful login return triggers a server refresh of that state.
 */
package com.galtavo.newhouse.activity.complexcontrast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.greendao.CollectionHouseDao;
import com.zhuge.common.entity.CmsCollectionEvent;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.adapter.ContrastAdapter;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.api.NewhouseService;
import com.galtavo.newhouse.entity.CollectEntity;
import com.galtavo.newhouse.entity.ContrastDetailEntity;
import com.galtavo.newhouse.entity.ContrastEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 楼盘对比详情
 */
public class ComplexContrastActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Butter Knife-bound views: the left column shows the first complex of the response and the
     * right column the second.
     */
    @BindView(R.id.tvLeftTitle)
    TextView tvLeftTitle;
    @BindView(R.id.tvLeftPrice)
    TextView tvLeftPrice;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.tvRightTitle)
    TextView tvRightTitle;
    @BindView(R.id.tvRightPrice)
    TextView tvRightPrice;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    /**
     * The list of info rows; setComtrastData fills it through infoAdapter.
     */
    @BindView(R.id.rlContrast)
    RecyclerView rlContrast;

    @BindView(R.id.rlDoor)
    RecyclerView rlDoor;

    /**
     * Hidden when neither complex has room-type data, shown otherwise.
     */
    @BindView(R.id.llDoorLayout)
    LinearLayout llDoorLayout;

    /**
     * The launch bundle from the intent, kept so onResume, the share screen and both adapters use
     * the same object; it is null when the activity was started without one.
     */
    private Bundle bundle = null;

    /**
     * Whether the current complex is collected; it starts from the bundle's is_collect flag and is
     * later changed by refreshStatus and onCollectUpdate.
     */
    private boolean isCollect = false;

    /**
     * The id of the complex that collect and share act on, read from complex_id; it is only ever
     * set when the bundle exists.
     */
    private String houseId = null;

    /**
     * An optional city, added to each request only when it is non-empty.
     */
    private String city = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complex_contrast;
    }

    /**
     * Opts this activity into event registration, which onCollectUpdate relies on, including for
     * the events this activity posts itself.
     */
    @Override
    protected boolean registerEvent() {
        return true;
    }

    /**
     * Callers pass a bundle with houseIds (an ArrayList whose first two ids back the header taps),
     * complex_id, city and is_collect; it travels under the "bundle" extra that onCreate reads
     * back.
     */
    public static void startActivity(Activity activity, Bundle bundle) {
        Intent inten = new Intent(activity, ComplexContrastActivity.class);
        inten.putExtra("bundle", bundle);
        activity.startActivity(inten);
    }

    private ImageView iv_collection = null;

    private ImageView iv_share = null;

    /**
     * Request code for the login screen, matched in onActivityResult.
     */
    private int REQCODE_LOGIN = 1;

    /**
     * Ids sent to the comparison endpoint; index 0 and index 1 back the left and right header
     * taps. onCreate replaces this list with the bundle's list.
     */
    private ArrayList<String> houseIds = new ArrayList<>();
    @Override
    protected String getTitleString() {
        return "楼盘对比";
    }

    /**
     * Restores complex_id in the shared bundle to houseId on every resume. houseId can only be
     * non-empty when the bundle exists, so bundle is non-null inside this branch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(houseId)){
            bundle.putString("complex_id",houseId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These two views are looked up directly rather than bound, and they must exist before any
        // click or setCollectionStatus call.
        iv_collection = findViewById(R.id.iv_collection);
        iv_share = findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);
        llLeft.setOnClickListener(this);
        llRight.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        // Everything below needs the bundle; without it the lists stay unbuilt and no request is
        // made.
        bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            houseIds = (ArrayList<String>) bundle.getSerializable("houseIds");
            houseId = bundle.getString("complex_id");
            city = bundle.getString("city");
            isCollect = bundle.getBoolean("is_collect");
            // The icon is set from the flag only for a logged-in user. Otherwise it keeps its
            // layout image and has no tag, so the first tap after login counts as a collect
            // request.
            if (UserInfoUtils.getInstance().isLogin()) {
                setCollectionStatus();
            }
            // The adapters must exist before the request, because its response writes into them.
            initAdapter(bundle);
            getHouseCompareInfo();
        }

    }

    /**
     * Builds house_ids by appending each id followed by a comma, so ids 101 and 202 give
     * "101,202,". city is added only when present.
     */
    private void getHouseCompareInfo() {
        Map<String,String> maps= new HashMap<>();
        String ids="";
        for (String houseId:houseIds){
            ids+=houseId;
            ids+=",";
        }
        maps.put("house_ids",ids);
        if (!TextUtil.isEmpty(city)) {
            maps.put("city",city);
        }
        // Results arrive on the schedulers set by TransformUtils.defaultSchedulers, and the
        // Disposable is handed to addSubscription.
        RetrofitManager.getInstance().create(NewhouseService.class)
                .getHouseCompareInfo(maps)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<ArrayList<ContrastDetailEntity>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ArrayList<ContrastDetailEntity> contrastDetailEntities) {
                        // Only a response with at least two entries fills the screen: the first
                        // two are used and any others are ignored. Zero or one entry leaves the
                        // view unchanged.
                        if (!contrastDetailEntities.isEmpty() && contrastDetailEntities.size() > 1) {
                            setComtrastData(contrastDetailEntities.get(0),contrastDetailEntities.get(1));
                        }
                    }
                });

    }

    /**
     * Fills the headers and prices, then builds the info rows and the room-type rows. The three
     * tag-based rows (sales status, property type, features) appear only when both complexes have
     * at least one tag, and the sales-status row uses each side's first tag and its colour. The
     * five text rows and the id row are always added.
     */
    private void setComtrastData(ContrastDetailEntity leftFloor, ContrastDetailEntity rightFloor){
        tvLeftTitle.setText(leftFloor.getName());
        tvRightTitle.setText(rightFloor.getName());
        setPrice(leftFloor, rightFloor);
        ArrayList<ContrastEntity> floorData = new ArrayList<>();
        if (leftFloor.getTags() != null && !leftFloor.getTags().isEmpty() && rightFloor.getTags() != null && !rightFloor.getTags().isEmpty()) {
            //楼盘状态
            ContrastEntity floorState = new ContrastEntity(leftFloor.getTags().get(0).getName(), rightFloor.getTags().get(0).getName(), "销售状态");
            floorState.setLeftColor(leftFloor.getTags().get(0).getTitleColor());
            floorState.setRightColor(rightFloor.getTags().get(0).getTitleColor());
            floorData.add(floorState);
            //物业类型
            String rightValue = "";
            String  leftValue = "";
            // Collects every cate_type tag name followed by a space; tags A and B give "A B ",
            // which is cut to "A B" below.
            for (ContrastDetailEntity.TagsBean tagsBean : leftFloor.getTags()){
                if ("cate_type".equals(tagsBean.getEname())){ //物业类型
                    leftValue += tagsBean.getName();
                    leftValue += " ";
                }
            }
            for (ContrastDetailEntity.TagsBean tagsBean : rightFloor.getTags()){
                if ("cate_type".equals(tagsBean.getEname())){ //物业类型
                    rightValue += tagsBean.getName();
                    rightValue += " ";
                }
            }
            // 去掉末尾的空格
            String leftTrimmed = leftValue.isEmpty() ? leftValue : leftValue.substring(0,leftValue.length()-1);
            String rightTrimmed = rightValue.isEmpty() ? rightValue : rightValue.substring(0,rightValue.length()-1);
            floorData.add(new ContrastEntity(leftTrimmed, rightTrimmed, "物业类型"));
            //楼盘特色
            ArrayList<String> leftLabels = new ArrayList<>();
            ArrayList<String> rightLabels = new ArrayList<>();
            // Feature labels stay separate strings, so this row gets two lists instead of joined
            // text.
            for (ContrastDetailEntity.TagsBean tagsBean : leftFloor.getTags()){
                if ("label".equals(tagsBean.getEname())){
                    leftLabels.add(tagsBean.getName());
                }
            }

            for (ContrastDetailEntity.TagsBean tagsBean : rightFloor.getTags()){
                if ("label".equals(tagsBean.getEname())){
                    rightLabels.add(tagsBean.getName());
                }
            }

            floorData.add(new ContrastEntity( leftLabels, rightLabels, "楼盘特色"));
        }
        //开盘时间
        floorData.add(new ContrastEntity(leftFloor.getKpdate(), rightFloor.getKpdate(), "开盘时间"));
        //产权年限
        floorData.add(new ContrastEntity(leftFloor.getProperty_year(), rightFloor.getProperty_year(),"产权年限"));
        //楼盘地址
        floorData.add(new ContrastEntity(leftFloor.getAddress(), rightFloor.getAddress(), "楼盘地址"));
        //物业费
        floorData.add(new ContrastEntity(leftFloor.getProperty_costs(), rightFloor.getProperty_costs(), "物业费"));
        //开发商
        floorData.add(new ContrastEntity(leftFloor.getHouse_developer(), rightFloor.getHouse_developer(), "开发商"));
        //楼盘id
        floorData.add(new ContrastEntity(leftFloor.getId(), rightFloor.getId(), 0));

        // setNewData replaces the adapter's rows; the final id row carries 0 where the other rows
        // carry a title.
        infoAdapter.setNewData(floorData);

        ArrayList<ContrastEntity> doorData = new ArrayList<>();
        // The room-type section is hidden only when both sides are "——" or both sides are empty. A
        // mix, such as "——" on one side and empty on the other, still shows it. When the section
        // is hidden, doorAdapter keeps whatever rows it had before.
        if (("——".equals(leftFloor.getForce_doors()) && "——".equals(rightFloor.getForce_doors())) || (TextUtils.isEmpty(leftFloor.getForce_doors()) && TextUtils.isEmpty(rightFloor.getForce_doors()))){ //户型配比
            llDoorLayout.setVisibility(View.GONE);
        } else {
            llDoorLayout.setVisibility(View.VISIBLE);
            doorData.add(new ContrastEntity(leftFloor.getForce_doors(), rightFloor.getForce_doors(), "居室"));
            doorData.add(new ContrastEntity(leftFloor.getBuilding_area(), rightFloor.getBuilding_area(), "建筑面积"));

            //楼盘id
            doorData.add(new ContrastEntity(leftFloor.getId(), rightFloor.getId(), 1));
            doorAdapter.setNewData(doorData);
        }
        // Both adapters receive the same two maps, one built from the left complex and one from
        // the right.
        HashMap<String, String> pageOnePostParams = parseTagListToMapParams(leftFloor);
        HashMap<String, String> pageTwoPostParams = parseTagListToMapParams(rightFloor);
        infoAdapter.setStatisticsMapInfo(pageOnePostParams, pageTwoPostParams);
        doorAdapter.setStatisticsMapInfo(pageOnePostParams, pageTwoPostParams);

    }

    //解析标签
    private HashMap<String, String> parseTagListToMapParams(ContrastDetailEntity houseTagsBeans) {

        // Reduces one complex to four strings: the name of the last cate_status tag, the cate_type
        // names joined with commas, the label names joined with commas (labels X and Y give
        // "X,Y"), and its kpdate. Tags with other enames are skipped, and null tags leave the
        // first three strings empty.
        String houseStatus = "";
        String houseFeature = "";
        String propertyType = "";
        String newlyDeliver = "";
        HashMap<String, String> maps = new HashMap<>();
        List<ContrastDetailEntity.TagsBean> tagsBeans = houseTagsBeans.getTags();
        if (tagsBeans != null) {
            for (ContrastDetailEntity.TagsBean tagListBean : tagsBeans) {
                if (TextUtils.equals(tagListBean.getEname(), "cate_status")) {
                    houseStatus = tagListBean.getName();
                } else if (TextUtils.equals(tagListBean.getEname(), "cate_type")) {
                    if (!TextUtils.isEmpty(propertyType)) {
                        propertyType += ",";
                    }
                    propertyType += tagListBean.getName();
                } else if (TextUtils.equals(tagListBean.getEname(), "label")) {
                    if (!TextUtils.isEmpty(houseFeature)) {
                        houseFeature += ",";
                    }
                    houseFeature += tagListBean.getName();
                }
            }
        }
        newlyDeliver = houseTagsBeans.getKpdate();
        maps.put("property_type", propertyType);
        maps.put("complex_feature", houseFeature);
        maps.put("house_state", houseStatus);
        maps.put("newly_deliver", newlyDeliver);
        return maps;
    }


    /**
     * Each side's price object must be non-null; its nounit_price is the part of the full price
     * text that gets bolded.
     */
    private void setPrice(ContrastDetailEntity leftFloor, ContrastDetailEntity rightFloor) {
        String leftPrice = leftFloor.getPrice().getPrice();
        String rightPrice = rightFloor.getPrice().getPrice();
        String leftUnitPrice = leftFloor.getPrice().getNounit_price();
        String rightUnitPrice = rightFloor.getPrice().getNounit_price();
        setPrice(leftUnitPrice, leftPrice, tvLeftPrice);
        setPrice(rightUnitPrice, rightPrice, tvRightPrice);
    }


    /**
     * Bolds the first occurrence of subPrice inside allPrice. For allPrice "about 35000 per m2"
     * and subPrice "35000", the span runs from index 6 to 11. If subPrice is not found, the plain
     * text is shown; if either string is empty, the view is left as it was.
     */
    private void setPrice(String subPrice, String allPrice, TextView textView) {
        if (!TextUtils.isEmpty(subPrice) && !TextUtils.isEmpty(allPrice)) {
            int index = allPrice.indexOf(subPrice);
            if (index == -1) {
                textView.setText(allPrice);
            } else {
                int priceEnd = index + subPrice.length();
                SpannableString spannableString = new SpannableString(allPrice);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, index, priceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
        }
    }


    /**
     * Both lists start empty, get the same launch bundle, and have vertical scrolling and nested
     * scrolling turned off.
     */
    private void initAdapter(Bundle extras) {
        ArrayList<ContrastEntity> contrastEntities = new ArrayList<>();
        infoAdapter = new ContrastAdapter(contrastEntities);
        rlContrast.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rlContrast.setAdapter(infoAdapter);
        rlContrast.setNestedScrollingEnabled(false);
        infoAdapter.setBundles(extras);

        ArrayList<ContrastEntity> contrastDoors = new ArrayList<>();
        rlDoor.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        doorAdapter = new ContrastAdapter(contrastDoors);
        rlDoor.setAdapter(doorAdapter);
        rlDoor.setNestedScrollingEnabled(false);
        doorAdapter.setBundles(extras);


    }

    /**
     * Created in initAdapter; setComtrastData relies on both adapters being set.
     */
    private ContrastAdapter infoAdapter = null;

    private ContrastAdapter doorAdapter = null;

    /**
     * Only the share branch puts an entry into params, so only share taps send the extra
     * statistics event. Every tap is still passed to the click tracker at the end.
     */
    @Override
    public void onClick(View v) {
        Map<String, Object> params = new HashMap<>();
        int id = v.getId();
        if (id == R.id.iv_share) {
            // type 0 is written into the shared bundle before the bundle goes to the share screen;
            // with no bundle, null is passed.
            if (bundle != null) {
                bundle.putInt("type", 0);
            }
            params.put("name", "房源详情分享-新房");
            WechatShareActivity.startActivity(this, bundle);
        } else if (id == R.id.iv_collection) {
            if (!UserInfoUtils.getInstance().isLogin()) {
                // Opens login for a result, and onActivityResult then refreshes the collected
                // state. The tap is tracked here because the early return skips the tracking call
                // at the end.
                ARouter.getInstance().build("/login/atensition").navigation(this, REQCODE_LOGIN);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The tag mirrors the icon set by setCollectionStatus. The collected icon sends type
            // "2" (cancel); anything else, including no tag yet, sends "1" (collect).
            Object tag = iv_collection.getTag();
            if (tag != null && (tag instanceof Integer)) {
                if (iv_collection != null && (int) iv_collection.getTag() == R.mipmap.icon_collection) { //点击取消
                    cmsNHCollectReq(city, houseId, "2",3);
                } else {
                    cmsNHCollectReq(city, houseId, "1",3);
                }
            } else {
                cmsNHCollectReq(city, houseId, "1",3);
            }
        } else if (id == R.id.llLeft) {
            // Header taps open the detail route for the first or second id in houseIds.
            ARouter.getInstance().build("/new/cms_newhoustdetai").withString("complex_id", houseIds.get(0)).navigation();
        } else if (id == R.id.llRight) {
            ARouter.getInstance().build("/new/cms_newhoustdetai").withString("complex_id", houseIds.get(1)).navigation();
        }

        if (!params.isEmpty()) {
            StatisticsUtils.statisticsSensorsData(this, params);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends a collect ("1") or cancel ("2") request for one complex. house_type is stored with the
     * local row and used to match it on delete. The progress dialog is hidden on both success and
     * error.
     */
    private void cmsNHCollectReq(final String city, final String complex_id, final String type,final int house_type) {
        showProgress("加载中...");
        Map<String, String> maps = new HashMap<>();
        if (!TextUtil.isEmpty(complex_id)) {
            maps.put("aid", complex_id);
        }
        maps.put("uid", UserInfoUtils.getInstance().getUserId());
        maps.put("type", type);
        if (!TextUtil.isEmpty(city)) {
            maps.put("city", city);
        }

        CmsNewHouseApi.getInstance().getCmsCollect(maps).subscribe(new ExceptionObserver<Result>() {
            @Override
            protected void onError(ApiException ex) {
                hideProgress();
                // An error only shows a connectivity message, chosen by whether the device is
                // online; isCollect and the icon stay unchanged.
                if (!NetUtils.isConnected(BaseApplication.getApp())) {
                    ToastUtils.show(getResources().getString(R.string.net_no));
                } else {
                    ToastUtils.show(getResources().getString(R.string.net_bad));
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Result result) {
                // Success needs both code 200 and error 0. The posted event reaches
                // onCollectUpdate in this activity, which swaps the icon, as well as any other
                // subscriber.
                if (result.getCode() == 200 && result.getError() == 0) {
                    // 通知收藏状态更新
                    CmsCollectionEvent event = new CmsCollectionEvent();
                    event.type = type;
                    EventBus.getDefault().post(event);
                    // The local table is changed on a background executor, so the toast below can
                    // appear before the insert or delete finishes. A cancel deletes every row that
                    // matches city, id and house_type; a collect inserts one new row.
                    ExecutorTask.executorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (!type.equals("1")) {
                                CollectionHouseDao dao = App.getApp().getDaoSession().getCollectionHouseDao();
                                dao.deleteInTx(dao.queryBuilder().where(CollectionHouseDao.Properties.City.eq(city),
                                        CollectionHouseDao.Properties.Houseid.eq(complex_id), CollectionHouseDao.Properties.Type.eq(house_type)).list());
                                return;
                            }
                            CollectionHouse collectionHouse = new CollectionHouse();
                            collectionHouse.setCity(city);
                            collectionHouse.setHouseid(complex_id);
                            collectionHouse.setType(house_type);
                            App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(collectionHouse);
                        }
                    });

                    ToastUtils.show(type.equals("1") ? "收藏成功" : "取消收藏成功");
                } else {
                    ToastUtils.show(type.equals("1") ? "收藏失败" : "取消收藏失败");
                }
                hideProgress();
            }
        });
    }

    /**
     * Only a successful return from the login request triggers refreshStatus.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQCODE_LOGIN) {
                refreshStatus();
            }
        }

    }

    // 查询是否收藏中
    private void refreshStatus() {
        // Asks the server whether the logged-in user has collected houseId; a null result or an
        // error leaves the icon as it is.
        Map<String, String> maps = new HashMap<>();
        if (!TextUtil.isEmpty(houseId)) {
            maps.put("aid", houseId);
        }
        maps.put("uid", UserInfoUtils.getInstance().getUserId());
        if (!TextUtil.isEmpty(city)) {
            maps.put("city", city);
        }
        CmsNewHouseApi.getInstance().getCmsIsCollect(maps).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<CollectEntity>() {
                    @Override
                    protected void onError(ApiException ex) {}

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CollectEntity collectEntity) {
                        if (collectEntity != null) {
                            isCollect = collectEntity.isIs_collect();
                            setCollectionStatus();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectUpdate(CmsCollectionEvent event) {
        switch (event.type) {
            case "1":
                isCollect = true;
                break;
            case "2":
                isCollect = false;
                break;
            default:
                return;
        }
        // 更新收藏状态
        setCollectionStatus();
    }

    /**
     * Keeps the tag equal to the drawable id being shown, which is the only state onClick reads to
     * choose between collect and cancel.
     */
    private void setCollectionStatus() {
        if (isCollect) { // 已收藏
            iv_collection.setImageResource(R.mipmap.icon_collection); //显示已收藏
            iv_collection.setTag(R.mipmap.icon_collection);
        } else {
            iv_collection.setImageResource(R.mipmap.icon_un_collection);
            iv_collection.setTag(R.mipmap.icon_un_collection);
        }
    }


}
