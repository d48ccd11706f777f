/*
 * Fills a RecyclerView of filter groups, one row per MoreFilterBean, each row showing a title and
 * an option grid driven by RentMoreFilterAdapter. Tapping an option whose value matches the name
 * of an entry in the group's data_ext list opens an extension panel. The panel holds a second
 * option grid with an expand toggle and an apartment-type grid. The panel's items are copied into
 * two static lists that every instance shares, and those lists are cleared on each such tap. With
 * auto-click enabled, binding replays a click on the first preselected option once per adapter, so
 * its panel opens without user input.
 */
package com.valmeza.renthouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.renthouse.bean.RentFilterEntity;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class RentRecycleMoreAdapter extends RecyclerView.Adapter<RentRecycleMoreAdapter.SourceViewHolder> {

    /**
     * getItemCount reads its size on every call, so it must not be null, and callers that change
     * it must notify the adapter.
     */
    private List<RentFilterEntity.FilterDataBean.MoreFilterBean> filterBeans;
    private final LayoutInflater inflater;
    private Context context;
    /**
     * Replaced whenever a panel with lessor options opens, so it refers to the adapter of the most
     * recently opened panel in any row.
     */
    public RentMoreFilterAdapter lessorFilterAdapter;
    public RentApartmentAdapter apartmentAdapter;
    /**
     * Static, so it holds the last holder bound by any instance, not a per-row reference.
     */
    public static SourceViewHolder lastBoundHolder;
    boolean autoClickEnabled;// 是否允许自动点击
    /**
     * Set when performCheckedItemClick fires and never reset, so each adapter instance replays at
     * most one click.
     */
    boolean checkedItemConsumed; // 指示是否已经触发自动点击
    /**
     * Static and shared by all instances; holds the apartment-type group of the opened panel.
     */
    public static List<RentFilterEntity.FilterDataBean.MoreFilterBean> selectedFilterBeans =new ArrayList<>();
    /**
     * Static; receives the whole lessor item list of the opened panel, checked and unchecked items
     * alike.
     */
    public static List<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> selectedLessorItems =new ArrayList<>();


    public RentRecycleMoreAdapter(Context mContext, List<RentFilterEntity.FilterDataBean.MoreFilterBean> infoBeans, boolean autoClickEnabled) {
        this.context = mContext;
        this.filterBeans = infoBeans;
        this.autoClickEnabled = autoClickEnabled;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public SourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSourceViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final SourceViewHolder holder, final int position) {
        bindSourceViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return filterBeans.size();
    }

    //渲染具体布局
    public SourceViewHolder createSourceViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.more_list_item_rent_lessor_layout,
                parent, false);
        SourceViewHolder mSourceViewHolder = new SourceViewHolder(view);
        return mSourceViewHolder;
    }

    /**
     * A new RentMoreFilterAdapter and listener are built on every bind over the bean's own item
     * list, so the check state read later through isChecked lives on those items.
     */
    public void bindSourceViewHolder(final SourceViewHolder holder, final int position) {
        lastBoundHolder=holder;
        final RentFilterEntity.FilterDataBean.MoreFilterBean filterBean = filterBeans.get(position);
        // is_single is true only when is_checkbox equals "1"; null or any other value gives false.
        boolean is_single="1".equals(filterBean.getIs_checkbox());
        // Only the group keyed "guolv" with is_single true passes true as the last adapter
        // argument.
        final boolean openRightMoreFilter = "guolv".equals(filterBean.getKey())&&is_single;
        final List<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> filterItems=filterBean.getData();
           final RentMoreFilterAdapter moreFilterAdapter = new RentMoreFilterAdapter(context,filterItems, is_single,openRightMoreFilter);
            holder.mMoreItemTitle.setText(filterBean.getName());
            holder.mMoreItemGrid.setAdapter(moreFilterAdapter);
            final List<RentFilterEntity.FilterDataBean.MoreFilterBean> extFilterBeans = filterBean.getData_ext();
            holder.mMoreItemGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    moreFilterAdapter.toggleItem(position);
                    String choiceName = filterItems.get(position).getValue();
                    // The panel is hidden and the shared lists are left untouched when the option
                    // has no value or the group has no extension entries.
                    if (StringEmptyUtil.isEmpty(choiceName) || extFilterBeans == null || extFilterBeans.isEmpty()) {
                        holder. ll_data_ext.setVisibility(View.GONE);
                    } else {
                        // Both shared lists are emptied before the lookup, so a tap that turns the
                        // option off or finds no match leaves them empty.
                        selectedLessorItems.clear();
                        selectedFilterBeans.clear();
                        boolean getExtDataList = false;
                        for(RentFilterEntity.FilterDataBean.MoreFilterBean bean : extFilterBeans){
                            // Only the first entry whose name equals the option's value is used,
                            // because of the break below. Example: value "A" with entry names
                            // ["B","A","A"] picks the second entry.
                            if(choiceName.equals(bean.getName())){
                                getExtDataList = true;
                                // The check state is read after toggleItem has run, so a tap that
                                // turns the option off hides the panel and returns early.
                                if(!filterItems.get(position).isChecked()){
                                    holder.ll_data_ext.setVisibility(View.GONE);
                                    return;
                                }
                                holder.ll_data_ext.setVisibility(View.VISIBLE);
                               final List<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> CheckedLessorItems= bean.getData();

                                if (CheckedLessorItems != null && !CheckedLessorItems.isEmpty()) {
                                    holder.mMoreItemGridLessor.setVisibility(View.VISIBLE);
                                    boolean is_lessor_single = "1".equals(bean.getIs_checkbox());
                                    boolean openRightLessorMoreFilter = true;
                                    // The last argument always equals is_lessor_single, because
                                    // openRightLessorMoreFilter is true.
                                    final RentMoreFilterAdapter rowLessorAdapter = new RentMoreFilterAdapter(context, CheckedLessorItems, is_lessor_single,openRightLessorMoreFilter & is_lessor_single);
                                    lessorFilterAdapter = rowLessorAdapter;
                                    // 清除多余项并确保有默认选中
                                    lessorFilterAdapter.clearUncheckedItems();
                                    if (!lessorFilterAdapter.hasCheckedItem()) {
                                        lessorFilterAdapter.selectFirstItem();
                                    }
                                    // Lists longer than nine items start expanded. For example, 12
                                    // items gives setExpanded(true) and a visible tv_open, while 9
                                    // items gives false and a hidden tv_open.
                                    lessorFilterAdapter.setExpanded(CheckedLessorItems.size() > 9);
                                    holder.mMoreItemGridLessor.setAdapter(lessorFilterAdapter);
                                    selectedLessorItems.addAll(CheckedLessorItems);
                                    holder.mMoreItemGridLessor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            rowLessorAdapter.toggleItem(position);
                                            // Runs after every toggle so a tap cannot leave the
                                            // lessor grid without a selection.
                                            rowLessorAdapter.ensureSelection();
                                        }
                                    });
                                    holder.tv_open.setVisibility(CheckedLessorItems.size() > 9 ? View.VISIBLE : View.GONE);
                                    final String openText = "展开查看全部" + choiceName;
                                    holder.tv_open.setText(openText);
                                    holder.tv_open.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The tag is null on a view that has never been
                                            // tapped, then alternates between "收起" and "展开". A
                                            // null tag takes the same path as "展开" and calls
                                            // setExpanded(false). The tag is not reset on rebind,
                                            // so a recycled view keeps its last state.
                                            Object tag = v.getTag();
                                            if (tag == null) {
                                                holder.tv_open.setTag("收起");
                                                holder.tv_open.setText("收起");
                                                rowLessorAdapter.setExpanded(false);
                                                rowLessorAdapter.notifyDataSetChanged();
                                            } else {
                                                if ("收起".equals((String) tag)) {
                                                    holder.tv_open.setTag("展开");
                                                    holder.tv_open.setText(openText);
                                                    rowLessorAdapter.setExpanded(true);
                                                    rowLessorAdapter.notifyDataSetChanged();
                                                } else {
                                                    holder.tv_open.setTag("收起");
                                                    holder.tv_open.setText("收起");
                                                    rowLessorAdapter.setExpanded(false);
                                                    rowLessorAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                    });
                                }

                                // Checked even when the lessor list was empty, so an entry can
                                // show only the apartment grid.
                                RentFilterEntity.FilterDataBean.MoreFilterBean apartmentType = bean.getApartment_type();
                                if (apartmentType != null) {
                                    holder.gr_apartment.setVisibility(View.VISIBLE);
                                    List<RentFilterEntity.FilterDataBean.MoreFilterBean> layoustFilter=new ArrayList<>();
                                    layoustFilter.add(apartmentType);
                                     // The single apartment-type bean is wrapped in a one-element
                                     // list, and the same list is then copied into
                                     // selectedFilterBeans.
                                     apartmentAdapter = new RentApartmentAdapter(context, layoustFilter);
                                    apartmentAdapter.resetChecked();
                                    holder.gr_apartment.setAdapter(apartmentAdapter);
                                    selectedFilterBeans.addAll(layoustFilter);
                                } else {
                                    holder.gr_apartment.setVisibility(View.GONE);
                                }
                                break;
                            }
                        }
                        // With no matching entry the panel stays hidden, and the shared lists
                        // remain cleared.
                        if(!getExtDataList){
                            holder.ll_data_ext.setVisibility(View.GONE);
                        }
                    }

                }

            });
        // 自动点击选中项
        if (!checkedItemConsumed && autoClickEnabled) {
            // Must come after setOnItemClickListener, because performItemClick dispatches to that
            // listener; before it, the replayed click would do nothing.
            performCheckedItemClick(is_single,filterItems,holder,extFilterBeans,position);
        }

    }

    @Override
    public long getItemId(int i) {
        // Returns the position itself; performCheckedItemClick takes ids from the grid's
        // getItemIdAtPosition, not from this method.
        return i;
    }


   /**
    * Holds the row's views, which ButterKnife assigns in the constructor; the fields are not
    * private so the binder can write them directly.
    */
   public static class SourceViewHolder extends RecyclerView.ViewHolder {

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

        SourceViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }


    /**
     * Returns without clicking when either list is empty, because the listener would only hide the
     * panel; checkedItemConsumed then stays false, so a later bind can still try. Only the first
     * checked, non-null option is replayed.
     */
    private void performCheckedItemClick(boolean  is_single, List<RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem> filterItems,SourceViewHolder sourceViewHolder,List<RentFilterEntity.FilterDataBean.MoreFilterBean> extFilterBeans ,int position) {
        if (filterItems == null || filterItems.isEmpty()|| extFilterBeans == null || extFilterBeans.isEmpty()) {
            return;
        }
        for (int i = 0; i < filterItems.size(); i++) {
                RentFilterEntity.FilterDataBean.MoreFilterBean.MoreFileterItem item = filterItems.get(i);
                if (item == null || !item.isChecked()) continue;
                // 先取消选中，点击后重新选中并展开扩展项
                item.setChecked(false);
                // Passing null as convertView and parent builds a detached view whose only use is
                // as the argument to performItemClick.
                View view = sourceViewHolder.mMoreItemGrid.getAdapter().getView(i, null, null);
                sourceViewHolder.mMoreItemGrid.performItemClick(view, i, sourceViewHolder.mMoreItemGrid.getItemIdAtPosition(i));
                checkedItemConsumed = true;
                break;
            }
    }
}
