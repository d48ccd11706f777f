/*
 * Full-screen image gallery for a property review, showing a counter and the reviewing
 * consultant's avatar and name, with buttons to chat with or call that consultant. onCreate reads
 * the injected extras and the nested bundle, then hands the picture list to an ImagesFragment. The
 * fragment reports page changes and taps back through the listener methods. The chat and call
 * paths use the city, house and IM data unpacked from the bundle, and the call path also uses the
 * statistics map.
 */
package com.galtavo.newhouse.activity.pingce;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.PingCeBroker;
import com.zhuge.common.entity.detailentity.CmsChatEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.fragment.ImagesFragment;
import com.zhuge.common.model.MediaImg;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.utils.NHPhoneStatistics;

import java.util.ArrayList;
import java.util.HashMap;

public class CmsPinceBigPicActivity extends BaseActivity implements ImagesFragment.OnFragmentInteractionListener {
    ArrayList<MediaImg> listPic;  //数据
    int picPos; //显示位置
    @BindView(R2.id.tv_current)
    TextView tvCurrent;
    @BindView(R2.id.tv_allnum)
    TextView tvAllnum;
    @BindView(R2.id.iv_guwen)
    ImageView ivGuwen;
    @BindView(R2.id.tv_guwenname)
    TextView tvGuwenname;
    PingCeBroker guwen;
    Bundle bundle;
    @BindView(R2.id.top_top)
    View topTop;
    boolean isFromList;
    HashMap<String, String> infoMap;
    private String city;
    private String houseJson;
    private ImHtmlEntity mImHtmlEntity;
    private String cityName;
    private String houseid;
    private int pageFrom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pingce_bigpic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTools.with(this)
                .setStatusBarFontIconDark(false)
                .init();
        initStatusBar();
        // Set from isFromList, so that field must already hold the injected value here. It reaches
        // callPhone as the pageEntrance argument: 12 when the screen was opened from a list, else
        // 1.
        pageFrom = isFromList ? 12 : 1;
        initExtras();
        // picPos is zero-based, so showing it needs one added: picPos 2 with 5 pictures shows "3"
        // and "/5".
        tvCurrent.setText(String.valueOf(picPos + 1));
        tvAllnum.setText("/" + listPic.size());
        Glide.with(this).load(guwen.getHead_pic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivGuwen);
        tvGuwenname.setText(guwen.getName());
        setVidePager();

    }

    /**
     * Reads the values that chatWithBroker later needs. The bundle extra must be present, since it
     * is dereferenced with no null check.
     */
    private void initExtras() {
        city = bundle.getString("city");
        houseJson = bundle.getString("houseJson");
        mImHtmlEntity = (ImHtmlEntity) bundle.getSerializable("imHtmlEntity");
        cityName = bundle.getString("cityName");
        houseid = bundle.getString("complex_id");
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            //4.4以下不支持,直接隐藏
            topTop.setVisibility(View.GONE);
        } else {
            //4.4以上的,通过修改占位布局的高度适配状态栏
            ViewGroup.LayoutParams layoutParams = topTop.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = StatusBarTools.getStatusBarHeight(this);
            }
            topTop.setLayoutParams(layoutParams);
            // Alpha 0 leaves the placeholder fully transparent. mutate() gives this view its own
            // drawable state, so other users of the same background keep their alpha.
            topTop.getBackground().mutate().setAlpha(0);//0~255透明度值 ,0为完全透明,255为完全不透明
        }
    }


    private void setVidePager() {
        // With no pictures no fragment is added, and the container stays empty.
        if (!listPic.isEmpty()) {
            ImagesFragment imagesFragment = ImagesFragment.newInstance(listPic, picPos, true);
            getSupportFragmentManager().beginTransaction().replace(R.id.images_container, imagesFragment).commit();
        }
    }


    @Override
    public void onUpdateTipInfo(int pisition, int total) {
        tvCurrent.setText(String.valueOf(pisition));
        tvAllnum.setText("/" + total);
    }

    @Override
    public void onClickInfo(int position, ArrayList<MediaImg> listPic) {
        // Ignores a null or empty list and any position outside the list before indexing.
        if (listPic != null && !listPic.isEmpty() && position >= 0 && position < listPic.size()) {
            MediaImg data = listPic.get(position);
            // Only type 2 entries open the video route with their URL. Taps on any other type do
            // nothing here.
            if (data.getType() == 2) {
                ARouter.getInstance().build("/common/video")
                        .withString("videoUrl", data.getUrl())//视频地址
                        .navigation();
            }
        }
    }

    @OnClick({R2.id.tv_online_zixun, R2.id.tv_callshoulou, R2.id.iv_guwen, R2.id.tv_guwenname})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_online_zixun) {
            chatWithBroker(guwen);

        } else if (view.getId() == R.id.tv_callshoulou) {
            // The field pageFrom goes into the pageEntrance parameter, and 13 goes into the
            // parameter named pageFrom.
            callPhone(pageFrom, 13);

        } else if (view.getId() == R.id.iv_guwen) {
        } else if (view.getId() == R.id.tv_guwenname) {
        }
        // Runs after every branch, so each bound click is reported to Sensors Data, including the
        // two ids that have no action.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Sends a not-logged-in user to the login route. Stops with a toast when the IM entity is
     * missing. Otherwise builds the chat entity and the card.
     */
    private void chatWithBroker(PingCeBroker item) {
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/dologin").navigation();
            return;
        }
        if (mImHtmlEntity == null) {
            ToastUtils.show("获取IM跳转链接失败,请稍后再试");
            return;
        }
        ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
        CmsChatEntity cmsChatEntity = new CmsChatEntity();
        cmsChatEntity.setCity(city);
        cmsChatEntity.setHouseJsonStr(houseJson);
        cmsChatEntity.setHouseId(houseid);
        cmsChatEntity.setPingCeBroker(item);
        String prefix = item.getProject_prefix().replaceAll("_", "");
        String phone = "";
        // Only the E and XF prefixes carry the consultant's 400 number. N and any other prefix
        // leave the phone empty.
        if ("E".equals(prefix) || "XF".equals(prefix)) {
            phone = item.getPhone_400();
        } else if ("N".equals(prefix)) {
            phone = "";
        }
        CardUtils cardUtils = new CardUtils(3, city, "" + item.getCustomer_id(), prefix + "_", phone);
        cardUtils.setNewHouseInfo(new Gson().fromJson(houseJson, CmsDetailEntity.class), houseid, "");
        cardUtils.setImHtmlData(mImHtmlEntity);
        // The card is sent and the chat opened only inside the callback, after the system message
        // has been inserted.
        cardUtils.insertSystemMessage(() -> {
            cardUtils.sendCmsCard();
            chatPhoneUtil.chatWitchCmsBroker(cmsChatEntity, cityName);
        });
    }

    /**
     * The parameter names are the reverse of the caller's: onClick passes the entrance code first
     * and 13 second.
     */
    protected void callPhone(int pageEntrance, int pageFrom) {
        String phone = guwen.getPhone_400();
        checkPhonePermission(phone);
        // Writes into the bundle received from the Intent, so these keys stay in it for any later
        // use of the same bundle.
        bundle.putInt("pageFrom", pageFrom);
        bundle.putInt("pageEntrance", pageEntrance);
        NHPhoneStatistics.cmsPhoneStatistics(bundle);//添加埋点
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("house_type", "2");
        hashMap.put("ad_type", "底部立即咨询");
        hashMap.put("get_vitual_phone", phone);//传递咨询的经纪人的电话
        // The supplied statistics entries are added last, so any matching key overrides the three
        // defaults above.
        if (infoMap != null) {
            hashMap.putAll(infoMap);
        }
        StatisticsUtils.statisticsSensorsDataApi(hashMap, 4);
    }
}
