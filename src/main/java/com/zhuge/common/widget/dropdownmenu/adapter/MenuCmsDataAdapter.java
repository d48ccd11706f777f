/*
 * Binds a tree of MenuData filter options to a drop-down list and keeps their checked flags in
 * step with clicks and with selections made elsewhere. Each row is either a single option (type 1)
 * or a block (type 2): its first-level options sit in a grid, with a second-level grid and a
 * third-level list shown under the checked option. Click handlers set up in fillMultiData,
 * moreItemSelect and the two init methods change flags and rebuild the lower levels. The public
 * methods walk the same tree in mData, breadth-first through child lists and through the child
 * lists of each node's moreChild entries, to check, clear, reset or collect options, and then
 * refresh the list.
 */
package com.zhuge.common.widget.dropdownmenu.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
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
import java.util.Objects;
import java.util.Queue;

public class MenuCmsDataAdapter extends BaseQuickAdapter<MenuData, BaseViewHolder> {
    private boolean isOneAdapter;

    public MenuCmsDataAdapter(List<MenuData> data) {
        super(data);

        // The row type comes from each item's own getItemType value, so the data decides the
        // layout, not the position.
        setMultiTypeDelegate(new MultiTypeDelegate<MenuData>() {
            @Override
            protected int getItemType(MenuData entity) {
                return entity.getItemType();
            }
        });

        // convert switches on these same two numbers, so a new row type needs a layout registered
        // here and a case there.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_single_cms)
                .registerItemType(2, R.layout.item_more);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final MenuData item) {
        int viewType = helper.getItemViewType();

        // Types other than 1 and 2 reach the default branch and nothing is bound.
        switch (viewType) {
            case 1:
                fillSingleData(helper, item);
                break;
            case 2:
                fillMultiData(helper, item);
                break;
            default:
                break;
        }
    }

    private void fillMultiData(BaseViewHolder helper, MenuData parentData) {
        helper.setText(R.id.tv_title, parentData.getShowContent());
        RecyclerView rvMoreOne = helper.getView(R.id.rl_more_one);
        List<MenuData> moreOneData = parentData.getChildList();

        // Without first-level options, only the title is shown; the grids and the expandable
        // block are cleared.
        if (moreOneData == null || moreOneData.isEmpty()) {
            rvMoreOne.setAdapter(null);
            View moreBlock = helper.getView(R.id.ll_more);
            moreBlock.setVisibility(View.GONE);
            View moreThree = helper.getView(R.id.rl_more_three);
            if (moreThree != null) {
                moreThree.setVisibility(View.GONE);
            }
            return;
        }

        // A fresh grid adapter is created on every bind, and the column count comes from the
        // parent block, not from the options.
        final MenuMoreAdapter moreOneAdapter = new MenuMoreAdapter(moreOneData);
        rvMoreOne.setLayoutManager(new GridLayoutManager(mContext, parentData.getNumColumns()));
        rvMoreOne.setAdapter(moreOneAdapter);
        //设置第二层RecyclerView布局
        LinearLayout llTwoLayout = helper.getView(R.id.ll_more);
        List<MenuData> moreTwoData;
        // The first checked option that has children opens the block and ends the loop. Each
        // unchecked option met before that hides the block. So with options [unchecked,
        // checked-with-children], the block is first hidden and then shown again.
        for (MenuData data : moreOneData) {
            if (!data.isChecked()) {
                llTwoLayout.setVisibility(View.GONE);
                continue;
            }
            moreTwoData = data.getChildList();
            if (moreTwoData == null || moreTwoData.isEmpty()) {
                continue;
            }
            // The second-level grid is built before the third-level list, and both are built
            // without reset, so the stored flags are shown as they are.
            initMoreTwoAdapter(helper, data, moreTwoData, false);
            llTwoLayout.setVisibility(View.VISIBLE);
            initChildMoreAdapter(helper, data, false);
            break;
        }

        // The listener reads the adapter's list at click time, not the moreOneData captured during
        // this bind.
        moreOneAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<MenuData> items = adapter.getData();
            moreItemSelect(items, moreOneAdapter, position, helper);
        });
    }

    /**
     * Handles a click on a first-level option inside a type-2 row. The result depends on whether
     * the option is multi-choice, and for single choice on the flag that moreOneAdapter.checked
     * leaves behind.
     */
    private void moreItemSelect(List<MenuData> moreOneData, MenuMoreAdapter moreOneAdapter, int position, BaseViewHolder helper) {
        List<MenuData> moreTwoData;
        MenuData data = moreOneData.get(position);
        // "1" marks a multi-choice option: only moreOneAdapter.setChecked is called, and the
        // second and third levels are not rebuilt.
        if ("1".equals(data.getIsMulti())) {
            moreOneAdapter.setChecked(data);
        } else {
            moreOneAdapter.checked(position);
            // The option's checked flag is read after moreOneAdapter.checked(position) has run, so
            // the branch follows the state that call leaves.
            moreTwoData = data.getChildList();
            if (!data.isChecked() || moreTwoData == null || moreTwoData.isEmpty() || Objects.isNull(helper)) {
                LinearLayout llMore = helper.getView(R.id.ll_more);
                if (Objects.nonNull(llMore)) {
                    llMore.setVisibility(View.GONE);
                }
            } else {
                initMoreTwoAdapter(helper, data, moreTwoData, true);
            }
            // The third level is rebuilt in both branches, with reset, and it hides itself when
            // the option is unchecked or has no moreChild entries.
            initChildMoreAdapter(helper, data, true);
        }
    }

    /**
     * Shows rl_more_three only when the option is checked and has moreChild entries. Otherwise the
     * view is hidden, so a recycled row keeps no stale list. isRese asks the new adapter to reset
     * its own data before it is attached.
     */
    private void initChildMoreAdapter(BaseViewHolder helper, MenuData data, boolean isRese) {
        ArrayList<MenuData> moreChild = data.getMoreChild();
        RecyclerView rlMoreThree = helper.getView(R.id.rl_more_three);
        if (data.isChecked() && Objects.nonNull(moreChild) && !moreChild.isEmpty()) {
            rlMoreThree.setVisibility(View.VISIBLE);
            MenuDataAdapter moreThreeAdapter = new MenuDataAdapter(moreChild);
            if (isRese) {
                moreThreeAdapter.reset(moreThreeAdapter.getData());
            }
            // The list never scrolls by itself. Each row gets full width and wrap-content height.
            rlMoreThree.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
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
            rlMoreThree.setAdapter(moreThreeAdapter);
            return;
        }
        if (Objects.nonNull(rlMoreThree)) {
            rlMoreThree.setVisibility(View.GONE);
        }
    }

    /**
     * @param helper
     * @param moreTwoData
     * @param isRese      是否重置筛选
     */
    private void initMoreTwoAdapter(BaseViewHolder helper, MenuData data, List<MenuData> moreTwoData, boolean isRese) {
        // Always shows the second-level block and replaces its adapter, so repeated clicks leave
        // no listener or limit state from an earlier bind.
        LinearLayout llTwoLayout = helper.getView(R.id.ll_more);
        RecyclerView rlTwo = helper.getView(R.id.rl_more_two);
        TextView tvOpen = helper.getView(R.id.tv_open);
        llTwoLayout.setVisibility(View.VISIBLE);
        MenuMoreAdapter moreTwoAdapter = new MenuMoreAdapter(moreTwoData);
        if (isRese) {
            moreTwoAdapter.reset(moreTwoData, isRese);
        }
        // More than 12 options start collapsed. For example, 15 options give limited = true and a
        // visible expand button, while exactly 12 give limited = false and a hidden button.
        moreTwoAdapter.setLimited(moreTwoData.size() > 12);
        rlTwo.setLayoutManager(new GridLayoutManager(mContext, data.getNumColumns()));
        rlTwo.setAdapter(moreTwoAdapter);

        // Second-level clicks go only through the adapter's itemSelect. Unlike first-level clicks,
        // they rebuild no other level.
        moreTwoAdapter.setOnItemClickListener((adapter, view, position) -> {
            MenuMoreAdapter twoAdapter = (MenuMoreAdapter) adapter;
            twoAdapter.itemSelect(position);
        });

        tvOpen.setVisibility(moreTwoData.size() <= 12 ? View.GONE : View.VISIBLE);
        // The tag carries the expand state. It is cleared on each rebuild because the TextView is
        // reused across binds and clicks.
        tvOpen.setTag(null);
        String open = "展开查看全部" + data.getShowContent();
        tvOpen.setText(open);
        // Tag cycle: null (collapsed) then "收起" (expanded) then "展开" (collapsed) then "收起" again.
        // The null and "展开" cases do the same thing, so every odd click expands and every even
        // click collapses.
        tvOpen.setOnClickListener(v -> {
            Object tag = v.getTag();
            if (Objects.isNull(tag)) {
                tvOpen.setTag("收起");
                tvOpen.setText("收起");
                moreTwoAdapter.setLimited(false);
                moreTwoAdapter.notifyDataSetChanged();
            } else if ("收起".equals(tag)) {
                tvOpen.setTag("展开");
                tvOpen.setText(open);
                moreTwoAdapter.setLimited(true);
                moreTwoAdapter.notifyDataSetChanged();
            } else {
                tvOpen.setTag("收起");
                tvOpen.setText("收起");
                moreTwoAdapter.setLimited(false);
                moreTwoAdapter.notifyDataSetChanged();
            }
            // Reports the click to the Sensors analytics SDK after the state change.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Converts dp to pixels and truncates toward zero. For example, 7 dp at density 1.5 gives 10.5
     * px and returns 10.
     */
    public int applyDimension(int dimension) {
        Resources r = mContext.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimension, r.getDisplayMetrics());
        return (int) px;
    }

    /**
     * Binds a type-1 row. Multi-choice items ("1") get a visible check icon and resource colours,
     * while single-choice items hide the icon and use fixed colours.
     */
    private void fillSingleData(BaseViewHolder helper, MenuData item) {
        TextView tvText = helper.getView(R.id.tv_text);
        ImageView iv = helper.getView(R.id.iv);
        LinearLayout llLayout = helper.getView(R.id.llLayout);

        // A "no limit" item shows its own no-limit text instead of the normal show content.
        if (item.isNoLimit()) {
            tvText.setText(item.getShowNoLimitContent());
        } else {
            tvText.setText(item.getShowContent());
        }

        // With BaseViewHolder.setGone, false hides view_bottom, so only the last row has no bottom
        // divider. getAdapterPosition can be -1 while a row is being laid out, which counts as not
        // last.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            //最后一个
            helper.setGone(R.id.view_bottom, false);
        } else {
            helper.setGone(R.id.view_bottom, true);
        }

        if ("1".equals(item.getIsMulti())) {
            iv.setVisibility(View.VISIBLE);
            if (item.isChecked()) {
                tvText.setTextColor(mContext.getResources().getColor(R.color.drop_down_selected));
                iv.setImageResource(R.mipmap.fuxuan);
            } else {
                tvText.setTextColor(mContext.getResources().getColor(R.color.drop_down_unselected));
                iv.setImageResource(R.drawable.bg_fuxian);
            }
        } else {
            iv.setVisibility(View.GONE);
            if (item.isChecked()) {
                // Single-choice rows show selection only through text colour.
                tvText.setTextColor(Color.parseColor("#FE7A47"));
            } else {
                tvText.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    /**
     * Does nothing unless isRest is true, so callers can pass a reset flag straight through.
     */
    public void reset(List<MenuData> menuDatas, boolean isRest) {
        if (!isRest) return;
        reset(menuDatas);
    }

    /**
     * Resets every node under the given roots, down through child lists only (moreChild entries
     * are not visited): "no limit" nodes become checked and all others unchecked. For example,
     * children [no limit, A, B] end as [true, false, false]. Empty or null input returns at once,
     * with no refresh.
     */
    public void reset(List<MenuData> menuDatas) {
        if (menuDatas == null || menuDatas.isEmpty()) return;
        // One queue serves all roots. Each doOnNext drains it fully before the next root is
        // offered.
        Queue<MenuData> queue = new LinkedList<>();
        // The tree walk and the flag changes run on the calling thread, so every flag has changed
        // when this method returns. The list is refreshed on the main thread only in onComplete,
        // and an error ends the walk with no refresh.
        Observable.fromIterable(menuDatas)
                .subscribeOn(Schedulers.trampoline())
                .doOnNext(data -> {
                    queue.offer(data);
                    while (!queue.isEmpty()) {
                        MenuData parentData = queue.poll();
                        if (parentData == null) {
                            continue;
                        }

                        if (parentData.isNoLimit()) {
                            parentData.setChecked(true);
                        } else {
                            parentData.setChecked(false);
                        }

                        List<MenuData> childList = parentData.getChildList();
                        if (Objects.isNull(childList) || childList.isEmpty()) {
                            continue;
                        }

                        for (MenuData item : childList) {
                            queue.offer(item);
                        }
                    }
                }).subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MenuData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MenuData menuData) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The refresh is posted to the main thread after the walk over all roots
                        // has finished.
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Same walk as reset, except every node is unchecked, including "no limit" ones, so nothing is
     * left selected.
     */
    public void moreReset(List<MenuData> menuDatas) {
        if (menuDatas == null || menuDatas.isEmpty()) return;
        Queue<MenuData> queue = new LinkedList<>();
        Observable.fromIterable(menuDatas)
                .subscribeOn(Schedulers.trampoline())
                .doOnNext(data -> {
                    queue.offer(data);
                    while (!queue.isEmpty()) {
                        MenuData parentData = queue.poll();
                        if (parentData == null) {
                            continue;
                        }

                        parentData.setChecked(false);

                        List<MenuData> childList = parentData.getChildList();
                        if (Objects.isNull(childList) || childList.isEmpty()) {
                            continue;
                        }

                        for (MenuData item : childList) {
                            queue.offer(item);
                        }
                    }
                }).subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MenuData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MenuData menuData) {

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
     * Marks the option that matches key's content and key (or its show text) as checked, and
     * returns true at the first match. So at most one node is matched by a call. key's key and
     * content must be non-null, because equals is called on them.
     */
    public boolean checked(MenuData key) {
        String data = key.getContent();
        String k = key.getKey();
        String showData = key.getShowContent();
        Queue<MenuData> keys = new LinkedList<>();
        // First pass: a top-level item whose key equals k is a candidate by itself. Otherwise all
        // of its children, whatever their key, are candidates, plus any third-level items under
        // their moreChild entries whose key equals k.
        for (MenuData parentData : mData) {
            if (k.equals(parentData.getKey())) {
                keys.offer(parentData);
                continue;
            }

            List<MenuData> childList = parentData.getChildList();
            if (Objects.isNull(childList) || childList.isEmpty()) {
                continue;
            }

            for (MenuData mmData : childList) {
                keys.offer(mmData);
                ArrayList<MenuData> moreChild = mmData.getMoreChild();
                if (Objects.nonNull(moreChild) && !moreChild.isEmpty()) {
                    for (MenuData moreData : moreChild) {
                        List<MenuData> moreThre = moreData.getChildList();
                        if (Objects.nonNull(moreThre) && !moreThre.isEmpty()) {
                            for (MenuData thredData : moreThre) {
                                if (k.equals(thredData.getKey())) {
                                    keys.offer(thredData);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Second pass, breadth-first: test each candidate, then look into its children. Children
        // that are not moreChild kind are queued so deeper levels are reached.
        while (!keys.isEmpty()) {
            MenuData parentData = keys.poll();
            if (parentData == null) {
                continue;
            }
            // For example, argument content "100", key "price": a candidate with null key, the
            // same show text and content "100" matches. A candidate with key "area" fails the last
            // clause even if its content matches.
            if (!TextUtils.isEmpty(parentData.getContent()) &&
                    (k.equals(parentData.getKey()) || showData.equals(parentData.getShowNoLimitContent()) || showData.equals(parentData.getShowContent()))
                    && data.equals(parentData.getContent())
                    && (Objects.isNull(parentData.getKey()) || k.equals(parentData.getKey()))) {
                parentData.setChecked(true);
                return true;
            }

            List<MenuData> childList = parentData.getChildList();

            if (Objects.isNull(childList) || childList.isEmpty()) {
                continue;
            }
            for (MenuData mmData : childList) {
                // A moreChild-kind child must match both content and key. When it does, it is
                // checked together with its parent.
                if (mmData.isMoreChild()) {
                    if (data.equals(mmData.getContent()) && k.equals(mmData.getKey())) {
                        mmData.setChecked(true);
                        parentData.setChecked(true);
                        //全部
                        if (mmData.isNoLimit())
                            return true;
                        //不是全部 取消全部的选中状态
                        MenuData menuData = childList.get(0);
                        // Picking a specific option unchecks a leading "no limit" sibling. Picking
                        // "no limit" itself returned above without touching the others.
                        if (menuData.isNoLimit()) {
                            menuData.setChecked(false);
                        }
                        return true;
                    } else {
                        //多选的情况
                        ArrayList<MenuData> moreChild = mmData.getMoreChild();
                        // For a non-matching moreChild-kind child, the search goes on into the
                        // child lists of its moreChild entries. The first match is checked along
                        // with the candidate.
                        if (Objects.nonNull(moreChild) && !moreChild.isEmpty()) {
                            for (MenuData moreData : moreChild) {
                                List<MenuData> moreThre = moreData.getChildList();
                                if (Objects.isNull(moreThre)) continue;
                                for (MenuData thredData : moreThre) {
                                    if (data.equals(thredData.getContent()) && k.equals(thredData.getKey())) {
                                        thredData.setChecked(true);
                                        parentData.setChecked(true);
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    keys.offer(mmData);
                }
            }
        }
        // No candidate or descendant matched, and no flag was changed.
        return false;
    }

    /**
     * 多选时 移除标签
     *
     * @param key
     * @return 不为空则需要刷新其他TAB的标签
     */
    public MenuData delMoreSelect(MenuData key) {
        // An empty key returns null at once, before any flag changes. Content and show content
        // must be non-null for the comparisons below.
        String data = key.getContent();
        String k = key.getKey();
        String showData = key.getShowContent();
        if (TextUtils.isEmpty(k)) return null;
        Queue<MenuData> keys = new LinkedList<>();
        // Candidates are top-level items whose key equals k. For other items, candidates are their
        // checked children and any checked third-level items whose key equals k.
        for (MenuData parentData : mData) {
            if (k.equals(parentData.getKey())) {
                keys.offer(parentData);
                continue;
            }

            List<MenuData> childList = parentData.getChildList();
            if (Objects.isNull(childList) || childList.isEmpty()) {
                continue;
            }

            for (MenuData mmData : childList) {
                //如果选中的是一级tab
                if (mmData.isChecked()) {
                    keys.offer(mmData);
                }

                ArrayList<MenuData> moreChild = mmData.getMoreChild();
                if (Objects.nonNull(moreChild) && !moreChild.isEmpty()) {
                    for (MenuData moreData : moreChild) {
                        List<MenuData> moreThre = moreData.getChildList();
                        if (Objects.nonNull(moreThre) && !moreThre.isEmpty()) {
                            for (MenuData thredData : moreThre) {
                                if (thredData.isChecked() && k.equals(thredData.getKey())) {
                                    keys.offer(thredData);
                                }
                            }
                        }
                    }
                }
            }
        }

        MenuData menuData = null;
        while (!keys.isEmpty()) {
            MenuData timeMenu = keys.poll();
            if (timeMenu == null) {
                continue;
            }
            // A direct match is unchecked. If it owns moreChild entries, the first of them is
            // returned for the caller, and the search stops either way.
            if (!TextUtils.isEmpty(timeMenu.getContent()) && data.equals(timeMenu.getContent())
                    && (showData.equals(timeMenu.getShowNoLimitContent()) || showData.equals(timeMenu.getShowContent()))
                    && (Objects.isNull(timeMenu.getKey()) || k.equals(timeMenu.getKey()))
            ) {
                timeMenu.setChecked(false);
                ArrayList<MenuData> moreChild = timeMenu.getMoreChild();
                if (!Objects.isNull(moreChild) && !moreChild.isEmpty()) {
                    notifyDataSetChanged();
                    menuData = moreChild.get(0);
                    break;
                }
                notifyDataSetChanged();
                break;
            }
            List<MenuData> childList = timeMenu.getChildList();
            if (Objects.isNull(childList) || childList.isEmpty()) {
                continue;
            }
            // num counts the candidate's checked moreChild-kind children, including one just
            // unchecked here. Checked children of other kinds are queued for the next rounds.
            int num = 0;
            for (MenuData mmData : childList) {
                //此处获取还有几个选中项
                if (mmData.isChecked()) {
                    if (mmData.isMoreChild()) {
                        if (data.equals(mmData.getContent()) && k.equals(mmData.getKey())) {
                            mmData.setChecked(false);
                        }
                        num++;
                    } else {
                        keys.offer(mmData);
                    }
                }
            }
            // The candidate has no checked moreChild-kind child, so try the next one.
            if (num == 0) {
                continue;
            }
            boolean isGetMore = false;
            ArrayList<MenuData> moreChild = timeMenu.getMoreChild();
            //此次不为全部 只选中单个标签
            if (num == 1) {
                // With one checked child, clearing a third-level item keeps the candidate
                // selected. If none was found, the candidate itself is unchecked and its first
                // moreChild entry is returned.
                isGetMore = searchMoreChild(data, k, showData, moreChild);
                //没有选中项则删除 不需要递归下一层
                if (!isGetMore) {
                    //关闭自身的选中状态
                    timeMenu.setChecked(false);
                    if (Objects.nonNull(moreChild) && !moreChild.isEmpty()) {
                        menuData = moreChild.get(0);
                    }
                }
            } else {
                //多选的情况
                searchMoreChild(data, k, showData, moreChild);
                //多选时 都需要更新视图
            }
            // Once a candidate has at least one checked moreChild-kind child, the list is
            // refreshed and the search ends, whether or not anything was cleared.
            notifyDataSetChanged();
            break;
        }
        return menuData;
    }

    /**
     * Unchecks only the first checked third-level item whose content and key match, and reports
     * whether one was found. Null or empty input gives false.
     */
    private boolean searchMoreChild(String data, String k, String showData, ArrayList<MenuData> moreChild) {
        if (Objects.isNull(moreChild) || moreChild.isEmpty()) return false;
        for (MenuData moreData : moreChild) {
            List<MenuData> moreThre = moreData.getChildList();
            if (Objects.isNull(moreThre)) continue;
            for (MenuData thredData : moreThre) {
                if (thredData.isChecked()
                        && data.equals(thredData.getContent())
                        && k.equals(thredData.getKey())) {
                    thredData.setChecked(false);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When exactly one top-level item is selected (by getSelectData's rule), the whole list is
     * reset and true is returned. Otherwise the first top-level item with equal content is
     * unchecked, the list is refreshed and false is returned.
     */
    public boolean delSelect(MenuData menuData) {
        if (getSelectData().size() == 1) {
            reset(getData());
            return true;
        }
        for (MenuData data : mData) {
            if (menuData.getContent().equals(data.getContent())) {
                data.setChecked(false);
                break;
            }
        }
        notifyDataSetChanged();
        return false;
    }

    /**
     * Looks only at top-level items. Checked items with an empty or null key are left out, so a
     * checked item without a key never counts as a selection.
     */
    public List<MenuData> getSelectData() {
        List<MenuData> keys = new ArrayList<>();
        for (MenuData data : mData) {
            if (data.isChecked() && !TextUtils.isEmpty(data.getKey())) {
                keys.add(data);
            }
        }
        return keys;
    }

    /**
     * Single choice over the top level: only the item at position ends checked. A position outside
     * the range leaves every item unchecked.
     */
    public void checked(int position) {
        for (int index = 0; index < mData.size(); index++) {
            MenuData data = mData.get(index);
            if (index == position) {
                data.setChecked(true);
            } else {
                data.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Checks every top-level item whose show content equals the argument's. The first item is
     * checked only when none matched, so the list must be non-empty. Flags of items that do not
     * match are not cleared.
     */
    public boolean checkedAreaData(MenuData menuData) {
        boolean hasContains = false;
        for (MenuData data : mData) {
            if (menuData.getShowContent().equals(data.getShowContent())) {
                data.setChecked(true);
                hasContains = true;
            }
        }
        mData.get(0).setChecked(!hasContains);
        return hasContains;
    }

    /**
     * Same rule as the overload above, but it compares the raw content string instead of the show
     * content.
     */
    public boolean checkedAreaData(String areaData) {
        boolean hasContains = false;
        for (MenuData data : mData) {
            if (areaData.equals(data.getContent())) {
                data.setChecked(true);
                hasContains = true;
            }
        }
        mData.get(0).setChecked(!hasContains);
        return hasContains;
    }

    /**
     * Collects the selected leaves: checked children with no child list, found by going down only
     * through checked nodes. Top-level items themselves are never added.
     */
    public List<MenuData> getMoreSelectData() {
        List<MenuData> moreData = new ArrayList<>();
        Queue<MenuData> queue = new LinkedList<>();
        for (MenuData data : mData) {
            queue.offer(data);
            while (!queue.isEmpty()) {
                MenuData poll = queue.poll();
                if (poll == null) {
                    continue;
                }
                List<MenuData> childList = poll.getChildList();
                if (Objects.isNull(childList) || childList.isEmpty()) {
                    continue;
                }
                for (MenuData child : childList) {
                    if (child.isChecked()) {
                        //查询选中子节点
                        if (child.getChildList() == null || child.getChildList().isEmpty()) {
                            moreData.add(child);
                        }
                        queue.offer(child);
                    }
                    // Checked third-level items under moreChild entries are collected for every
                    // child, whether or not that child is checked.
                    ArrayList<MenuData> moreChild = child.getMoreChild();
                    if (Objects.nonNull(moreChild) && !moreChild.isEmpty()) {
                        for (MenuData moreData1 : moreChild) {
                            List<MenuData> moreThre = moreData1.getChildList();
                            if (Objects.isNull(moreThre)) continue;
                            for (MenuData thredData : moreThre) {
                                if (thredData.isChecked()) {
                                    moreData.add(thredData);
                                }
                            }
                        }
                    }
                }
            }
        }
        return moreData;
    }

    public void setOneAdapter(boolean oneAdapter) {
        isOneAdapter = oneAdapter;
    }
}
