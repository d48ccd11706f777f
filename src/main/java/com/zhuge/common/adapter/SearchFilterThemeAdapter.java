/*
 * RecyclerView adapter that shows a list of strings as tags, one TextView per item. The
 * constructor's type value picks the row layout for every item, and viewType is ignored. Binding
 * only copies the string at each position into the holder's TextView. Item ids are the positions
 * themselves.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.R;
import com.zhuge.common.R2;

import java.util.List;

public class SearchFilterThemeAdapter extends RecyclerView.Adapter<SearchFilterThemeAdapter.TagsViewHolder> {

    private List<String> list;
    private LayoutInflater layoutInflater;
    /**
     * Fixed at construction. Changing the look of the tags means building a new adapter.
     */
    private int type;

    /**
     * Style codes 0 to 4, matched against type in onCreateViewHolder.
     */
    public static final int TAG_DEFAUL = 0;
    public static final int TAG_SUBSCRIBE_ACTIVITY = TAG_DEFAUL + 1;
    public static final int TAG_HOUSELIST_ACTIVITY = TAG_DEFAUL + 2;
    public static final int TAG_USER_FEEDBACK_ACTIVI = TAG_DEFAUL + 3;
    public static final int TAG_STROKE = TAG_DEFAUL + 4;


    public SearchFilterThemeAdapter(Context context, List<String> list, int type) {
        this.list = list;
        this.type = type;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public TagsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Codes 2 and 3 share one layout. Any value outside 0 to 4 falls to default and gets the
        // same layout as 0. For example, type 7 inflates item_search_filter_theme.
        switch (type) {
            case TAG_DEFAUL:
            default:
                view = layoutInflater.inflate(R.layout.item_search_filter_theme, parent, false);
                break;
            case TAG_SUBSCRIBE_ACTIVITY:
                view = layoutInflater.inflate(R.layout.item_search_filter_theme_touming, parent, false);
                break;
            case TAG_HOUSELIST_ACTIVITY:
            case TAG_USER_FEEDBACK_ACTIVI:
                view = layoutInflater.inflate(R.layout.item_houselist_tag_tag, parent, false);
                break;
            case TAG_STROKE:
                view = layoutInflater.inflate(R.layout.item_stroke, parent, false);
                break;

        }
        return new TagsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TagsViewHolder holder, int position) {
        holder.tagText.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Ids follow position, so an item's id shifts when an entry ahead of it is inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Not static, so each holder holds a reference to its adapter.
     */
    class TagsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_filter_text)
        TextView tagText;

        public TagsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
