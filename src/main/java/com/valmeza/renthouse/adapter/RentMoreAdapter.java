/*
 * Shows one row per filter group: a title, a grid of first-level options, and a second-level panel
 * that opens when a checked option has matching data_ext. getView builds a new
 * RentMoreFilterAdapter over the group's items on each call, but the checked flags live on the
 * item beans, so selection survives row recycling. A first-level click toggles the option, finds
 * the data_ext bean whose name equals the option's value, and fills the panel with its
 * sub-options, an expand label and an optional apartment grid, refilling the shared static lists.
 */
package com.valmeza.renthouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.renthouse.bean.RentFilterEntity.FilterDataBean.MoreFilterBean;
import com.valmeza.renthouse.bean.RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

//更多里面的适配器
public class RentMoreAdapter extends BaseAdapter{
	private Context context;
	private List<MoreFilterBean> filters;
	/**
	 * Static, so every instance shares it; cleared on each first-level click that reaches the
	 * data_ext search, then given the matched bean's apartment type if it has one.
	 */
	public static List<MoreFilterBean> selectedFilters = new ArrayList<>();         //户型数据
	/**
	 * Shared the same way; receives all sub-options of the opened panel, checked or not.
	 */
	public static List<MoreFileterItem> selectedItems = new ArrayList<>();			//二级数据
	/**
	 * Replaced each time a panel opens, so it refers to the most recently built sub-option grid of
	 * any row.
	 */
	public RentMoreFilterAdapter lessorAdapter;
	public RentApartmentAdapter apartmentAdapter;

	public RentMoreAdapter(Context context, List<MoreFilterBean> filters) {
		this.context = context;
		this.filters = filters;
	}

	@Override
	public int getCount() {
		return filters.size();
	}

	@Override
	public Object getItem(int position) {
		return filters.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SourceViewHolder sourceViewHolder;
		// The type check keeps a view carrying some other tag from being cast.
		if (convertView != null && convertView.getTag() instanceof SourceViewHolder) {
			sourceViewHolder = (SourceViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(R.layout.more_list_item_rent_lessor_layout, null, false);
			sourceViewHolder = new SourceViewHolder(convertView);
			convertView.setTag(sourceViewHolder);
		}
		String key = filters.get(position).getKey();
		final MoreFilterBean moreFilterBean = filters.get(position);
		// is_checkbox "1" turns on multi-select; exclusivity of the key "0" option needs that and
		// the key "guolv" as well.
		boolean boolean_checkbox = "1".equals(moreFilterBean.getIs_checkbox());
		boolean is_auto = "guolv".equals(moreFilterBean.getKey());
		final List<MoreFilterBean.MoreFileterItem> firstData = moreFilterBean.getData();
		final RentMoreFilterAdapter moreFilterAdapter = new RentMoreFilterAdapter(context, firstData, boolean_checkbox, boolean_checkbox & is_auto);
		sourceViewHolder.mMoreItemTitle.setText(moreFilterBean.getName());
		sourceViewHolder.mMoreItemGrid.setAdapter(moreFilterAdapter);
		final List<MoreFilterBean> secondData = moreFilterBean.getData_ext();
		// Inside this listener, position is the clicked grid cell, not the row.
		sourceViewHolder.mMoreItemGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Toggling first means the isChecked test below sees the new state.
				moreFilterAdapter.toggleItem(position);
				String text = firstData.get(position).getValue();
				if (StringEmptyUtil.isEmpty(text)) {						            //文字为空时不显示二级数据
					sourceViewHolder.ll_data_ext.setVisibility(View.GONE);
					return;
				}
				if (secondData == null || secondData.isEmpty()) {			            //二级数据不存在时不显示二级数据
					sourceViewHolder.ll_data_ext.setVisibility(View.GONE);
					return;
				}
				// Cleared only after both early exits, so an option with empty text or a group
				// without data_ext leaves the previous lists intact.
				selectedItems.clear();
				selectedFilters.clear();
				for (MoreFilterBean bean : secondData) {
					if (text.equals(bean.getName())) {
						// Clicking an option that was checked unchecks it through the toggle above
						// and closes the panel here.
						if (!firstData.get(position).isChecked()) {								                // 当前按钮未被选中时，则直接跳过，不加载Gridview
							sourceViewHolder.ll_data_ext.setVisibility(View.GONE);
							return;
						}
						sourceViewHolder.ll_data_ext.setVisibility(View.VISIBLE);
						List<MoreFileterItem> data_item = bean.getData();
						if (data_item != null && !data_item.isEmpty()) {
							sourceViewHolder.mMoreItemGridLessor.setVisibility(View.VISIBLE);
							final boolean boolean_checkbox = "1".equals(bean.getIs_checkbox());
							lessorAdapter = new RentMoreFilterAdapter(context, data_item, boolean_checkbox, boolean_checkbox & true);
							// toggleItem(0) flips the first sub-option and, in single-select mode,
							// unchecks the rest; selectFirstItem then forces it checked, so one
							// that was already checked is unchecked by the toggle and checked
							// again.
							lessorAdapter.toggleItem(0);									                //初始选中第一个
							lessorAdapter.selectFirstItem();
							// true caps the grid at 9 cells, e.g. 12 sub-options show 9 and
							// tv_open offers the rest.
							lessorAdapter.setExpanded(data_item.size() > 9); 								//超过 9 项时只显示前 9 项
							sourceViewHolder.mMoreItemGridLessor.setAdapter(lessorAdapter);
							selectedItems.addAll(data_item);
							sourceViewHolder.mMoreItemGridLessor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									lessorAdapter.toggleItem(position);
									// Re-checks the first sub-option when a click leaves none
									// checked.
									lessorAdapter.ensureSelection();
								}
							});
							sourceViewHolder.tv_open.setVisibility(data_item.size() > 9 ? View.VISIBLE : View.GONE);
							final String open_text = "展开查看全部" + text;
							sourceViewHolder.tv_open.setText(open_text);										//设置初始文字为“展开查看全部”形式
							// A null tag marks the capped starting state for the handler below; it
							// is reset whenever the panel is rebuilt.
							sourceViewHolder.tv_open.setTag(null);
							sourceViewHolder.tv_open.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {

									Object tag = v.getTag();

									// The tag cycles null, "收起", "展开", "收起"; "收起" means every
									// sub-option is shown.
									if (tag == null) {
										sourceViewHolder.tv_open.setTag("收起");  // 表示当前是原始状态，点击后应该变成“收起”状态
										sourceViewHolder.tv_open.setText("收起");
										lessorAdapter.setExpanded(false);    // 显示全部
										lessorAdapter.notifyDataSetChanged();
									} else {
										if ("收起".equals((String) tag)) {
											// 当前是“收起”状态，点击后应该变成“展开”状态
											sourceViewHolder.tv_open.setTag("展开");
											sourceViewHolder.tv_open.setText(open_text);
											lessorAdapter.setExpanded(true);    // 只显示前 9 个
											lessorAdapter.notifyDataSetChanged();
										} else {
											// 当前是“展开”状态，点击后应该变成“收起”状态
											sourceViewHolder.tv_open.setTag("收起");
											sourceViewHolder.tv_open.setText("收起");
											lessorAdapter.setExpanded(false);    // 显示全部
											lessorAdapter.notifyDataSetChanged();
										}
									}
								}
							});
						}
						MoreFilterBean apartment_type = bean.getApartment_type();
						if (apartment_type != null) {
							sourceViewHolder.gr_apartment.setVisibility(View.VISIBLE);
							List<MoreFilterBean> more_layout = new ArrayList<>();
							more_layout.add(apartment_type);
							// RentApartmentAdapter takes a list, so the single apartment bean is
							// wrapped in a one-element list.
							apartmentAdapter = new RentApartmentAdapter(context, more_layout);
							apartmentAdapter.resetChecked();
							sourceViewHolder.gr_apartment.setAdapter(apartmentAdapter);
							selectedFilters.addAll(more_layout);
						} else {
							sourceViewHolder.gr_apartment.setVisibility(View.GONE);
						}
						// Only the first data_ext bean with a matching name is used.
						return;
					}
				}
				// 没有对应的二级数据时隐藏
				sourceViewHolder.ll_data_ext.setVisibility(View.GONE);
			}
		});
		return convertView;
	}
	/**
	 * ButterKnife.bind fills the fields from the row passed to the constructor.
	 */
	public static class SourceViewHolder {
		@Bind(R.id.more_item_title)
		TextView mMoreItemTitle;
		@Bind(R.id.more_item_grid)
		public MyGridView mMoreItemGrid;
		@Bind(R.id.more_item_grid_lessor)
		public MyGridView mMoreItemGridLessor;
		@Bind(R.id.tv_open)
		TextView tv_open;
		@Bind(R.id.ll_data_ext)
		public View ll_data_ext;
		@Bind(R.id.gr_apartment)
		public MyGridView gr_apartment;

		SourceViewHolder(View itemView) {
			ButterKnife.bind(this, itemView);
		}
	}
}
