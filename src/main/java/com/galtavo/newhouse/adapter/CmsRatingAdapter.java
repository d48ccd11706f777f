/*
 * Shows each string as a rating value and a count by splitting it at its spaces.
 */
package com.galtavo.newhouse.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavo.newhouse.R;

import java.util.List;

public class CmsRatingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CmsRatingAdapter(List<String> data) {
        super(R.layout.item_cms_rating, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Example: "8.5 12" shows "8.5" and "12". Anything after a second space is dropped.
        // Without a space, tv_ratingnum is cleared.
        if (item.contains(" ")) {
            // A limit of -1 keeps trailing empty parts, so "8.5 " still has an index 1, an empty
            // count.
            helper.setText(R.id.tv_rating, item.split(" ", -1)[0]);
            helper.setText(R.id.tv_ratingnum, item.split(" ", -1)[1]);
        }else {
            helper.setText(R.id.tv_rating, item);
            helper.setText(R.id.tv_ratingnum, "");
        }

    }
}
