/*
 * Lists floor-plan types, each row showing its name over a three-column grid of that type's
 * pictures. Each bind creates a fresh picture adapter for the row's nested list, and tapping a
 * picture opens a large-image dialog for its URL.
 */
package com.zhuge.secondhouse.borough.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.entitys.BoroughRoomType;
import com.zhuge.secondhouse.view.BoroughRoomTypeBigPicDialog;

import java.util.List;

public class BoroughRoomTyperAdapter extends BaseQuickAdapter<BoroughRoomType, BaseViewHolder> {

    public BoroughRoomTyperAdapter(List<BoroughRoomType> list) {
        super(R.layout.item_boroughroomtype, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, BoroughRoomType item) {
        // The top divider is hidden only above the first row.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.view_line_top, true);
        } else {
            helper.setGone(R.id.view_line_top, false);
        }
        helper.setText(R.id.tv_room_name, item.getBoroughType());

        RecyclerView roomtyperv = helper.getView(R.id.rv_roomtype);
        // Layout manager and adapter are replaced on every bind, so a recycled row never shows the
        // previous type's pictures.
        roomtyperv.setLayoutManager(new GridLayoutManager(mContext, 3));
        BoroughRoomTypeImgAdapter adapter = new BoroughRoomTypeImgAdapter(item.getBoroughPicList());
        roomtyperv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The URL comes from the tapped adapter's own data, that is the pictures of this row.
            String url = (String) adapter1.getData().get(position);
            BoroughRoomTypeBigPicDialog bpDialog = new BoroughRoomTypeBigPicDialog(mContext, R.style.BoroughDialog);
            bpDialog.setPic(url).show();
        });

    }

}
