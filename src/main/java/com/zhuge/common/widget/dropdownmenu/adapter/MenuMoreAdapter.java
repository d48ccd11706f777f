/*
 * Binds a list of MenuData entries to a grid of text chips and keeps track of which entries are
 * checked. Each row shows either the "no limit" text or the normal text, styled by its checked
 * flag. itemSelect handles taps. Entries whose isMulti is not "1" go through checked(int), which
 * leaves at most one entry checked. Multi entries toggle on their own, and a "no limit" entry at
 * index 0 acts as the exclusive alternative to them. reset walks whole menu trees and refreshes
 * the list on the main thread; every method changes the MenuData objects held in mData in place.
 */
package com.zhuge.common.widget.dropdownmenu.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.R;
import com.zhuge.common.bean.MenuData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class MenuMoreAdapter extends BaseQuickAdapter<MenuData, BaseViewHolder> {

    private boolean isLimited = false;//是否限制显示条数

    public void setLimited(boolean limited) {
        isLimited = limited;
    }

    public MenuMoreAdapter(List<MenuData> datas) {
        super(R.layout.item_child_more, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, MenuData item) {
        TextView tvName = holder.getView(R.id.tv_content);
        // "No limit" entries show their own label text instead of the normal content.
        if (item.isNoLimit())
            tvName.setText(item.getShowNoLimitContent());
        else tvName.setText(item.getShowContent());
        // The checked state alone picks both the text color and the background, so redrawing a row
        // always reflects its current flag.
        if (item.isChecked()) {
            tvName.setTextColor(Color.parseColor("#FE7A47"));
            tvName.setBackgroundResource(R.drawable.bg_more_sel);
        } else {
            tvName.setTextColor(Color.parseColor("#666666"));
            tvName.setBackgroundResource(R.drawable.bg_more);
        }
    }


    @Override
    public int getItemCount() {
        // When limited, at most 12 rows are bound: 20 entries show 12, while 5 entries show 5. The
        // hidden entries stay in mData and are still cleared by checked().
        return isLimited ? Math.min(12, mData.size()) : mData.size();
    }

    /**
     * 选择位置
     *
     * @param pos
     */
    public boolean checked(int pos) {

        // Stays true only when the entry at pos goes from unchecked to checked. Tapping a checked
        // entry unchecks it and returns false, and a pos outside the list clears every entry and
        // returns false.
        boolean isChecked = false;
        for (int i = 0; i < mData.size(); i++) {
            MenuData data = mData.get(i);
            if (i == pos) {
                if (data.isChecked()) {
                    data.setChecked(false);
                } else {
                    data.setChecked(true);
                    isChecked = true;
                }
            } else {
                data.setChecked(false);
            }
        }

        // A full refresh is needed because any row, not only pos, may have been cleared.
        notifyDataSetChanged();

        return isChecked;
    }


    /**
     * 选择数据
     *
     * @param menuData
     */
    public void checked(MenuData menuData) {
        for (int i = 0; i < mData.size(); i++) {
            MenuData data = mData.get(i);
            // Entries are matched by equal content rather than by identity, so every entry sharing
            // that content toggles. A null content on the argument throws here.
            if (menuData.getContent().equals(data.getContent())) {
                if (data.isChecked()) {
                    data.setChecked(false);
                } else {
                    data.setChecked(true);
                }
            } else {
                data.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    public MenuData itemSelect(int pos) {
        // pos must be a valid index into mData, or this get throws.
        MenuData menuData = mData.get(pos);

        if (!"1".equals(menuData.getIsMulti())) {

            if (menuData.isNoLimit()) {
                // A single-select "no limit" tap checks every "no limit" entry in the tree and
                // clears all the others.
                reset(getData(), true);

            } else {
                checked(pos);
            }


        } else {
            menuData.setChecked(!menuData.isChecked());

            if (menuData.isNoLimit()) {
                // A "no limit" multi entry cannot be unchecked by tapping it: it is forced back to
                // checked before the reset.
                menuData.setChecked(true);
                if ("1".equals(menuData.getIsMulti())) {
                    reset(getData(), true);
                }

            } else {

                // Picking a real option while the "no limit" entry at index 0 is checked drops
                // that entry, so the two never show as checked together.
                if (mData.get(0).isChecked() && mData.get(0).isNoLimit()) {
                    mData.get(0).setChecked(false);
                    notifyDataSetChanged();
                } else {

                    // If the toggle left nothing checked, the code falls back to the "no limit"
                    // entry at index 0, when one exists there.
                    boolean hasSel = false;
                    for (MenuData data : mData) {
                        if (data.isChecked()) {
                            hasSel = true;
                            break;
                        }
                    }

                    if (hasSel) {
                        notifyItemChanged(pos);
                    } else {
                        if (mData.get(0).isNoLimit()) {
                            mData.get(0).setChecked(true);
                            notifyDataSetChanged();
                        } else {

                            notifyItemChanged(pos);
                        }
                    }

                }

            }

        }

        // The result is always null, so callers must read the selection from the entries
        // themselves.
        return null;
    }

    /**
     * 重置集合及其子项的选中状态
     *
     * @param menus
     * @param checked
     */
    public void reset(List<MenuData> menus, boolean checked) {
        if (menus == null || menus.isEmpty()) {
            return;
        }
        // The queue is shared across emissions, and each doOnNext drains it fully before the next
        // top-level menu arrives.
        Queue<MenuData> queue = new LinkedList<>();
        // Each top-level menu and all its descendants are visited breadth-first. Only "no limit"
        // entries take the given flag; all others are cleared. The walk runs on the calling thread
        // and the refresh is posted to the main thread, so the list is not yet redrawn when this
        // method returns.
        Observable.fromIterable(menus)
                .doOnNext(menu -> {
                    queue.offer(menu);
                    while (!queue.isEmpty()) {
                        MenuData menuData = queue.poll();
                        if (menuData == null) {
                            continue;
                        }

                        if (menuData.isNoLimit())
                            menuData.setChecked(checked);
                        else menuData.setChecked(false);
                        List<MenuData> childList = menuData.getChildList();
                        if (childList == null || childList.isEmpty()) {
                            continue;
                        }
                        for (MenuData child : childList) {
                            queue.offer(child);
                        }
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MenuData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MenuData data) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The refresh runs only once, after every menu has been processed.
                        notifyDataSetChanged();
                    }
                });

    }

    public void setChecked(MenuData menuData) {
        // The entry is toggled first, and then every non-multi entry is cleared, including this
        // one if it is single-select. For example, an unchecked single-select entry becomes true
        // and then false again, so the toggle only lasts on multi entries.
        menuData.setChecked(!menuData.isChecked());
        for (MenuData item:getData()) {
            if(!"1".equals(item.getIsMulti())){
                item.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }
}
