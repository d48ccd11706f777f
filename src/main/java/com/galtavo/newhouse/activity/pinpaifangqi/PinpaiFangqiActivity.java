/*
 * Screen that lists brand developers for a city over a full-width background image, with a title
 * bar that appears as the page scrolls. The city comes in as a routed extra. onCreate hides the
 * title text, sets up the scroll listener, then builds the list and asks the presenter for data.
 * The presenter's result fills the background image and the adapter. Tapping a row opens the
 * brand's page in the shared web view route.
 */
package com.galtavo.newhouse.activity.pinpaifangqi;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.zhuge.common.widget.MyRecyclerView;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.adapter.CmsPinPaiFangqiAdapter;
import com.galtavo.newhouse.entity.pinpai.PinpaiEntity;

import java.util.ArrayList;
import java.util.List;

public class PinpaiFangqiActivity extends BaseMVPActivity<PinpaiFangqiPresenter> implements PinpaiFangqiContract.View {

    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.rv_fangqi)
    MyRecyclerView rvFangqi;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.top_backgroud)
    View topBackgroud;
    @BindView(R.id.title_img)
    ImageView titleImg;
    @BindView(R.id.title_text)
    TextView titleText;

    private CmsPinPaiFangqiAdapter cmsPinPaiFangqiAdapter;

    @Autowired(name = "city")
    String city;

    @Override
    public PinpaiFangqiPresenter getPresenter() {
        return new PinpaiFangqiPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pinpai_fangqi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // titleText is used right after this call, so the views must already be bound once the
        // base onCreate returns.
        super.onCreate(savedInstanceState);
        // 设置detail的标题是透明的, title_bar_text是title隐藏, 通过判断显示标题逻辑
        titleText.setVisibility(View.GONE);
        StatusBarTools.with(this).setStatusBarFontIconDark(false).init();

        initScrollListener();
        setRecyclerData();

    }

    @Override
    protected String getTitleString() {
        return "品牌房企";
    }

    // 获取品牌房企结果
    @Override
    public void getPinpaiFangqiResult(PinpaiEntity pinpaiEntity) {
        // 设置背景图
        String bg_img = pinpaiEntity.getBg_img();
        // The background image is loaded even when the list turns out to be empty.
        Glide.with(getContext()).load(bg_img).into(ivPic);
        // 设置数据
        List<PinpaiEntity.PinPaiList> allPinpaiList = pinpaiEntity.getList();
        // A null or empty list leaves the adapter untouched, so the screen keeps whatever it
        // showed before; on first load that is the empty list from setRecyclerData.
        if (allPinpaiList != null && allPinpaiList.size() > 0) {
            cmsPinPaiFangqiAdapter.setNewData(allPinpaiList);
        }
    }

    private void setRecyclerData() {
        // Recyclerview
        rvFangqi.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止可滑动属性
                return false;
            }
        });
        cmsPinPaiFangqiAdapter = new CmsPinPaiFangqiAdapter(new ArrayList<>());
        cmsPinPaiFangqiAdapter.setOnItemClickListener((adapter, view, position1) -> {
            PinpaiEntity.PinPaiList pinPaiList = cmsPinPaiFangqiAdapter.getItem(position1);
            if (pinPaiList != null) {
                PinpaiEntity.Pinpai pinpai = pinPaiList.getBrand();
                if (pinpai != null) {
                    String url = pinpai.getWap_url();
                    // The wap_url is preferred, and ppg_url is used only when wap_url is empty. If
                    // both are empty, the tap does nothing.
                    if (TextUtil.isEmpty(url)) {
                        url = pinpai.getPpg_url();
                    }

                    if (!TextUtil.isEmpty(url)) {
                        ARouter.getInstance().build("/common/web_view")
                                .withString("app_url", url)
                                .withBoolean("isHidetitle", url.contains("m.example"))
                                .navigation();
                    }
                }
            }
        });
        rvFangqi.setAdapter(cmsPinPaiFangqiAdapter);
        // The request is made only after the adapter is attached, so the result always has an
        // adapter to fill.
        mPresenter.getPinpaiFangqi(city);
    }

    private void initScrollListener() {
        // View.setOnScrollChangeListener exists only from API 23. On older devices the title bar
        // keeps its initial state and never reacts to scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollview.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // 透明度最大为255
                int alpha = scrollY >= 255 ? 255 : scrollY;
                // The bar switches on when the scroll passes the image height minus 80dp. For
                // example, a 600px image at density 3 gives 600 − 240 = 360px.
                if (scrollY >= ivPic.getHeight() - PxAndDp.dip2px(this, 80)) {
                    // 顶部功能栏
                    titleText.setVisibility(View.VISIBLE);
                    topView.setVisibility(View.VISIBLE);
                    topBackgroud.setVisibility(View.VISIBLE);
                    // mutate() gives this view its own drawable state, so changing the alpha does
                    // not change other views that share the same background resource.
                    topView.getBackground().mutate().setAlpha(alpha);
                    topBackgroud.getBackground().mutate().setAlpha(alpha);
                    StatusBarTools.setStatusBarFontIconDark(true, this);
                    titleImg.setImageResource(R.mipmap.icon_return_horizon);
                } else {
                    titleText.setVisibility(View.GONE);
                    topView.setVisibility(View.INVISIBLE);
                    StatusBarTools.setStatusBarFontIconDark(false, this);
                    topBackgroud.setVisibility(View.INVISIBLE);
                    titleImg.setImageResource(R.mipmap.icon_return_white);
                }
            });
        }
    }
}
