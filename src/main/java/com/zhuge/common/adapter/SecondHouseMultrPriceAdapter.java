/*
 * ListView adapter for price options with a single selection. Each row shows a Pms title. The row
 * at checkItemPosition is marked selected and shows its check icon, and every other row hides the
 * icon. setCheckItem and clearStatus move or drop the selection and redraw the list. getList gives
 * callers the underlying list, for example to read the chosen option.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zhuge.common.R;
import com.zhuge.common.entity.FilterEntity;

import java.util.List;

public class SecondHouseMultrPriceAdapter extends BaseAdapter {

    private Context context;
    private List<FilterEntity.FilterDataBean.Pms> list;
    /**
     * Starts at 0, so the first option shows as selected before any choice. -1 means no row is
     * selected.
     */
    private int checkItemPosition = 0;//选中项

    public SecondHouseMultrPriceAdapter(Context context, List<FilterEntity.FilterDataBean.Pms> items, ListView listView) {
        this.context = context;
        this.list = items;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }


    /**
     * -1 matches no position, so after this every row draws unselected.
     */
    public void clearStatus() {
        checkItemPosition = -1;
        notifyDataSetChanged();
    }

    public List<FilterEntity.FilterDataBean.Pms> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Reused rows carry the holder stored in their tag when they were first inflated, so
        // findViewById runs only once per row view.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_multiple_room_house_type, null);
            viewHolder = new ViewHolder();
            viewHolder.mText = (TextView) convertView.findViewById(R.id.tv_text);
            viewHolder.mImageView = (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(viewHolder);
        }
        viewHolder.mText.setText(list.get(position).getTitle());
        // For example, with checkItemPosition 2, only row 2 is set selected and shows the icon.
        boolean checked = position == checkItemPosition;
        viewHolder.mText.setSelected(checked);
        // INVISIBLE, unlike GONE, keeps the icon's space, so titles stay aligned whether or not a
        // row is checked.
        viewHolder.mImageView.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    static class ViewHolder {
        TextView mText;
        ImageView mImageView;
    }
}
