/*
 * Adapts one list of filter options to a grid and keeps their selection. The checked flags are
 * stored on the option beans, so every adapter built over the same list sees the same state.
 * toggleItem applies single-select, multi-select or exclusive rules and refreshes the grid;
 * ensureSelection and selectFirstItem use the same flags to keep an option checked, and getCount
 * can cap the grid at 9 cells.
 */
package com.valmeza.renthouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.renthouse.bean.RentFilterEntity;
import com.valmeza.renthouse.bean.RentFilterEntity.FilterDataBean.MoreFilterBean;

import java.util.List;

//更多筛选里的选项适配器
public class RentMoreFilterAdapter extends BaseAdapter {
	private List<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> items; // 直接使用 Item 列表
	private Context context;
	/**
	 * 是否单选多选
	 */
	public boolean multiSelect; // 是否支持多选
	private int selectedIndex = -1;
	/**
	 * When true, getCount reports at most 9 cells; false shows the whole list.
	 */
	private boolean expanded;

	/**
	 * Takes effect only with multiSelect: the key "0" option then excludes the others and is
	 * expected at index 0.
	 */
	private boolean exclusive;

	public RentMoreFilterAdapter(Context context,
								 List<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> data_list,
								 boolean multiSelect, boolean is_auto) {
		this.items = data_list;     		// 直接使用传入的列表
		this.context = context;
		this.multiSelect = multiSelect;	// 初始化多选标志
		this.exclusive = is_auto;			// 选中“不限”时与其他项互斥
	}

	/**
	 * 设置是否只显示前 9 项
	 *
	 * @param expanded 为 true 时最多显示 9 项，否则显示全部
	 */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * Toggles index 0 only when no option is checked, so that option ends checked; the list must
	 * not be empty, since toggleItem reads index 0.
	 */
	public void ensureSelection() {
		boolean hasSelected = false;
		for (RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem item : items) {
			if (item != null && item.isChecked()) {
				hasSelected = true;
				break;
			}
		}
		if (!hasSelected) {
			toggleItem(0); // 没有选中项时选中第一个
		}
	}

	public boolean hasCheckedItem() {
		for (RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem item : items) {
			if (item != null && item.isChecked())
				return true;
		}
		return false;
	}

	/**
	 * Single-select unchecks every other option first, so clicking the checked one leaves none
	 * checked. In exclusive multi-select, key "0" clears the rest and any other option unchecks
	 * index 0, e.g. with index 0 checked, a click on index 2 leaves only index 2 checked. The
	 * clicked option is flipped last.
	 */
	public void toggleItem(int position) {
		if (!multiSelect) { // 单选模式
			// 清除之前被选中的项
			for (int i = 0; i < items.size(); i++) {
				MoreFilterBean.MoreFileterItem item = items.get(i);
				if (i != position && item != null) {
					item.setChecked(false);
				}
			}
		} else { // 多选模式
			MoreFilterBean.MoreFileterItem clickedItem = items.get(position);
			if (exclusive) {
				if ("0".equals(clickedItem.getKey())) {// 如果是点击的是不限
					// 清除其他已选项
					for (int i = 0; i < items.size(); i++) {
						MoreFilterBean.MoreFileterItem item = items.get(i);
						if (i != position && item != null) {
							item.setChecked(false);
						}
					}
				} else {
					MoreFilterBean.MoreFileterItem item = items.get(0);
					if (item != null) {
						item.setChecked(false);
					}
				}

			}
		}
		// 处理选中状态（注意：直接修改传入的item列表中的Item对象）
		MoreFilterBean.MoreFileterItem item = items.get(position);
		if (item != null) {
			item.setChecked(!item.isChecked());
		}
		notifyDataSetChanged();
	}

	// 清除未选中的项目
	public void clearUncheckedItems() {
		for (int i = 0; i < items.size(); i++) {
			MoreFilterBean.MoreFileterItem item = items.get(i);
			if (item != null && !item.isChecked()) {
				item.setChecked(false);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Sets the first option checked whatever its state, unlike toggleItem, which flips it.
	 */
	public void selectFirstItem() {
		MoreFilterBean.MoreFileterItem firstItem = items.get(0);
		firstItem.setChecked(true);
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		// e.g. 12 options with expanded true give 9 cells; 5 options give 5.
		return expanded ? Math.min(9, items.size()) : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View listItemView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A recycled cell already carries its holder in the tag.
		if (listItemView == null) {
			listItemView = LayoutInflater.from(context).inflate(
					R.layout.more_size_grid_item_layout, null);

			viewHolder = new ViewHolder(listItemView);
			listItemView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) listItemView.getTag();
		}
		bindItem(position, viewHolder);
		return listItemView;
	}

	/**
	 * Sets the option text, then restyles the cell on every bind, because cells are reused:
	 * checked options get the first colour pair with white text, unchecked ones the second pair.
	 */
	private void bindItem(int position, ViewHolder viewHolder) {
		MoreFilterBean.MoreFileterItem currentItem = items.get(position); // 直接获取当前Item

		// 处理常规Item
		viewHolder.textView.setText(currentItem.getValue());

		// 设置选中/未选中样式
		if (items.get(position) != null && items.get(position).isChecked()) {
			viewHolder.textView.setBackgroundColor(context.getResources().getColor(R.color.color_FF8400));
			viewHolder.textView.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			viewHolder.textView.setBackgroundColor(context.getResources().getColor(R.color.color_F2F2F2));
			viewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_626262));
		}
	}


	static
	class ViewHolder {
		@Bind(R.id.more_size_item_text)
		TextView textView;


		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
