/*
 * Shows a house evaluation's pictures in a swipeable pager above the consultant's card. The entry
 * arrives through ARouter injection into data. onBeforeView fills in the consultant's name,
 * company and avatar, builds one Glide-loaded ImageView per picture URL, and pages them through
 * MyPagerAdapter while tvPosition shows "current/total". onClick handles the back, consultant
 * card, phone and chat icons, checking data before it acts.
 */
package com.valmeza.home.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.HouseEvaluationEntity;
import com.zhuge.common.utils.vitualphone.CallPhoneUtil;
import com.zhuge.common.widget.CircleImageView;
import com.valmeza.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseActivity {

    @BindView(R.id.item_theme_img)
    ViewPager    viewPager;
    @BindView(R.id.tv_position)
    TextView     tvPosition;
    @BindView(R.id.civ_heard)
    CircleImageView civHeard;
    @BindView(R.id.tv_name)
    TextView     tvName;
    @BindView(R.id.tv_company_name)
    TextView     tvCompanyName;
    @BindView(R.id.iv_wx)
    ImageView    ivWx;
    @BindView(R.id.iv_ph)
    ImageView    ivPh;
    @BindView(R.id.iv_im)
    ImageView    ivIm;
    @BindView(R.id.iv_back)
    ImageView    ivBack;
    @BindView(R.id.ll_broker)
    LinearLayout llBroker;

    @Autowired
    HouseEvaluationEntity.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBeforeView() {
        super.onBeforeView();
        // With no data or an empty picture list, the screen stays blank: no consultant info and no
        // pager adapter.
        if (data == null || data.getPicture() == null || data.getPicture().size() == 0) return;
        Glide.with(this).load(data.getConsultant_head_pic()).into(civHeard);
        tvName.setText(data.getConsultant_name());//姓名
        tvCompanyName.setText(data.getConsultant_company());// 公司
        // The counter starts at the first picture; for example, five pictures show "1/5".
        tvPosition.setText("1/" + data.getPicture().size());
        // All image views are created up front, one per URL, and Glide loads each image into its
        // view.
        List<ImageView> viewList = new ArrayList<>();
        for (String imgUrl : data.getPicture()) {
            ImageView iv = new ImageView(this);
            Glide.with(this).load(imgUrl).into(iv);
            viewList.add(iv);
        }
        viewPager.setAdapter(new MyPagerAdapter(viewList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter follows the scroll position, which is the leftmost visible page
                // during a swipe. Swiping from the second to the third of five pictures shows
                // "2/5" until the scroll settles at position 2, which shows "3/5".
                tvPosition.setText((position + 1) + "/" + data.getPicture().size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the prebuilt views directly. instantiateItem adds the view for a position to the
     * container and returns it as the page key, destroyItem removes it, and isViewFromObject
     * matches by identity. The list keeps every view, so a removed page can be added again.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private List<ImageView> mViewList;

        public MyPagerAdapter(List<ImageView> viewList) {
            mViewList = viewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * The tracking call runs once per click, either in an early-return branch or at the end of the
     * method.
     */
    @OnClick({R.id.iv_back, R.id.ll_broker, R.id.iv_wx, R.id.iv_ph, R.id.iv_im})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_broker:
                // The consultant card needs a consultant id. It opens a web page built from the
                // app's current city code and that id, with is_close set to true.
                if (data == null || data.getConsultant_id() == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                String url = "https://m.housing.example/xfymd/home?city=" + App.getApp().getCurCity().getCity() + "&customer_id=" + data.getConsultant_id();
                ARouter.getInstance()
                        .build("/common/web_view")
                        .withString("app_url", url)
                        .withBoolean("is_close", true)
                        .navigation();
                break;
            case R.id.iv_wx:
                break;
            case R.id.iv_ph://直接拨打顾问电话
                // Dialing needs a non-null consultant id, although only the phone number is passed
                // to callDial.
                if (data == null || data.getConsultant_id() == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                CallPhoneUtil.callDial(this, data.getConsultant_phone());
                break;
            case R.id.iv_im:
                if (data == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Opens the chat with the consultant's IM id and an empty title.
                String targetId = data.getConsultant_ry_id();
                String title    = "";
                ARouter.getInstance().build("/im/conversation_detal").withString("targetId", targetId).withString("title", title).navigation();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
