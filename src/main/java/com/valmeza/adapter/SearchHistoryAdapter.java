/*
 * Lists saved searches, showing each SearchHistory's display text in a single text view per row.
 * Every row is inflated from the same history layout, and the adapter only sets text, with no
 * click handling.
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
import com.valmeza.bean.SearchHistory;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter{

	private Context context;
	private List<SearchHistory> histories;
	private final LayoutInflater inflater;

	public SearchHistoryAdapter(Context context, List<SearchHistory> histories) {
		this.context = context;
		this.histories = histories;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHistoryViewHolder(parent,viewType);
	}
	public SearchHistoryViewHolder createHistoryViewHolder(ViewGroup parent, int viewType){
		// Inflates with attachToRoot false so RecyclerView adds the view to parent itself.
		View view = inflater.inflate(R.layout.item_layout_search_history,parent,false);
		SearchHistoryViewHolder holder = new SearchHistoryViewHolder(view);
		return holder;
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindViewHolder((SearchHistoryViewHolder)holder,position);
	}
	public void bindViewHolder(SearchHistoryViewHolder holder,int position){
		// The text comes from getShowContent of the entry at this position.
		holder.content.setText(histories.get(position).getShowContent());
	}
	@Override
	public int getItemCount() {
		// histories must not be null; its size is the row count.
		return histories.size();
	}

	static class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.content)
		TextView content;
		public SearchHistoryViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
