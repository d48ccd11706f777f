/*
 * Holds the items TagFlowLayout reads by count and position, and builds one view per item through
 * getView.
 */
package com.zhuge.common.widget.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * TagFlowLayout 的数据源：每个数据项由 getView 生成一个标签 View。
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        // The list is kept by reference, so later changes to it show up on the next setAdapter.
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        // Arrays.asList wraps the array, so later changes to its elements also show through.
        mTagDatas = Arrays.asList(datas);
    }

    int getCount() {
        // A null list counts as empty.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
