/*
 * Shows a list of tag strings, one text view per row, with the row layout picked by the themeStyle
 * passed at construction. Every holder in one adapter is created from that single layout, and
 * binding only sets the tag text.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;

import java.util.List;

/**
 * 类描述：搜索条件下的筛选条件
 */
public class SearchFilterThemeAdapter extends RecyclerView.Adapter {

	private Context context;
	private List<String> tags;
	private LayoutInflater inflater;
	private int themeStyle;

	public SearchFilterThemeAdapter(Context context, List<String> tags,int themeStyle) {
		this.context = context;
		this.tags = tags;
		this.themeStyle = themeStyle;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createTagsViewHolder(parent,viewType);
	}
	public TagsViewHolder createTagsViewHolder(ViewGroup parent, int viewType){
		View view = null;
		// 按样式选择条目布局
		switch (themeStyle){
			case 1:
				view = inflater.inflate(R.layout.item_search_filter_theme_touming,parent,false);
				break;
			case 2:
			case 3:
				view = inflater.inflate(R.layout.item_houselist_tag_tag,parent,false);
				break;
			case 4:
				view = inflater.inflate(R.layout.item_stroke,parent,false);
				break;
			default:
				view = inflater.inflate(R.layout.item_search_filter_theme,parent,false);

		}
		TagsViewHolder holder = new TagsViewHolder(view);
		return holder;
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindViewHolder((TagsViewHolder) holder, position);
	}
	public void bindViewHolder(TagsViewHolder holder, int position){
		// Reads tags on every bind, so the text shown follows the list's current contents whenever
		// rows are rebound.
		holder.tagText.setText(tags.get(position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		// tags must not be null; its size is the row count.
		return tags.size();
	}

	class TagsViewHolder extends RecyclerView.ViewHolder{
		@Bind(R.id.item_filter_text)
		TextView tagText;
		public TagsViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
