/*
 * Feeds a grid of feedback options to a BaseAdapter, with at most one option drawn as selected.
 * The caller sets the selected index through changeSelecPosition. getView reuses or inflates a row
 * and paints it in a highlight colour with a checked icon when its index equals that index, and in
 * black with an empty frame otherwise. It then fills the row's text from the entry's feedback
 * content. onCheckedChanged records checked states keyed by the position in a button's TagItem
 * tag, apart from the single selected index.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.entity.FeedBackEntity;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.StringEmptyUtil;
import com.valmeza.R;

import java.util.List;

public class FeedBackGridViewAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {
    public static final int TYPE_HOUSE = 1;
    public static final int TYPE_BROKER = 2;
    private Context context;
    private List<FeedBackEntity.DataBean> dataList;
    private LayoutInflater inflater;
    /**
     * Maps a position to the checked state last reported for it by onCheckedChanged.
     */
    private SparseArray<Boolean> sparseArray = new SparseArray<>();
    int type = TYPE_HOUSE;

    public FeedBackGridViewAdapter(Context context, List<FeedBackEntity.DataBean> dataList, int type) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * -1 matches no row, so every row draws unselected until changeSelecPosition is called.
     */
    private int selectedPosition = -1;

    /**
     * This only stores the index. Rows already on screen keep their look until getView runs for
     * them again.
     */
    public void changeSelecPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids follow positions rather than entries.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to reuse, so one is inflated and its holder
        // kept in the tag. Otherwise the tag already holds the holder from that earlier inflation.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_feedback_gv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Both branches set the colour and the icon, because a reused row may still show another
        // position's state.
        if (selectedPosition == position) {
            holder.tv.setTextColor(context.getResources().getColor(R.color.color_FF8400));
            holder.iv.setImageResource(R.mipmap.icon_sequare_checked);
        } else {
            holder.tv.setTextColor(context.getResources().getColor(R.color.black));
            holder.iv.setImageResource(R.mipmap.icon_sequare_frame);
        }

        FeedBackEntity.DataBean bean = dataList.get(position);
        // When the entry is null the text is left untouched, so the row keeps the text it already
        // had.
        if (bean != null) {
            holder.tv.setText(StringEmptyUtil.isEmptyDefault(bean.getFeedback_content(), ""));
        }

        return convertView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Buttons without a tag are only tracked. A tagged button's tag must be a TagItem, or the
        // cast throws ClassCastException.
        Object tag = compoundButton.getTag();
        if (tag != null) {
            TagItem item = (TagItem) tag;
            sparseArray.put(item.getPosition(), isChecked);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    static class ViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.iv)
        ImageView iv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
