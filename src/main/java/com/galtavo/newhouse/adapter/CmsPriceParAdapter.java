/*
 * Binds each row of a horizontal strip of price quotes: it sets the row's outer margins from its
 * position, shows the source name, and parses the developer's offer string into a number part and
 * a unit part. It also shows a link label when the item has a source URL. Each bind stores a
 * TagItem on that link holding TAG_SOURCE and the row position, and the adapter listens for taps
 * on it. On a tap, onClick reads the tag back and passes it to the OnMediumClickListener
 * registered through setOnMediumClickListener.
 */
package com.galtavo.newhouse.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.model.TagItem;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsComplexGlobeprices;

import java.util.List;

public class CmsPriceParAdapter extends BaseQuickAdapter<CmsComplexGlobeprices, BaseViewHolder> implements View.OnClickListener {

    /**
     * Kind value put into every link TagItem, so the listener can tell a source-link tap apart
     * from other TagItem sources.
     */
    public final static int TAG_SOURCE = 1;
    public CmsPriceParAdapter(List<CmsComplexGlobeprices> data) {
        super(R.layout.item_price_par, data);
    }

    /**
     * Converts a dp value to pixels and truncates the result to an int; for example, 20 dp on a
     * 3.0-density screen gives 60 px.
     */
    public int applyDimension(int unit) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, unit, mContext.getResources().getDisplayMetrics());
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsComplexGlobeprices item) {
        View lyContent = helper.getView(R.id.ll_content);
        // 首项左侧、末项右侧留出额外边距
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) lyContent.getLayoutParams();
        // The first row gets a 20 dp left margin and no right margin. The last row gets a 10 dp
        // left and 20 dp right margin, and the rest get 10 dp left only. A list of one item takes
        // the first branch, so it has no right margin.
        int pos = helper.getAdapterPosition();
        if (pos == 0) {
            layoutParams.setMargins(applyDimension(20), applyDimension(0), 0, applyDimension(0));
        }else {
            if (pos == mData.size()-1) {
                layoutParams.setMargins(applyDimension(10), applyDimension(0), applyDimension(20), applyDimension(0));
            }else {
                layoutParams.setMargins(applyDimension(10), applyDimension(0), 0, applyDimension(0));
            }
        }
        TextView tvSource = helper.getView(R.id.tv_medium_name);
        formatTextView(item.getSourcename(), tvSource);
        // In this block, setGone(id, true) shows a view and false removes it from layout. An empty
        // offer, or one containing "待定", hides the number and unit and shows only "价格待定" in
        // tv_yue.
        if (TextUtils.isEmpty(item.getDeveloper_offer())) {
            helper.setGone(R.id.tv_unit, false);
            helper.setGone(R.id.tv_price_des, false);
            helper.setText(R.id.tv_yue, "价格待定");
            helper.setGone(R.id.tv_yue, true);
        }else if (item.getDeveloper_offer().contains("待定")) {
            helper.setGone(R.id.tv_unit, false);
            helper.setGone(R.id.tv_yue, true);
            helper.setGone(R.id.tv_price_des, false);
            helper.setText(R.id.tv_yue, "价格待定");
        }else {
            // A leading "约" keeps tv_yue visible. For "约100-120万/套", the text between "约" and "万"
            // is "100-120", and only the lower bound "100" is shown.
            if (item.getDeveloper_offer().substring(0, 1).equals("约")) {
                helper.setGone(R.id.tv_unit, true);
                helper.setGone(R.id.tv_yue, true);
                helper.setGone(R.id.tv_price_des, true);
                String offer = item.getDeveloper_offer();
                if (offer.contains("万")) {
                    String middle = offer.split("约")[1].split("万")[0];
                    if (middle.contains("-")) {
                        String realOffer = middle.split("-")[0];
                        helper.setText(R.id.tv_price_des, realOffer);
                    }else {
                        helper.setText(R.id.tv_price_des, middle);
                    }
                    // The unit is whatever follows the number text, so "约100-120万/套" gives "万/套".
                    helper.setText(R.id.tv_unit, offer.split(middle)[1]);
                }else {
                    String middle = offer.split("约")[1].split("元")[0];
                    if (middle.contains("-")) {
                        String realOffer = middle.split("-")[0];
                        helper.setText(R.id.tv_price_des, realOffer);
                    }else {
                        helper.setText(R.id.tv_price_des, middle);
                    }
                    // Skips the leading "约" plus the number text; "约30000元/㎡" with middle "30000"
                    // gives the unit "元/㎡".
                    helper.setText(R.id.tv_unit, offer.substring(1 + middle.length()));
                }

            }else {
                // Without "约", tv_yue is hidden and the number is everything before the first "万"
                // or "元". "300万/套" shows "300" and "万/套", and "30000元/㎡" shows "30000" and "元/㎡".
                if (item.getDeveloper_offer().contains("万")) {
                    // 显示/隐藏
                    helper.setGone(R.id.tv_unit, true);
                    helper.setGone(R.id.tv_yue, false);
                    helper.setGone(R.id.tv_price_des, true);
                    String offer = item.getDeveloper_offer();
                    String middle = offer.split("万")[0];
                    if (middle.contains("-")) {
                        String realOffer = middle.split("-")[0];
                        helper.setText(R.id.tv_price_des, realOffer);
                    }else {
                        helper.setText(R.id.tv_price_des, middle);
                    }
                    helper.setText(R.id.tv_unit, offer.substring(middle.length()));
                }else {
                    helper.setGone(R.id.tv_unit, true);
                    helper.setGone(R.id.tv_yue, false);
                    helper.setGone(R.id.tv_price_des, true);
                    String offer = item.getDeveloper_offer();
                    String middle = offer.split("元")[0];
                    if (middle.contains("-")) {
                        String realOffer = middle.split("-")[0];
                        helper.setText(R.id.tv_price_des, realOffer);
                    }else {
                        helper.setText(R.id.tv_price_des, middle);
                    }
                    helper.setText(R.id.tv_unit, offer.substring(middle.length()));
                }
            }
        }

        // setVisible hides the link with INVISIBLE rather than GONE, so it still takes up its
        // space in the row.
        if (!TextUtils.isEmpty(item.getSource_url())) {
            helper.setVisible(R.id.tv_link, true);
        }else {
            helper.setVisible(R.id.tv_link, false);
        }
        // The tag is keyed by the view's own id and reset on every bind, so a recycled view always
        // carries its current position.
        helper.getView(R.id.tv_link).setTag(R.id.tv_link, new TagItem(TAG_SOURCE, helper.getAdapterPosition()));
        helper.getView(R.id.tv_link).setOnClickListener(this);
    }

    private void formatTextView(CharSequence content, TextView textView) {
        // The literal text "null" is treated like an empty value and hides the view.
        if ((TextUtils.isEmpty(content) || "null".contentEquals(content))) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(content);
        }
    }

    @Override
    public void onClick(View v) {
        // Uses the view's id as the tag key, which matches the key used when the tag was stored in
        // convert.
        Object item = v.getTag(v.getId());
        if (clickListener != null && item != null && item instanceof TagItem) {
            clickListener.onMediumClick((TagItem) item);
        }
        // The click is tracked whether or not a listener is set or a tag is present.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnMediumClickListener{
        void onMediumClick(TagItem tag);
    }

    /**
     * Stays null until setOnMediumClickListener is called; until then, taps notify nobody.
     */
    OnMediumClickListener clickListener;

    public void setOnMediumClickListener(OnMediumClickListener listener) {
        this.clickListener = listener;
    }
}
