/*
 * Shows a grid of picked pictures followed by an add-picture tile, and lets the user delete, drag
 * to reorder and swipe to remove items. Each item's getItemType picks its layout. Type 3 items are
 * filled by fillPecture, and type 4 items need no binding. A touch helper drives the
 * ItemTouchHelperAdapter methods, which change mData and scale the dragged item. Deletes are
 * reported to the OnDeleteListener set by setOnDelete.
 */
package com.zhuge.secondhouse.ownertrust.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yanzhenjie.album.AlbumFile;
import com.zhuge.common.GlideApp;
import com.zhuge.common.bean.TrustSelectPictureInfo;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.ownertrust.interfaces.ItemTouchHelperAdapter;

import java.util.Collections;
import java.util.List;

public class TrustSelectPictureAdapter extends BaseQuickAdapter<TrustSelectPictureInfo, BaseViewHolder> implements ItemTouchHelperAdapter {

    private OnDeleteListener onDeleteListener;

    public TrustSelectPictureAdapter(List<TrustSelectPictureInfo> data, int type) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<TrustSelectPictureInfo>() {
            @Override
            protected int getItemType(TrustSelectPictureInfo item) {
                return item.getItemType();
            }
        });
        // Type 3 maps to the picture layout and type 4 to the add-picture layout; the switch in
        // convert relies on these two values.
        getMultiTypeDelegate().registerItemType(3, R.layout.trust_item_comment_edit_prcture).registerItemType(4, R.layout.trust_item_comment_edit_addprcture);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrustSelectPictureInfo item) {
        switch (helper.getItemViewType()) {
            case 3:
                fillPecture(helper, item);
                break;
            case 4:
                break;
        }
    }

    private void fillPecture(BaseViewHolder helper, TrustSelectPictureInfo item) {
        ImageView ivPrcture = helper.getView(R.id.iv_prcture);
        ImageView ivDel = helper.getView(R.id.iv_del);
        ProgressBar mProgressBar = helper.getView(R.id.progressBar);
        // Forces each picture to a 76dp square, converted to pixels for the screen density.
        ivPrcture.setLayoutParams(new RelativeLayout.LayoutParams(PxAndDp.dip2px(mContext, 76), PxAndDp.dip2px(mContext, 76)));
        // Loads the URL when the name is the empty string; otherwise it loads the name.
        GlideApp.with(mContext).asBitmap().load("".equals(item.getName()) ? item.getUrl() : item.getName()).into(ivPrcture);
        // Status 1 hides the progress bar and any other status shows it. The null checks let a
        // layout without a progressBar still bind.
        if (1 == item.getStatus()) {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
        } else {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }
        ivDel.setOnClickListener(v -> {
            // A position outside mData, such as the -1 given to a holder no longer in the adapter,
            // ends the click with only the tracking call.
            if (helper.getAdapterPosition() < 0 || helper.getAdapterPosition() >= mData.size()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            AlbumFile albumFile = mData.get(helper.getAdapterPosition()).getFile();
            mData.remove(helper.getAdapterPosition());
            // The listener receives the removed item's file and the size of mData after the
            // removal.
            onDeleteListener.delete(helper.getAdapterPosition(), mData.size(), albumFile);
            notifyItemRemoved(helper.getAdapterPosition());
            // Put the "add picture" item back at the end if it is missing
            if (mData.size() < 20) {
                if (4 == mData.get(mData.size() - 1).getItemType()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                TrustSelectPictureInfo info = new TrustSelectPictureInfo(4);
                mData.add(info);
                notifyDataSetChanged();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        int fromPosition = srcHolder.getAdapterPosition();
        int toPosition = targetHolder.getAdapterPosition();
        // Example: on [A,B,C,D,E], moving 1 to 3 removes B to give [A,C,D,E], then inserts it at 3
        // to give [A,C,D,B,E]. The scale is reset even when a position is out of range.
        if (fromPosition < mData.size() && toPosition < mData.size()) {
            mData.add(toPosition, mData.remove(fromPosition));
            notifyItemMoved(fromPosition, toPosition);
        }
        onItemClear(srcHolder);
    }

    @Override
    public synchronized void onItemDissmiss(RecyclerView.ViewHolder srcHolder) {
        // Removes the swiped item, then rebinds the items after it so they show their new
        // positions. Example: removing position 2 of 5 leaves 4 items, so positions 2 and 3 are
        // rebound. When the last item is removed, size equals position and nothing is rebound.
        int position = srcHolder.getAdapterPosition();
        mData.remove(position);
        notifyItemRemoved(position);
        if (mData.size() != position) {
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder viewHolder) {
        // Enlarges the dragged item by 20 percent; onItemClear sets it back to full size.
        viewHolder.itemView.setScaleX(1.2f);
        viewHolder.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
    }

    public void setOnDelete(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {
        void delete(int position, int size, AlbumFile file);
    }

}
