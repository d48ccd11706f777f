/*
 * Binds the owner's entrusted listings, one EntrustHouseInfo per row. Each row gets a status label
 * from StatusUtils, a cover image or an upload prompt, and the title, price, room and hall counts,
 * area and creation time. The status and sale_status strings decide which action buttons appear.
 * Taps on those buttons go to the adapter's child click listener.
 */
package com.zhuge.secondhouse.ownertrust.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;
import com.zhuge.secondhouse.utils.StatusUtils;
import com.zhuge.secondhouse.utils.TrustNumberToString;

import java.util.List;

public class EntrustListAdapter extends BaseQuickAdapter<EntrustHouseInfo, BaseViewHolder> {

    public EntrustListAdapter(List<EntrustHouseInfo> data) {
        super(R.layout.item_management_house, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntrustHouseInfo item) {

        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvHall = helper.getView(R.id.tvHall);
        TextView tvArea = helper.getView(R.id.tvArea);
        TextView tvManagementHouse = helper.getView(R.id.tvManagementHouse);
        TextView tvStatus = helper.getView(R.id.tvStatus);
        LinearLayout llUpload = helper.getView(R.id.llUpload);
        ImageView ivIcon = helper.getView(R.id.ivIcon);

        // Registering these four ids sends taps on them to the item-child click listener rather
        // than the row click, so the handler must tell them apart by view id.
        helper.addOnClickListener(R.id.tvDiscontinued);
        helper.addOnClickListener(R.id.tvPreview);
        helper.addOnClickListener(R.id.tvShare);
        helper.addOnClickListener(R.id.tvManagementHouse);

        String status = item.getStatus();
        String saleStatus = item.getSale_status();
        StatusUtils.setPutawayStatus(tvStatus, status, saleStatus);

        // With at least one room image, the first one becomes the cover and the upload prompt is
        // hidden. Otherwise the prompt is shown.
        if(item.getHouse_room_imgs() != null && !item.getHouse_room_imgs().isEmpty()) {
            llUpload.setVisibility(View.GONE);
            ImageLoader.load(mContext, item.getHouse_room_imgs().get(0), ivIcon);
        } else {
            llUpload.setVisibility(View.VISIBLE);
        }

        // Share and preview appear only for status "3" together with sale status "1". In every
        // other case setGone(..., false) removes both, so they take no space.
        if(TextUtils.equals(status, "3") && TextUtils.equals(saleStatus, "1")) {
            helper.setVisible(R.id.tvShare, true);
            helper.setVisible(R.id.tvPreview,true);
        } else {
            helper.setGone(R.id.tvShare,false);
            helper.setGone(R.id.tvPreview,false);
        }

        // Sale status "2" relabels the manage button and hides the discontinue button with
        // setVisible(false). That leaves it invisible but still taking up space, unlike the gone
        // buttons above.
        if(TextUtils.equals(saleStatus, "2")) {
            tvManagementHouse.setText("重新委托");
            helper.setVisible(R.id.tvDiscontinued,false);
        } else {
            tvManagementHouse.setText("管理房源");
            helper.setVisible(R.id.tvDiscontinued,true);
        }

        // Appending "000" scales a value in seconds to milliseconds before TimeUtil formats it,
        // e.g. "1500" becomes "1500000".
        tvTime.setText(TimeUtil.GTMtoLocalmm(item.getCreate_time() + "000"));
        tvTitle.setText(item.getHouse_title());
        tvPrice.setText(TrustNumberToString.getStringNoPoint(item.getHouse_price())+"万元");
        // Room and hall values are joined as they come, so a null count prints as the text "null".
        tvHall.setText(item.getHouse_room() + "室" + item.getHouse_hall() + "厅");
        tvArea.setText(TrustNumberToString.getStringNoPoint(item.getHouse_totalarea()) + "m²");
    }

}
