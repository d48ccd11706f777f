/*
 * Binds one expert-commentary row on a community page. It fills a broker header with avatar,
 * certificate, company, license and VIP marks plus chat and call buttons, then tags, description
 * pairs, a like checkbox and a grid of pictures or videos. Tag, description and like views are
 * created in code on each bind after their containers are cleared. The picture list is rewritten
 * in place before it goes to CommunityExpertExplainPicAdapter, which shows the first three entries
 * until the expand bar is tapped. Like clicks update the item locally and are forwarded to the
 * listener set through setThumbListener.
 */
package com.zhuge.common.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.entity.ExpertExplainEntity;
import com.zhuge.common.utils.ChatToBrokerUtil;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.vitualphone.VirtualPhoneUtil;

import java.util.List;

/**
 * 小区主页-楼盘达人说
 */
public class CommunityExpertExplainAdapter extends BaseQuickAdapter<ExpertExplainEntity, BaseViewHolder> {
    /**
     * Optional. When it is null, a like still updates the count and checkbox locally but nothing
     * else is told.
     */
    private View.OnClickListener thumbListener;

    public CommunityExpertExplainAdapter(List<ExpertExplainEntity> data) {
        super(R.layout.item_community_expert_explain, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertExplainEntity item) {
        ImageView item_expert_explain_iv_broker_avatar = helper.getView(R.id.item_expert_explain_iv_broker_avatar);
        GlideApp.with(mContext).load(item.getHeader_pic())
                .into(item_expert_explain_iv_broker_avatar);
        // Opens the broker's shop URL in the web view, titled with the broker name plus a fixed
        // suffix.
        item_expert_explain_iv_broker_avatar.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/common/web_view")
                    .withString("app_url",item.getBroker_url())
                    .withString("app_title", String.format("%s的云门店", item.getBroker_name()))
                    .withInt("is_share", 2)
                    .withBoolean("isCustomtitle", false)
                    .withBoolean("is_close", true)
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        boolean showCert = false;
        // 证书展示规则：broker_renzheng 字段不为空或 broker_receive_status 字段为1 时展示
        if (!TextUtils.isEmpty(item.getBroker_renzheng()) || "1".equals(item.getBroker_receive_status())) {
            showCert = true;
        }
        // The certificate mark is shown only when the rule above holds; otherwise it is hidden.
        helper.setVisible(R.id.item_expert_explain_tv_broker_cert, showCert);
        helper.setText(R.id.item_expert_explain_tv_broker_name, item.getBroker_name());
        String broker_source_name = item.getBroker_source_name();
        // Names longer than six chars are cut to their first six, e.g. an eight-char name keeps
        // six; null and short names pass unchanged.
        if (broker_source_name != null && broker_source_name.length() > 6) {
            broker_source_name = broker_source_name.substring(0, 6);
        }
        TextView item_expert_explain_tv_broker_company = helper.getView(R.id.item_expert_explain_tv_broker_company);
        item_expert_explain_tv_broker_company.setText(broker_source_name);
        item_expert_explain_tv_broker_company.setOnClickListener(v -> {
            // The business license page opens only when a license URL exists; the tap is tracked
            // either way.
            if (!TextUtils.isEmpty(item.getBroker_business_license())) {
                ARouter.getInstance()
                        .build("/common/web_view")
                        .withString("app_url", item.getBroker_business_license())
                        .withString("app_title", "营业执照")
                        .withBoolean("isCustomtitle", true)
                        .withInt("is_share", 2)
                        .navigation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setText(R.id.item_expert_explain_tv_broker_desc, item.getBroker_content());
        boolean showCard = false;
        if (!TextUtils.isEmpty(item.getBroker_employment_license())) {
            showCard = true;
        }
        ImageView item_expert_explain_iv_broker_card = helper.getView(R.id.item_expert_explain_iv_broker_card);
        // The employment license icon is shown only when its URL is non-empty, so its click
        // listener below only receives taps in that case.
        item_expert_explain_iv_broker_card.setVisibility(showCard ? View.VISIBLE : View.GONE);
        item_expert_explain_iv_broker_card.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/common/web_view")
                    .withString("app_url", item.getBroker_employment_license())
                    .withString("app_title", "从业资格证")
                    .withBoolean("isCustomtitle", true)
                    .withInt("is_share", 2)
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Only the exact string 1 shows the VIP mark; null or any other value hides it.
        boolean showVip = "1".equals(item.getBroker_is_pay());
        helper.setVisible(R.id.item_expert_explain_iv_broker_vip, showVip);
        // The target id is the project letter followed by the broker id, e.g. letter b and id 12
        // give b12. A null letter is written as the text null.
        String broker_target_id = String.format("%s%s", item.getBroker_project_Letter(), "" + item.getBroker_id());

        ImageView item_expert_explain_iv_broker_im = helper.getView(R.id.item_expert_explain_iv_broker_im);
        ImageView item_expert_explain_iv_broker_call = helper.getView(R.id.item_expert_explain_iv_broker_call);
        // Sends a community card message to the broker, using city, borough and phone from the
        // item and an empty pay type.
        item_expert_explain_iv_broker_im.setOnClickListener(v -> {
              if (!TextUtils.isEmpty(broker_target_id)) {
                  new ChatToBrokerUtil.Builder()
                          .with(mContext)
                          .setCity(item.getCity())
                          .setBoroughId(item.getBorough_id())
                          .setBrokerId(broker_target_id)
                          .setBoroughName(item.getBorough_name())
                          .setBrokerTel(item.getBroker_phone())
                          .setPayType("")
                          .build()
                          .sendBoroughCardMsgToBroker();
              }
              SensorsDataAutoTrackHelper.trackViewOnClick(v);
          }
        );
        // Requests the broker's virtual phone number through the same target id used for chat.
        item_expert_explain_iv_broker_call.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(broker_target_id)) {
                new VirtualPhoneUtil.Builder()
                        .with(mContext)
                        .build()
                        .getBrokerVirtualPhoneByTargetId(broker_target_id);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 标签
        FlexboxLayout item_expert_explain_flex_tags = helper.getView(R.id.item_expert_explain_flex_tags);
        List<ExpertExplainEntity> tagsList = item.getAll_label();
        // Tags are rebuilt on each bind. The container is cleared first, also for an item without
        // tags, so a recycled row does not keep the previous item's tags.
        item_expert_explain_flex_tags.removeAllViews();
        if (tagsList != null && tagsList.size() > 0) {
            ExpertExplainEntity tagItem;
            for (int i = 0; i < tagsList.size(); i++) {
                tagItem = tagsList.get(i);
                TextView textView = new TextView(mContext);
                // Text size is in sp, while padding, height and margins go through dip2px so they
                // scale with screen density.
                textView.setTextSize(13);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_FF8400));
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(PxAndDp.dip2px(mContext, 9), 0, PxAndDp.dip2px(mContext, 9), 0);
                textView.setText(tagItem.getName());
                textView.setBackgroundResource(R.drawable.shape_rectangle_corner_2_14ff8400_bg);
                // Each tag is 32 dp high with a 9 dp right margin and a 12 dp bottom margin,
                // spacing the tags as the flexbox wraps them into rows.
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, PxAndDp.dip2px(mContext, 32));
                layoutParams.setMargins(0, 0, PxAndDp.dip2px(mContext, 9), PxAndDp.dip2px(mContext, 12));
                textView.setLayoutParams(layoutParams);
                item_expert_explain_flex_tags.addView(textView);
            }
        }

        // 展示条目
        LinearLayout item_expert_explain_layout_desc = helper.getView(R.id.item_expert_explain_layout_desc);
        // The container is cleared on each bind because the description views and the like
        // checkbox below are all added to it.
        item_expert_explain_layout_desc.removeAllViews();

        List<ExpertExplainEntity> descList = item.getDesc_list();
        if (descList != null && descList.size() > 0) {
            ExpertExplainEntity descItem;
            for (int i = 0; i < descList.size(); i++) {
                descItem = descList.get(i);
                TextView textViewTitle = new TextView(mContext);
                textViewTitle.setTextSize(14);
                textViewTitle.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                // Each description entry adds two views, the field name in brackets and then its
                // text, both with a 10 dp bottom gap.
                textViewTitle.setText(String.format("[ %s ]", descItem.getField()));
                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                titleParams.setMargins(0, 0, 0, PxAndDp.dip2px(mContext, 10));
                textViewTitle.setLayoutParams(titleParams);
                item_expert_explain_layout_desc.addView(textViewTitle);
                TextView textViewDesc = new TextView(mContext);
                textViewDesc.setTextSize(14);
                textViewDesc.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                textViewDesc.setText(descItem.getDesc());
                LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                descParams.setMargins(0, 0, 0, PxAndDp.dip2px(mContext, 10));
                textViewDesc.setLayoutParams(descParams);
                item_expert_explain_layout_desc.addView(textViewDesc);
            }
        }

        // A new checkbox is built on each bind and appended after the descriptions; the
        // removeAllViews above drops the previous one.
        CheckBox checkBox = new CheckBox(mContext);
        checkBox.setTextSize(13);
        checkBox.setButtonDrawable(R.drawable.expert_explain_thumb_cbx_selector);
        checkBox.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        checkBox.setText(String.format(" %s", item.getLikes()));
        LinearLayout.LayoutParams checkboxParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        checkboxParams.setMargins(0, 0, 0, PxAndDp.dip2px(mContext, 10));
        checkboxParams.gravity = Gravity.RIGHT;
        checkBox.setLayoutParams(checkboxParams);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setOnClickListener((View v) -> {
            // 更新点赞数量
            item.setLikes(item.getLikes() + 1);
            checkBox.setText(String.format(" %s", item.getLikes()));
            // CheckBox toggles its checked state before calling the click listener. A tap that
            // leaves it checked therefore disables it, which blocks a second like.
            checkBox.setEnabled(!checkBox.isChecked());
            if (thumbListener != null) {
                // The item id travels on the view tag so the shared listener can tell which row
                // was liked.
                v.setTag(item.getId());
                thumbListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // is_like 1 shows checked and disabled, and 0 shows unchecked and enabled. Any other value
        // shows unchecked and disabled.
        checkBox.setChecked(item.getIs_like() == 1);
        checkBox.setEnabled(item.getIs_like() == 0);
        item_expert_explain_layout_desc.addView(checkBox);

        // 展示图片
        List<ExpertExplainEntity> picList = item.getVideo_img_list();
        // For each group, the group's type and name are copied onto its children. The group's
        // preview image and url are then set from its first child, changing the entities in place
        // before the picture adapter reads them.
        if (picList != null) {
            for (int pi = 0, ps = picList.size(); pi < ps; pi++) {
                ExpertExplainEntity entity = picList.get(pi);
                List<ExpertExplainEntity> itList = entity.getList();
                if (itList != null) {
                    for (int i = 0, s = itList.size(); i < s; i++) {
                        itList.get(i).setType(entity.getType());
                        itList.get(i).setName(entity.getName());
                    }
                    if (itList.size() > 0) {
                        // For type 1 the preview is the first child's video_img; for other types
                        // it is the first child's url.
                        if (entity.getType() == 1) {
                            entity.setVideo_img(itList.get(0).getVideo_img());
                        } else {
                            entity.setVideo_img(itList.get(0).getUrl());
                        }
                        entity.setUrl(itList.get(0).getUrl());
                    }
                }
            }
        }

        LinearLayout item_expert_explain_layout_pics = helper.getView(R.id.item_expert_explain_layout_pics);
        // The picture section is shown only when the list has at least one entry.
        if (picList != null && picList.size() > 0) {
            item_expert_explain_layout_pics.setVisibility(View.VISIBLE);
            RecyclerView item_expert_explain_rv_pics = helper.getView(R.id.item_expert_explain_rv_pics);
            // A new layout manager and adapter are set on each bind, so a reused row starts
            // collapsed with this item's pictures.
            item_expert_explain_rv_pics.setLayoutManager(new GridLayoutManager(mContext, 3));
            // At most three entries are shown at first, e.g. five entries show the first three.
            // The row item is passed so that a tap can send the full list.
            CommunityExpertExplainPicAdapter communityExpertExplainPicAdapter = new CommunityExpertExplainPicAdapter(item, picList.size() > 3 ? picList.subList(0, 3) : picList);
            item_expert_explain_rv_pics.setAdapter(communityExpertExplainPicAdapter);
            LinearLayout item_expert_explain_layout_expand = helper.getView(R.id.item_expert_explain_layout_expand);
            ImageView item_expert_explain_iv_expand_arrow = helper.getView(R.id.item_expert_explain_iv_expand_arrow);
            TextView item_expert_explain_tv_expand_tip = helper.getView(R.id.item_expert_explain_tv_expand_tip);
            item_expert_explain_iv_expand_arrow.setImageResource(R.mipmap.ic_arrow_down_light);
            item_expert_explain_tv_expand_tip.setText("展开");
            // Arrow and text were just reset to the collapsed state. The expand bar appears only
            // for more than three entries.
            item_expert_explain_layout_expand.setVisibility(picList.size() > 3 ? View.VISIBLE : View.GONE);
            item_expert_explain_layout_expand.setOnClickListener(v -> {
                // The state is read from the adapter's current count. Above three means expanded,
                // so it collapses to the first three; otherwise the full list is shown.
                if (communityExpertExplainPicAdapter.getItemCount() > 3) {
                    communityExpertExplainPicAdapter.setNewData(picList.subList(0, 3));
                    item_expert_explain_iv_expand_arrow.setImageResource(R.mipmap.ic_arrow_down_light);
                    item_expert_explain_tv_expand_tip.setText("展开");
                } else {
                    communityExpertExplainPicAdapter.setNewData(picList);
                    item_expert_explain_iv_expand_arrow.setImageResource(R.mipmap.ic_arrow_up_light);
                    item_expert_explain_tv_expand_tip.setText("收起");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            item_expert_explain_layout_pics.setVisibility(View.GONE);
        }
    }

    /**
     * The field is read when a like is clicked, so setting it after rows are bound still affects
     * those rows.
     */
    public void setThumbListener(View.OnClickListener thumbListener) {
        this.thumbListener = thumbListener;
    }
}
