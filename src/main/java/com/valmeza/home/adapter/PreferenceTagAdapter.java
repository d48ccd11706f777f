/*
 * Shows FindhouseTag items as selectable tag chips and keeps the "不限" tag from being selected
 * together with any other tag. The selection state lives on the FindhouseTag objects. selectTag
 * and reset change those objects and then refresh the affected rows. convert draws each row from
 * its item's flags, and getSelectId reads the current selection back as a string.
 */
package com.valmeza.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.TextUtil;
import com.galtavo.newhouse.entity.newhouse.FindhouseTag;
import com.valmeza.R;

import java.util.List;

public class PreferenceTagAdapter extends BaseQuickAdapter<FindhouseTag, BaseViewHolder> {

    public PreferenceTagAdapter(List<FindhouseTag> data) {
        super(R.layout.item_findhouse_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindhouseTag item) {
        helper.setText(R.id.tv_findhouse_tag, item.getName());
        TextView findhouseTv = helper.getView(R.id.tv_findhouse_tag);
        findhouseTv.setSelected(item.isSelect());
        // Both branches set the bold state because recycled rows may still carry the previous
        // item's styling.
        if (item.isSelect()){
            findhouseTv.getPaint().setFakeBoldText(true);
        }else {
            findhouseTv.getPaint().setFakeBoldText(false);
        }
        // High items get 7dp of vertical padding and their own background, while other items get
        // 4dp.
        if (item.isHighItem()) {
            findhouseTv.setPadding(0, PxAndDp.dip2px(mContext, 7), 0, PxAndDp.dip2px(mContext, 7));
            findhouseTv.setBackgroundResource(R.drawable.bg_findhouse_high_tag_sel);
        } else {
            findhouseTv.setPadding(0, PxAndDp.dip2px(mContext, 4), 0, PxAndDp.dip2px(mContext, 4));
            findhouseTv.setBackgroundResource(R.drawable.bg_findhouse_tag_sel);
        }
    }

    /**
     * Selects every tag named "不限", clears all the others, and then redraws the whole list.
     */
    public void reset() {
        for (FindhouseTag findhouseTag : getData()) {
            if (findhouseTag.getName().equals("不限")) {
                findhouseTag.setSelect(true);
            } else {
                findhouseTag.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public void selectTag(FindhouseTag item, int position) {
        // "不限" (no limit) excludes every other tag; selecting it clears the rest
        if (item.getName().equals("不限")) {
            // Tapping "不限" while it is already selected does nothing, so it cannot be switched off
            // directly.
            if (!item.isSelect()) {
                item.setSelect(true);
                for (FindhouseTag findhouseTag : getData()) {
                    if (!findhouseTag.getName().equals("不限")) {
                        findhouseTag.setSelect(false);
                    }
                }
                notifyDataSetChanged();
            }
        } else {
            item.setSelect(!item.isSelect());
            // This branch only checks index 0, so it assumes that "不限", when present, is the first
            // item.
            if (item.isSelect() && getData().get(0).getName().equals("不限")) {
                getData().get(0).setSelect(false);
                notifyItemChanged(0);
            } else {
                // fall back to "不限" when nothing is selected any more
                boolean canLimitSelect = false;
                for (FindhouseTag findhouseTag : getData()) {
                    if (findhouseTag.isSelect()) {
                        canLimitSelect = true;
                    }
                }
                // For example, with [不限, A] and only A selected, tapping A clears A, no item
                // remains selected, and "不限" at index 0 becomes selected again.
                if (!canLimitSelect && getData().get(0).getName().equals("不限")) {
                    getData().get(0).setSelect(true);
                    notifyItemChanged(0);
                }
            }
            notifyItemChanged(position);
        }
    }

    public String getSelectId() {
        String id = "";
        for (FindhouseTag item : getData()) {
            // If "不限" is selected, the result is "-1" whatever else is selected. Otherwise,
            // selected ids 3 and 5 build "3,5,". With nothing selected, the result is an empty
            // string.
            if (item.isSelect() && item.getName().equals("不限")) {
                id = "-1";
                break;
            } else if (item.isSelect()) {
                id = id + item.getId() + ",";
            }
        }
        // Removes the trailing comma, turning "3,5," into "3,5". The value "-1" has no comma, so
        // it is returned unchanged.
        if (!TextUtil.isEmpty(id) && id.contains(",")) {
            id = id.substring(0, id.length() - 1);
        }
        return id;
    }

}
