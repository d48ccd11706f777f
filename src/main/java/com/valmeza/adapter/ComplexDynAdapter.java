/*
 * Shows a project's news entries as rows with a date, a title and a description. The showAll flag
 * fixed at construction decides two things together: whether the count is capped at three and
 * whether descriptions are cut to two ellipsized lines. The mode chosen at construction picks
 * which entity fields supply the date, title and text. Null entries are skipped, and null or empty
 * strings are shown as empty text.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.entity.ComplexDynamicEntity;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.utils.TimeUtil;

import java.util.List;

public class ComplexDynAdapter extends RecyclerView.Adapter {

	private Context context;
	private List<ComplexDynamicEntity.DataBean.ListBean> items;
	private final LayoutInflater inflater;
	/**
	 * Set only in the constructors, so every holder of one adapter takes the same branch in
	 * onBindViewHolder and the two-line limit never has to be undone.
	 */
	private boolean showAll;
	/**
	 * The value 1 switches rows to the entity's update_time, name and content fields, and the
	 * three-argument constructor leaves it at zero.
	 */
	private int mode;

	public ComplexDynAdapter(Context context, List<ComplexDynamicEntity.DataBean.ListBean> items, boolean showAll) {
		this.context = context;
		this.items = items;
		this.showAll = showAll;
		inflater = LayoutInflater.from(context);
	}

	public ComplexDynAdapter(Context context, List<ComplexDynamicEntity.DataBean.ListBean> items, boolean showAll,
			int mode) {
		this.context = context;
		this.items = items;
		this.showAll = showAll;
		this.mode = mode;
		inflater = LayoutInflater.from(context);
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_complex_detail_dynamic, parent, false);
		return new DynViewHolder(view);
	}

	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ComplexDynamicEntity.DataBean.ListBean listBean = items.get(position);
		DynViewHolder dynViewHolder = (DynViewHolder) holder;
		if (listBean != null) {
			String building_time = listBean.getBuilding_time();
			String building_title = listBean.getBuilding_title();
			String building_content = listBean.getBuilding_content();
			if (mode == 1) {
				// Appending "000" scales the value by 1000 as text, for example 1500000000 becomes
				// "1500000000000", and TimeUtil.GTMtoLocal formats the result.
				building_time = TimeUtil.GTMtoLocal(listBean.update_time + "000");
				building_title = listBean.name;
				building_content = listBean.content;
			}
			// An empty date or the literal text "null" is replaced by the current time in
			// milliseconds, formatted by the same TimeUtil.GTMtoLocal call.
			if (TextUtils.isEmpty(building_time) || "null".equals(building_time)) {
				dynViewHolder.tvDate.setText(TimeUtil.GTMtoLocal(System.currentTimeMillis() + ""));
			} else {
				dynViewHolder.tvDate.setText(building_time.trim());
			}
			// A null title becomes an empty string before trimming, so trim never runs on null.
			dynViewHolder.tvTitle.setText(StringEmptyUtil.isEmptyDefault(building_title == null ? "" : building_title.trim(), ""));
			if (showAll) {
				dynViewHolder.tvDesc.setText(StringEmptyUtil.isEmptyDefault(building_content == null ? "" : building_content.trim(), ""));
			} else {
				// Without showAll each description stops at two lines and ends with an ellipsis.
				dynViewHolder.tvDesc.setMaxLines(2);
				dynViewHolder.tvDesc.setEllipsize(TextUtils.TruncateAt.END);
				dynViewHolder.tvDesc.setText(StringEmptyUtil.isEmptyDefault(building_content == null ? "" : building_content.trim(), ""));
			}
		}
	}

	/**
	 * With showAll off the count is capped, for example 3 for 8 entries and 2 for 2 entries.
	 */
	@Override public int getItemCount() {
		if (showAll) {
			return items.size();
		} else {
			return Math.min(3, items.size());
		}
	}

	static class DynViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.tv_date) TextView tvDate;
		@Bind(R.id.view_vertical) View viewVertical;
		@Bind(R.id.ll_view) LinearLayout llView;
		@Bind(R.id.tv_title) TextView tvTitle;
		@Bind(R.id.tv_desc) TextView tvDesc;

		DynViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
