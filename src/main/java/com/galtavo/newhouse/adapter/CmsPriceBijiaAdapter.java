/*
 * Binds price-comparison rows: the source name, which is hidden when empty or the literal "null",
 * the developer price or a placeholder text, and a "see source" view shown only when a source URL
 * exists. The adapter is itself the click listener. Each bind stores a TagItem of type TAG_SOURCE
 * with the row position on that view, and onClick passes it to the registered
 * OnMediumClickListener.
 */
package com.galtavo.newhouse.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.model.TagItem;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsComplexGlobeprices;

import java.util.List;

public class CmsPriceBijiaAdapter extends BaseQuickAdapter<CmsComplexGlobeprices, BaseViewHolder> implements View.OnClickListener {
    /**
     * The type value stored in TagItem for clicks on the source view.
     */
    public static final int TAG_SOURCE = 1;
    private OnMediumClickListener clickListener;

    public CmsPriceBijiaAdapter(List<CmsComplexGlobeprices> data) {
        super(R.layout.item_price_bijia, data);
    }

    /**
     * Converts a dp value to pixels using the current display metrics, truncated toward zero.
     */
    public int applyDimension(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsComplexGlobeprices item) {
        formatTextView(item.getSourcename(), helper.getView(R.id.tv_name));
        if (TextUtils.isEmpty(item.getDeveloper_offer())) {
            helper.setText(R.id.tv_price, "价格待定");
        } else {
            helper.setText(R.id.tv_price, item.getDeveloper_offer());
        }
        if (!TextUtils.isEmpty(item.getSource_url())) {
            // setVisible toggles between VISIBLE and INVISIBLE, so the source view keeps its space
            // in the row when hidden.
            helper.setVisible(R.id.tv_seesource, true);
        } else {
            helper.setVisible(R.id.tv_seesource, false);
        }
        // The tag is stored under the key R.id.tv_seesource, which is also this view's id, so
        // onClick can read it back with view.getId(). The position is captured at bind time.
        helper.getView(R.id.tv_seesource).setTag(R.id.tv_seesource, new TagItem(TAG_SOURCE, helper.getAdapterPosition()));
        helper.getView(R.id.tv_seesource).setOnClickListener(this);
    }

    private void formatTextView(CharSequence str, TextView tvControl) {
        if (TextUtils.isEmpty(str) || "null".contentEquals(str)) {
            tvControl.setVisibility(View.GONE);
        } else {
            tvControl.setVisibility(View.VISIBLE);
            tvControl.setText(str);
        }
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag(view.getId());
        // The instanceof check also rejects a null tag. The listener is called only when one is
        // registered, while the click is tracked in every case.
        if (clickListener != null && tag instanceof TagItem) {
            clickListener.onMediumClick((TagItem) tag);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnMediumClickListener {
        void onMediumClick(TagItem tagItem);
    }

    public void setOnMediumClickListener(OnMediumClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
