/*
 * Fills one broker-review row on the rental house detail page: company tag, broker name and
 * avatar, badge icons, an HTML review rendered in a collapsible view, and chat and phone buttons.
 * The page pushes shared state in through setHouseData, setControlBroker and setImHEntity. setData
 * reads the row's entity and rebuilds every view and click listener. The listeners read the shared
 * fields only when tapped, so the setters can run before or after setData. Each listener does
 * nothing while the house data is null, and the three web links also do nothing without a
 * control-broker URL.
 */
package com.zhuge.renthouse.holder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.ClickTelEntity;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.HouseDescriptionEntity;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.entity.RentBrokerConmmentListEntity;
import com.zhuge.common.entity.detailentity.RentChatPhoneEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.CardUtils;
import com.zhuge.common.utils.ChatPhoneUtil;
import com.zhuge.common.utils.MessageSmsUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.CollapsibleTextView;
import com.zhuge.common.widget.GlideRoundTransform;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.R2;
import com.zhuge.renthouse.activity.renthousedetail.RentHouseDetailPageActivity;

import java.io.Serializable;
import java.util.List;

public class HouseDetailDesHolder extends BaseHolder<RentBrokerConmmentListEntity> {

    @BindView(R2.id.img_review_logo)
    ImageView mImgReviewLogo;
    @BindView(R2.id.tv_medium_name)
    TextView mTvMediumName;
    @BindView(R2.id.tv_descri)
    TextView mTvDescri;
    @BindView(R2.id.collapsibleTextView)
    CollapsibleTextView collapsibleTextView;
    @BindView(R2.id.tv_icon_confer)
    TextView tvIconConfer;
    @BindView(R2.id.iv_crown)
    ImageView ivCrown;
    @BindView(R2.id.iv_card)
    ImageView ivCard;
    @BindView(R2.id.iv_beian)
    ImageView ivBeian;
    @BindView(R2.id.tv_source)
    TextView tvSource;
    @BindView(R2.id.chat)
    LinearLayout chat;
    @BindView(R2.id.phone)
    LinearLayout phone;

    /**
     * IM link data used only by chat(); while it is null, a logged-in user gets a toast instead of
     * a chat.
     */
    private ImHtmlEntity imHEntity;
    /**
     * House being viewed; every click handler except the avatar returns at once while this is
     * null.
     */
    private HouseDetailInfoEntity houseDetailInfoEntity;
    /**
     * Supplies the base URL for the licence, record and company web pages; a null value or empty
     * URL turns those three taps into no-ops.
     */
    private ControlBroker controlBroker;
    /**
     * City passed into the phone and chat entities, the IM card, and the city query parameter of
     * the web links.
     */
    private String city;

    public HouseDetailDesHolder(View itemView, Context context, List<RentBrokerConmmentListEntity> data, DefaultAdapter adapter) {
        super(itemView, context, data, adapter);
    }

    /**
     * Only stores the values and does not rebind, which is safe because the listeners read these
     * fields when tapped rather than when bound.
     */
    public void setHouseData(HouseDetailInfoEntity houseDetailInfoEntity, String recommendCity) {
        this.houseDetailInfoEntity = houseDetailInfoEntity;
        this.city = recommendCity;
    }

    @Override
    public void setData(List<RentBrokerConmmentListEntity> data, int position) {
        // position must be a valid index into data; get throws otherwise.
        RentBrokerConmmentListEntity info = data.get(position);

        if (TextUtils.isEmpty(info.getCompany_name())) {
            tvSource.setVisibility(View.GONE);
        } else {
            String company_name = info.getCompany_name();
            // The company tag keeps at most six characters, so an eight-character name shows only
            // its first six; a name of six or fewer is shown whole.
            if (company_name.length() > 6) {
                company_name = company_name.substring(0, 6);
                tvSource.setText(company_name);
            } else {
                tvSource.setText(company_name);
            }
            tvSource.setVisibility(View.VISIBLE);
        }

        mTvDescri.setText(info.getBroker_desc());

        //时间
        String format = TimeUtil.getTime(info.getCreate_time() * 1000L, "yyyy-MM-dd");

        //来源标签
        String source_type = info.getSource_type();
        // Reset to -1 first, so a null or non-numeric source_type makes Integer.valueOf throw and
        // leaves -1 instead of the value from the row this recycled holder showed before.
        collapsibleTextView.setSourceType(-1);
        try {
            collapsibleTextView.setSourceType(Integer.valueOf(source_type));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String source_url = info.getSource_url();

        // Collects an HTML string, later turned into styled text by Html.fromHtml for the
        // collapsible view.
        StringBuilder sb = new StringBuilder();

        //来源描述
        if (!TextUtils.isEmpty(info.getHouse_desc())) {
            sb.append(info.getHouse_desc());
            // The break puts the first review entry on a new line after the house description.
            sb.append("<br/>");
        }

        //房评内容
        List<HouseDescriptionEntity.DataBean.CommentsListBean.DescriptionBean> comment_list = info.getComment_list();
        if (comment_list != null && !comment_list.isEmpty()) {
            for (int i = 0; i < comment_list.size(); i++) {
                // An entry missing either its key or its value is dropped whole, so no heading is
                // shown without a body.
                if (TextUtils.isEmpty(comment_list.get(i).key) || TextUtils.isEmpty(comment_list.get(i).value)) {
                    continue;
                }
                // Each heading is a bold bullet line, with its body on the following line.
                String key = "<b>• </b><b>" + comment_list.get(i).key + "</b><br/>";
                String value = "";
                // Only the list's last index omits the trailing break; with three entries, indices
                // 0 and 1 end in a break and index 2 does not. If index 2 is skipped, the text
                // still ends with index 1's break.
                if (i < comment_list.size() - 1) {
                    value = comment_list.get(i).value + "<br/>";
                } else {
                    value = comment_list.get(i).value;
                }
                sb.append(key).append(value);
            }
        }

        // The card badge shows when either the employment licence or the credit card number is
        // present. Its visibility is read again by the chat-button rule below, so this step must
        // stay before that rule.
        if (TextUtils.isEmpty(info.getEmployment_license()) && TextUtils.isEmpty(info.getCredit_card_num())) {
            ivCard.setVisibility(View.GONE);
        } else {
            ivCard.setVisibility(View.VISIBLE);
        }

        // The record badge shows when either broker credit-card field is present.
        if (TextUtils.isEmpty(info.getBroker_credit_card()) && TextUtils.isEmpty(info.getBroker_credit_card_num())) {
            ivBeian.setVisibility(View.GONE);
        } else {
            ivBeian.setVisibility(View.VISIBLE);
        }

        collapsibleTextView.setLink("查看来源");
        // setDesc gets the rendered HTML, the formatted creation date, the source URL passed
        // through StringEmptyUtil with "" as the default, and the untruncated company name.
        collapsibleTextView.setDesc(Html.fromHtml(sb.toString()), format, StringEmptyUtil.isEmptyDefault(source_url, ""), info.getCompany_name());
        String pay_status = info.getPay_status();
        String broker_id = info.getBroker_id();
        String broker_username = info.getBroker_username();
        //置业顾问姓名
        String real_name = info.getReal_name();
        // The name falls back to the company name, truncated to six characters, when real_name is
        // empty. If both are empty, the company value is set as it is.
        if (TextUtil.isEmpty(real_name)) {
            String company_name = info.getCompany_name();
            if (!TextUtil.isEmpty(company_name) && company_name.length() > 6) {
                mTvMediumName.setText(company_name.substring(0, 6));
            } else {
                mTvMediumName.setText(company_name);
            }
        } else {
            mTvMediumName.setText(real_name);
        }
        //待确认标签显示
        String renzhengIcon = info.getRenzheng();
        // The pending-confirmation tag shows whenever renzheng is non-empty, whatever its value.
        if (TextUtils.isEmpty(renzhengIcon)) {
            tvIconConfer.setVisibility(View.GONE);
        } else {
            tvIconConfer.setVisibility(View.VISIBLE);
        }

        // Avatar corners are rounded by GlideRoundTransform with 2, and the launcher icon is shown
        // if loading fails.
        GlideApp.with(mContext).load(info.getBroker_pic())
                .error(R.drawable.ic_launcher).transform(new GlideRoundTransform(mContext, 2))
                .into(mImgReviewLogo);
        // The crown appears only when pay_status is exactly "1".
        if ("1".equals(pay_status)) {
            ivCrown.setVisibility(View.VISIBLE);
        } else {
            ivCrown.setVisibility(View.GONE);
        }

        //直拨按钮是否显示
        if ("1".equals(info.getShow_phone()) && !TextUtil.isEmpty(info.getBroker_phone())) {
            // Direct dial shows only when show_phone is "1" and a broker phone exists.
            phone.setVisibility(View.VISIBLE);
        } else {
            phone.setVisibility(View.GONE);
        }

        //在线聊按钮是否显示
        if (!TextUtils.isEmpty(pay_status) && "1".equals(pay_status) &&
                ("3".equals(source_type) || "4".equals(source_type) || "6".equals(source_type))) {

            // Chat shows only when pay_status is "1", source_type is 3, 4 or 6, the card badge is
            // hidden, and broker_id parses to a positive number. For example, pay "1", source "4",
            // no licence and broker_id "12" gives a visible chat button; adding a licence hides
            // it.
            if (ivCard.getVisibility() != View.VISIBLE) {
                if (!TextUtils.isEmpty(broker_id) && Integer.parseInt(broker_id) > 0) {
                    chat.setVisibility(View.VISIBLE);
                } else {
                    chat.setVisibility(View.GONE);
                }
            } else {
                chat.setVisibility(View.GONE);
            }
        } else {
            chat.setVisibility(View.GONE);
        }

        // The shop jump uses the app's current city, not the city field.
        mImgReviewLogo.setOnClickListener(view -> {
            AppUtils.jumpToBrokerShop(info.getBroker_id(), info.getProject_letter(), App.getApp().getCurCity().getCity());
        });

        chat.setOnClickListener(view -> {
            chat(info);
        });


        // Listeners are set again on every bind, so each one captures this row's info and replaces
        // the previous row's listener.
        phone.setOnClickListener(view -> {
            if (houseDetailInfoEntity == null) {
                return;
            }
            RentChatPhoneEntity chatPhoneEntity = new RentChatPhoneEntity();
            chatPhoneEntity.setFromType(0);
            chatPhoneEntity.setConmmentListEntity(info);
            chatPhoneEntity.setBoroughid(houseDetailInfoEntity.getBorough_id());
            chatPhoneEntity.setHouseid(houseDetailInfoEntity.getId());
            chatPhoneEntity.setCity(city);

            // Records the tap through CardUtils.addClicktel before the call starts; chat() passes
            // "2" where this passes "1".
            ClickTelEntity clickTelEntity = new ClickTelEntity(info.getBroker_id() + "", "1", "2", houseDetailInfoEntity.getId());
            CardUtils.addClicktel(clickTelEntity);

            ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
            // Places the call through ChatPhoneUtil.virtualRentPhone, passing the house's
            // statistics data built by RentHouseDetailPageActivity.
            chatPhoneUtil.virtualRentPhone(mContext, chatPhoneEntity, null, RentHouseDetailPageActivity.addHouseInfoToStatistics(houseDetailInfoEntity));

        });

        ivBeian.setOnClickListener(view -> {
            if (houseDetailInfoEntity == null) {
                return;
            }

            if (controlBroker == null || TextUtil.isEmpty(controlBroker.getUrl())) {
                return;
            }

            String broker_tel = info.getBroker_phone();
            // The same query string is built for all three badge links and differs only in
            // jump_type; here it is company_register. The values are joined without encoding.
            String jumpUrl = controlBroker.getUrl() + "?broker_id=" + info.getBroker_id() + "&city=" + city + "&broker_tel=" + broker_tel
                    + "&source_id=" + info.getCompany_id() + "&gov_id=" + info.getGov_id()
                    + "&house_type=2&ish5=false&house_id=" + houseDetailInfoEntity.getId() + "&jump_type=company_register";
            ARouter.getInstance().build("/common/web_view").withString("app_url", jumpUrl).navigation();

        });

        tvSource.setOnClickListener(view -> {
            if (houseDetailInfoEntity == null) {
                return;
            }
            // The company link also needs a business licence, which the record and card links do
            // not check.
            if (controlBroker == null || TextUtils.isEmpty(controlBroker.getUrl()) || TextUtils.isEmpty(info.getBusiness_license())) {
                return;
            }

            String broker_tel = info.getBroker_phone();
            String jumpUrl = controlBroker.getUrl() + "?broker_id=" + info.getBroker_id() + "&city=" + city + "&broker_tel=" + broker_tel
                    + "&source_id=" + info.getCompany_id() + "&gov_id=" + info.getGov_id()
                    + "&house_type=2&ish5=false&house_id=" + houseDetailInfoEntity.getId() + "&jump_type=company";
            ARouter.getInstance().build("/common/web_view").withString("app_url", jumpUrl).navigation();
        });

        ivCard.setOnClickListener(view -> {
            if (houseDetailInfoEntity == null) {
                return;
            }

            if (controlBroker == null || TextUtil.isEmpty(controlBroker.getUrl())) {
                return;
            }

            String broker_tel = info.getBroker_phone();
            String jumpUrl = controlBroker.getUrl() + "?broker_id=" + info.getBroker_id() + "&city=" + city + "&broker_tel=" + broker_tel
                    + "&source_id=" + info.getCompany_id() + "&gov_id=" + info.getGov_id()
                    + "&house_type=2&ish5=false&house_id=" + houseDetailInfoEntity.getId() + "&jump_type=agent";
            ARouter.getInstance().build("/common/web_view").withString("app_url", jumpUrl).navigation();
        });

    }

    /**
     * A null value leaves the three web links inert.
     */
    public void setControlBroker(ControlBroker controlBroker) {
        this.controlBroker = controlBroker;
    }

    public void setImHEntity(ImHtmlEntity imHEntity) {
        this.imHEntity = imHEntity;
    }

    /**
     * 在线聊
     */

    private void chat(Serializable entity) {
        // The cast holds because the only caller passes a RentBrokerConmmentListEntity.
        RentBrokerConmmentListEntity info = (RentBrokerConmmentListEntity) entity;

        if (houseDetailInfoEntity == null) {
            return;
        }

        // An SMS notice goes out for every source type except "6", and it is sent before the login
        // check, so it goes out even for users who are not logged in.
        if (!"6".equals(info.getSource_type())) {
            MessageSmsUtils messageSmsUtils = new MessageSmsUtils();
            messageSmsUtils.sendMessageSms(info.getBroker_id(), houseDetailInfoEntity.getId(), info.getBroker_username(), 2);
        }
        // The chat tap is recorded before the login and IM checks, so it is counted even when no
        // chat opens.
        ClickTelEntity clickTelEntity = new ClickTelEntity(info.getBroker_id() + "", "2", "2", houseDetailInfoEntity.getId());
        CardUtils.addClicktel(clickTelEntity);

        // Users who are not logged in are sent to login and must tap again afterwards; nothing is
        // resumed.
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/dologin").navigation();
            return;
        }

        if (imHEntity == null) {
            ToastUtils.show("获取IM跳转链接失败,请稍后再试");
            return;
        }

        //推模版卡片
        CardUtils cardUtils = new CardUtils(2, city, info.getBroker_id(), info.getProject_letter(), info.getBroker_phone());
        // The card needs the rent info and IM data set before sendRentCard.
        cardUtils.setRentBasicInfo(houseDetailInfoEntity, houseDetailInfoEntity.getId());
        cardUtils.setImHtmlData(imHEntity);
        cardUtils.sendRentCard();

        ChatPhoneUtil chatPhoneUtil = new ChatPhoneUtil();
        // isSendCard is set to true before the chat opens; the card itself was already sent just
        // above.
        chatPhoneUtil.isSendCard(true);
        RentChatPhoneEntity chatPhoneEntity = new RentChatPhoneEntity();
        chatPhoneEntity.setBoroughid(houseDetailInfoEntity.getBorough_id());
        chatPhoneEntity.setHouseid(houseDetailInfoEntity.getId());
        chatPhoneEntity.setFromType(0);
        chatPhoneEntity.setCity(city);
        chatPhoneEntity.setConmmentListEntity(info);
        // Opens the broker chat with the app's current city name, while the entity carries the
        // city field.
        chatPhoneUtil.chatWitchRentBroker(chatPhoneEntity, App.getApp().getCurCity().getCity_name());
    }
}
