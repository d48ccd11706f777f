/*
 * Shows one image per URL in a house card's horizontal strip, loading each through Glide with a
 * placeholder used both while loading and on error. Only the first image can carry the
 * certification badge, which appears when a tag URL was given. Tapping an image reports its index
 * to the listener.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.valmeza.R;

import java.util.List;

public class PreferredHouseItemAdapter extends RecyclerView.Adapter<PreferredHouseItemAdapter.PreferredHouseItemHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<String> imgList;
    OnItemClickListener listener;
    private String certifiedUrl;//认证标签地址，展示在图片上面

    /**
     * imgList may be null, in which case getItemCount reports no items. certifiedUrl may be null
     * or empty, in which case no badge appears.
     */
    public PreferredHouseItemAdapter(Context context, List<String> imgList, String certifiedUrl) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.imgList = imgList;
        this.certifiedUrl = certifiedUrl;
    }

    @Override
    public PreferredHouseItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_item_preferred_house, parent, false);

        return new PreferredHouseItemHolder(view);
    }

    @Override
    public void onBindViewHolder(PreferredHouseItemHolder holder, int position) {
        // Assumes position is inside imgList. The same default image stands in while loading and
        // when loading fails.
        GlideApp.with(context).load(imgList.get(position)).dontAnimate().placeholder(R.mipmap.default_complex_big).error(R.mipmap.default_complex_big).into(holder.imageView);
        // The badge is hidden on every other position, so recycled views never keep a badge from
        // position 0.
        if (!TextUtils.isEmpty(certifiedUrl) && position == 0) {//第一张图片上展示认证标签
            holder.icon.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(certifiedUrl).dontAnimate().into(holder.icon);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        // The lambda captures the bind-time position, which is passed on as the image index.
        holder. imageView.setOnClickListener((View v) -> {
            if (listener != null) {
                listener.onItemClick(v, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return imgList == null ? 0 : imgList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class PreferredHouseItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_img)
        ImageView imageView;
        @BindView(R.id.iv_icon_certified)
        ImageView icon;

        public PreferredHouseItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
