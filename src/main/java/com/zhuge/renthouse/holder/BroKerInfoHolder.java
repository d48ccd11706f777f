/*
 * Binds one broker record to a list row. setData sets every view's visibility and text and
 * attaches click handlers on each bind. Clicks go to the adapter's feedback and phone listeners,
 * to web pages built from controlBroker's URL, or to chat(). The setters for house id, city,
 * controlBroker, IM entity and house detail are read when a click happens, not when setData runs.
 * They should be set before the user taps.
 */
package com.zhuge.renthouse.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.entity.BroKerInfo;
import com.zhuge.common.entity.ClickTelEntity;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.entity.detailentity.RentChatPhoneEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.MessageSmsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.GlideRoundTransform;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.R2;
import com.zhuge.renthouse.adapter.BroKerInfoAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 楼盘详情经纪人信息列表holder
 */
public class BroKerInfoHolder extends BaseHolder<BroKerInfo> {
    /**
     * Assigned by BroKerInfoHolder_ViewBinding.
     */
    @BindView(R2.id.img_medium_logo)
    ImageView mImgMediumLogo;//经纪人头像
    @BindView(R2.id.tv_icon_confer)
    TextView tvIconConfer;
    @BindView(R2.id.rl_logo)
    RelativeLayout mRlLogo;
    @BindView(R2.id.tv_medium_name)
    TextView mTvMediumName;//经纪人名字
    @BindView(R2.id.tv_descri)
    TextView mTvDescri;//经纪人简介
    @BindView(R2.id.tv_house_min_price)
    TextView mTvHouseMinPrice;
    @BindView(R2.id.tv_medium_price)
    TextView mTvMediumPrice;
    @BindView(R2.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R2.id.phone)
    TextView mPhone;//经纪人手机号
    @BindView(R2.id.chat)
    TextView chat;//聊聊按钮
    @BindView(R2.id.iv_card)
    ImageView ivCard;//经纪人从业资格
    @BindView(R2.id.tv_source)
    TextView tvSource;//公司名称
    @BindView(R2.id.iv_crown)
    ImageView ivCrown;//公司是否上皇冠
    @BindView(R2.id.tv_feedback_count)
    TextView tvFeedbackCount;//用户反馈
    @BindView(R2.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R2.id.agency_layout)
    LinearLayout mAgencyLayout;
    @BindView(R2.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R2.id.iv_beian)
    ImageView ivBeian;
    /**
     * Concatenated into the web-page query strings and passed to chat; a null value appears there
     * as the text "null".
     */
    private String houseid;
    private String city;
    /**
     * Supplies the base URL for the licence, record and company pages; while it is null or its URL
     * is empty, those clicks only record tracking.
     */
    private ControlBroker controlBroker;
    /**
     * chat() stops with a toast while this is null.
     */
    private ImHtmlEntity imHEntity;
    private HouseDetailInfoEntity mHouseDetailInfoEntity;


    public BroKerInfoHolder(View itemView, Context context, List<BroKerInfo> datas, BroKerInfoAdapter adapter) {
        super(itemView, context, datas, adapter);
    }

    public void setControlBroker(ControlBroker controlBroker) {
        this.controlBroker = controlBroker;
    }

    /**
     * Each visibility is set in both branches and every listener is replaced, so a reused row
     * keeps nothing from the record it showed before.
     */
    @Override
    public void setData(List<BroKerInfo> item, int position) {
        BroKerInfo broKerInfo = item.get(position);
        // The constructor only accepts a BroKerInfoAdapter, which is the type this cast expects.
        BroKerInfoAdapter mAdapter = (BroKerInfoAdapter) this.mAdapter;

        //反馈
        List<String> list = broKerInfo.getFeedback_content();
        if (list != null && !list.isEmpty()) {
            llFeedback.setVisibility(View.VISIBLE);
            // Shows the total count with only the first feedback entry, for example a total of 3
            // and ["slow"] gives "用户反馈该经纪人（3）：slow".
            tvFeedbackCount.setText("用户反馈该经纪人（" + broKerInfo.getFeedback_total() + "）：" + list.get(0));
            llFeedback.setOnClickListener(v -> {
                // The adapter's listener is looked up at click time, so it can be assigned after
                // binding.
                if (mAdapter.mFeedBackListener != null) {
                    mAdapter.mFeedBackListener.feedback(broKerInfo, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            llFeedback.setVisibility(View.GONE);
        }

        String pay_type = broKerInfo.getPay_type();
        int broker_id = broKerInfo.getBroker_id();

        // The username is also sent as broker_tel and to the SMS and chat calls.
        if (!TextUtils.isEmpty(broKerInfo.getBroker_username())) {
            mPhone.setVisibility(View.VISIBLE);
        } else {
            mPhone.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(broKerInfo.getRenzheng())) {
            tvIconConfer.setVisibility(View.GONE);
        } else {
            tvIconConfer.setVisibility(View.VISIBLE);
        }
        GlideApp.with(mContext).load(broKerInfo.getBroker_pic()).error(R.drawable.ic_launcher).transform(new GlideRoundTransform(mContext, 2)).into(mImgMediumLogo);
        // Either the employment licence or the credit card number is enough to show the icon.
        if (TextUtils.isEmpty(broKerInfo.getEmployment_license()) && TextUtils.isEmpty(broKerInfo.getCredit_card_num())) {
            ivCard.setVisibility(View.GONE);
        } else {
            ivCard.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(broKerInfo.getBroker_credit_card()) && TextUtils.isEmpty(broKerInfo.getBroker_credit_card_num())) {
            ivBeian.setVisibility(View.GONE);
        } else {
            ivBeian.setVisibility(View.VISIBLE);
        }
        // Chat is offered only for a positive broker id.
        if (broker_id > 0) {
            chat.setVisibility(View.VISIBLE);
        } else {
            chat.setVisibility(View.GONE);
        }
        // Only the exact string "1" shows the crown; null or any other value hides it.
        if ("1".equals(pay_type)) {
            ivCrown.setVisibility(View.VISIBLE);
        } else {
            ivCrown.setVisibility(View.GONE);
        }
        ivBeian.setOnClickListener(v -> {
            if (controlBroker != null && !TextUtil.isEmpty(controlBroker.getUrl())) {
                // This page and the two below use the same query and differ only in jump_type.
                // Parameter values are concatenated as they are, with no URL encoding.
                String app_url = controlBroker.getUrl() + "?broker_id=" + broKerInfo.getBroker_id()
                        + "&city=" + city + "&broker_tel=" + broKerInfo.getBroker_username() +
                        "&source_id=" + broKerInfo.getCompany_id() + "&gov_id=" + broKerInfo.getGov_id()
                        + "&house_type=2&ish5=false&house_id=" + houseid + "&jump_type=company_register";
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", app_url)
                        .navigation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ivCard.setOnClickListener(v -> {
            if (controlBroker != null && !TextUtil.isEmpty(controlBroker.getUrl())) {
                String url = controlBroker.getUrl() + "?broker_id=" + broKerInfo.getBroker_id()
                        + "&city=" + city + "&broker_tel=" + broKerInfo.getBroker_username() +
                        "&source_id=" + broKerInfo.getCompany_id() + "&gov_id=" + broKerInfo.getGov_id()
                        + "&house_type=2&ish5=false&house_id=" + houseid + "&jump_type=agent";
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", url)
                        .navigation();

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvSource.setOnClickListener(v -> {
            // Unlike the two icons, the company page also requires a non-empty business licence.
            if (controlBroker != null && !TextUtil.isEmpty(controlBroker.getUrl()) && !TextUtil.isEmpty(broKerInfo.getBusiness_license())) {
                String url = controlBroker.getUrl() + "?broker_id=" + broKerInfo.getBroker_id()
                        + "&city=" + city + "&broker_tel=" + broKerInfo.getBroker_username() +
                        "&source_id=" + broKerInfo.getCompany_id() + "&gov_id=" + broKerInfo.getGov_id()
                        + "&house_type=2&ish5=false&house_id=" + houseid + "&jump_type=company";
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", url)
                        .navigation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        chat.setOnClickListener((view) -> {
            chat(broKerInfo);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Falls back to the company name when the broker has no name.
        if (!TextUtil.isEmpty(broKerInfo.getBroker_name())) {
            mTvMediumName.setText(broKerInfo.getBroker_name());
        } else {
            mTvMediumName.setText(broKerInfo.getCompany_name());
        }
        //公司名称
        String company_name = broKerInfo.getCompany_name();
        if (!TextUtil.isEmpty(company_name)) {
            // Cuts the name to its first 6 UTF-16 characters, for example an 8-character name
            // shows its first 6.
            if (company_name.length() > 6) {
                tvSource.setText(company_name.substring(0, 6));
            } else {
                tvSource.setText(company_name);
            }
            tvSource.setVisibility(View.VISIBLE);
        } else {
            tvSource.setVisibility(View.GONE);
        }
        mTvDescri.setText(broKerInfo.getBroker_desc());
        mTvHouseMinPrice.setText(broKerInfo.getPrice_desc());


        mImgMediumLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the app's current city, not the city field set on this holder.
                AppUtils.jumpToBrokerShop(String.valueOf(broKerInfo.getBroker_id()), broKerInfo.getProject_letter(), App.getApp().getCurCity().getCity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mPhone.setOnClickListener((view) -> {
            if (mAdapter.mCallPhoneListener != null) {
                mAdapter.mCallPhoneListener.callPhone(broKerInfo, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void setHouseId(String houseid) {
        this.houseid = houseid;
    }


    public void setCity(String city) {
        this.city = city;
    }

    public void setImHEntity(ImHtmlEntity imHEntity) {
        this.imHEntity = imHEntity;
    }

    /**
     * Order matters. The click is logged first, so it is recorded even if the IM entity is missing
     * or the user is not logged in. Only then does it send the SMS, send the house card and open
     * the chat.
     */
    private void chat(Serializable broKerInfo) {
        BroKerInfo info = (BroKerInfo) broKerInfo;
        CardUtils.addClicktel(new ClickTelEntity(info.getBroker_id() + "", "2", "2", houseid));
        if (imHEntity == null) {
            ToastUtils.show("获取IM跳转链接失败,请稍后再试");
            return;
        }
        if(!UserInfoUtils.getInstance().isLogin()){
            ARouter.getInstance().build("/login/dologin").navigation();
            return;
        }
        new MessageSmsUtils().sendMessageSms(info.getBroker_id() + "", houseid, info.getBroker_username(), 2);
        CardUtils cardUtils = new CardUtils(2, city, info.getBroker_id() + "", info.getProject_letter(), info.getBroker_username());
        // mHouseDetailInfoEntity must be set by this point, because its id and borough id are read
        // without a null check.
        cardUtils.setRentBasicInfo(mHouseDetailInfoEntity, mHouseDetailInfoEntity.getId());
        cardUtils.setImHtmlData(imHEntity);
        cardUtils.sendRentCard();
        ChatPhoneUtil util = new ChatPhoneUtil();
        util.isSendCard(true);
        RentChatPhoneEntity entity = new RentChatPhoneEntity();
        entity.setCity(city);
        entity.setBrokerEntity(info);
        entity.setFromType(5);
        entity.setHouseid(houseid);
        entity.setBoroughid(mHouseDetailInfoEntity.getBorough_id());
        // Marks the broker as trusted only when is_virtual is 0.
        util.isTrust(info.getIs_virtual() == 0);
        // The chat is opened with the app's current city name, while the entity carries the city
        // field.
        util.chatWitchRentBroker(entity, App.getApp().getCurCity().getCity_name());
    }

    public void setmHouseDetailInfoEntity(HouseDetailInfoEntity mHouseDetailInfoEntity) {
        this.mHouseDetailInfoEntity = mHouseDetailInfoEntity;
    }
}
