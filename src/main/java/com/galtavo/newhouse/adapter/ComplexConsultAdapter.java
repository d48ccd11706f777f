/*
 * Lists agents with a circular avatar, a name and a phone button, optionally capped at four rows.
 * A single click handler, the adapter itself, serves every phone button. Each bind stores a
 * TagItem with the row's position under the R.id.phone key, and onClick reads it back to tell the
 * listener which row was tapped. When built with COMEFROM_CMS, the adapter reads the avatar and
 * name from the thumb and name fields instead of the logo URL and real name.
 */
package com.galtavo.newhouse.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.model.TagItem;
import com.zhuge.common.utils.StringEmptyUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.entity.NewBorkerTelEntity;

import java.util.ArrayList;

/**
 * 新房楼盘详情-经纪人列表Adapter
 */
public class ComplexConsultAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Kind value stored in each phone TagItem alongside the row position.
     */
    public static final int ITEM_TAG_PHONE = 1;

    /**
     * Compared with comefrom in onBindViewHolder. The two-argument constructor leaves comefrom at
     * 0, so the logo URL and real name are used.
     */
    public static final int COMEFROM_CMS = 1;

    private Context context;
    /**
     * Held by reference, not copied, so the caller's later changes appear here.
     */
    private ArrayList<NewBorkerTelEntity.DataBean> dataList;
    PhoneClickListener listener;
    private final LayoutInflater inflater;

    /**
     * When true, getItemCount caps the list at four rows, and the remaining items are never bound.
     */
    private boolean isLimit = false;
    private int comefrom;

    public ComplexConsultAdapter(Context context, ArrayList<NewBorkerTelEntity.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    public ComplexConsultAdapter(Context context, ArrayList<NewBorkerTelEntity.DataBean> dataList, int comefrom) {
        this.context = context;
        this.comefrom = comefrom;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 列表最多只显示4个元素
     *
     * @param isLimit true 列表最多只显示4个元素 false 全部显示
     */
    public void setLimit(boolean isLimit) {
        this.isLimit = isLimit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_newhouse_consult, parent, false);
        ConsultViewHolder holder = new ConsultViewHolder(view);
        // The listener is attached once when the holder is created, and rebinding only replaces
        // the tag, which is enough to keep recycled rows pointing at their current position.
        holder.phone.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ConsultViewHolder consultViewHolder = (ConsultViewHolder) holder;
        NewBorkerTelEntity.DataBean entity = dataList.get(position);
        // A null entry skips all binding, so the row keeps whatever content and phone tag it held
        // before.
        if (entity != null) {
            String avatar = entity.getLogo_url();
            String real_name = entity.getReal_name();

            if (comefrom == COMEFROM_CMS) {
                //cms楼盘详情
                avatar = entity.thumb;
                real_name = entity.name;
            }

            GlideApp.with(BaseApplication.getApp())
                    .asBitmap().load(avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.cms_consult_default_icon)
                    .error(R.mipmap.cms_consult_default_icon)
                    .into(new BitmapImageViewTarget(consultViewHolder.imgMediumLogo) {
                        // Only the loaded bitmap passes through setResource and is cut to a
                        // circle. The placeholder and error images are set as drawables and are
                        // shown as they are.
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(BaseApplication.getApp().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            consultViewHolder.imgMediumLogo.setImageDrawable(circularBitmapDrawable);
                        }
                    });
            consultViewHolder.tvMediumName.setText(StringEmptyUtil.isEmptyDefault(real_name, ""));
            // Records the position at bind time; for example, row 2 gets TagItem(1, 2).
            TagItem tagItem = new TagItem(ITEM_TAG_PHONE, position);
            consultViewHolder.phone.setTag(R.id.phone, tagItem);
        }
    }

    @Override
    public int getItemCount() {
        if (isLimit) {
            // For example, 7 agents with the limit on show 4, and 3 agents show 3.
            return Math.min(4, dataList.size());
        }
        return dataList.size();
    }

    public void setPhoneClickListener(PhoneClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The key is the clicked view's own id, which is R.id.phone for the phone view and matches
        // the key used in onBindViewHolder. If no listener is set or no TagItem is found, no
        // callback runs, but tracking still does.
        Object tag = view.getTag(view.getId());
        if (listener != null && tag != null && tag instanceof TagItem) {
            listener.mediumPhoneClick(view, (TagItem) tag);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    static class ConsultViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.img_medium_logo)
        ImageView imgMediumLogo;
        @BindView(R2.id.tv_medium_name)
        TextView tvMediumName;
        @BindView(R2.id.phone)
        TextView phone;

        ConsultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped phone view together with the TagItem holding that row's position.
     */
    public interface PhoneClickListener {
        void mediumPhoneClick(View v, TagItem tagItem);
    }
}
