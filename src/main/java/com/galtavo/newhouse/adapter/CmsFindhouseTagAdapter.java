/*
 * Renders a list of selectable tag chips and enforces their selection rules. A tag named "不限" acts
 * as an exclusive catch-all choice. convert draws each chip's selected look, and its padding and
 * background depend on whether it is a high item. reset and selectTag change the select flags on
 * the adapter's own data list and then trigger a redraw. getSelectId reads the same flags to build
 * a comma-separated id string, or "-1" when "不限" is selected.
 */
package com.galtavo.newhouse.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.TextUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.newhouse.FindhouseTag;

import java.util.List;

public class CmsFindhouseTagAdapter extends BaseQuickAdapter<FindhouseTag, BaseViewHolder> {

    public CmsFindhouseTagAdapter(List<FindhouseTag> data) {
        super(R.layout.item_findhouse_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FindhouseTag bean) {
        baseViewHolder.setText(R.id.tv_findhouse_tag, bean.getName());

        TextView tvTag = baseViewHolder.getView(R.id.tv_findhouse_tag);
        // The selected flag drives both the selector background and the bold text, so the two stay
        // in step.
        tvTag.setSelected(bean.isSelect());
        tvTag.getPaint().setFakeBoldText(bean.isSelect());
        // High items get 7dp of vertical padding and their own background. Other items get 4dp.
        if (bean.isHighItem()){
            tvTag.setPadding(0, PxAndDp.dip2px(mContext,7), 0, PxAndDp.dip2px(mContext,7));
            tvTag.setBackgroundResource(R.drawable.bg_findhouse_high_tag_sel);
        }else{
            tvTag.setPadding(0, PxAndDp.dip2px(mContext,4), 0, PxAndDp.dip2px(mContext,4));
            tvTag.setBackgroundResource(R.drawable.bg_findhouse_tag_sel);
        }
    }


    /**
     * Selects every tag named "不限", clears all the others, and then redraws the whole list.
     */
    public void reset() {
        for (FindhouseTag item : getData()) {
            if (item.getName().equals("不限")) {
                item.setSelect(true);
            } else {
                item.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 处理选中状态操作
     */
    public void selectTag(FindhouseTag bean, int position) {
        // Clicking "不限" while it is unselected makes it the only selection. Clicking it while it
        // is already selected matches neither branch and changes nothing.
        if (bean.getName().equals("不限") && !bean.isSelect()) {
            bean.setSelect(true);
            for (FindhouseTag item : getData()) {
                if (!item.getName().equals("不限")) {
                    item.setSelect(false);
                }
            }
            notifyDataSetChanged();
        } else if (!bean.getName().equals("不限")) {
            bean.setSelect(!bean.isSelect());
            // Selecting a normal tag clears "不限" only when "不限" sits at index 0. Item 0 is read
            // directly, so the data list must not be empty.
            if (bean.isSelect() && getData().get(0).getName().equals("不限")) {
                getData().get(0).setSelect(false);
                notifyItemChanged(0);
            } else {
                // After a deselect, if no tag is selected, "不限" at index 0 is selected again. This
                // keeps the list from ending with nothing chosen.
                boolean flag = false;
                for (FindhouseTag item : getData()) {
                    if (item.isSelect()) {
                        flag = true;
                        break;
                    }
                }
                if (!flag && getData().get(0).getName().equals("不限")) {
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
            // A selected "不限" wins: the loop stops and returns "-1", even if earlier tags were
            // already appended. For example, selecting ids 3 and 5 builds "3,5,", which is trimmed
            // to "3,5".
            if (item.isSelect() && item.getName().equals("不限")) {
                id = "-1";
                break;
            } else if (item.isSelect()) {
                id += (item.getId() + ",");
            }
        }
        // Strips the trailing comma. An empty selection returns the empty id unchanged.
        if (!TextUtil.isEmpty(id) && id.contains(",")) {
            return id.substring(0, id.length() - 1);
        }
        return id;
    }
}
