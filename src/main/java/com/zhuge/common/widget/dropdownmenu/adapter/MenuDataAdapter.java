/*
 * Binds a tree of MenuData items into a drop-down menu list and keeps the checked flags of that
 * tree in step with taps and with outside requests to select or remove entries. Each row is drawn
 * as a plain single line (type 1) or as a block with three parts: a first-level grid, an optional
 * second-level grid with an expand toggle, and a nested list of this same adapter for the third
 * level (type 2). Taps in the first grid go through moreItemSelect, which rebuilds the lower
 * levels from the tapped item's childList and moreChild lists. The public methods walk childList
 * and moreChild breadth-first with a queue to check, uncheck, reset or collect items, changing
 * flags on the shared MenuData objects; the views follow only once notifyDataSetChanged runs.
 */
package com.zhuge.common.widget.dropdownmenu.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.bean.MenuData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class MenuDataAdapter extends BaseQuickAdapter<MenuData, BaseViewHolder> {

    /**
     * The item type comes from MenuData.getItemType, and only types 1 and 2 have layouts
     * registered here; convert fills nothing for any other type.
     */
    public MenuDataAdapter(List<MenuData> items) {
        super(items);

        setMultiTypeDelegate(new MultiTypeDelegate<MenuData>() {
            @Override
            protected int getItemType(MenuData menuData) {
                return menuData.getItemType();
            }
        });
        //显示在最后一个区域的
        getMultiTypeDelegate().registerItemType(1, R.layout.item_single)
                //默认的 两层结构
                .registerItemType(2, R.layout.item_more);
    }

    /**
     * Dispatches on the view type registered in the constructor; holders are recycled, so each
     * fill method sets every view state it depends on instead of relying on what a previous bind
     * left.
     */
    @Override
    protected void convert(BaseViewHolder helper, final MenuData menuBean) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1:
                fillSingleData(helper, menuBean);
                break;
            case 2:
                fillMultiData(helper, menuBean);
                break;
        }
    }

    /**
     * When true, single-select rows of type 1 also get a white background when checked and a light
     * grey one when not; rows not of that kind ignore it.
     */
    private boolean isOneAdapter;

    /**
     * 如果要更多能够联动，需要再次改造，
     * 核心联动点：itemSelect， moreItemSelect
     *
     * @param helper
     * @param menuBean
     */
    private void fillMultiData(final BaseViewHolder helper, MenuData menuBean) {
        helper.setText(R.id.tv_title, menuBean.getShowContent());
        final RecyclerView recyclerView = helper.getView(R.id.rl_more_one);

        List<MenuData> childList = menuBean.getChildList();
        // With no children only the title is shown; the grids and the expandable block are
        // cleared.
        if (childList == null || childList.isEmpty()) {
            recyclerView.setAdapter(null);
            View moreBlock = helper.getView(R.id.ll_more);
            moreBlock.setVisibility(View.GONE);
            View moreThree = helper.getView(R.id.rl_more_three);
            if (moreThree != null) {
                moreThree.setVisibility(View.GONE);
            }
            return;
        }
        // A new MenuMoreAdapter and GridLayoutManager are built on every bind, with
        // menuBean.getNumColumns() columns, over this row's childList.
        final MenuMoreAdapter moreOneAdapter = new MenuMoreAdapter(childList);
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, menuBean.getNumColumns());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(moreOneAdapter);


        // Restores the second and third levels from the saved flags: the first checked child that
        // has its own childList fills ll_more and the third-level list, then the loop stops. Each
        // unchecked child met before that hides ll_more, so with children [A unchecked, B checked
        // with children] ll_more is hidden at A and shown again at B. A checked child without
        // children is passed over without changing visibility.
        LinearLayout ll_more = helper.getView(R.id.ll_more);
        for (MenuData data : childList) {
            if (!data.isChecked()) {
                ll_more.setVisibility(View.GONE);
                continue;
            }
            List<MenuData> childList1 = data.getChildList();
            if (childList1 != null && !childList1.isEmpty()) {
                //初始化数据
                initMoreTwoAdapter(helper, data, childList1, false);
                ll_more.setVisibility(View.VISIBLE);

                //第三层数据
                initChildMoreAdapter(helper, data, false);

                break;
            }
        }

        // The listener captures this holder, so a tap rebuilds the lower levels inside the same
        // row; the position indexes into the first grid's data.
        moreOneAdapter.setOnItemClickListener((adapter, view, position) -> {
            moreItemSelect(adapter.getData(), (MenuMoreAdapter) adapter, position, helper);
        });
    }

    /**
     * 点击每行具体内容；
     * 核心联动方法，一定要覆盖所有情况
     *
     * @param data
     * @param position
     * @param helper
     */
    private void moreItemSelect(List<MenuData> data, MenuMoreAdapter moreOneAdapter, int position, BaseViewHolder helper) {
        // Items whose isMulti is "1" only toggle through setChecked on the grid adapter. Any other
        // item goes through checked(position) and then rebuilds the second level and the third
        // level with needReset true, so the third level of the tapped item starts from its
        // no-limit defaults.
        MenuData menuData = data.get(position);
        if (!"1".equals(menuData.getIsMulti())) {
            moreOneAdapter.checked(position);
            List<MenuData> childList = menuData.getChildList();
            // isChecked is read after checked(position) has run, so it reflects the state the tap
            // just produced.
            if (menuData.isChecked() && childList != null && !childList.isEmpty() && helper != null) {
                //初始化数据
                initMoreTwoAdapter(helper, menuData, childList, true);
            } else {
                // When the tapped item ends unchecked or has no children the second-level block is
                // hidden; the third level is still handled below, and initChildMoreAdapter hides
                // it too when the item is unchecked.
                LinearLayout ll_more = helper.getView(R.id.ll_more);
                if (ll_more != null) {
                    ll_more.setVisibility(View.GONE);
                }
            }
            //第三层数据
            initChildMoreAdapter(helper, menuData, true);
        } else {
            //更多
            moreOneAdapter.setChecked(menuData);
        }
    }

    /**
     * 初始化第三层的数据
     *
     * @param helper
     * @param data
     * @param needReset
     */
    private void initChildMoreAdapter(final BaseViewHolder helper, MenuData data, boolean needReset) {
        // The third level is a nested MenuDataAdapter over data.getMoreChild(), so its rows are
        // drawn by this same class according to their own item types. It is shown only while data
        // is checked and moreChild is non-empty; otherwise the list is hidden and keeps whatever
        // adapter it had.
        ArrayList<MenuData> moreChild = data.getMoreChild();
        final RecyclerView rl_more_three = helper.getView(R.id.rl_more_three);
        if (data.isChecked() && moreChild != null && !moreChild.isEmpty()) {
            rl_more_three.setVisibility(View.VISIBLE);
            final MenuDataAdapter menuAdapter = new MenuDataAdapter(moreChild);
            // Clears checks below the new item when the user changed the first-level choice. reset
            // clears the flags at once and redraws afterwards.
            if (needReset) {
                menuAdapter.reset(menuAdapter.getData());
            }
            // Scrolling is turned off in both directions and children get full width and wrap
            // height, so the nested list does not scroll by itself inside the row.
            rl_more_three.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rl_more_three.setAdapter(menuAdapter);
        } else if (rl_more_three != null) {
            rl_more_three.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化更多二 MoreTwo
     *
     * @param helper
     * @param data
     * @param childList1
     * @param needReset  是否需要还原数据（只会在树形结构)
     */
    private void initMoreTwoAdapter(final BaseViewHolder helper, MenuData data, final List<MenuData> childList1, boolean needReset) {
        // Builds the second-level grid from childList1 with data.getNumColumns() columns and wires
        // the expand toggle. With more than 12 entries the grid adapter starts limited and tv_open
        // is shown; with 12 or fewer the toggle is hidden and the grid is not limited, so 13
        // entries show the toggle and 12 do not.
        final LinearLayout ll_more = helper.getView(R.id.ll_more);
        RecyclerView rl_more_two = helper.getView(R.id.rl_more_two);
        final TextView open = helper.getView(R.id.tv_open);


        ll_more.setVisibility(View.VISIBLE);
        final MenuMoreAdapter moreTwoAdapter = new MenuMoreAdapter(childList1);
        // needReset is passed on to the grid adapter's own reset; the first bind from
        // fillMultiData uses false so the saved selection is kept.
        if (needReset) {
            moreTwoAdapter.reset(childList1, needReset);
        }

        moreTwoAdapter.setLimited(childList1.size() > 12);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, data.getNumColumns());
        rl_more_two.setLayoutManager(layoutManager);
        rl_more_two.setAdapter(moreTwoAdapter);
        // Second-level taps go only to MenuMoreAdapter.itemSelect; this adapter is not told about
        // them.
        moreTwoAdapter.setOnItemClickListener((adapter, view, position) -> {
            ((MenuMoreAdapter) adapter).itemSelect(position);
        });

        open.setVisibility(childList1.size() > 12 ? View.VISIBLE : View.GONE);
        // s is captured by the click listener so collapsing restores the same label built from
        // this row's title.
        final String s = "展开查看全部" + data.getShowContent();
        open.setText(s);
        // The tag holds the toggle state; clearing it here matters because the TextView is reused
        // when the holder is rebound, and a stale tag would make the first click on a fresh,
        // limited grid collapse it instead of expanding.
        open.setTag(null);

        // Tag null or "展开" expands: the grid is set unlimited and the label becomes "收起"; tag "收起"
        // collapses back to the limited grid and the long label. Each click redraws the whole grid
        // with notifyDataSetChanged and is then reported to the Sensors Data click tracker.
        open.setOnClickListener(v -> {
            Object tag = v.getTag();
            if (tag == null) {
                open.setTag("收起");
                open.setText("收起");
                moreTwoAdapter.setLimited(false);
                moreTwoAdapter.notifyDataSetChanged();

            } else if ("收起".equals(tag)) {
                open.setTag("展开");
                open.setText(s);
                moreTwoAdapter.setLimited(true);
                moreTwoAdapter.notifyDataSetChanged();
            } else {
                open.setTag("收起");
                open.setText("收起");
                moreTwoAdapter.setLimited(false);
                moreTwoAdapter.notifyDataSetChanged();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 填接 type=1的数据
     *
     * @param helper
     * @param menuBean
     */
    private void fillSingleData(BaseViewHolder helper, MenuData menuBean) {
        // No-limit entries show getShowNoLimitContent instead of getShowContent.
        final TextView textView = helper.getView(R.id.tv_text);
        final ImageView imageView = helper.getView(R.id.iv);
        final LinearLayout llLayout = helper.getView(R.id.llLayout);
        if (menuBean.isNoLimit()) {
            textView.setText(menuBean.getShowNoLimitContent());
        } else {
            textView.setText(menuBean.getShowContent());
        }
        //第一行
        if (helper.getAdapterPosition() == 0) {
            llLayout.setPadding(0, applyDimension(5), 0, 0);
        } else {
            llLayout.setPadding(0, 0, 0, 0);

        }
        // isMulti "1" marks a checkbox row: the icon is shown and switches with the checked flag.
        // Other rows hide the icon and show the checked state only by text colour, plus the
        // background when isOneAdapter is set.
        if ("1".equals(menuBean.getIsMulti())) {

            imageView.setVisibility(View.VISIBLE);
            if (menuBean.isChecked()) {
                textView.setTextColor(mContext.getResources().getColor(R.color.drop_down_selected));
                imageView.setImageResource(R.mipmap.fuxuan);
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.drop_down_unselected));
                imageView.setImageResource(R.mipmap.fuxuan_default);
            }
        } else {
            imageView.setVisibility(View.GONE);

            if (menuBean.isChecked()) {
                if (isOneAdapter) {
                    llLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
                textView.setTextColor(mContext.getResources().getColor(R.color.drop_down_selected));
            } else {
                if (isOneAdapter) {
                    llLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFF8F8F8));
                }
                textView.setTextColor(mContext.getResources().getColor(R.color.drop_down_unselected));
            }
        }
    }

    /**
     * dp转px
     *
     * @param value
     * @return
     */
    public int applyDimension(int value) {
        // Converts dp to pixels with the screen density and truncates toward zero; 5 at density
        // 3.0 gives 15, and at density 1.5 gives 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    /**
     * 有"无限制"是没有子data的
     * <p>
     * 初始化并且重置数据
     *
     * @param data
     * @param needReset 默认加载的不用处理，否则还需要处理数据
     */
    public void reset(List<MenuData> data, boolean needReset) {
        // With needReset false nothing changes and no redraw is requested.
        if (needReset) {
            reset(data);
        }
    }

    /**
     * 初始化并且重置数据
     *
     * @param data
     */
    public void reset(List<MenuData> data) {
        // Empty or null input returns at once without a redraw. The queue is shared across items,
        // but each doOnNext drains it, so it is empty again before the next top-level item.
        // Example: [no-limit X, A with children [B]] ends with X checked and A and B unchecked.
        if (data == null || data.isEmpty()) {
            return;
        }
        final Queue<MenuData> queue = new LinkedList<>();
        // Breadth-first walk over each given item and all its childList descendants. No-limit
        // entries become checked and all others unchecked. moreChild lists are not walked. The
        // flags change on the calling thread before the method returns.
        Observable.fromIterable(data)
                .subscribeOn(Schedulers.trampoline())
                .doOnNext(menu -> {
                    queue.offer(menu);
                    while (!queue.isEmpty()) {
                        MenuData poll = queue.poll();
                        if (poll == null) {
                            continue;
                        }
                        if (poll.isNoLimit()) {
                            poll.setChecked(true);
                        } else {
                            poll.setChecked(false);
                        }
                        List<MenuData> child = poll.getChildList();
                        if (child != null && !child.isEmpty()) {
                            for (MenuData menuBean : child) {
                                queue.offer(menuBean);
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MenuData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MenuData menuBean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // The redraw is the only visible effect of the subscriber; the empty
                        // onNext ignores each item.
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * 第三张餐的更多处理
     *
     * @param data
     */
    public void moreReset(List<MenuData> data) {
        // Same walk as reset, but every node is unchecked, no-limit entries included, so nothing
        // stays selected. As in reset, only childList links are followed, the flags change on the
        // calling thread and the redraw is posted to the main thread.
        if (data == null || data.isEmpty()) {
            return;
        }
        final Queue<MenuData> queue = new LinkedList<>();
        Observable.fromIterable(data)
                .subscribeOn(Schedulers.trampoline())
                .doOnNext(menu -> {
                    queue.offer(menu);
                    while (!queue.isEmpty()) {
                        MenuData poll = queue.poll();
                        if (poll == null) {
                            continue;
                        }
                        poll.setChecked(false);
                        List<MenuData> child = poll.getChildList();
                        if (child != null && !child.isEmpty()) {
                            for (MenuData menuBean : child) {
                                queue.offer(menuBean);
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MenuData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MenuData menuBean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        notifyDataSetChanged();
                    }
                });
    }


    /**
     * 匹配具体的项
     *
     * @param menuData
     * @return 是否匹配到
     */
    public boolean checked(MenuData menuData) {
        // Finds one item equal to menuData, sets its checked flag and returns whether anything
        // matched; only flags change and no redraw is requested. key must be non-null because
        // key.equals runs on every top-level item. Candidates queued first are top-level items
        // with an equal key, every child of the other top-level items, and those children's
        // third-level entries (childList of each moreChild group) with an equal key.
        String content = menuData.getContent();
        String key = menuData.getKey();
        String showContent = menuData.getShowContent();
        Queue<MenuData> queue = new LinkedList<>();
        for (MenuData menuBean : mData) {
            if (key.equals(menuBean.getKey())) {
                queue.offer(menuBean);
            } else {
                List<MenuData> childList = menuBean.getChildList();
                if (childList == null || childList.isEmpty()) {
                    continue;
                }
                for (MenuData itemBean : childList) {
                    //其他的都直接放到
                    queue.offer(itemBean);
                    ArrayList<MenuData> moreChild = itemBean.getMoreChild();
                    if (moreChild == null || moreChild.isEmpty()) {
                        continue;
                    }
                    for (MenuData moreBean : moreChild) {
                        List<MenuData> moreBeanChildList = moreBean.getChildList();
                        if (moreBeanChildList == null || moreBeanChildList.isEmpty()) {
                            continue;
                        }
                        for (MenuData child : moreBeanChildList) {
                            if (key.equals(child.getKey())) {
                                queue.offer(child);
                            }
                        }
                    }
                }
            }
        }
        // Candidates are polled in queue order, so the first one that passes wins. A candidate
        // passes when its content is non-empty and equal to content, and either its key equals key
        // or its key is null and showContent equals its show or no-limit text. Example: a query
        // with key k and content c matches an item with key k and content c, and an item with a
        // null key only if the shown text also agrees.
        while (!queue.isEmpty()) {
            MenuData poll = queue.poll();
            if (poll == null) {
                continue;
            }
            //走到这里，是有匹配到的，但是转匹配到正确一个
            if (!TextUtils.isEmpty(poll.getContent()) && (key.equals(poll.getKey()) || showContent.equals(poll.getShowNoLimitContent()) || showContent.equals(poll.getShowContent())) && content.equals(poll.getContent())
                    && (poll.getKey() == null || key.equals(poll.getKey()))) {
                //单选的情况
                poll.setChecked(true);
                return true;
            } else {
                //  如果是内容不匹配，那就去找它的子孩子
                List<MenuData> childList = poll.getChildList();
                if (childList == null || childList.isEmpty()) {
                    continue;
                }
                for (MenuData itemBean : childList) {
                    // A child flagged isMoreChild is matched by content and key only. On a match
                    // it and its parent are checked; unless it is itself no-limit, the parent's
                    // first child is unchecked when that child is a no-limit entry, so the
                    // concrete choice replaces the default.
                    if (itemBean.isMoreChild()) {
                        //如果是更多的下标出现要去查询更多的数据--------------------------------------
                        if (content.equals(itemBean.getContent()) && key.equals(itemBean.getKey())) {
                            itemBean.setChecked(true);
                            //如果判断的数据都是一样，那么直接结束掉;
                            poll.setChecked(true);

                            if (itemBean.isNoLimit()) {
                                //到达最后一层,如果是不限；
                                return true;
                            }

                            MenuData first = childList.get(0);
                            if (first.isNoLimit()) {
                                first.setChecked(false);
                            }
                            return true;
                        } else {
                            // Otherwise the search goes one level into this child's moreChild
                            // groups, where a content and key match checks that third-level entry
                            // and the parent. More-children are never queued, so they are searched
                            // only through this branch.
                            ArrayList<MenuData> moreChild = itemBean.getMoreChild();
                            if (moreChild == null || moreChild.isEmpty()) {
                                continue;
                            }
                            for (MenuData two : moreChild) {
                                List<MenuData> twoList = two.getChildList();
                                for (MenuData three : twoList) {
                                    //遍历结束
                                    if (content.equals(three.getContent()) && key.equals(three.getKey())) {
                                        three.setChecked(true);
                                        poll.setChecked(true);
                                        return true;
                                    }
                                }
                            }
                        }
                    } else {
                        //如果不是更多的条件，则放入子节点的集合中
                        queue.offer(itemBean);
                    }
                }
            }
        }
        // false means no flag was changed.
        return false;
    }

    /**
     * 处理对应项，删除后的选中的状态
     *
     * @param menuData
     */
    public MenuData delMoreSelect(MenuData menuData) {
        //需要一层一层找到对应的数据
        //找到更多的数据
        String content = menuData.getContent();
        // Undoes one selection described by menuData and redraws. When an item is unchecked and
        // has a non-empty moreChild list, its first entry is returned; otherwise null. An empty or
        // null key returns null with no change. The candidate queue mirrors checked(MenuData),
        // except that children and third-level entries are queued only while checked.
        String key = menuData.getKey();
        String showContent = menuData.getShowContent();//我的X
        if (TextUtils.isEmpty(key)) {
            //正常情况下才处理，
            return null;
        }
        Queue<MenuData> queue = new LinkedList<>();
        for (MenuData menuBean : mData) {
            if (key.equals(menuBean.getKey())) {
                queue.offer(menuBean);
            } else {
                List<MenuData> childList = menuBean.getChildList();
                if (childList == null || childList.isEmpty()) {
                    continue;
                }
                for (MenuData itemBean : childList) {
                    if (itemBean.isChecked()) {
                        queue.offer(itemBean);
                    }
                    ArrayList<MenuData> moreChild = itemBean.getMoreChild();
                    if (moreChild == null || moreChild.isEmpty()) {
                        continue;
                    }
                    for (MenuData moreBean : moreChild) {
                        List<MenuData> moreBeanChildList = moreBean.getChildList();
                        if (moreBeanChildList == null || moreBeanChildList.isEmpty()) {
                            continue;
                        }
                        for (MenuData child : moreBeanChildList) {
                            if (child.isChecked() && key.equals(child.getKey())) {
                                queue.offer(child);
                            }
                        }
                    }
                }
            }
        }
        while (!queue.isEmpty()) {
            MenuData poll = queue.poll();
            if (poll == null) {
                continue;
            }
            // Unlike checked(MenuData), a direct hit needs content and the shown text to agree,
            // and the key to be equal or null. A hit is unchecked and the search ends after a
            // synchronous redraw.
            if (!TextUtils.isEmpty(poll.getContent()) && content.equals(poll.getContent()) && (showContent.equals(poll.getShowNoLimitContent()) || showContent.equals(poll.getShowContent()))
                    && (poll.getKey() == null || key.equals(poll.getKey()))) {
                //单选的情况
                poll.setChecked(false);
                ArrayList<MenuData> moreChild = poll.getMoreChild();
                if (moreChild != null && !moreChild.isEmpty()) {
                    notifyDataSetChanged();
                    return moreChild.get(0);
                }
                notifyDataSetChanged();
                return null;
            } else {
                //  如果是内容不匹配，那就去找它的子孩子
                List<MenuData> childList = poll.getChildList();
                if (childList == null || childList.isEmpty()) {
                    continue;
                }
                // count holds the checked isMoreChild children of poll; each is counted whether or
                // not its content and key matched, and a matching one is unchecked. Checked
                // ordinary children are queued for the next round instead.
                int count = 0;
                for (MenuData itemBean : childList) {
                    if (itemBean.isChecked()) {
                        if (itemBean.isMoreChild()) {
                            //如果是更多的下标出现要去查询更多的数据--------------------------------------
                            if (content.equals(itemBean.getContent()) && key.equals(itemBean.getKey())) {
//                                    直接取消掉
                                itemBean.setChecked(false);
                            }
                            count++;
                        } else {
                            //如果不是更多的条件，则放入子节点的集合中
                            queue.offer(itemBean);
                        }
                    }
                }
                // No checked more-child under poll: keep polling.
                if (0 == count) {
//                    说明只有这一级
                    continue;
                }
                ArrayList<MenuData> moreChild = poll.getMoreChild();
                // With exactly one checked more-child, a matching checked third-level entry is
                // looked for in poll's own moreChild groups; if none is found, poll is unchecked
                // and, when that list is non-empty, its first entry is returned. With two or more,
                // a matching third-level entry is unchecked and poll stays checked.
                if (count == 1) {
                    //有些情况是一个更多的条件
                    boolean length = searchMoreChild(content, key, showContent, moreChild);
                    if (!length) {
                        poll.setChecked(false);
                        if (moreChild != null && !moreChild.isEmpty()) {
                            notifyDataSetChanged();
                            return moreChild.get(0);
                        }
                    }
                } else {
//                    搜索更多的数据（并搜到，不做处理）
                    searchMoreChild(content, key, showContent, moreChild);
                }
                // Once poll has any checked more-child, the method ends here with null after
                // redrawing, even if nothing matched.
                notifyDataSetChanged();
                return null;
            }
        }
        return null;
    }

    //搜索更多的数据（并搜到，设置为false）
    private boolean searchMoreChild(String content, String key, String showContent, ArrayList<MenuData> moreChild) {
        // Unchecks the first checked entry, across every group's childList, whose content and key
        // equal the given ones and returns true; returns false for a null or empty list or when
        // none matches. showContent is not used.
        if (moreChild == null || moreChild.isEmpty()) {
            return false;
        }
        for (MenuData two : moreChild) {
            List<MenuData> twoList = two.getChildList();
            for (MenuData three : twoList) {
                //遍历结束
                if (three.isChecked() && content.equals(three.getContent()) && key.equals(three.getKey())) {
                    three.setChecked(false);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 根据所选数据，决定是否要显示所选取的项
     *
     * @param menuData 需要删除的项
     * @return 如果是最后一个，返回true（设置默认选中项）
     */
    public boolean delSelect(MenuData menuData) {
        // Removes one top-level selection by content; menuData.getContent() must be non-null.
        // Otherwise the first top-level item with equal content is unchecked, the list redraws at
        // once and false is returned. Example: with two selected items, removing one unchecks it
        // and returns false; removing the remaining one then takes the reset path.
        List<MenuData> selectData = getSelectData();
        // Removing the last selection resets the whole list, so no-limit entries become checked
        // again. The redraw follows asynchronously.
        if (selectData.size() == 1) {
            reset(getData());
            return true;
        }
        for (MenuData menu1 : mData) {
            if (menuData.getContent().equals(menu1.getContent())) {
                menu1.setChecked(false);
                break;
            }
        }
        notifyDataSetChanged();
        return false;
    }

    /**
     * 获取最顶层选中的
     *
     * @return
     */
    public List<MenuData> getSelectData() {
        // Collects checked top-level items with a non-empty key, in list order; children are not
        // looked at. delSelect uses its size to decide whether a removal leaves nothing selected.
        List<MenuData> list = new ArrayList<>();
        for (MenuData menuBean : mData) {
            if (menuBean.isChecked() && !TextUtils.isEmpty(menuBean.getKey())) {
                list.add(menuBean);
            }
        }
        return list;
    }

    /**
     * 设置单选
     *
     * @param position
     */
    public void checked(int position) {
        // Checks only the item at position, unchecks every other one, then redraws. A position
        // outside 0 to size-1, such as -1, leaves every item unchecked.
        for (int i = 0; i < mData.size(); i++) {
            MenuData menuBean = mData.get(i);
            if (i == position) {
                menuBean.setChecked(true);
            } else {
                menuBean.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Checks every top-level item whose shown text equals area's, without unchecking others, and
     * sets index 0 to the opposite of whether any matched, treating that entry as the no-limit
     * default. The list must be non-empty because of mData.get(0), and no redraw is requested.
     * Example: [no-limit, East, West] with area East checks East and unchecks the no-limit entry.
     */
    public boolean checkedAreaData(MenuData area) {
        boolean flag = false;
        for (MenuData menuBean : mData) {
            if (area.getShowContent().equals(menuBean.getShowContent())) {
                menuBean.setChecked(true);
                flag = true;
            }
        }
        //  如果上面匹配到了数据，则取消不限，否则选中不限
        mData.get(0).setChecked(!flag);
        return flag;
    }

    /**
     * Same as the MenuData overload but compares area with each item's content; area must be
     * non-null.
     */
    public boolean checkedAreaData(String area) {
        boolean flag = false;
        for (MenuData menuBean : mData) {
            if (area.equals(menuBean.getContent())) {
                menuBean.setChecked(true);
                flag = true;
            }
        }
        //  如果上面匹配到了数据，则取消不限，否则选中不限
        mData.get(0).setChecked(!flag);
        return flag;
    }

    /**
     * Collects the selected leaves below each top-level item; the top-level item itself is never
     * added. Checked children without a childList are added, and every checked child is queued so
     * its own children are examined; unchecked children are not descended into. For every child,
     * checked or not, checked entries in its moreChild groups are added too. Example: top item T
     * with checked child A holding [checked B], plus unchecked C whose moreChild group holds
     * checked D, yields D, then B.
     */
    public List<MenuData> getMoreSelectData() {
        List<MenuData> target = new ArrayList<>();
        Queue<MenuData> queue = new LinkedList<>();
        for (MenuData menuBean : mData) {
            queue.offer(menuBean);
            while (!queue.isEmpty()) {
                MenuData poll = queue.poll();
                if (poll == null) {
                    continue;
                }
                List<MenuData> childList = poll.getChildList();
                if (childList == null || childList.isEmpty()) {
                    continue;
                }
                for (MenuData itemBean : childList) {
                    if (itemBean.isChecked()) {
                        if (itemBean.getChildList() == null ||
                                itemBean.getChildList().isEmpty()) {
                            target.add(itemBean);
                        }
                        queue.offer(itemBean);
                    }
                    ArrayList<MenuData> moreChild = itemBean.getMoreChild();
                    if (moreChild == null || moreChild.isEmpty()) {
                        continue;
                    }
                    for (MenuData moreBean : moreChild) {
                        List<MenuData> moreBeanChildList = moreBean.getChildList();
                        for (MenuData child : moreBeanChildList) {
                            if (child.isChecked()) {
                                target.add(child);
                            }
                        }
                    }
                }
            }
        }
        return target;
    }

    /**
     * No redraw is triggered here, so rows already drawn keep their background until they are
     * bound again.
     */
    public void setOneAdapter(boolean isOneAdapter) {
        this.isOneAdapter = isOneAdapter;
    }
}
