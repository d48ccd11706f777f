/*
 * Shows a list of Hourse records in item_room_list rows, each bound by a RoomListholder that gets
 * the context, the adapter's shared data list and the adapter itself.
 */
package com.zhuge.renthouse.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.model.Hourse;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.holder.RoomListholder;

import java.util.List;

public class RoomListAdapter extends DefaultAdapter<Hourse> {

    public RoomListAdapter(List<Hourse> datas, Context context) {
        super(datas, context);
    }

    @Override
    public BaseHolder<Hourse> getHolder(View v) {
        return new RoomListholder(v, mContext, mDatas, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_room_list;
    }

    /**
     * Only appends to the shared list; it makes no notify call, so the caller has to refresh the
     * view.
     */
    public void addData(List<Hourse> hourseList) {
        mDatas.addAll(hourseList);
    }
}
