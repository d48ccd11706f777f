/*
 * Binds a list of filter groups in a side menu. Each group is drawn with one layout: a title, a
 * grid of options handled by MenuMoreAdapter, and, for the group keyed "price", a pair of min/max
 * inputs. Option clicks go through moreItemSelect, which clears the typed range when a price
 * option is picked and sets isReset; once both bounds are typed again, the text watchers uncheck
 * the preset price options through resetPrice. Typed bounds are kept in etTextAry by row position
 * so that rebinding restores them. The inputs of the last bound price row are held in fields read
 * by clearMinMaxPrice, moreReset and checkPrice, while checked(MenuData) walks the group tree to
 * mark an option chosen elsewhere.
 */
package com.galtavo.mapsearch.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.widget.dropdownmenu.adapter.MenuMoreAdapter;
import com.galtavo.mapsearch.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * convert fills in only rows of view type 2, the one type registered in the constructor.
 */
public class MenuDataAdapter extends BaseQuickAdapter<MenuData, BaseViewHolder> {

    private LinearLayout llPrice;//价格区间父布局
    private EditText etMin, etMax;//左右输入框
    /**
     * Set when a price option is picked; resetPrice acts only while it is set and clears it after
     * unchecking at least one preset.
     */
    private boolean isReset;
    /**
     * Key of the last bound price row, so "price" once set; checkPrice uses it as the key of the
     * custom range item.
     */
    private String priceKey;
    /**
     * Typed bounds keyed by side and row position, e.g. "left3" and "right3" for a price row at
     * adapter position 3, so the text survives rebinding.
     */
    HashMap<String, String> etTextAry = new HashMap<>();
    /**
     * Adapter position of the last bound price row, -1 until one is bound; both watchers build
     * their map keys from it.
     */
    int etFocusPos = -1;

    public MenuDataAdapter(List<MenuData> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<MenuData>() {
            @Override
            protected int getItemType(MenuData bean) {
                return bean.getItemType();
            }
        });

        getMultiTypeDelegate().registerItemType(2, R.layout.map_sideslip_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuData item) {
        if (helper.getItemViewType() == 2) {//多个父布局
            fillMultiData(helper, item);
        }
    }

    private void fillMultiData(BaseViewHolder helper, MenuData item) {
        helper.setText(R.id.tv_title, item.getShowContent());
        RecyclerView rvData = helper.getView(R.id.rl_more_one);
        List<MenuData> childList = item.getChildList();
        if (childList != null && !childList.isEmpty()) {
            MenuMoreAdapter menuMoreAdapter = new MenuMoreAdapter(childList);
            // The column count comes from the group item itself.
            rvData.setLayoutManager(new GridLayoutManager(mContext, item.getNumColumns()));
            rvData.setAdapter(menuMoreAdapter);
            //item点击
            menuMoreAdapter.setOnItemClickListener((adapter, view, position) -> {
                List<MenuData> data = adapter.getData();
                MenuMoreAdapter ad = (MenuMoreAdapter) adapter;
                moreItemSelect(data, ad, position);
            });
        } else {
            // Drops a nested adapter left on a recycled row, so a group without children shows no
            // stale options.
            rvData.setAdapter(null);
        }
        // Runs for every group so that rows recycled from the price row hide the range inputs
        // again.
        initPriceLayout(helper, item);
    }

    /**
     * 初始化价格区间布局
     */
    private void initPriceLayout(BaseViewHolder helper, MenuData item) {
        // Every bound row reassigns this field, so it refers to the last row bound, which is not
        // necessarily the price row.
        llPrice = helper.getView(R.id.llPrice);
        if ("price".equals(item.getKey())) {
            llPrice.setVisibility(View.VISIBLE);
            etMin = helper.getView(R.id.etMin);
            etMax = helper.getView(R.id.etMax);
            TextView tvUnit = helper.getView(R.id.tvUnit);
            etFocusPos = helper.getAdapterPosition();
            tvUnit.setText(item.getPriceUnit());

            // A position with no stored text yields null, which the EditText shows as empty.
            etMin.setText(etTextAry.get("left" + etFocusPos));
            etMax.setText(etTextAry.get("right" + etFocusPos));
            // Puts the cursor at the end of the restored text.
            etMax.setSelection(etMax.getText().toString().length());
            etMin.setSelection(etMin.getText().toString().length());
            etMin.invalidate();
            etMax.invalidate();
            // Removing before adding keeps exactly one instance of each watcher on a field when
            // the same views are bound again.
            etMin.removeTextChangedListener(leftTextWatcher);
            etMax.removeTextChangedListener(rightTextWatcher);
            etMin.addTextChangedListener(leftTextWatcher);
            etMax.addTextChangedListener(rightTextWatcher);

            // The click makes the field focusable again, since clearMinMaxPrice turns focus off,
            // then focuses it and reports the click to Sensors analytics.
            etMax.setOnClickListener((View v) -> {
                etMax.setFocusable(true);
                etMax.setFocusableInTouchMode(true);
                etMax.requestFocus();
                etMax.findFocus();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            etMin.setOnClickListener((View v) -> {
                etMin.setFocusable(true);
                etMin.setFocusableInTouchMode(true);
                etMin.requestFocus();
                etMin.findFocus();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            priceKey = item.getKey();
        } else {
            llPrice.setVisibility(View.GONE);
        }
    }

    private void moreItemSelect(List<MenuData> data, MenuMoreAdapter ad, int position) {
        MenuData md = data.get(position);
        // Any value other than "1" is single-choice; there, a price option clears the bounds and
        // sets isReset only when MenuMoreAdapter.checked(position) returns true.
        if (!("1").equals(md.getIsMulti())) {
            if (ad.checked(position)) {
                if ("price".equals(md.getKey())) {
                    clearMinMaxPrice();
                    isReset = true;
                }
            }
        } else {
            // Multi-choice: the bounds are cleared only when the option was unchecked before
            // setChecked(md) is applied.
            if (!md.isChecked()) {
                if ("price".equals(md.getKey())) {
                    clearMinMaxPrice();
                    isReset = true;
                }
            }
            ad.setChecked(md);
        }

    }

    /*
     * 清空最大最小值
     * */
    public void clearMinMaxPrice() {
        // Does nothing until a price row has been bound. Turning focus off keeps the fields
        // unfocused until their click listeners restore it.
        if (etMin != null && etMax != null) {
            etMin.setText("");
            etMax.setText("");
            etMin.setFocusable(false);
            etMax.setFocusable(false);
        }
    }

    /**
     * Unchecks every node in the tree on the calling thread. Then, on the main thread, clears the
     * range inputs and redraws. Null or empty data returns early, and the inputs are left as they
     * are.
     */
    public void moreReset(List<MenuData> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // Breadth-first walk: each top-level item and its whole subtree are drained before the
        // next item is emitted. Because of the trampoline scheduler this finishes before the
        // method returns, and only onComplete is posted.
        Queue<MenuData> queue = new LinkedList<>();
        Observable.fromIterable(data)
                .subscribeOn(Schedulers.trampoline())
                .doOnNext(item -> {
                    queue.offer(item);
                    while (!queue.isEmpty()) {
                        MenuData poll = queue.poll();
                        if (poll == null) {
                            continue;
                        }
                        poll.setChecked(false);
                        List<MenuData> childList = poll.getChildList();
                        if (childList == null || childList.isEmpty()) {
                            continue;
                        }
                        for (MenuData child : childList) {
                            queue.offer(child);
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
                    public void onNext(MenuData child) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Clearing the text fires both watchers, which store empty strings under
                        // the current position keys.
                        if (etMin != null && etMax != null) {
                            etMin.setText("");
                            etMax.setText("");
                        }
                        // Redraws every row so the unchecked state shows.
                        notifyDataSetChanged();
                    }
                })
        ;
    }

    TextWatcher leftTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: with etFocusPos 3 the text is stored under "left3". Once "right3" is also
            // non-empty, the children of the first top-level item keyed "price" go to resetPrice.
            etTextAry.put("left" + etFocusPos, s.toString());
            if (!TextUtils.isEmpty(etTextAry.get("right" + etFocusPos))) {
                for (MenuData data : getData()) {
                    if ("price".equals(data.getKey())) {
                        resetPrice(data.getChildList());
                        break;
                    }
                }
            }
        }
    };

    TextWatcher rightTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Mirrors leftTextWatcher with the sides swapped: resetPrice runs only when a left
            // bound is stored too.
            etTextAry.put("right" + etFocusPos, s.toString());
            if (!TextUtils.isEmpty(etTextAry.get("left" + etFocusPos))) {
                for (MenuData data : getData()) {
                    if ("price".equals(data.getKey())) {
                        resetPrice(data.getChildList());
                        break;
                    }
                }
            }
        }
    };


    private void resetPrice(List<MenuData> data) {
        // Acts only after a price option pick has set isReset.
        if (!isReset || data == null || data.isEmpty()) {
            return;
        }
        // Example: presets [A checked, B unchecked] give count 1, so isReset is cleared and the
        // list is redrawn. With no preset checked, isReset stays set and nothing is redrawn.
        int count = 0;
        for (MenuData menuData : data) {
            if (menuData.isChecked()) {
                menuData.setChecked(false);
                count++;
            }
        }

        if (count > 0) {
            isReset = false;
            notifyDataSetChanged();
        }
    }

    /**
     * Single choice among top-level items: exactly the item at position ends up checked, and a
     * position outside 0..size-1 leaves all of them unchecked.
     */
    public void checked(int position) {
        for (int i = 0; i < mData.size(); i++) {
            MenuData menuData = mData.get(i);
            if (i == position) {
                menuData.setChecked(true);
            } else {
                menuData.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Breadth-first search of the group tree for the first node matching sourceData; it marks that
     * node checked and returns true, or returns false when nothing matches. It calls equals on
     * sourceData's showContent, content and key, so these must be non-null once a candidate is
     * compared.
     */
    public boolean checked(MenuData sourceData) {
        String content = sourceData.getContent();
        String key = sourceData.getKey();
        String showContent = sourceData.getShowContent();
        Queue<MenuData> queue = new LinkedList<>();
        for (MenuData data : mData) {
            queue.offer(data);
            while (!queue.isEmpty()) {
                MenuData poll = queue.poll();
                if (poll == null) {
                    continue;
                }
                // Nodes with empty content are never matched but their children are still visited.
                // A match needs equal content, plus showContent equal to the node's showContent or
                // its no-limit text; a node without a key matches any key.
                if (!TextUtils.isEmpty(poll.getContent())) {
                    if ((showContent.equals(poll.getShowContent())
                            || showContent.equals(poll.getShowNoLimitContent()))
                            && content.equals(poll.getContent())) {
                        if (poll.getKey() == null || key.equals(poll.getKey())) {
                            poll.setChecked(true);
                            return true;
                        }
                    }
                }

                List<MenuData> childList = poll.getChildList();
                if (childList == null || childList.isEmpty()) {
                    continue;
                }
                for (MenuData child : childList) {
                    // Children flagged isMoreChild are compared here instead of being queued. They
                    // need equal showContent, content and key, and a match checks the parent as
                    // well. Other children are queued for the normal comparison.
                    if (child.isMoreChild()) {
                        if (showContent.equals(child.getShowContent())
                                && content.equals(child.getContent())) {
                            if (key.equals(child.getKey())) {
                                child.setChecked(true);
                                poll.setChecked(true);
                                return true;
                            }
                        }
                    } else {
                        queue.offer(child);
                    }
                }
            }
        }
        return false;
    }

    public MenuData checkPrice() {
        // initPriceLayout assigns etMin and etMax together, so a non-null etMin means etMax is set
        // as well.
        if (etMin != null) {
            String min = etMin.getText().toString();
            String max = etMax.getText().toString();
            // With both bounds empty the keyboard is hidden and the same result as with no price
            // row bound is returned.
            if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
                hideSoftInputFromWindow(etMin);
                return new MenuData(true);
            }

            // judgePrice returns true for invalid input, having already shown the toast.
            if (judgePrice(min, max)) {
                return new MenuData(false);
            }

            // Example: min "100" and max "300" give "100-300" as both content and showContent
            // under priceKey.
            MenuData menuData = new MenuData(priceKey, min + "-" + max, min + "-" + max);
            menuData.setRealDataType(2);
            menuData.setNext(true);
            menuData.setPriceCustom(true);
            return menuData;
        }
        return new MenuData(true);
    }

    /*
     * 判断输入合法性*/
    private boolean judgePrice(String min, String max) {
        // Leaving either bound empty makes the input invalid.
        if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
            Toast.makeText(mContext, "输入有误", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            // Text that is not an integer or is outside int range is rejected as invalid.
            int minInt;
            int maxInt;
            try {
                minInt = Integer.parseInt(min);
                maxInt = Integer.parseInt(max);
            } catch (NumberFormatException e) {
                Toast.makeText(mContext, "输入有误", Toast.LENGTH_SHORT).show();
                return true;
            }

            // Both bounds must be non-negative and min strictly below max: "100"/"100" and
            // "300"/"100" are rejected, and "0"/"100" passes.
            if (minInt < 0 || maxInt < 0 || minInt >= maxInt) {//无效值
                Toast.makeText(mContext, "输入有误", Toast.LENGTH_SHORT).show();
                return true;
            } else {
                return false;
            }
        }
    }

    private void hideSoftInputFromWindow(EditText etSearch) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {  //强制隐藏键盘
            // Uses the window token of the given field and passes no hide flags.
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }
}
