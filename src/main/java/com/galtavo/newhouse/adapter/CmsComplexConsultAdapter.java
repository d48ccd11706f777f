/*
 * Binds each consultant record into an item_newhouse_consult row: a circular avatar, the name, one
 * badge picked from the checked or role_level flags, the company name, and icons for the crown,
 * the business license and the employment license. The phone and chat icons each carry a TagItem
 * and share one handler, onClick, which passes the tag to the PhoneClickListener the host
 * registers. The license icons and the row root navigate through ARouter by themselves. Hosts
 * should call setIsHasHeader and setFromList before binding, since getItemCount and convert read
 * those flags.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.entity.CmsHouseAdverse;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.galtavo.newhouse.R;

import java.util.List;

public class CmsComplexConsultAdapter extends BaseQuickAdapter<CmsHouseAdverse, BaseViewHolder> implements View.OnClickListener {
    /**
     * Kind codes stored in the TagItem so that mediumPhoneClick can tell a tap on the phone icon
     * from a tap on the chat icon.
     */
    public static final int ITEM_TAG_PHONE = 1;  //电话
    public static final int ITEM_TAG_CHAT = 2;  //IM

    /**
     * When true, getItemCount reports one slot more than the data holds, to leave room for a
     * header row.
     */
    private boolean isHasHeader = false;
    /**
     * Read on every bind: when true, view_line is shown, and otherwise it is hidden.
     */
    private boolean fromList;

    public CmsComplexConsultAdapter(@Nullable List<CmsHouseAdverse> data) {
        super(R.layout.item_newhouse_consult, data);
    }


    public void setFromList(boolean fromList) {
        this.fromList = fromList;
    }

    public void setIsHasHeader(boolean isHasHeader) {
        this.isHasHeader = isHasHeader;
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsHouseAdverse item) {
        String icon = item.getThumb();
        String name = item.getName();
        ImageLoader.loadCircleImage(mContext, icon, (ImageView) helper.getView(R.id.img_medium_logo), R.mipmap.bg_guwen_default);
        helper.setText(R.id.tv_medium_name, StringEmptyUtil.isEmptyDefault(name, ""));

        // The tag pairs the kind code with the adapter position taken at bind time. It is stored
        // under the view's own id, so onClick can read it back with v.getTag(v.getId()).
        TagItem tag1 = new TagItem(ITEM_TAG_PHONE, helper.getAdapterPosition());
        helper.getView(R.id.iv_phone).setTag(R.id.iv_phone, tag1);
        helper.getView(R.id.iv_phone).setOnClickListener(this);

        TagItem tag2 = new TagItem(ITEM_TAG_CHAT, helper.getAdapterPosition());
        helper.getView(R.id.iv_sms).setTag(R.id.iv_sms, tag2);
        helper.getView(R.id.iv_sms).setOnClickListener(this);

        //聊天入口需要 project_letter 和 broker_id
        helper.setGone(R.id.iv_sms, !TextUtil.isEmpty(item.getProject_letter()) && item.getBroker_id() != 0);
        // setGone(id, true) makes the view VISIBLE and false makes it GONE, so the divider appears
        // only for list use.
        helper.setGone(R.id.view_line, fromList);

        TextView tvRenzheng = helper.getView(R.id.tv_renzheng);
        // mutate() gives this badge its own drawable state, so changing its fill color does not
        // recolor other views that share the same background. The cast assumes the background is a
        // GradientDrawable.
        Drawable background = tvRenzheng.getBackground();
        GradientDrawable myGrad = (GradientDrawable)background.mutate();
        // checked wins over role_level. With checked "1" and role_level "1" the badge reads 项目认证,
        // and a null checked falls through because "1".equals(null) is false. If neither flag is
        // "1", the badge is hidden.
        if("1".equals(item.getChecked())){
            helper.setGone(R.id.tv_renzheng, true);
            helper.setText(R.id.tv_renzheng, "项目认证");
            myGrad.setColor(Color.parseColor("#FFF3D9"));
            helper.setTextColor(R.id.tv_renzheng, Color.parseColor("#C0973B"));
        }else if("1".equals(item.getRole_level())){
            helper.setGone(R.id.tv_renzheng, true);
            helper.setText(R.id.tv_renzheng, " 已认证 ");
            myGrad.setColor(Color.parseColor("#FEF1EC"));
            helper.setTextColor(R.id.tv_renzheng, Color.parseColor("#FE7A47"));
        }else{
            helper.setGone(R.id.tv_renzheng, false);
        }
        if(!TextUtil.isEmpty(item.getCompany_name())){
            helper.setGone(R.id.tv_company,true);
            helper.setText(R.id.tv_company,item.getCompany_name());
        }else{
            helper.setGone(R.id.tv_company,false);
        }

        ImageView iv_yingye = helper.getView(R.id.iv_yingye);
        ImageView iv_congye= helper.getView(R.id.iv_congye);
        ImageView iv_crown= helper.getView(R.id.iv_crown);
        // The crown shows only when pay_type is exactly the string "1".
        if("1".equals(item.getPay_type())){
            iv_crown.setVisibility(View.VISIBLE);
        }else{
            iv_crown.setVisibility(View.GONE);
        }

        if(!TextUtil.isEmpty(item.getBusiness_license())){
            iv_yingye.setVisibility(View.VISIBLE);
        }else{
            iv_yingye.setVisibility(View.GONE);
        }
        // The listener is attached even when the icon is GONE, but a GONE view receives no taps.
        // picType 0 marks the business license here and 1 marks the employment license below.
        iv_yingye.setOnClickListener(v -> {
            ARouter.getInstance().build("/new/zhizhao_bigpic").withString("brokername",item.getName()).withString("picUrl", item.getBusiness_license()).withInt("picType", 0).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if(!TextUtil.isEmpty(item.getEmployment_license())){
            iv_congye.setVisibility(View.VISIBLE);
        }else{
            iv_congye.setVisibility(View.GONE);
        }
        iv_congye.setOnClickListener(v -> {
            ARouter.getInstance().build("/new/zhizhao_bigpic").withString("brokername",item.getName()).withString("picUrl", item.getEmployment_license()).withInt("picType", 1).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Only a non-empty cloud_url makes the row open a web view. Otherwise the listener is
        // cleared, so a recycled row cannot keep the previous item's link.
        if(!TextUtil.isEmpty(item.getCloud_url())) {
            helper.getView(R.id.fl_guwen).setOnClickListener(v -> {
                ARouter.getInstance().
                        build("/common/web_view").
                        withString("app_url", item.getCloud_url()).
                        withBoolean("is_close", true).
                        navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            helper.getView(R.id.fl_guwen).setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // The extra count covers the header slot, so with 5 items and a header the adapter reports
        // 6.
        if (isHasHeader) {
            return mData.size() + 1;
        } else {
            return mData.size();
        }
    }


    /**
     * 接听接口
     */
    public interface PhoneClickListener {
        void mediumPhoneClick(View view, TagItem item);
    }

    /**
     * While this is null, taps on the phone and chat icons are only tracked and are not forwarded.
     */
    PhoneClickListener listener;

    public void setPhoneClickListener(PhoneClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag is looked up by the clicked view's id, which matches how convert stored it. The
        // instanceof test also rejects a null tag, so views tagged any other way are ignored.
        Object itemTag = v.getTag(v.getId());
        if (listener != null && itemTag != null && itemTag instanceof TagItem) {
            listener.mediumPhoneClick(v, (TagItem) itemTag);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
