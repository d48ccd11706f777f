/*
 * Fills each row of a floor-plan list with a text summary of the layout and a picture loaded from
 * the item URL. Zero or empty counts are left out, so room "3", hall "2", toilet "1", kitchen "0"
 * and area "89" show as "3室2厅1卫 89m²".
 */
package com.zhuge.secondhouse.borough.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.GlideApp;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.entitys.BoroughRoomEntity;

import java.util.List;

public class BoroughRoomTypeAdapter extends BaseQuickAdapter<BoroughRoomEntity, BaseViewHolder> {
    public BoroughRoomTypeAdapter(List<BoroughRoomEntity> list) {
        super(R.layout.item_borough_roomtype, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoroughRoomEntity item) {
        // A count of "0" is skipped like an empty one, leaving no unit character behind.
        String room = !TextUtil.isEmpty(item.getHouse_room()) && !"0".equals(item.getHouse_room()) ? item.getHouse_room() + "室" : "";
        String hall = !TextUtil.isEmpty(item.getHouse_hall()) && !"0".equals(item.getHouse_hall()) ? item.getHouse_hall() + "厅" : "";
        String toilet = !TextUtil.isEmpty(item.getHouse_toilet()) && !"0".equals(item.getHouse_toilet()) ? item.getHouse_toilet() + "卫" : "";
        String kitchen = !TextUtil.isEmpty(item.getHouse_kitchen()) && !"0".equals(item.getHouse_kitchen()) ? item.getHouse_kitchen() + "厨" : "";
        String builtArea = !TextUtil.isEmpty(item.getHouse_totalarea()) ? item.getHouse_totalarea() + "m\u00B2" : "";

        // The space before the area stays even when every part is empty.
        helper.setText(R.id.tv_roomtype_desc, room + hall + toilet + kitchen + " " + builtArea);

        GlideApp.with(mContext)
                .load(item.getUrl())
                .dontAnimate()
                .placeholder(R.mipmap.default_complex_big)
                .centerCrop()
                .error(R.mipmap.default_complex_big)
                .into((ImageView) helper.getView(R.id.iv_roomtype));

        // The left spacer is hidden only for the first item.
        helper.setGone(R.id.view_left, helper.getAdapterPosition() == 0);
    }
}
