/*
 * Shows subscription entries in a RecyclerView with two row layouts, one with a title and image
 * and one with a title only. getItemViewType reads each entry's item type, and onCreateViewHolder
 * picks the layout from it. onBindViewHolder fills whichever holder it receives, and Glide loads
 * the image for the first kind.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valmeza.R;
import com.valmeza.entity.ZhugeSubscribeListEntity;

import java.util.List;

public class HomeZhugeSaidAdapter extends RecyclerView.Adapter {
    private List<ZhugeSubscribeListEntity.DataBean.SubInfoListBean> items;
    private LayoutInflater inflater;
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 inflates the title-and-image row. Any other value, not only 1, gets the
        // title-only row.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_home_zhuge_said_normal, parent, false);
            viewHolder = new HomeZhugeSaidNormalViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_home_zhuge_said_only_title, parent, false);
            viewHolder = new HomeZhugeSaidOnlyTitleViewHolder(view);
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ZhugeSubscribeListEntity.DataBean.SubInfoListBean subInfoListBean = items.get(position);
        // The holder's class, not the view type, decides how the row is filled. The two agree
        // because each holder class comes from only one branch of onCreateViewHolder.
        if (holder instanceof HomeZhugeSaidNormalViewHolder) {
            HomeZhugeSaidNormalViewHolder normalViewHolder = (HomeZhugeSaidNormalViewHolder) holder;
            String title = subInfoListBean.getTitle();
            // A non-empty title gets a "⊙" and tab prefix. An empty or null title becomes "", so a
            // recycled holder does not keep the previous text.
            if (TextUtils.isEmpty(title)) {
                title = "";
            } else {
                title = "⊙\t" + title;
            }
            normalViewHolder.zhugeSaidTitle.setText(title);
            Glide.with(context)
                    .load(subInfoListBean.getImg())
                    .b(R.mipmap.icon_temporary)
                    .into(normalViewHolder.zhugeSaidImg);
        } else if (holder instanceof HomeZhugeSaidOnlyTitleViewHolder) {
            HomeZhugeSaidOnlyTitleViewHolder onlyTitleViewHolder = (HomeZhugeSaidOnlyTitleViewHolder) holder;
            String title = subInfoListBean.getTitle();
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            onlyTitleViewHolder.zhuge_said_title.setText(title);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This reads items without a null check. RecyclerView asks for view types only at
        // positions below getItemCount, so a null list never reaches this line.
        return items.get(position).getItemType();
    }

    static class HomeZhugeSaidNormalViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.zhuge_said_title)
        TextView zhugeSaidTitle;
        @Bind(R.id.zhuge_said_img)
        ImageView zhugeSaidImg;

        public HomeZhugeSaidNormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    static class HomeZhugeSaidOnlyTitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.zhuge_said_title)
        TextView zhuge_said_title;

        public HomeZhugeSaidOnlyTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
